/*
 * Weather screen. onCreateView binds five text views and reads the capital name from the cached
 * menu "2" record through getCapitalName. When there is a capital, it asks OpenWeatherMapHelper
 * for current conditions by city name; otherwise no request is made. The callback fills the views
 * through showWeather or blanks them through showNoWeather, so both rely on the views being bound
 * first.
 */
package com.dravano.tourismapp.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravano.tourismapp.R;
import com.dravano.tourismapp.SqLite.MenuSingleParent;
import com.kwabenaberko.openweathermaplib.Units;
import com.kwabenaberko.openweathermaplib.implementation.OpenWeatherMapHelper;
import com.kwabenaberko.openweathermaplib.implementation.callback.CurrentWeatherCallback;
import com.kwabenaberko.openweathermaplib.model.currentweather.CurrentWeather;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Weather (menu "5"): the current weather, in metric units, of the capital named by the stored
 * menu "2" detail ("title"), fetched from the server at R.string.weather_url. Shows city,
 * temperature, description, humidity and wind; without data it shows "Weather not available".
 */
public class Weather extends Fragment {

    /**
     * Assigned in onCreateView before any request starts, which the callbacks depend on.
     */
    TextView txtcity, txttemp, txtdesc, txthumidity, txtwind;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.weather, container, false);
        txtcity = view.findViewById(R.id.weathercity);
        txttemp = view.findViewById(R.id.weathertemp);
        txtdesc = view.findViewById(R.id.weatherdesc);
        txthumidity = view.findViewById(R.id.weatherhumidity);
        txtwind = view.findViewById(R.id.weatherwind);
        view.findViewById(R.id.weather_back_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStackImmediate();
            }
        });

        String capital = getCapitalName();
        // Null comes from a missing record or unparseable JSON, "" from a missing title key, and
        // both end in the unavailable message.
        if (capital == null || capital.equals("")) {
            showNoWeather();
        } else {
            // The stored name shows at once; showWeather later replaces it with the name in the
            // reply.
            txtcity.setText(capital);
            OpenWeatherMapHelper helper = new OpenWeatherMapHelper(getString(R.string.weather_url));
            // Metric units give Celsius and metres per second, which match the labels written in
            // showWeather.
            helper.setUnits(Units.METRIC);
            helper.getCurrentWeatherByCityName(capital, new CurrentWeatherCallback() {
                @Override
                public void onSuccess(CurrentWeather currentWeather) {
                    showWeather(currentWeather);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    showNoWeather();
                }
            });
        }
        return view;
    }

    /**
     * The "title" of the stored menu "2" detail object, or null when there is none.
     */
    String getCapitalName() {
        // Only the first record for menu "2" is used.
        List<MenuSingleParent> mlist = MenuSingleParent.find(MenuSingleParent.class, "menuid = ?", "2");
        if (mlist.size() == 0 || mlist.get(0).getSingledescription() == null) {
            return null;
        }
        try {
            // optString yields "" for a missing title, which onCreateView treats the same as null.
            return new JSONObject(mlist.get(0).getSingledescription()).optString("title");
        } catch (JSONException e) {
            return null;
        }
    }

    void showWeather(CurrentWeather currentWeather) {
        txtcity.setText(currentWeather.getName());
        // The temperature is shown as returned; e.g. 27.5 becomes "27.5 °C".
        txttemp.setText(currentWeather.getMain().getTemp() + " \u00B0C");
        // An empty weather list gives a blank description instead of failing on get(0).
        txtdesc.setText(currentWeather.getWeather().isEmpty() ? "" : currentWeather.getWeather().get(0).getDescription());
        // Rounding drops any fraction; e.g. a humidity of 73.0 prints as "Humidity: 73 %".
        txthumidity.setText("Humidity: " + Math.round(currentWeather.getMain().getHumidity()) + " %");
        txtwind.setText("Wind: " + currentWeather.getWind().getSpeed() + " m/s");
    }

    void showNoWeather() {
        // The city is left as set, so a failed lookup still shows the stored capital name.
        txttemp.setText("");
        txtdesc.setText("Weather not available");
        txthumidity.setText("");
        txtwind.setText("");
    }
}
