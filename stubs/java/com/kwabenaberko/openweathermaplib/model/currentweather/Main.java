// Stand-in for the OpenWeatherMap helper library: temperature and humidity of a weather answer.
package com.kwabenaberko.openweathermaplib.model.currentweather;

/**
 * Temperature (in the requested units) and relative humidity (%).
 */
public class Main {
    /**
     * Omits the library's pressure and minimum and maximum temperatures.
     */
    private double temp;
    private double humidity;

    public double getTemp() {
        return temp;
    }

    public double getHumidity() {
        return humidity;
    }
}
