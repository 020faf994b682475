/* Stand-in for the push message service (see OneSignal): an arriving message. */
package com.onesignal;

public class OSNotificationReceivedResult {

    public OSNotificationPayload payload;
}
