/*
 * Holds one history timeline entry: id, date, title text, description, and a background image with
 * its id, plus an integer status. Status is a public field read and written directly, while the
 * two background values have setters so they can be filled in after construction.
 */
package com.dravano.tourismapp.Utils.DataHolder;

public class History_data {

    String date, history,historyid,bg_imageid,description,bg_image;

    public int status;

    /**
     * The id comes first here although it is declared third, and status is the fourth argument.
     */
    public History_data(String historyid,String date,String history,int status,String description,String bg_imageid,String bg_image) {
        this.date=date;
        this.history = history;
        this.status = status;
        this.historyid=historyid;
        this.description=description;
        this.bg_imageid=bg_imageid;
        this.bg_image=bg_image;

    }

    public String getDate() {
        return date;
    }

    public String getHistory() {
        return history;
    }

    public String getHistoryid() {
        return historyid;
    }

    public String getDescription() {
        return description;
    }

    public String getBg_imageid() {
        return bg_imageid;
    }

    public void setBg_imageid(String bg_imageid) {
        this.bg_imageid = bg_imageid;
    }

    public String getBg_image() {
        return bg_image;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }



}
