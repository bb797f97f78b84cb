/*
 * Receives Firebase registration-token refreshes, saves the new token in the private "ah_firebase"
 * preferences under "regId", and announces it inside the app with a local "registrationComplete"
 * broadcast that carries the token as "token". Each refresh runs these steps in that order, so the
 * preference is written before any local listener hears of the new token.
 */
package com.ralretro.inseranse.Firebase;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = MyFirebaseInstanceIDService.class.getSimpleName();


    public MyFirebaseInstanceIDService() {

    }

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        //Getting registration token

        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        storeRegIdInPref(refreshedToken);

        sendRegistrationToServer(refreshedToken);

        Intent intent = new Intent("registrationComplete");
        intent.putExtra("token", refreshedToken);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void sendRegistrationToServer(String deviceId) {
        Log.e(TAG, "sendRegistrationToServer");
    }

    private void storeRegIdInPref(String token) {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("regId", token);
        // commit writes synchronously, so the value is stored before onTokenRefresh goes on to
        // send the broadcast.
        editor.commit();
    }
}
