/*
 * Keeps the reminder cycle going. Each broadcast starts the Notification service and, while the
 * device is online, reads the remote reminder duration and schedules the next broadcast to this
 * receiver that many seconds later. When offline, no new alarm is set, so the cycle continues only
 * if the broadcast arrives again from elsewhere.
 */
package com.bravevan.guidexender.firebase.utility;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravevan.guidexender.firebase.model.FirebaseModel;
import com.bravevan.guidexender.utility.Connection;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Calendar;

public class NotificationBroadcastReceiver extends BroadcastReceiver {
    private DatabaseReference mRootRef = FirebaseDatabase.getInstance().getReference();
    private FirebaseModel firebaseModel;
    private int time;
    @Override
    public void onReceive(Context context, Intent intent) {
        Connection con = new Connection(context);
        if (con.isConnectingToInternet()) {
            startNotification(context);
        }

        // The service starts even when offline, because it checks its own next allowed time.
        Intent serviceIntent= new Intent(context, Notification.class);
        context.startService(serviceIntent);
    }

    private void startNotification(final Context context) {
        // The alarm is set once the duration has been read, the root being read only once.
        mRootRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                firebaseModel = dataSnapshot.getValue(FirebaseModel.class);
                if (firebaseModel == null || firebaseModel.getComLatestGuideXender() == null) return;
                time=firebaseModel.getComLatestGuideXender().getLocalReminder().getDuration();
                Calendar calendar = Calendar.getInstance();
                System.out.println("check notis::::"+time);
                // The next alarm comes the duration, in seconds, after now.
                calendar.add(Calendar.SECOND, time);


                Intent myIntent = new Intent(context, NotificationBroadcastReceiver.class);
                // The request code and intent are the same each time, so this PendingIntent
                // matches any earlier one, and setting it replaces the pending alarm instead of
                // adding another.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, myIntent, 0);

                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // RTC does not wake the device, so an alarm that falls due while it sleeps is
                // delivered at the next wake-up; a duration of 60 puts the alarm 60 seconds after
                // the read.
                alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis(), pendingIntent);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("Notification Error::;" + databaseError.getMessage());
            }
        });


    }
}
