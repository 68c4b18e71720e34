/*
 * Holds one home-screen row with a background image, an item image, its label text and an id, all
 * given to the constructor and exposed only through getters.
 */
package com.dravano.tourismapp.Utils.DataHolder;

public class Home_row_data {

    String backgroundimage, itemimage, itemtext, id;

    public Home_row_data(String backgroundimage, String itemimage, String itemtext, String id) {
        this.backgroundimage = backgroundimage;
        this.itemimage = itemimage;
        this.itemtext = itemtext;
        this.id = id;
    }
    public String getBackgroundimage() {
        return backgroundimage;
    }
    public String getItemimage() {
        return itemimage;
    }
    public String getItemtext() {
        return itemtext;
    }
    public String getId() {
        return id;
    }
}
