/*
 * Holds unit-system name strings; FAHRENHEIT and IMPERIAL share the value "imperial".
 */
package com.kwabenaberko.openweathermaplib;

/**
 * Units of measurement
 */
public class Units {

    public static final String METRIC = "metric";
    public static final String IMPERIAL = "imperial";
    public static final String FAHRENHEIT = "imperial";
}
