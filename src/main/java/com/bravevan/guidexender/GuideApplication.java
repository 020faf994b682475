/*
 * Sets up process-wide services once at startup. onCreate stores the application in a static field
 * for getInstance, starts loading the remote settings, and registers the opened-push handler with
 * OneSignal. trackScreenView passes a screen name on as a Flurry event.
 */
package com.bravevan.guidexender;

import android.app.Application;

import com.bravevan.guidexender.broadcast.MyNotificationOpenedHandler;
import com.bravevan.guidexender.firebase.utility.LoadAllAds;
import com.flurry.android.FlurryAgent;
import com.onesignal.OneSignal;

/**
 * The application: starts the remote settings and the push-message handler, and records screen
 * views.
 */
public class GuideApplication extends Application {

    /**
     * Stays null until onCreate runs.
     */
    private static GuideApplication instance;

    public static GuideApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        new LoadAllAds().loadAllAdsVeriable();
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new MyNotificationOpenedHandler())
                .init();
    }

    public void trackScreenView(String screenName) {
        FlurryAgent.logEvent(screenName);
    }
}
