/*
 * Holds one hotel's display and lookup values: background and icon images, name, id, coordinates
 * kept as Strings, contact details in a ContactPojo, location, a booking value and a description.
 * The name, id, images and coordinates have only getters. Contact, location, booking and
 * description can be replaced after construction.
 */
package com.dravano.tourismapp.Utils.DataHolder;

import com.dravano.tourismapp.Network.pojo.PojoAllData.ContactPojo;

public class Hotel_row_data {

    String backgroundimage, hotelimage, hotelname, location, hotel_id, latitude, longitude, book_now, description;

    ContactPojo contact;

    /**
     * Argument order differs from the field list: contact comes before location, and the name
     * parameter is stored in hotelname. Coordinates are kept as the Strings given, so turning them
     * into numbers is left to whoever reads getLatitude and getLongitude.
     */
    public Hotel_row_data(String backgroundimage, String hotelimage, String hoteltname, String hotel_id, String latitude, String longitude, ContactPojo contact, String location, String book_now, String description) {
        this.backgroundimage = backgroundimage;
        this.hotelimage = hotelimage;
        this.hotelname = hoteltname;
        this.hotel_id = hotel_id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.contact = contact;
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

    public String getBackgroundimage() {
        return backgroundimage;
    }

    public String getHotelimage() {
        return hotelimage;
    }

    public String getHotelname() {
        return hotelname;
    }

    public String getHotelid() {
        return hotel_id;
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

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setContact(ContactPojo contact) {
        this.contact = contact;
    }

    public String getBook_now() {
        return book_now;
    }

    public void setBook_now(String book_now) {
        this.book_now = book_now;
    }
}
