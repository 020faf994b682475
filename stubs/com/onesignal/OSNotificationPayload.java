/* Stand-in for the push message service (see OneSignal): what a message carries. */
package com.onesignal;

public class OSNotificationPayload {

    public String title;
    public String body;
    public String launchURL;
}
