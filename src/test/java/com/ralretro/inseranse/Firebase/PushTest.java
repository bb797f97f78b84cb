/*
 * Feeds Firebase messages and token refreshes straight into the app's two services and reads what
 * they leave behind. push builds a data message with a title, a body and a code, and hands it to
 * MyFirebaseMessagingService. It checks the single notification posted and returns the intent that
 * tapping it would send. The tests compare that intent's target and FName extra with the code. For
 * a token refresh, they compare the token with the stored preference and with a local broadcast.
 */
package com.ralretro.inseranse.Firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.ralretro.inseranse.Activity.ActivityLogin;
import com.ralretro.inseranse.Activity.StartActivity;
import com.ralretro.inseranse.AppTestBase;
import com.ralretro.inseranse.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTestBase {

    /** Job 19: a push posts its title and body; a tap opens the screen its code names, or the main screen. */
    @Test
    public void pushOpensScreenByCode() {
        loggedIn("u1");
        // Codes 1, 2 and 3 map to these strings by index code - 1, so code 2 must carry the Help
        // title as FName.
        int[] screens = {R.string.Notification, R.string.Help, R.string.WithdrawalH};
        for (int code = 1; code <= 3; code++) {
            Intent open = push(String.valueOf(code));
            assertEquals(StartActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(app.getString(screens[code - 1]), open.getStringExtra("FName"));
        }
        // A push with no code still opens the main screen, only without the FName extra.
        Intent open = push(null);
        assertEquals(StartActivity.class.getName(), open.getComponent().getClassName());
        assertFalse(open.hasExtra("FName"));
    }

    /** Job 19: with no stored user a push opens login. */
    @Test
    public void pushWithoutUserOpensLogin() {
        // This test does not call loggedIn, so no user is stored and the same kind of push leads
        // to the login screen.
        assertEquals(ActivityLogin.class.getName(), push("2").getComponent().getClassName());
    }

    /** Job 19: a refreshed token is stored and announced locally. */
    @Test
    public void tokenRefreshStoredAndAnnounced() {
        final List<Intent> heard = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, new IntentFilter("registrationComplete"));
        // onTokenRefresh is called directly. The idle that follows lets the local broadcast reach
        // the receiver registered above.
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        String token = FirebaseInstanceId.getInstance().getToken();
        // The token must equal what the ah_firebase preference file holds under regId.
        assertEquals(token, app.getSharedPreferences("ah_firebase", 0).getString("regId", null));
        assertEquals(1, heard.size());
        assertEquals(token, heard.get(0).getStringExtra("token"));
    }

    private Intent push(String code) {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Title " + code);
        data.put("body", "Body " + code);
        // For the no-code case the map holds a null value. String concatenation turns the title
        // into "Title null", so the asserts below still match.
        data.put("code", code);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage("server", data, "Body " + code));
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // pushOpensScreenByCode pushes four times within one test. This count of 1 holds there
        // only if each push replaces the earlier notification rather than adding another.
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("Title " + code, shadowOf(n).getContentTitle());
        assertEquals("Body " + code, shadowOf(n).getContentText());
        // The tap's target is read from the PendingIntent's saved intent without firing it.
        return shadowOf(n.contentIntent).getSavedIntent();
    }
}
