/*
 * Holds what Gson reads from the promotion node, each field taken from the JSON key named in its
 * @SerializedName. A key absent from the JSON leaves its field at the Java default: null for the
 * texts and false for enable.
 */
package com.bravevan.guidexender.firebase.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the "userad" node: a promotion dialog whose Yes button opens its url.
 */
public class Userad {

    @SerializedName("title")
    private String title;
    @SerializedName("message")
    private String message;
    @SerializedName("yes")
    private String yes;
    @SerializedName("no")
    private String no;
    @SerializedName("url")
    private String url;
    @SerializedName("enable")
    private boolean enable;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getYes() {
        return yes;
    }

    public String getNo() {
        return no;
    }

    public String getUrl() {
        return url;
    }

    public boolean getEnable() {
        return enable;
    }

}
