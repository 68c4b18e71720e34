/*
 * Holds one rental listing's values: background image, icon, name, id, contact details,
 * coordinates as Strings, location, a booking value and a description. The name, id, images and
 * coordinates have only getters. Contact, location, booking and description can be replaced after
 * construction.
 */
package com.dravano.tourismapp.Utils.DataHolder;

import com.dravano.tourismapp.Network.pojo.PojoAllData.ContactPojo;

public class Rental_row_data {

    String rentalbackimage, rentalicon, rentalname, rentalid, lattitude, longitute, location, book_now, description;

    ContactPojo contact;

    /**
     * Argument order differs from the field list: contact comes fifth, before the coordinates. The
     * longitude parameter is stored in longitute and read back by getLongitute, and the
     * coordinates stay Strings, so numeric parsing is left to callers.
     */
    public Rental_row_data(String rentalbackimage, String rentalicon, String rentalname, String rentalid, ContactPojo contact, String lattitude, String longitude, String location, String book_now, String description) {
        this.rentalbackimage = rentalbackimage;
        this.rentalicon = rentalicon;
        this.rentalname = rentalname;
        this.rentalid = rentalid;
        this.contact = contact;
        this.lattitude = lattitude;
        this.longitute = longitude;
        this.location = location;
        this.book_now = book_now;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public ContactPojo getContact() {
        return contact;
    }

    public void setContact(ContactPojo contact) {
        this.contact = contact;
    }

    public String getRentalbackimage() {
        return rentalbackimage;
    }

    public String getBook_now() {
        return book_now;
    }

    public void setBook_now(String book_now) {
        this.book_now = book_now;
    }

    public String getRentalicon() {
        return rentalicon;
    }

    public String getRentalname() {
        return rentalname;
    }

    public String getRentalid() {
        return rentalid;
    }

    public String getLattitude() {
        return lattitude;
    }

    public String getLongitute() {
        return longitute;
    }
}
