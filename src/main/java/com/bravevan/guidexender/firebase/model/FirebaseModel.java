/*
 * Root Gson target for the whole JSON document: each of its five keys maps to one nested model
 * object, and an absent key leaves that getter returning null. The class only holds these
 * references and does no loading or validation itself.
 */
package com.bravevan.guidexender.firebase.model;

import com.google.gson.annotations.SerializedName;

public class FirebaseModel {

    @SerializedName("admob")
    private Admob admob;
    @SerializedName("alert")
    private Alert alert;
    /**
     * This key is camel-case "comLatestGuideXender", unlike the all-lower-case keys around it, and
     * must match the JSON exactly.
     */
    @SerializedName("comLatestGuideXender")
    private ComLatestGuideXender comLatestGuideXender;
    @SerializedName("notific")
    private Notific notific;
    @SerializedName("userad")
    private Userad userad;

    public Admob getAdmob() {
        return admob;
    }

    public void setAdmob(Admob admob) {
        this.admob = admob;
    }

    public Alert getAlert() {
        return alert;
    }

    public void setAlert(Alert alert) {
        this.alert = alert;
    }

    public Notific getNotific() {
        return notific;
    }

    public void setNotific(Notific notific) {
        this.notific = notific;
    }

    public Userad getUserad() {
        return userad;
    }

    public void setUserad(Userad userad) {
        this.userad = userad;
    }

    public ComLatestGuideXender getComLatestGuideXender() {
        return comLatestGuideXender;
    }

    public void setComLatestGuideXender(ComLatestGuideXender comLatestGuideXender) {
        this.comLatestGuideXender = comLatestGuideXender;
    }

}
