// Stand-in for the OpenWeatherMap helper library: one weather condition of an answer.
package com.kwabenaberko.openweathermaplib.model.currentweather;

/**
 * A condition: its group (e.g. "Rain") and description.
 */
public class Weather {
    private String main;
    private String description;

    public String getMain() {
        return main;
    }

    public String getDescription() {
        return description;
    }
}
