/*
 * Gson target for the "AdsManager" section nested in ComLatestGuideXender: five boolean flags
 * bound by their @SerializedName keys, each false when its key is missing. Getters put a get
 * prefix in front of names that already start with is, as in getIsAllAdRemove.
 */
package com.bravevan.guidexender.firebase.model;

import com.google.gson.annotations.SerializedName;

public class AdsManager {

    @SerializedName("AdsMob_Banner")
    private boolean AdsMob_Banner;
    @SerializedName("isAllAdRemove")
    private boolean isAllAdRemove;
    @SerializedName("isBannerRemove")
    private boolean isBannerRemove;
    @SerializedName("isNativeAdRemove")
    private boolean isNativeAdRemove;
    /**
     * Changing this key string without changing the JSON would leave the flag false on every load,
     * with no parse error.
     */
    @SerializedName("isStartRemove")
    private boolean isStartRemove;

    public boolean getAdsMob_Banner() {
        return AdsMob_Banner;
    }

    public void setAdsMob_Banner(boolean AdsMob_Banner) {
        this.AdsMob_Banner = AdsMob_Banner;
    }

    public boolean getIsAllAdRemove() {
        return isAllAdRemove;
    }

    public void setIsAllAdRemove(boolean isAllAdRemove) {
        this.isAllAdRemove = isAllAdRemove;
    }

    public boolean getIsBannerRemove() {
        return isBannerRemove;
    }

    public void setIsBannerRemove(boolean isBannerRemove) {
        this.isBannerRemove = isBannerRemove;
    }

    public boolean getIsNativeAdRemove() {
        return isNativeAdRemove;
    }

    public void setIsNativeAdRemove(boolean isNativeAdRemove) {
        this.isNativeAdRemove = isNativeAdRemove;
    }

    public boolean getIsStartRemove() {
        return isStartRemove;
    }

    public void setIsStartRemove(boolean isStartRemove) {
        this.isStartRemove = isStartRemove;
    }

}
