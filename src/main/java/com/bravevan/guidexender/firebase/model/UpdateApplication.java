/*
 * Gson target for the "UpdateApplication" section of ComLatestGuideXender. It holds a title, a
 * message and two button labels as strings, a Version string, and the isEnable and isForceUpdate
 * flags. Absent strings stay null and absent flags stay false. The class compares and enforces
 * nothing itself.
 */
package com.bravevan.guidexender.firebase.model;

import com.google.gson.annotations.SerializedName;

public class UpdateApplication {

    @SerializedName("Message")
    private String Message;
    @SerializedName("NoButton")
    private String NoButton;
    @SerializedName("Title")
    private String Title;
    /**
     * Version is held as text exactly as sent and is never parsed into a number, so any version
     * comparison needs its own parsing.
     */
    @SerializedName("Version")
    private String Version;
    @SerializedName("YesButton")
    private String YesButton;
    @SerializedName("isEnable")
    private boolean isEnable;
    @SerializedName("isForceUpdate")
    private boolean isForceUpdate;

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

    public String getVersion() {
        return Version;
    }

    public void setVersion(String Version) {
        this.Version = Version;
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

    public boolean getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(boolean isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }
}
