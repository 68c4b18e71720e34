/*
 * Gson fills status and message; getMessage returns the text that is shown, and toString prints
 * both, with a missing one as null.
 */
package com.dravano.tourismapp.Network.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the setrating answer; only its message is shown.
 */
public class RatingPojo {

    @SerializedName("status")
    String status;

    @SerializedName("message")
    String message;

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "RatingPojo{status=" + status + ", message=" + message + "}";
    }
}
