/*
 * Gson target for the "RateUsManager" section of ComLatestGuideXender. It holds six strings (a
 * title, a message, Yes, No and Later button labels, and an email) plus an isEnable flag. Absent
 * string keys leave null and an absent isEnable leaves false. The JSON keys are capitalized, e.g.
 * "Title", and Gson matches them case-sensitively.
 */
package com.bravevan.guidexender.firebase.model;

import com.google.gson.annotations.SerializedName;

public class RateUsManager {

    @SerializedName("Email")
    private String Email;
    @SerializedName("LaterButton")
    private String LaterButton;
    @SerializedName("Message")
    private String Message;
    @SerializedName("NoButton")
    private String NoButton;
    @SerializedName("Title")
    private String Title;
    @SerializedName("YesButton")
    private String YesButton;
    /**
     * The only lower-case key in this class; keep it as "isEnable" to match the JSON.
     */
    @SerializedName("isEnable")
    private boolean isEnable;

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getLaterButton() {
        return LaterButton;
    }

    public void setLaterButton(String LaterButton) {
        this.LaterButton = LaterButton;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getNoButton() {
        return NoButton;
    }

    public void setNoButton(String NoButton) {
        this.NoButton = NoButton;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getYesButton() {
        return YesButton;
    }

    public void setYesButton(String YesButton) {
        this.YesButton = YesButton;
    }

    public boolean getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

}
