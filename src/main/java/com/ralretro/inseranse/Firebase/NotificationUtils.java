package com.ralretro.inseranse.Firebase;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Helpers for the notifications the push service posts.
 */
public class NotificationUtils {

    public static void clearNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }
}
