/*
 * Holds one drone list row with an id, a name and a background image, all set by the constructor
 * and exposed only through getters.
 */
package com.dravano.tourismapp.Utils.DataHolder;

public class Dronerow {

    String dronename,bgimage,id;

    public Dronerow(String id, String dronename, String bgimage) {
        this.id=id;
        this.dronename = dronename;
        this.bgimage =bgimage;

    }

    public String getDronename() {
        return dronename;
    }

    public String getBgimage() {
        return bgimage;
    }

    public String getDroneid() {
        return id;
    }

}
