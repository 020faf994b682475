/*
 * Stand-in for the push message service (see OneSignal): started with an arriving message (the
 * extras title and body), it asks onNotificationProcessing and, when that returns false, shows
 * the message as a plain notification that opens the app.
 */
package com.onesignal;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class NotificationExtenderService extends Service {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_BODY = "body";
    private static int nextId = 100;

    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);

    /**
     * OneSignal's service handles each message on a background worker thread; this stub calls
     * onNotificationProcessing inside onStartCommand, which for a started service runs on the main
     * thread.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        OSNotificationReceivedResult received = new OSNotificationReceivedResult();
        received.payload = new OSNotificationPayload();
        received.payload.title = intent.getStringExtra(EXTRA_TITLE);
        received.payload.body = intent.getStringExtra(EXTRA_BODY);
        if (!onNotificationProcessing(received)) {
            Intent open = getPackageManager().getLaunchIntentForPackage(getPackageName());
            Notification notification = new Notification.Builder(this)
                    .setSmallIcon(getResources().getIdentifier("ic_os_notification_fallback_white_24dp", "drawable", getPackageName()))
                    .setContentTitle(received.payload.title)
                    .setContentText(received.payload.body)
                    .setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE))
                    .setAutoCancel(true)
                    .build();
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(nextId++, notification);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
