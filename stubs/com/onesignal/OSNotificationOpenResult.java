/* Stand-in for the push message service (see OneSignal): an opened message and how. */
package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

public class OSNotificationOpenResult {

    public OSNotification notification;
    public OSNotificationAction action;

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("launchURL", notification.payload.launchURL);
            json.put("actionType", action.type.name());
            json.put("actionID", action.actionID);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
