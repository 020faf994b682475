/*
 * Starts the app from its launcher intent with three remote values changed, then checks the whole
 * start in one pass. It covers the application class, the title and nine headings, the banner
 * text, and the absence of the offline dialog. It also checks the static fields LoadAllAds fills
 * from the database, an alarm aimed at NotificationBroadcastReceiver, and the Flurry session and
 * event logs.
 */
package com.bravevan.guidexender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.bravevan.guidexender.firebase.utility.LoadAllAds;
import com.bravevan.guidexender.firebase.utility.NotificationBroadcastReceiver;
import com.bravevan.guidexender.ui.MainTabulerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

public class AppStartTest extends GuideTestSupport {

    @Test
    public void launcherStartsThroughTheApplicationAndListsTheHeadings() throws Exception {
        // These edits reach the app only because saveDatabase writes them out before start.
        node("comLatestGuideXender/AdsManager").addProperty("isBannerRemove", true);
        node("comLatestGuideXender").addProperty("storageUrl", "https://example.com/other");
        node("comLatestGuideXender/UpdateApplication").addProperty("Version", "1.3");
        saveDatabase();
        MainTabulerActivity activity = start();

        assertTrue(app instanceof GuideApplication);
        assertEquals("File Transfer Guide", activity.getActionBar().getTitle());
        ListView list = activity.findViewById(R.id.listViewHeading);
        assertEquals(9, list.getAdapter().getCount());
        assertEquals("How to install the app", list.getAdapter().getItem(0));
        assertEquals("Tips and troubleshooting", list.getAdapter().getItem(8));
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adsViewBanner1)).getText());
        assertNull("no connection dialog when online", titled("Connection Problem!"));

        assertTrue(LoadAllAds.isBannerAdRemove);
        assertEquals("https://example.com/other", LoadAllAds.storageURL);
        assertEquals("1.3", LoadAllAds.appVersion);
        // NotificationTime is not edited above, so 60 is the value the saved database already
        // holds.
        assertEquals(60, LoadAllAds.NotificationTime);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(NotificationBroadcastReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Exactly one session start and one screen event are logged; the session end appears only
        // after pause and stop.
        assertEquals(1, logged("FlurryAgent", "session start MainTabulerActivity"));
        assertEquals(1, logged("FlurryAgent", "event MainList Activity"));
        controller.pause().stop();
        assertEquals(1, logged("FlurryAgent", "session end MainTabulerActivity"));
    }
}
