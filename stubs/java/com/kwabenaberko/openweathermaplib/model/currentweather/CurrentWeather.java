// Stand-in for the OpenWeatherMap helper library: a city's current weather as the server answers it.
package com.kwabenaberko.openweathermaplib.model.currentweather;

import java.util.ArrayList;
import java.util.List;

/**
 * {"name", "main": {"temp", "humidity"}, "weather": [{"main", "description"}], "wind": {"speed"}}.
 */
public class CurrentWeather {
    /**
     * Holds only four of the answer's fields; the library's model maps more.
     */
    private String name;
    private Main main;
    private List<Weather> weather;
    private Wind wind;

    public String getName() {
        return name;
    }

    public Main getMain() {
        return main;
    }

    /** Never null: empty when the answer has no conditions. */
    public List<Weather> getWeather() {
        return weather == null ? new ArrayList<Weather>() : weather;
    }

    public Wind getWind() {
        return wind;
    }
}
