/*
 * Gson fills a group and its Detail points from the JSON by reflection. Only Detail is Parcelable,
 * so a single point, not the group, can be put into a Bundle. getDetail returns the list Gson
 * built, not a copy.
 */
package com.dravano.tourismapp.Network.pojo.PojoAllData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one element of the Places menu: a named group of map points.
 */
public class PlacesPojo {

    @SerializedName("id")
    Integer id;

    @SerializedName("title")
    String title;

    @SerializedName("bg_image")
    String bgImage;

    @SerializedName("bg_image_id")
    String bgImageId;

    /**
     * Null when the answer has no detail key.
     */
    @SerializedName("detail")
    List<Detail> detail;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBgImage() {
        return bgImage;
    }

    public String getBgImageId() {
        return bgImageId;
    }

    public List<Detail> getDetail() {
        return detail;
    }

    /**
     * One map point of the group, passed to the map screen in a Bundle.
     */
    public static class Detail implements Parcelable {

        /**
         * Unlike LatitudeLongitude, title comes first here, so the two parcel layouts are not
         * interchangeable.
         */
        @SerializedName("title")
        String title;

        @SerializedName("latitude")
        String latitude;

        @SerializedName("longitude")
        String longitude;

        @SerializedName("location")
        String location;

        /**
         * Gson does not call this; CREATOR does, and it must read in writeToParcel's order: title,
         * latitude, longitude, location.
         */
        protected Detail(Parcel in) {
            title = in.readString();
            latitude = in.readString();
            longitude = in.readString();
            location = in.readString();
        }

        public static final Creator<Detail> CREATOR = new Creator<Detail>() {
            @Override
            public Detail createFromParcel(Parcel in) {
                return new Detail(in);
            }

            @Override
            public Detail[] newArray(int size) {
                // The array's elements stay null until they are filled.
                return new Detail[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Changing this order needs the same change in the Parcel constructor, or values land
            // in the wrong fields.
            dest.writeString(title);
            dest.writeString(latitude);
            dest.writeString(longitude);
            dest.writeString(location);
        }

        public String getTitle() {
            return title;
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
    }
}
