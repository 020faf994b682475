/*
 * A started service that posts a local reminder notification at most once per remote interval.
 * onStart compares now with the next allowed time kept in SessionManager. Once that time has
 * passed, it reads the Firebase root once, posts the notification if the reminder is enabled and
 * pushes the allowed time forward by the remote duration. Every path ends with stopSelf, so the
 * service does not stay running between starts. NotificationBroadcastReceiver starts it on each
 * broadcast.
 */
package com.bravevan.guidexender.firebase.utility;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.bravevan.guidexender.R;
import com.bravevan.guidexender.firebase.model.FirebaseModel;
import com.bravevan.guidexender.firebase.model.LocalReminder;
import com.bravevan.guidexender.ui.MainTabulerActivity;
import com.bravevan.guidexender.utility.SessionManager;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class Notification extends Service {
    private DatabaseReference mRootRef = FirebaseDatabase.getInstance().getReference();
    private FirebaseModel firebaseModel;
    private SessionManager sm;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        sm = new SessionManager(getApplicationContext());
        // Before this time nothing is read and the service stops at once. If the reminder is
        // disabled the time is not moved, so each later start reads the root again.
        if (System.currentTimeMillis() >= sm.getAppTime()) {
            // The root is read once, and the service stops when it has been answered.
            mRootRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    stopSelf();
                    firebaseModel = dataSnapshot.getValue(FirebaseModel.class);
                    if (firebaseModel == null || firebaseModel.getComLatestGuideXender() == null) return;
                    LocalReminder localReminder = firebaseModel.getComLatestGuideXender().getLocalReminder();
                    // Only an enabled reminder posts a notification and moves the next allowed
                    // time; a duration of 3600 puts that time 3,600,000 ms past now.
                    if (localReminder.getIsEnable()) {
                        notificationGenerator(localReminder);
                        // Held back until the duration, in seconds, has passed from now.
                        sm.setAppTime(System.currentTimeMillis() + localReminder.getDuration() * 1000L);
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    stopSelf();
                    System.out.println("Notification Error::;" + databaseError.getMessage());
                }
            });
        } else {
            stopSelf();
        }

    }

    /**
     * Builds the notification from the remote title and message. A tap opens MainTabulerActivity,
     * where CLEAR_TOP and SINGLE_TOP bring an existing instance to the front instead of stacking a
     * new one, and auto-cancel removes the notification.
     */
    private void notificationGenerator(LocalReminder localReminder) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext())
                .setSmallIcon(R.drawable.ic_os_notification_fallback_white_24dp)
                .setContentTitle(localReminder.getTitle())
                .setTicker(localReminder.getTitle())
                .setContentText(localReminder.getMessage());
        NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(getApplicationContext(), MainTabulerActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent intent = PendingIntent.getActivity(getApplicationContext(), 0,
                notificationIntent, 0);
        mBuilder.setContentIntent(intent).setAutoCancel(true);
        // The fixed id 1 makes each new reminder replace the previous one instead of stacking.
        mNotificationManager.notify(1, mBuilder.build());
    }

    @Override
    public void onDestroy() {
       super.onDestroy();
    }

}
