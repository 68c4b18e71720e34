/*
 * Holds one event listing's display values as Strings: image, title, range, description, day,
 * time, id and phone. Only the phone can be changed after construction.
 */
package com.dravano.tourismapp.Utils.DataHolder;

public class Event_row_data {
    String title, range, description, day, time, image, eventid, phone;

    /**
     * The image comes first and the title second, unlike the field order, so callers must pass
     * arguments in this order; swapping them would show the image value as the title.
     */
    public Event_row_data(String image, String eventtitle, String range, String description, String day, String time, String eventid, String phone) {
        this.title = eventtitle;
        this.range = range;
        this.description = description;
        this.day = day;
        this.time = time;
        this.image = image;
        this.eventid = eventid;
        this.phone = phone;

    }

    public String getTitle() {
        return title;
    }

    public String getRange() {
        return range;
    }

    public String getDescription() {
        return description;
    }

    public String getDay() {
        return day;
    }

    public String getTime() {
        return time;
    }

    public String getImage() {
        return image;
    }

    public String getEventid() {
        return eventid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
