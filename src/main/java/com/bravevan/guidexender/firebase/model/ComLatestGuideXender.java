/*
 * Gson target for the "comLatestGuideXender" object in FirebaseModel, grouping four nested
 * sections and a storageUrl string. A section missing from the JSON stays null, so each getter's
 * result needs a null check before use.
 */
package com.bravevan.guidexender.firebase.model;

import com.google.gson.annotations.SerializedName;

public class ComLatestGuideXender {

    /**
     * Each field shares its type's name. In expressions the name resolves to the field, or to a
     * same-named setter parameter; in type positions it names the class.
     */
    @SerializedName("AdsManager")
    private AdsManager AdsManager;
    @SerializedName("LocalReminder")
    private LocalReminder LocalReminder;
    @SerializedName("RateUsManager")
    private RateUsManager RateUsManager;
    @SerializedName("UpdateApplication")
    private UpdateApplication UpdateApplication;
    @SerializedName("storageUrl")
    private String storageUrl;

    public String getStorageUrl() {
        return storageUrl;
    }

    public void setStorageUrl(String storageUrl) {
        this.storageUrl = storageUrl;
    }

    public AdsManager getAdsManager() {
        return AdsManager;
    }

    public void setAdsManager(AdsManager AdsManager) {
        this.AdsManager = AdsManager;
    }

    public LocalReminder getLocalReminder() {
        return LocalReminder;
    }

    public void setLocalReminder(LocalReminder LocalReminder) {
        this.LocalReminder = LocalReminder;
    }

    public RateUsManager getRateUsManager() {
        return RateUsManager;
    }

    public void setRateUsManager(RateUsManager RateUsManager) {
        this.RateUsManager = RateUsManager;
    }

    public UpdateApplication getUpdateApplication() {
        return UpdateApplication;
    }

    public void setUpdateApplication(UpdateApplication UpdateApplication) {
        this.UpdateApplication = UpdateApplication;
    }

}
