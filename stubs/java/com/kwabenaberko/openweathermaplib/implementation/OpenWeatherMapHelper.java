// Stand-in for the OpenWeatherMap helper library: asks the weather server at a given base URL.
package com.kwabenaberko.openweathermaplib.implementation;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kwabenaberko.openweathermaplib.implementation.callback.CurrentWeatherCallback;
import com.kwabenaberko.openweathermaplib.model.currentweather.CurrentWeather;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * GET {baseUrl}weather?q={city}[&amp;units={units}] on a background thread; the answer (or the
 * failure, with the server's "message" for an error status) is delivered on the main looper.
 */
public class OpenWeatherMapHelper {
    private final String baseUrl;
    private String units;

    /**
     * Takes the server's base URL, ending in a slash, where the library's constructor takes an
     * OpenWeatherMap API key.
     */
    public OpenWeatherMapHelper(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** Units.METRIC or Units.IMPERIAL; without units the server answers Kelvin. */
    public void setUnits(String units) {
        this.units = units;
    }

    public void getCurrentWeatherByCityName(final String city, final CurrentWeatherCallback callback) {
        final String query = units;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final CurrentWeather weather = fetch(city, query);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(weather);
                        }
                    });
                } catch (final Exception e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        }, "weather-request").start();
    }

    private CurrentWeather fetch(String city, String units) throws IOException {
        // Sends no appid parameter, which the public OpenWeatherMap API requires on every call.
        String url = baseUrl + "weather?q=" + URLEncoder.encode(city, "UTF-8")
                + (units == null ? "" : "&units=" + URLEncoder.encode(units, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                String message = "HTTP " + code;
                InputStream error = connection.getErrorStream();
                if (error != null) {
                    JsonObject body = new Gson().fromJson(read(error), JsonObject.class);
                    if (body != null && body.has("message")) {
                        message = body.get("message").getAsString();
                    }
                }
                throw new IOException(message);
            }
            CurrentWeather weather = new Gson().fromJson(read(connection.getInputStream()), CurrentWeather.class);
            if (weather == null) {
                throw new IOException("Empty answer");
            }
            return weather;
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
