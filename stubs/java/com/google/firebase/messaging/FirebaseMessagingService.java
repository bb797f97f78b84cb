// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the Service that receives push
// messages. Whoever plays the push server's part builds a RemoteMessage and hands it to
// onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
