/*
 * Returning false from onNotificationProcessing lets OneSignal display every received notification
 * in its default form, unchanged.
 */
package com.bravevan.guidexender.broadcast;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

public class NotificationExtenderBareBonesExample extends NotificationExtenderService {
    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        return false;
    }
}
