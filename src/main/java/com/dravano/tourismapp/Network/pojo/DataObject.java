/*
 * Gson fills these public fields from a getdata reply by their SerializedName keys, with the data
 * object mapped into the nested DataList.
 */
package com.dravano.tourismapp.Network.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a getdata answer whose "data" is one object (the About menu, menu type 1).
 */
public class DataObject {

    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;

    /**
     * Stays null when the reply has no data key.
     */
    @SerializedName("data")
    public DataList data;

    /**
     * The menu's detail object.
     */
    public static class DataList {

        @SerializedName("bg_image")
        public String bgImage;

        @SerializedName("bg_image_id")
        public String bgImageId;

        @SerializedName("description")
        public String description;
    }
}
