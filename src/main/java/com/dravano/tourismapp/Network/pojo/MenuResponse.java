/*
 * Gson fills all three fields; only data is exposed, and getData returns null when the answer
 * lacks it.
 */
package com.dravano.tourismapp.Network.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the getmenu answer.
 */
public class MenuResponse {

    @SerializedName("status")
    String status;

    @SerializedName("message")
    String message;

    @SerializedName("data")
    List<Menu> data;

    public List<Menu> getData() {
        return data;
    }
}
