/*
 * Wraps one private SharedPreferences file with typed getters and setters. Every setter writes
 * with apply, so later reads see the value at once while the disk write finishes in the
 * background.
 */
package com.bravevan.guidexender.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravevan.guidexender.constants.APIConstants;

/**
 * What the app keeps between starts: the open flags, the time before which notifications are held
 * back, and the chosen language.
 */
public class SessionManager {

    private static final String PREF_NAME = "guidexender";
    private static final String KEY_APP_TIME = "appTime";
    private static final String KEY_LANGUAGE = "language";

    private SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * False until setFirstTimeOpen runs; nothing in this class sets it back to false.
     */
    public boolean getFirstTimeOpen() {
        return pref.getBoolean(APIConstants.KEY_FIRST_TIME, false);
    }

    public void setFirstTimeOpen() {
        pref.edit().putBoolean(APIConstants.KEY_FIRST_TIME, true).apply();
    }

    public boolean getSecondtTimeOpen() {
        return pref.getBoolean(APIConstants.KEY_SECOND_TIME, false);
    }

    public void setSecondtTimeOpen(boolean secondTime) {
        pref.edit().putBoolean(APIConstants.KEY_SECOND_TIME, secondTime).apply();
    }

    /**
     * Defaults to 0, which is earlier than any current time in milliseconds, so nothing is held
     * back until a value is stored.
     */
    public long getAppTime() {
        return pref.getLong(KEY_APP_TIME, 0);
    }

    public void setAppTime(long appTime) {
        pref.edit().putLong(KEY_APP_TIME, appTime).apply();
    }

    /**
     * Defaults to "en" until a language is saved; DescriptionActivity passes this code to
     * Utility.getResorse.
     */
    public String getLanguageString() {
        return pref.getString(KEY_LANGUAGE, "en");
    }

    public void setLanguageString(String language) {
        pref.edit().putString(KEY_LANGUAGE, language).apply();
    }
}
