/*
 * Plain holder that Gson fills from one element of the getmenu answer; all fields are public and
 * boxed, so a key missing from the JSON leaves its field null rather than 0.
 */
package com.dravano.tourismapp.Network.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one menu entry of the getmenu answer.
 */
public class Menu {

    @SerializedName("id")
    public Integer id;

    @SerializedName("title")
    public String title;

    @SerializedName("image")
    public String image;

    @SerializedName("image_id")
    public String imageId;

    @SerializedName("bg_image")
    public String bgImage;

    @SerializedName("bg_image_id")
    public String bgImageId;

    /**
     * The menu type: 1 when its detail is one object, 2 when it is an array.
     */
    @SerializedName("type")
    public Integer type;
}
