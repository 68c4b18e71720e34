/*
 * Holds one eatery's strings and its ContactPojo exactly as passed to the constructor; each getter
 * returns its field unchanged, with no parsing or checks, so a null argument comes back as null.
 */
package com.dravano.tourismapp.Utils.DataHolder;

import com.dravano.tourismapp.Network.pojo.PojoAllData.ContactPojo;

/**
 * Row for one eatery; coordinates are kept as the strings received and are never parsed here.
 */
public class Eatery_row_data {

    String eateryBackimage, eateryicon, eateryname, eateryid, lattitude, longitude, location, description;

    /**
     * Held by reference: getContact returns the very ContactPojo the caller passed.
     */
    ContactPojo contact;

    /**
     * The contact comes before the coordinates, as in Rental_row_data.
     */
    public Eatery_row_data(String eateryBackimage, String eateryicon, String eateryname, String eateryid, ContactPojo contact, String lattitude, String longitude, String location, String description) {
        this.eateryBackimage = eateryBackimage;
        this.eateryicon = eateryicon;
        this.eateryname = eateryname;
        this.eateryid = eateryid;
        this.contact = contact;
        this.lattitude = lattitude;
        this.longitude = longitude;
        this.location = location;
        this.description = description;
    }

    public String getEateryBackimage() {
        return eateryBackimage;
    }

    /**
     * Returns the second constructor argument, the icon string.
     */
    public String geteateryicon() {
        return eateryicon;
    }

    public String getEateryname() {
        return eateryname;
    }

    public String getEateryid() {
        return eateryid;
    }

    public ContactPojo getContact() {
        return contact;
    }

    /**
     * Returns the sixth constructor argument, which comes after the contact, not the fifth.
     */
    public String getLattitude() {
        return lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Returns the ninth and last constructor argument.
     */
    public String getDescription() {
        return description;
    }
}
