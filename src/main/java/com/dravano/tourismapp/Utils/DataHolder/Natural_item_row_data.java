/*
 * Holds one natural attraction's details (id, name, description, background, coordinates, rating,
 * location and an image gallery) and implements Parcelable so it can travel in an Intent or
 * Bundle. The Parcel constructor and writeToParcel must handle the same values in the same order:
 * id, name, description, background, latitude, longitude, rating and location. CREATOR connects
 * the two when Android rebuilds an instance.
 */
package com.dravano.tourismapp.Utils.DataHolder;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravano.tourismapp.Network.pojo.PojoAllData.NaturalAttractionPojo;

import java.util.ArrayList;

public class Natural_item_row_data implements Parcelable {

    String itemname, desc, background, latitude, longtiude, itemid, location;
    float rating;
    ArrayList<NaturalAttractionPojo.GalleryImage> imagesGallary;

    /**
     * Short form for list rows; location and the gallery stay null.
     */
    public Natural_item_row_data(String itemid, String itemname, String desc, String background, String latitude, String longitude, float rating) {
        this.itemname = itemname;
        this.desc = desc;
        this.background = background;
        this.latitude = latitude;
        this.longtiude = longitude;
        this.itemid = itemid;
        this.rating = rating;
    }

    /**
     * Full form; the gallery is stored as the list reference passed in, so later changes to that
     * list show through this object.
     */
    public Natural_item_row_data(String itemid, String itemname, String desc, String background, String latitude, String longitude, float rating, String location, ArrayList<NaturalAttractionPojo.GalleryImage> images) {
        this.itemname = itemname;
        this.desc = desc;
        this.background = background;
        this.latitude = latitude;
        this.longtiude = longitude;
        this.itemid = itemid;
        this.rating = rating;
        this.location = location;
        this.imagesGallary = images;
    }

    /**
     * A Parcel has no field names, so values must be read in exactly the order writeToParcel wrote
     * them. If either side were reordered alone, every later value would shift, for example the
     * name landing in itemid.
     */
    protected Natural_item_row_data(Parcel in) {
        itemid = in.readString();
        itemname = in.readString();
        desc = in.readString();
        background = in.readString();
        latitude = in.readString();
        longtiude = in.readString();
        // The rating sits between the string reads as a float, matching writeFloat's position;
        // reading any other type here would misalign every later value.
        rating = in.readFloat();
        location = in.readString();
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getItemname() {
        return itemname;
    }

    public String getDesc() {
        return desc;
    }

    public String getBackground() {
        return background;
    }

    public String getlatiitude() {
        return latitude;
    }

    public String getLongitude() {
        return longtiude;
    }

    public String getItemid() {
        return itemid;
    }

    public float getRating() {
        return rating;
    }

    public ArrayList<NaturalAttractionPojo.GalleryImage> getImagesGallary() {
        return imagesGallary;
    }

    public void setImagesGallary(ArrayList<NaturalAttractionPojo.GalleryImage> imagesGallary) {
        this.imagesGallary = imagesGallary;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemid);
        dest.writeString(itemname);
        dest.writeString(desc);
        dest.writeString(background);
        dest.writeString(latitude);
        dest.writeString(longtiude);
        dest.writeFloat(rating);
        dest.writeString(location);
    }
    /**
     * Android uses CREATOR to rebuild instances through the Parcel constructor and to allocate
     * arrays of them.
     */
    public static final Creator<Natural_item_row_data> CREATOR = new Creator<Natural_item_row_data>() {
        @Override
        public Natural_item_row_data createFromParcel(Parcel in) {
            return new Natural_item_row_data(in);
        }

        @Override
        public Natural_item_row_data[] newArray(int size) {
            return new Natural_item_row_data[size];
        }
    };
}
