/*
 * Gson fills the package-private fields from the JSON keys in their SerializedName annotations,
 * and screens read them only through the getters. A key absent from a reply leaves its field null.
 * GalleryImage is the element type of gallery_images.
 */
package com.dravano.tourismapp.Network.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one detail element of the list menus (hotels, rentals, events, emergency numbers,
 * eateries, walking tours). Each screen reads only the fields it shows.
 */
public class HotelPojo {

    /**
     * A boxed Integer, so a missing id is null; unboxing getId into an int would then throw.
     */
    @SerializedName("id")
    Integer id;

    @SerializedName("title")
    String title;

    @SerializedName("description")
    String description;

    @SerializedName("image")
    String image;

    @SerializedName("image_id")
    String imageId;

    @SerializedName("bg_image")
    String bgImage;

    @SerializedName("bg_image_id")
    String bgImageId;

    @SerializedName("email")
    String email;

    @SerializedName("phone")
    String phone;

    @SerializedName("website")
    String website;

    /**
     * Latitude and longitude are kept as strings; any parsing is left to the caller.
     */
    @SerializedName("latitude")
    String latitude;

    @SerializedName("longitude")
    String longitude;

    @SerializedName("location")
    String location;

    @SerializedName("booking_url")
    String booking_url;

    @SerializedName("date")
    String date;

    @SerializedName("day")
    String day;

    @SerializedName("timing")
    String timing;

    /**
     * "1" when galleryImages holds the item's gallery.
     */
    @SerializedName("gallery_status")
    String galleryStatus;

    /**
     * Stays null when the reply omits gallery_images.
     */
    @SerializedName("gallery_images")
    List<GalleryImage> galleryImages;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getImageId() {
        return imageId;
    }

    public String getBgImage() {
        return bgImage;
    }

    public String getBgImageId() {
        return bgImageId;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getWebsite() {
        return website;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLocation() {
        return location;
    }

    public String getBooking_url() {
        return booking_url;
    }

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public String getTiming() {
        return timing;
    }

    public String getGalleryStatus() {
        return galleryStatus;
    }

    /**
     * Returns the list Gson built, not a copy, so a caller's changes are seen by later readers.
     */
    public List<GalleryImage> getGalleryImages() {
        return galleryImages;
    }

    /**
     * One gallery picture: its URL and the id that names its cached file.
     */
    public static class GalleryImage {

        @SerializedName("image")
        String image;

        @SerializedName("unique_id")
        String uniqueId;

        public String getImage() {
            return image;
        }

        public String getUniqueId() {
            return uniqueId;
        }
    }
}
