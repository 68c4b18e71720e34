// Stand-in for the OpenWeatherMap helper library: receives a current-weather answer.
package com.kwabenaberko.openweathermaplib.implementation.callback;

import com.kwabenaberko.openweathermaplib.model.currentweather.CurrentWeather;

/**
 * The weather, or why it could not be had; on the main thread.
 */
public interface CurrentWeatherCallback {
    void onSuccess(CurrentWeather currentWeather);

    void onFailure(Throwable throwable);
}
