/*
 * Reacts when the user taps a OneSignal notification. If the payload carries a launch URL, it
 * opens that URL with a view intent from the application context. Then, if the tap came from an
 * action button, it logs the button id and shows a toast for the ids ActionOne and ActionTwo;
 * other ids are only logged.
 */
package com.bravevan.guidexender.broadcast;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.bravevan.guidexender.GuideApplication;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

public class MyNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
    // This fires when a notification is opened by tapping on it.
    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        OSNotificationAction.ActionType actionType = result.action.type;
        System.out.println("result of NOtif"+result.toJSONObject().toString());

        String launchURL = result.notification.payload.launchURL;
        if (launchURL != null) {
            Intent mainIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(launchURL));
            // NEW_TASK is needed because the intent is started from the application, not from an
            // activity.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            GuideApplication.getInstance().startActivity(mainIntent);
        }

        //This is action button's code
        if (actionType == OSNotificationAction.ActionType.ActionTaken) {
            Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);

            if (result.action.actionID.equals("ActionOne")) {
                Toast.makeText(GuideApplication.getInstance(), "ActionOne Button was pressed", Toast.LENGTH_LONG).show();
            } else if (result.action.actionID.equals("ActionTwo")) {
                Toast.makeText(GuideApplication.getInstance(), "ActionTwo Button was pressed", Toast.LENGTH_LONG).show();
            }
        }
    }
}
