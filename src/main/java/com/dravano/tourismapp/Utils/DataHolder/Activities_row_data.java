/*
 * Holds one activity row's background, name and id for display; the constructor sets only these
 * three, so backgroundimage, flagimage and frontimage stay null.
 */
package com.dravano.tourismapp.Utils.DataHolder;

public class Activities_row_data {

    String activityname, background, backgroundimage, flagimage, frontimage, id;

    public Activities_row_data(String background, String activityname, String id) {
        this.background = background;
        this.activityname = activityname;
        this.id = id;
    }

    public String getBackground() {
        return background;
    }

    public String getAttractname() {
        return activityname;
    }

    public String getnaturalid() {
        return id;
    }
}
