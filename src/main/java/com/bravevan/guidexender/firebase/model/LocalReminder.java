package com.bravevan.guidexender.firebase.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the LocalReminder node: the reminder text and the seconds it is held back after
 * it shows.
 */
public class LocalReminder {

    @SerializedName("Title")
    private String Title;
    @SerializedName("Message")
    private String Message;
    /**
     * In seconds: a value of 60 puts the next alarm at least 60000 ms ahead. A missing field
     * parses as 0.
     */
    @SerializedName("Duration")
    private int Duration;
    @SerializedName("isEnable")
    private boolean isEnable;

    public String getTitle() {
        return Title;
    }

    public String getMessage() {
        return Message;
    }

    public int getDuration() {
        return Duration;
    }

    public boolean getIsEnable() {
        return isEnable;
    }

}
