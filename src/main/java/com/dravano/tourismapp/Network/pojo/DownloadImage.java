/*
 * Holder that pairs each image source with its id. The values are set in the constructors and read
 * through the getters.
 */
package com.dravano.tourismapp.Network.pojo;

/**
 * A front image and an optional background image, each URL (or local path) with the id that names
 * its cached file. The two-argument form has an empty background.
 */
public class DownloadImage {

    String frontImage, backGroundImage, frontimg_id, backImage_id;

    public DownloadImage(String frontImage, String frontimg_id) {
        // Delegates with "" for the background and its id, so those getters return "" rather than
        // null for this form.
        this(frontImage, "", frontimg_id, "");
    }

    public DownloadImage(String frontImage, String backGroundImage, String frontimg_id, String backImage_id) {
        this.frontImage = frontImage;
        this.backGroundImage = backGroundImage;
        this.frontimg_id = frontimg_id;
        this.backImage_id = backImage_id;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public String getBackGroundImage() {
        return backGroundImage;
    }

    public String getFrontimg_id() {
        return frontimg_id;
    }

    public String getBackImage_id() {
        return backImage_id;
    }
}
