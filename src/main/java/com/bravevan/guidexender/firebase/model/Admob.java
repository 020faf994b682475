/*
 * Gson target for the "admob" object. Each @SerializedName string must match its JSON key exactly,
 * since the field names play no part in matching. A key absent from the JSON leaves its flag
 * false. The class only stores the six flags and makes no decision from them.
 */
package com.bravevan.guidexender.firebase.model;

import com.google.gson.annotations.SerializedName;

public class Admob {

    @SerializedName("AdMob_Banner")
    private boolean AdMob_Banner;
    @SerializedName("AdMob_NativeLarge")
    private boolean AdMob_NativeLarge;
    @SerializedName("AdMob_NativeMedium")
    private boolean AdMob_NativeMedium;
    /**
     * Keys from here on start with "Admob_" or "AdsMob_", not "AdMob_" as above. Matching is
     * case-sensitive, so keep them exactly as written.
     */
    @SerializedName("Admob_1st")
    private boolean Admob_1st;
    @SerializedName("Admob_2nd")
    private boolean Admob_2nd;
    @SerializedName("AdsMob_Click")
    private boolean AdsMob_Click;

    public boolean getAdMob_Banner() {
        return AdMob_Banner;
    }

    public void setAdMob_Banner(boolean AdMob_Banner) {
        this.AdMob_Banner = AdMob_Banner;
    }

    public boolean getAdMob_NativeLarge() {
        return AdMob_NativeLarge;
    }

    public void setAdMob_NativeLarge(boolean AdMob_NativeLarge) {
        this.AdMob_NativeLarge = AdMob_NativeLarge;
    }

    public boolean getAdMob_NativeMedium() {
        return AdMob_NativeMedium;
    }

    public void setAdMob_NativeMedium(boolean AdMob_NativeMedium) {
        this.AdMob_NativeMedium = AdMob_NativeMedium;
    }

    public boolean getAdmob_1st() {
        return Admob_1st;
    }

    public void setAdmob_1st(boolean Admob_1st) {
        this.Admob_1st = Admob_1st;
    }

    public boolean getAdmob_2nd() {
        return Admob_2nd;
    }

    public void setAdmob_2nd(boolean Admob_2nd) {
        this.Admob_2nd = Admob_2nd;
    }

    public boolean getAdsMob_Click() {
        return AdsMob_Click;
    }

    public void setAdsMob_Click(boolean AdsMob_Click) {
        this.AdsMob_Click = AdsMob_Click;
    }

}
