/*
 * Holds one place category row: its background, name, id and its list of PlacesPojo.Detail
 * entries.
 */
package com.dravano.tourismapp.Utils.DataHolder;

import com.dravano.tourismapp.Network.pojo.PojoAllData.PlacesPojo;

import java.util.List;

public class Place_row {

    String background, placename, placeid;
    List<PlacesPojo.Detail> placeList;

    /**
     * The detail list is kept as the same reference the caller passes, not a copy, so later
     * changes to that list reach anyone holding this row; null is stored as given.
     */
    public Place_row(String background, String placename, String placeid,List<PlacesPojo.Detail>  placeList) {
        this.background = background;
        this.placename = placename;
        this.placeid = placeid;
        this.placeList = placeList;
    }

    public String getPlacename() {
        return placename;
    }

    public String getbackground() {
        return background;
    }

    public String getPlaceid() {
        return placeid;
    }

    public List<PlacesPojo.Detail> getPlaceList() {
        return placeList;
    }

    public void setPlaceList(List<PlacesPojo.Detail> placeList) {
        this.placeList = placeList;
    }
}
