/*
 * Exercises the reminder alarm and push messages. fireAlarm drives the alarm path by hand: it
 * takes the next scheduled alarm, cancels it and clears notifications, sends its PendingIntent,
 * then builds the Notification service the receiver started, because Robolectric only records
 * started services. startWithReminderOnly turns off the notific node so only the reminder can
 * post.
 */
package com.bravevan.guidexender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;

import com.bravevan.guidexender.ui.MainTabulerActivity;
import com.bravevan.guidexender.utility.SessionManager;
import com.google.firebase.database.FirebaseDatabase;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ReminderAndPushTest extends GuideTestSupport {

    /**
     * Set in startWithReminderOnly, which must run before fireAlarm.
     */
    private AlarmManager alarmManager;
    private NotificationManager notificationManager;

    /** Delivers the scheduled alarm and runs the service that its receiver starts. */
    private Service fireAlarm() throws Exception {
        ShadowAlarmManager alarms = shadowOf(alarmManager);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Cancelling before sending empties the schedule, so any alarm found afterwards was set by
        // this run of the service.
        alarmManager.cancel(alarm.operation);
        notificationManager.cancelAll();
        alarm.operation.send();
        idle();
        Intent started = shadowOf(app).getNextStartedService();
        // The app's own Notification service, not android.app.Notification, hence the full class
        // name.
        assertEquals(com.bravevan.guidexender.firebase.utility.Notification.class.getName(),
                started.getComponent().getClassName());
        // startCommand passes flags 0 and start id 1; idle then runs what the service posted.
        Service service = Robolectric.buildService(com.bravevan.guidexender.firebase.utility.Notification.class, started)
                .create().startCommand(0, 1).get();
        idle();
        return service;
    }

    private void startWithReminderOnly() throws Exception {
        alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        node("notific").addProperty("enable", false);
        saveDatabase();
        start();
    }

    @Test
    public void alarmPostsTheReminderThenHoldsItBack() throws Exception {
        // With the saved duration of 60 seconds, the service posts the reminder, stores appTime of
        // at least now plus 60000 ms, sets one alarm no earlier, and stops itself. An immediate
        // second alarm finds appTime ahead and posts nothing.
        startWithReminderOnly();
        long before = System.currentTimeMillis();
        assertTrue("stopped", shadowOf(fireAlarm()).isStoppedBySelf());
        assertEquals("the next alarm is set", 1, shadowOf(alarmManager).getScheduledAlarms().size());
        assertTrue("after the duration", shadowOf(alarmManager).peekNextScheduledAlarm().triggerAtTime >= before + 60000);
        ShadowNotificationManager notifications = shadowOf(notificationManager);
        assertEquals(1, notifications.size());
        Notification reminder = notifications.getAllNotifications().get(0);
        assertEquals("Reminder", reminder.extras.getCharSequence(Notification.EXTRA_TITLE));
        assertEquals("Read a guide before your next transfer.", reminder.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertEquals(MainTabulerActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(new SessionManager(app).getAppTime() >= before + 60000);

        assertTrue("stopped", shadowOf(fireAlarm()).isStoppedBySelf());
        assertEquals("held back", 0, notifications.size());
    }

    @Test
    public void emptyOrPartialDatabaseStartsAndRemindsNothing() throws Exception {
        startWithReminderOnly();
        // Writes an empty file and then an empty JSON object; either way the list still has nine
        // headings and the alarm posts nothing.
        for (String root : new String[]{"", "{}"}) {
            // Overwrites the saved file in place, replacing what startWithReminderOnly wrote.
            Files.write(Paths.get(System.getProperty(FirebaseDatabase.FILE_PROPERTY)), root.getBytes(StandardCharsets.UTF_8));
            ListView headings = start().findViewById(R.id.listViewHeading);
            assertEquals(9, headings.getCount());
            fireAlarm();
            assertEquals(0, shadowOf(notificationManager).size());
        }
    }

    @Test
    public void disabledReminderIsNotPosted() throws Exception {
        // Edited before startWithReminderOnly, whose saveDatabase writes this change out too.
        node("comLatestGuideXender/LocalReminder").addProperty("isEnable", false);
        startWithReminderOnly();
        fireAlarm();
        assertEquals(0, shadowOf(notificationManager).size());
    }

    @Test
    public void offlineAlarmRunsTheServiceWithoutANewAlarm() throws Exception {
        startWithReminderOnly();
        // With no active network, the service still runs but must leave no alarm scheduled.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        fireAlarm();
        assertEquals(0, shadowOf(alarmManager).getScheduledAlarms().size());
    }

    @Test
    public void openedPushMessageOpensItsUrlAndReportsItsButton() {
        // A launch URL alone opens it with no toast; FLAG_ACTIVITY_NEW_TASK is needed to start an
        // activity from outside one.
        OneSignal.handleNotificationOpened("https://example.com/news", null);
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/news", view.getDataString());
        assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(0, ShadowToast.shownToastCount());

        // Without a URL, ActionOne and ActionTwo each toast their name; ActionThree only logs
        // under OneSignalExample, so the toast count stays at 2.
        OneSignal.handleNotificationOpened(null, "ActionOne");
        assertNull("no launch URL, no view intent", nextStarted());
        assertEquals("ActionOne Button was pressed", ShadowToast.getTextOfLatestToast());
        OneSignal.handleNotificationOpened(null, "ActionTwo");
        assertEquals("ActionTwo Button was pressed", ShadowToast.getTextOfLatestToast());
        OneSignal.handleNotificationOpened(null, "ActionThree");
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowLog.getLogsForTag("OneSignalExample").stream().anyMatch(l -> l.msg.endsWith("ActionThree")));
    }

    @Test
    public void arrivingPushMessageIsShownByTheDefaultDisplay() throws Exception {
        Intent arriving = new Intent("com.onesignal.NotificationExtender").setPackage(app.getPackageName())
                .putExtra(NotificationExtenderService.EXTRA_TITLE, "Hello")
                .putExtra(NotificationExtenderService.EXTRA_BODY, "A new guide is out.");
        // The service is found in the manifest by the extender action, so the test follows
        // whichever class the app declares there.
        String service = app.getPackageManager().resolveService(arriving, 0).serviceInfo.name;
        Robolectric.buildService(Class.forName(service).asSubclass(Service.class), arriving).create().startCommand(0, 1);
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("Hello", shown.extras.getCharSequence(Notification.EXTRA_TITLE));
        assertEquals("A new guide is out.", shown.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
