/* Stand-in for the push message service (see OneSignal): a plain tap or a pressed action button. */
package com.onesignal;

public class OSNotificationAction {

    public ActionType type;
    public String actionID;

    public enum ActionType {
        Opened, ActionTaken
    }
}
