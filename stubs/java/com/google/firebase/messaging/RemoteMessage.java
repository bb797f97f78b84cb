// Stand-in for Firebase Cloud Messaging's RemoteMessage: one push message with its sender, data
// payload and, when it has a body, a notification part.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    public static class Notification {

        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }

    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    /** A null data map gives an empty one; a null notification body gives no notification part. */
    public RemoteMessage(String from, Map<String, String> data, String notificationBody) {
        this.from = from;
        this.data = data == null ? Collections.<String, String>emptyMap() : new HashMap<>(data);
        this.notification = notificationBody == null ? null : new Notification(notificationBody);
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }
}
