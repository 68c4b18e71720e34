/*
 * Carries four strings from one screen to another: the public constructor sets them, writeToParcel
 * flattens them in a fixed order, CREATOR rebuilds an object from that parcel on the receiving
 * side, and the getters read them back. Nothing parses or checks the coordinates, so any string,
 * or null, passes through unchanged.
 */
package com.dravano.tourismapp.Network.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One map point (coordinates as the strings received, its address and its name), passed to the
 * directions screen in a Bundle.
 */
public class LatitudeLongitude implements Parcelable {

    String latitude, longitude, location, title;

    public LatitudeLongitude(String latitude, String longitude, String location, String title) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.location = location;
        this.title = title;
    }

    /**
     * Reads in exactly the order writeToParcel writes; swapping two lines would quietly swap
     * values, for example latitude with longitude, with no error.
     */
    protected LatitudeLongitude(Parcel in) {
        latitude = in.readString();
        longitude = in.readString();
        location = in.readString();
        title = in.readString();
    }

    public static final Creator<LatitudeLongitude> CREATOR = new Creator<LatitudeLongitude>() {
        @Override
        public LatitudeLongitude createFromParcel(Parcel in) {
            return new LatitudeLongitude(in);
        }

        @Override
        public LatitudeLongitude[] newArray(int size) {
            return new LatitudeLongitude[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(location);
        dest.writeString(title);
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

    public String getTitle() {
        return title;
    }
}
