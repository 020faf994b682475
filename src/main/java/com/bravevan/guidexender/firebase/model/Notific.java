package com.bravevan.guidexender.firebase.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the "notific" node: a notification posted at most once every given number of
 * days.
 */
public class Notific {

    @SerializedName("title")
    private String title;
    @SerializedName("ticker")
    private String ticker;
    @SerializedName("content")
    private String content;
    @SerializedName("enable")
    private boolean enable;
    /**
     * Whole days. 25 days is 2160000000 ms, which is past the int maximum, so converting this to
     * milliseconds needs long arithmetic.
     */
    @SerializedName("days")
    private int days;

    public String getTitle() {
        return title;
    }

    public String getTicker() {
        return ticker;
    }

    public String getContent() {
        return content;
    }

    public boolean getEnable() {
        return enable;
    }

    public int getDays() {
        return days;
    }

}
