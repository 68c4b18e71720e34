/*
 * Tests three Home menus end to end under Robolectric. Each test launches the app against the
 * local test server, types a row's title into Home's search box, taps the row and then inspects
 * the fragment placed in R.id.framelayout. Stored menu rows are read and edited through
 * MenuSingleParent to steer what the screens show. The server is stopped, or restarted on the
 * base_url port with altered data, to reach the failure paths.
 */
package com.dravano.tourismapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.easyvideoplayer.EasyVideoPlayer;
import com.dravano.tourismapp.Fragments.DroneLife;
import com.dravano.tourismapp.Fragments.DroneLifevideo;
import com.dravano.tourismapp.Fragments.History;
import com.dravano.tourismapp.Fragments.Historydetail;
import com.dravano.tourismapp.Fragments.Weather;
import com.dravano.tourismapp.Network.pojo.DataArray;
import com.dravano.tourismapp.SqLite.MenuSingleParent;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import stub.server.StubServer;

/**
 * Drone life (menu 9), History (menu 10) and Weather (menu 5), each opened from Home after a launch
 * against the stand-in server with the sample data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DroneHistoryWeatherTest {

    /**
     * These are the drone names in the order the list shows them; the failed-fetch test expects
     * the same order from stored data.
     */
    private static final List<String> DRONES = Arrays.asList("Amberline Coast", "Calder Rainforest", "Port Aurel by Night");
    /**
     * YEARS and EVENTS pair up by index: timeline row i holds YEARS[i] and EVENTS[i].
     */
    private static final List<String> YEARS = Arrays.asList("1000", "1493", "1791", "1834", "1978");
    private static final List<String> EVENTS = Arrays.asList("First settlers", "Sighted by sailors",
            "Port Aurel founded", "Emancipation", "Independence");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs even when a test fails, so a server left running cannot block the next test's launch.
     */
    @After
    public void stopServer() {
        Host.stopServer();
    }

    @Test
    public void droneLifeListsTheFetchedVideosAndGivesThePlayerTheTappedOne() throws Exception {
        Host.launch(true);
        openRow("Drone Life");
        assertTrue(shown() instanceof DroneLife);
        assertEquals(DRONES, Host.texts(view(R.id.dronerecycler)));
        // The latest dialog is the loading one; once the list has rows it must be closed or never
        // shown.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse("progress dialog still up", progress != null && progress.isShowing());
        // The fetched list is also saved as JSON in the menu 9 row, and that row holds all three
        // drones.
        DataArray stored = new Gson().fromJson(stored("9").getSingledescription(), DataArray.class);
        assertEquals(3, stored.data.size());
        // The parent of the name's text view is its row, which also holds the droneback image.
        View row = (View) Host.find(view(R.id.dronerecycler), "Calder Rainforest").getParent();
        // Matching centre pixels show that the row's background is the picture the server holds
        // for that drone.
        assertEquals(servedColor("images/drone_calder_bg.png"), shownColor((ImageView) row.findViewById(R.id.droneback)));

        Host.clickText("Calder Rainforest");
        assertTrue(shown() instanceof DroneLifevideo);
        EasyVideoPlayer player = (EasyVideoPlayer) view(R.id.player);
        // The video screen streams the tapped drone's file straight from the server's address.
        assertEquals(Uri.parse(served("videos/drone_calder.mp4")), player.getSource());
    }

    @Test
    public void droneLifeOfflineOffersTheWifiSettingsInsteadOfTheList() {
        Host.launch(true);
        ConnectivityManager connectivity = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app counts as offline, so the list stays empty and a dialog
        // appears instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        openRow("Drone Life");
        assertTrue(shown() instanceof DroneLife);
        assertTrue(Host.texts(view(R.id.dronerecycler)).isEmpty());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog's positive button must start the Wi-Fi settings screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle(200);
        Intent settings = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settings.getAction());
    }

    @Test
    public void droneLifeShowsAnEntryWithoutPictureAndTheStoredListWhenTheFetchFails() throws Exception {
        Host.launch(true);
        // Loads the sample data as a JSON tree; the steps below change it in memory and write
        // copies to temporary files.
        JsonObject data = new JsonParser().parse(new FileReader("stubs/data/sample.json")).getAsJsonObject();
        JsonArray menus = data.getAsJsonArray("menus");
        JsonObject drones = null;
        for (JsonElement menu : menus) {
            if (menu.getAsJsonObject().get("id").getAsString().equals("9")) {
                drones = menu.getAsJsonObject();
            }
        }
        // Blanks bg_image of the second drone, so that one entry has no picture to load.
        drones.getAsJsonArray("detail").get(1).getAsJsonObject().addProperty("bg_image", "");
        // Frees the base_url port so that the altered data can be served on it.
        Host.stopServer();
        // Even with one entry lacking a picture, the list must still show all three names.
        droneLifeServedFrom(write("drone-without-picture.json", data));
        menus.remove(drones); // the server answers "not found" with no body
        droneLifeServedFrom(write("no-drones.json", data));

        openRow("Drone Life"); // no server: the request fails
        // By now both servers are stopped. The list must still show the drones stored by the
        // earlier fetches, and the loading dialog must have closed.
        Host.idle(2000);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse("progress dialog still up", progress != null && progress.isShowing());
        assertEquals(DRONES, Host.texts(view(R.id.dronerecycler)));
    }

    @Test
    public void historyTimelineAlternatesSidesAndOpensTheTappedEntry() throws Exception {
        Host.launch(true);
        openRow("History");
        assertTrue(shown() instanceof History);
        View list = view(R.id.historylist);
        // Finds each row's year and text among the timeline's views and checks that they share one
        // parent.
        for (int i = 0; i < YEARS.size(); i++) {
            TextView year = Host.find(list, YEARS.get(i));
            TextView text = Host.find(list, EVENTS.get(i));
            assertEquals("row " + i + " holds its year and text", year.getParent(), text.getParent());
            // Rows 0 and the even ones have the text left of the line; odd rows and the last the year.
            boolean textLeft = i % 2 == 0 && i != YEARS.size() - 1;
            // Worked for the five rows: rows 0 and 2 have the text on the left, rows 1 and 3 the
            // year; row 4 is even but last, so its year is on the left.
            assertEquals("side of row " + i, textLeft, x(text) < x(year));
        }

        // Tapping an entry's text opens its detail screen with that entry's description and
        // background picture.
        Host.clickText("Emancipation");
        assertTrue(shown() instanceof Historydetail);
        assertEquals("Slavery is abolished; freed families found the free villages of Marrow and Eastwind in the hills.",
                ((TextView) view(R.id.historydesc)).getText().toString());
        assertEquals(servedColor("images/history_emancipation_bg.png"), shownColor((ImageView) view(R.id.historybgimage)));
    }

    @Test
    public void historyWithNoStoredEntriesSaysSo() {
        Host.launch(true);
        MenuSingleParent history = stored("10");
        // An empty JSON array leaves the History menu with nothing to list.
        history.setSingledescription("[]");
        history.save();
        openRow("History");
        assertTrue(shown() instanceof History);
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
        // Besides the toast, the list gets no adapter at all when there are no entries.
        assertNull(((ListView) view(R.id.historylist)).getAdapter());
    }

    @Test
    public void weatherShowsTheCapitalsCurrentWeatherInMetricUnits() {
        Host.launch(true);
        openRow("Weather");
        assertTrue(shown() instanceof Weather);
        // The weather arrives asynchronously, so the test waits up to ten seconds for the
        // description to leave its loading text.
        Host.waitFor(() -> !"Loading...".equals(text(R.id.weatherdesc)), 10000);
        assertEquals(Arrays.asList("Port Aurel", "29.5 °C", "scattered clouds", "Humidity: 74 %", "Wind: 5.2 m/s"),
                Arrays.asList(text(R.id.weathercity), text(R.id.weathertemp), text(R.id.weatherdesc),
                        text(R.id.weatherhumidity), text(R.id.weatherwind)));
    }

    @Test
    public void weatherWithoutCapitalOrServerSaysItIsNotAvailable() {
        Host.launch(true);
        // Menu 2 holds the capital; its detail is kept so it can be restored for the second half.
        MenuSingleParent capital = stored("2");
        String detail = capital.getSingledescription();
        // With an empty detail there is no capital to ask about, so the screen says the weather is
        // not available and leaves the temperature empty.
        capital.setSingledescription("");
        capital.save();
        openRow("Weather");
        assertEquals("Weather not available", text(R.id.weatherdesc));
        assertEquals("", text(R.id.weathertemp));
        Host.current.onBackPressed();
        Host.idle(500);

        // Restores the capital, so that the second half fails only for lack of a server.
        capital.setSingledescription(detail);
        capital.save();
        Host.stopServer();
        // A server still running from another test's sandbox would hold the port and answer, so
        // the test checks that nothing is listening.
        assertFalse("the server runs on in another sandbox", serverAnswers());
        openRow("Weather");
        // The failing request may take longer to end, so the wait here is 15 seconds.
        Host.waitFor(() -> !"Loading...".equals(text(R.id.weatherdesc)), 15000);
        // The city still shows from the stored capital even though the fetch failed.
        assertEquals("Port Aurel", text(R.id.weathercity));
        assertEquals("Weather not available", text(R.id.weatherdesc));
        assertEquals("", text(R.id.weathertemp));
    }

    /** Types the row's title into Home's search box, as a person would to find it, and taps the row. */
    private static void openRow(String title) {
        ((EditText) Host.current.findViewById(R.id.searchedit)).setText(title.toLowerCase());
        // Lets Home filter its list before the tap looks for the row.
        Host.idle(500);
        Host.clickText(title);
        // Gives the chosen screen time to open and start loading.
        Host.idle(1000);
    }

    private static Fragment shown() {
        // Home places each menu's screen in framelayout, so this returns the screen that is
        // showing now.
        return ((FragmentActivity) Host.current).getSupportFragmentManager().findFragmentById(R.id.framelayout);
    }

    private static View view(int id) {
        // Looks only inside the current fragment's view and fails the test at once if the id is
        // absent.
        View view = shown().getView().findViewById(id);
        assertNotNull(view);
        return view;
    }

    private static String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private static MenuSingleParent stored(String menuId) {
        // Takes the first stored row for the menu id; get(0) throws if no row is stored.
        return MenuSingleParent.find(MenuSingleParent.class, "menuid = ?", menuId).get(0);
    }

    private static int x(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0];
    }

    /** The address the stand-in server gives a path of its data. */
    private static String served(String path) {
        Uri base = Uri.parse(Host.app().getString(R.string.base_url));
        return "http://" + base.getEncodedAuthority() + "/" + path;
    }

    /** Opens Drone life with a server answering from this data, checks the list and goes back. */
    private void droneLifeServedFrom(File data) throws IOException {
        // Serves this file on the base_url port. The finally block stops the server even when the
        // check fails, so the port is free for what follows.
        StubServer server = StubServer.start(port(), data);
        try {
            openRow("Drone Life");
            assertEquals(DRONES, Host.texts(view(R.id.dronerecycler)));
        } finally {
            server.stop();
        }
        // Goes back to Home so that the next openRow finds the search box.
        Host.current.onBackPressed();
        Host.idle(500);
    }

    private static int port() {
        // Uri.getPort returns -1 when base_url names no port.
        return Uri.parse(Host.app().getString(R.string.base_url)).getPort();
    }

    private File write(String name, JsonObject data) throws IOException {
        // The TemporaryFolder rule deletes the file when the test ends.
        File file = folder.newFile(name);
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static boolean serverAnswers() {
        try (Socket socket = new Socket("127.0.0.1", Uri.parse(served("")).getPort())) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static int servedColor(String path) throws Exception {
        // Downloads the picture from the server and reads its centre pixel.
        try (InputStream in = new URL(served(path)).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        }
    }

    private static int shownColor(ImageView image) {
        // Fails with a message when the image view holds no bitmap, for example when no picture
        // was set.
        assertTrue("no picture shown", image.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Only the centre pixel is compared, so the shown bitmap may be a resized copy of the
        // served one.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
