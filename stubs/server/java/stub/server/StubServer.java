/*
 * Stand-in for the app's own server and the weather server: a small HTTP server on 127.0.0.1 that
 * answers the app's seven API calls and the current-weather call from one JSON data file, keeps
 * device tokens and ratings in memory, and serves placeholder PNG images.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Serves, under /api/, getallupdated, getmenu, getdata, getsubdata, adddevicedata and setrating;
 * under /weather/, weather?q=&units=; and /images/name.png. The data file holds "menus" (each with
 * id, title, image, image_id, bg_image, bg_image_id, type and its "detail"), "weather" (one entry
 * per city, metric) and "ratings" (the votes already cast). Image and video paths in the data are
 * relative ("images/x.png") and are sent as absolute URLs built from the request's Host header.
 */
public class StubServer {

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final ExecutorService executor;
    private final JsonObject data;
    /** Votes per rated item: item id -> (user id -> rating). */
    private final Map<Integer, Map<String, Integer>> votes = new HashMap<>();
    /** Registered devices: token -> device type. */
    private final Map<String, String> devices = new LinkedHashMap<>();

    private StubServer(int port, File dataFile) throws IOException {
        System.setProperty("java.awt.headless", "true");
        try (Reader reader = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        if (data.has("ratings")) {
            for (JsonElement vote : data.getAsJsonArray("ratings")) {
                JsonObject v = vote.getAsJsonObject();
                int itemId = v.get("item_id").getAsInt();
                if (findSubItem(itemId) == null) {
                    throw new IOException("rating for unknown item " + itemId);
                }
                addVote(itemId, v.get("user_id").getAsString(), v.get("rating").getAsInt());
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
    }

    /** Loads the data file and starts serving on 127.0.0.1:port. */
    public static StubServer start(int port, File data) throws IOException {
        StubServer server = new StubServer(port, data);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Arguments: port and data file. Serves until the process is ended. */
    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: StubServer <port> <data.json>");
            System.exit(2);
        }
        final StubServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stub server on http://127.0.0.1:" + args[0] + "/ with " + args[1]);
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                handleApi(ex, path.substring("/api/".length()));
            } else if (path.equals("/weather/weather")) {
                weather(ex);
            } else if (path.startsWith("/images/")) {
                image(ex, path.substring("/images/".length()));
            } else {
                sendJson(ex, 404, message("false", "not found: " + path));
            }
        } catch (RuntimeException e) {
            sendJson(ex, 500, message("false", "server error: " + e));
        } finally {
            ex.close();
        }
    }

    private void handleApi(HttpExchange ex, String call) throws IOException {
        boolean post = ex.getRequestMethod().equals("POST");
        Map<String, String> params = post ? parseForm(readBody(ex)) : parseForm(ex.getRequestURI().getRawQuery());
        String base = "http://" + host(ex) + "/";
        JsonObject answer;
        int code = 200;
        synchronized (this) {
            if (call.equals("getallupdated") && !post) {
                answer = menus(base, true);
            } else if (call.equals("getmenu") && !post) {
                answer = menus(base, false);
            } else if (call.equals("getdata") && !post) {
                answer = getData(params, base);
            } else if (call.equals("getsubdata") && !post) {
                answer = getSubData(params, base);
            } else if (call.equals("adddevicedata") && post) {
                answer = addDevice(params);
            } else if (call.equals("setrating") && post) {
                answer = setRating(params);
            } else {
                answer = error(404, "unknown call: " + ex.getRequestMethod() + " " + call);
            }
            if (answer.has("code")) {
                code = answer.remove("code").getAsInt();
            }
        }
        sendJson(ex, code, answer);
    }

    /** Every menu of the home list, with its detail (getallupdated) or without it (getmenu). */
    private JsonObject menus(String base, boolean withDetail) {
        JsonArray list = new JsonArray();
        for (JsonElement m : data.getAsJsonArray("menus")) {
            JsonObject menu = m.getAsJsonObject();
            if (menu.has("in_home_list") && !menu.get("in_home_list").getAsBoolean()) {
                continue;
            }
            JsonObject copy = absolute(menu, base).getAsJsonObject();
            copy.remove("in_home_list");
            if (!withDetail) {
                copy.remove("detail");
            }
            list.add(copy);
        }
        JsonObject answer = message("true", list.size() + " menus");
        answer.add("data", list);
        return answer;
    }

    /** One menu's stored detail, object or array as stored. */
    private JsonObject getData(Map<String, String> params, String base) {
        Integer menuId = intParam(params, "menu_id");
        if (menuId == null) {
            return error(400, "menu_id is required");
        }
        JsonObject menu = findMenu(menuId);
        if (menu == null) {
            return error(404, "menu " + menuId + " not found");
        }
        JsonObject answer = message("true", menu.get("title").getAsString());
        answer.add("data", absolute(menu.get("detail"), base));
        return answer;
    }

    /** The sub-items, with their current ratings, of the entry that holds sub-item sub_item_id. */
    private JsonObject getSubData(Map<String, String> params, String base) {
        Integer menuId = intParam(params, "menu_id");
        Integer subItemId = intParam(params, "sub_item_id");
        if (menuId == null || subItemId == null) {
            return error(400, "menu_id and sub_item_id are required");
        }
        JsonObject menu = findMenu(menuId);
        if (menu == null) {
            return error(404, "menu " + menuId + " not found");
        }
        JsonArray subItems = findSubItemList(menu, subItemId);
        if (subItems == null) {
            return error(404, "sub item " + subItemId + " not found in menu " + menuId);
        }
        JsonObject answer = message("true", subItems.size() + " items");
        answer.add("data", absolute(subItems, base));
        return answer;
    }

    private JsonObject addDevice(Map<String, String> params) {
        String token = params.get("device_token");
        if (token == null || token.isEmpty()) {
            return error(400, "device_token is required");
        }
        String type = params.containsKey("device_type") ? params.get("device_type") : "";
        boolean known = devices.containsKey(token);
        devices.put(token, type);
        JsonObject answer = message("true", known ? "Device updated" : "Device registered");
        answer.addProperty("devices", devices.size());
        return answer;
    }

    /**
     * Stores one rating per user and item (a later one replaces it) and averages the item's rating.
     * A refused rating is still HTTP 200 with status "false": the app shows the message of any answer.
     */
    private JsonObject setRating(Map<String, String> params) {
        Integer itemId = intParam(params, "item_id");
        Integer rating = intParam(params, "rating");
        String userId = params.get("user_id");
        if (itemId == null || rating == null || userId == null || userId.isEmpty()) {
            return message("false", "item_id, user_id and rating are required");
        }
        if (rating < 1 || rating > 5) {
            return message("false", "Please choose a rating from 1 to 5.");
        }
        if (findSubItem(itemId) == null) {
            return message("false", "Item " + itemId + " not found.");
        }
        boolean replaced = addVote(itemId, userId, rating);
        JsonObject item = findSubItem(itemId);
        int count = votes.get(itemId).size();
        JsonObject answer = message("true", (replaced ? "Your rating has been updated." : "Thank you for your rating.")
                + " " + item.get("title").getAsString() + " is now rated " + item.get("rating").getAsString()
                + " from " + count + (count == 1 ? " rating." : " ratings."));
        answer.addProperty("item_id", itemId);
        answer.add("rating", item.get("rating"));
        answer.addProperty("count", count);
        return answer;
    }

    /** Records a vote and sets the item's rating to the average, one decimal. True if it replaced one. */
    private boolean addVote(int itemId, String userId, int rating) {
        Map<String, Integer> itemVotes = votes.get(itemId);
        if (itemVotes == null) {
            itemVotes = new LinkedHashMap<>();
            votes.put(itemId, itemVotes);
        }
        boolean replaced = itemVotes.put(userId, rating) != null;
        double sum = 0;
        for (int v : itemVotes.values()) {
            sum += v;
        }
        double average = Math.round(sum / itemVotes.size() * 10) / 10.0;
        findSubItem(itemId).addProperty("rating", average);
        return replaced;
    }

    /** Answers the current weather of a city: metric as stored, imperial converted, Kelvin without units. */
    private void weather(HttpExchange ex) throws IOException {
        Map<String, String> params = parseForm(ex.getRequestURI().getRawQuery());
        // Needs no appid, where OpenWeatherMap answers 401 without one; a country code after the
        // comma in q is dropped rather than used to choose the city.
        String q = params.containsKey("q") ? params.get("q") : "";
        String city = q.split(",")[0].trim();
        String units = params.containsKey("units") ? params.get("units").toLowerCase(Locale.ROOT) : "";
        JsonObject found = null;
        if (data.has("weather")) {
            for (JsonElement w : data.getAsJsonArray("weather")) {
                if (w.getAsJsonObject().get("name").getAsString().equalsIgnoreCase(city)) {
                    found = w.getAsJsonObject().deepCopy();
                }
            }
        }
        if (found == null) {
            JsonObject answer = new JsonObject();
            answer.addProperty("cod", "404");
            answer.addProperty("message", "city not found");
            sendJson(ex, 404, answer);
            return;
        }
        JsonObject main = found.getAsJsonObject("main");
        JsonObject wind = found.getAsJsonObject("wind");
        double celsius = main.get("temp").getAsDouble();
        double metresPerSecond = wind.get("speed").getAsDouble();
        if (units.equals("imperial")) {
            main.addProperty("temp", round2(celsius * 9 / 5 + 32));
            wind.addProperty("speed", round2(metresPerSecond * 3600 / 1609.344));
        } else if (!units.equals("metric")) {
            main.addProperty("temp", round2(celsius + 273.15));
        }
        sendJson(ex, 200, found);
    }

    /** A small PNG of one colour derived from the name. */
    private void image(HttpExchange ex, String file) throws IOException {
        if (!file.matches("[A-Za-z0-9_-]+\\.png")) {
            sendJson(ex, 404, message("false", "no such image: " + file));
            return;
        }
        String name = file.substring(0, file.length() - ".png".length());
        float hue = (name.hashCode() & 0x7fffffff) % 360 / 360f;
        int rgb = Color.HSBtoRGB(hue, 0.5f, 0.8f);
        BufferedImage picture = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                picture.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    private JsonObject findMenu(int menuId) {
        for (JsonElement m : data.getAsJsonArray("menus")) {
            if (m.getAsJsonObject().get("id").getAsString().equals(String.valueOf(menuId))) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    /** In a menu whose detail is an array of entries with their own "detail" arrays, the array holding the sub-item. */
    private static JsonArray findSubItemList(JsonObject menu, int subItemId) {
        if (!menu.get("detail").isJsonArray()) {
            return null;
        }
        for (JsonElement entry : menu.getAsJsonArray("detail")) {
            JsonElement subItems = entry.getAsJsonObject().get("detail");
            if (subItems == null || !subItems.isJsonArray()) {
                continue;
            }
            for (JsonElement sub : subItems.getAsJsonArray()) {
                JsonElement id = sub.getAsJsonObject().get("id");
                if (id != null && id.getAsString().equals(String.valueOf(subItemId))) {
                    return subItems.getAsJsonArray();
                }
            }
        }
        return null;
    }

    /** The rateable sub-item (one carrying a "rating") with this id, in any menu. */
    private JsonObject findSubItem(int itemId) {
        for (JsonElement m : data.getAsJsonArray("menus")) {
            JsonArray subItems = findSubItemList(m.getAsJsonObject(), itemId);
            if (subItems == null) {
                continue;
            }
            for (JsonElement sub : subItems) {
                JsonObject item = sub.getAsJsonObject();
                if (item.get("id").getAsString().equals(String.valueOf(itemId)) && item.has("rating")) {
                    return item;
                }
            }
        }
        return null;
    }

    /** A copy in which every relative "images/..." or "videos/..." path starts with base. */
    private static JsonElement absolute(JsonElement element, String base) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                copy.add(e.getKey(), absolute(e.getValue(), base));
            }
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement e : element.getAsJsonArray()) {
                copy.add(absolute(e, base));
            }
            return copy;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            String s = element.getAsString();
            if (s.startsWith("images/") || s.startsWith("videos/")) {
                return new JsonPrimitive(base + s);
            }
        }
        return element;
    }

    private static String host(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        }
        return host;
    }

    private static JsonObject message(String status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    /** A failure answer; "code" is taken out again as the HTTP status. */
    private static JsonObject error(int code, String message) {
        JsonObject answer = message("false", message);
        answer.addProperty("code", code);
        return answer;
    }

    private static Integer intParam(Map<String, String> params, String name) {
        try {
            return Integer.valueOf(params.get(name).trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static Map<String, String> parseForm(String text) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return params;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    private static String readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try (InputStream in = ex.getRequestBody()) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        return new String(body.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void sendJson(HttpExchange ex, int code, JsonElement json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
