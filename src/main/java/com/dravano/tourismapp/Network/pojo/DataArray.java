/*
 * Gson fills these public fields by their SerializedName keys; Data is the element type of the
 * data list.
 */
package com.dravano.tourismapp.Network.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a getdata answer whose "data" is an array (menu type 2), e.g. the drone videos.
 */
public class DataArray {

    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public List<Data> data;

    /**
     * One element of the menu's detail array.
     */
    public static class Data {

        /**
         * A boxed Integer, so a missing id stays null rather than becoming 0.
         */
        @SerializedName("id")
        public Integer id;

        @SerializedName("title")
        public String title;

        @SerializedName("bg_image")
        public String bgImage;

        @SerializedName("bg_image_id")
        public String bgImageId;

        /**
         * Holds the element's video value as sent; nothing here parses or checks it.
         */
        @SerializedName("video")
        public String video;
    }
}
