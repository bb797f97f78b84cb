/*
 * Turns each incoming Firebase message into a system notification built from the data payload's
 * "title", "body" and "code" entries. onMessageReceived logs the payload. On Android O and later
 * it registers a high-importance channel and posts through it, while older releases build the
 * notification without a channel. Both paths get their tap target from tapIntent, so where a tap
 * lands depends on the code and on whether Preference holds a UID at the moment the message
 * arrives, not when it is tapped.
 */
package com.ralretro.inseranse.Firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralretro.inseranse.Activity.ActivityLogin;
import com.ralretro.inseranse.Activity.StartActivity;
import com.ralretro.inseranse.CommonClass.Preference;
import com.ralretro.inseranse.R;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();


    public MyFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.e(TAG, "From: " + remoteMessage.getFrom());

        if (remoteMessage == null)
            return;

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "Notification Body: " + remoteMessage.getNotification().getBody());

            try {
                JSONObject jsonObject = new JSONObject(remoteMessage.getData().toString());
                Log.e(TAG, "Notification Body12: " + jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        Log.e(TAG, "Data Payload: " + remoteMessage.getData());

        // Notification channels exist only from API 26; re-creating a channel with the same ID
        // does not reset the user's settings for it, so this can run for every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String CHANNEL_ID = "my_channel_01";
            String CHANNEL_NAME = "MyChannel";

            // On O and later the channel's importance, not the builder's setPriority, decides how
            // intrusively the notification is shown; the priority call matters only on older
            // releases.
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mChannel.setDescription("Hello");

            Intent mIntent = null;
            NotificationManager mNotificationManager = null;

            mNotificationManager =(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(mChannel);

            Log.d("checkCode",""+remoteMessage.getData().get("code"));

            mIntent = tapIntent(remoteMessage.getData().get("code"));

            // The request code comes from the current time so each message gets its own
            // PendingIntent. With a fixed code, FLAG_UPDATE_CURRENT would overwrite the extras of
            // an earlier notification's intent, and tapping an older notification would open the
            // newer screen.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), mIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Every notification on this path uses ID 1, so a new message replaces the one still
            // shown rather than stacking; the older branch does the same with ID 0.
            mNotificationManager.notify(1, new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle(remoteMessage.getData().get("title"))
                    .setContentText(remoteMessage.getData().get("body"))
                    .setSmallIcon(R.drawable.ic_action_name)
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .build());
        } else {
            if (remoteMessage == null) {
                Log.e("MyFirebaseMessaging", "remoteMessage  null");
                return;
            }
            Intent mIntent = null;
            if (remoteMessage != null) {
                if (remoteMessage.getData() == null) {
                    Log.e("MyFirebaseMessaging", "Notification data null");
                    return;
                }else {

                    Log.d("checkCode",""+remoteMessage.getData().get("code"));

                    mIntent = tapIntent(remoteMessage.getData().get("code"));

                    BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_name);
                    PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    // Without a channel the builder needs only a context. setAutoCancel removes
                    // the notification once tapped, which the O-and-later branch does not set.
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
                    notificationBuilder.setContentTitle(remoteMessage.getData().get("title"));
                    notificationBuilder.setContentText(remoteMessage.getData().get("body"));
                    notificationBuilder.setAutoCancel(true);
                    notificationBuilder.setSmallIcon(R.drawable.ic_action_name);
                    notificationBuilder.setColor(getResources().getColor(R.color.colorAccent));
                    notificationBuilder.setContentIntent(pendingIntent);
                    notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                    NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    manager.notify(0, notificationBuilder.build());
                }
            }
        }

    }

    /**
     * With no stored UID, a tap always opens login whatever the code. Otherwise codes "1", "2" and
     * "3" choose the StartActivity screen through "FName", and a missing or other code opens
     * StartActivity as it is. "FName" carries a localized string, so the receiver must compare it
     * against the same string resources. An activity started from a service context needs a new
     * task.
     */
    private Intent tapIntent(String code) {
        Intent mIntent;
        if (Preference.getUID().isEmpty()) {
            mIntent = new Intent(this, ActivityLogin.class);
        } else {
            mIntent = new Intent(this, StartActivity.class);
            if ("1".equals(code)) {
                mIntent.putExtra("FName", getString(R.string.Notification));
            } else if ("2".equals(code)) {
                mIntent.putExtra("FName", getString(R.string.Help));
            } else if ("3".equals(code)) {
                mIntent.putExtra("FName", getString(R.string.WithdrawalH));
            }
        }
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return mIntent;
    }
}
