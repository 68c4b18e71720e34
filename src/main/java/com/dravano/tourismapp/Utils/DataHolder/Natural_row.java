/*
 * Holds one natural attraction list row: background, name and id come from the constructor and are
 * read through getAttractname and getnaturalid, while backgroundimage, flagimage and frontimage
 * are never set and stay null.
 */
package com.dravano.tourismapp.Utils.DataHolder;

public class Natural_row {

    String background, backgroundimage, attractname, flagimage, frontimage, id;

    public Natural_row(String background, String attractname, String id) {
        this.background = background;
        this.attractname = attractname;
        this.id = id;
    }

    public String getBackground() {
        return background;
    }

    public String getAttractname() {
        return attractname;
    }

    public String getnaturalid() {
        return id;
    }

}
