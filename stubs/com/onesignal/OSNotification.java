/* Stand-in for the push message service (see OneSignal). */
package com.onesignal;

public class OSNotification {

    public OSNotificationPayload payload;
}
