package com.dravano.tourismapp.Network.pojo;

/**
 * Type of Global.subDataCall; no call produces it and no member of it is read.
 */
public class Sub_Data {

    /**
     * Element type of Global.sublist, which nothing fills.
     */
    public static class Subdatadetail {
    }
}
