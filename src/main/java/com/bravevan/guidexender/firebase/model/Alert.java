package com.bravevan.guidexender.firebase.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the "alert" node: a message shown once per run in a dialog with one button.
 */
public class Alert {

    @SerializedName("title")
    private String title;
    @SerializedName("text")
    private String text;
    @SerializedName("yes")
    private String yes;
    @SerializedName("enable")
    private boolean enable;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getYes() {
        return yes;
    }

    /**
     * Gson leaves this false when the node has no enable field, so a missing flag hides the
     * dialog.
     */
    public boolean getEnable() {
        return enable;
    }

}
