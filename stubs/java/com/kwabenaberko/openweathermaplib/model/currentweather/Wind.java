// Stand-in for the OpenWeatherMap helper library: the wind of a weather answer.
package com.kwabenaberko.openweathermaplib.model.currentweather;

/**
 * Wind speed (m/s, or mph for imperial units).
 */
public class Wind {
    private double speed;

    public double getSpeed() {
        return speed;
    }
}
