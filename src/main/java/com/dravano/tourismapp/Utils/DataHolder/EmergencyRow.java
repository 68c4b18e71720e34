/*
 * Row for an emergency contact entry: a title, a phone number kept as a String, and an icon value,
 * all given to the constructor and read through getters.
 */
package com.dravano.tourismapp.Utils.DataHolder;

public class EmergencyRow {

    String title, phoneno, icon;

    public EmergencyRow(String title, String phoneno, String icon) {
        this.icon = icon;
        this.title = title;
        this.phoneno = phoneno;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public String getIcon() {
        return icon;
    }
}
