/*
 * Splash screen that decides where a user goes next. When a network check passes, onCreate asks
 * the server for a SplashResponse keyed by the stored UID and starts Firebase and ad loading
 * alongside it. The response callback reads flag, code and live: code 999 signs the user out to
 * login, live 0 opens ActivitySmallAppMain, and live 1 goes through the phone-state permission
 * step before PassIntent. PassIntent then picks login or ActivityFragment by whether a UID is
 * stored. Most branches finish this activity so back does not return to the splash.
 */
package com.ralretro.inseranse.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.firebase.client.Firebase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.ralretro.inseranse.Appcontroller;
import com.ralretro.inseranse.CommonClass.Preference;
import com.ralretro.inseranse.CommonClass.Util;
import com.ralretro.inseranse.Model.SplashResponse;
import com.ralretro.inseranse.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySplash extends AppCompatActivity {

    ImageView splashImage;
    private LinearLayout ll_MainLayout;


    /**
     * Request code for the permission request, matched again in onRequestPermissionsResult.
     */
    private static final int marshMallowPermissionInt = 1990;

    /**
     * Set to true when the permission step ends with READ_PHONE_STATE granted (or granted at
     * install below API 23).
     */
    private Boolean isPermission = false;

    /**
     * The progress dialog opened here is dismissed in every callback path before any navigation.
     */
    private void GetSplashData() {
        Util.pdialog(ActivitySplash.this);
        Appcontroller.getInstance().getApi().getsplashresponce(Preference.getUID()).enqueue(new Callback<SplashResponse>() {
            @Override
            public void onResponse(Call<SplashResponse> call, Response<SplashResponse> response) {
                // Logs the body as JSON; a body that is absent logs as "null".
                Log.e("response", "data: " + new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    Util.pdialog_dismiss();
                    // When flag is not "true" the dialog has closed and no navigation happens, so
                    // the splash stays shown.
                    if (response.body().getFlag().equals("true")) {
                        // Block status is kept in a static field of Util for other code to read.
                        Util.blockUser = response.body().getB_status();
                        Preference.setHOME_TEXT(response.body().getHome_text());
                        // Code 999 clears Firebase auth plus the stored login data and UID, so
                        // PassIntent would later see an empty UID.
                        if (response.body().getCode().equals("999")) {
                            try {
                                FirebaseAuth mAuth = FirebaseAuth.getInstance();
                                mAuth.signOut();
                                Preference.setDataLogin("");
                                Preference.setUID("");
                                Intent intent = new Intent(ActivitySplash.this, ActivityLogin.class);
                                // NEW_TASK with CLEAR_TASK drops every activity in the task,
                                // leaving login as the only screen.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // A live value other than "0" or "1" leads nowhere and leaves the
                            // splash in place.
                            if (response.body().getLive().equals("0")) {
                                Intent intent = new Intent(getApplicationContext(), ActivitySmallAppMain.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else if (response.body().getLive().equals("1")) {
                                // Runtime permissions start at API 23; on older versions they are
                                // granted at install, so the check is skipped.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    marshmallowPermision();
                                } else {
                                    isPermission = true;
                                    PassIntent();
                                }
                            }
                        }
                    }
                } else {
                    Util.pdialog_dismiss();

                }
            }

            @Override
            public void onFailure(Call<SplashResponse> call, Throwable e) {
                Util.pdialog_dismiss();
                // A network failure shows the error text and stays on the splash.
                Util.ShowToastMessage(e.getMessage());
            }
        });
    }

    /**
     * Reached from both permission paths and the pre-23 path; it does not read isPermission.
     */
    private void PassIntent() {
        try {
            Intent intent;
            // An empty UID means nobody is logged in, e.g. after the code 999 branch cleared it.
            if (Preference.getUID().isEmpty()) {
                intent = new Intent(getApplicationContext(), ActivityLogin.class);
            } else {
                intent = new Intent(getApplicationContext(), ActivityFragment.class);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The extra carries the Notification string resource under the key "FName" to the next
            // screen.
            intent.putExtra("FName", getString(R.string.Notification));
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void findView() {
        splashImage = findViewById(R.id.iv_image);
        ll_MainLayout = findViewById(R.id.ll_MainLayout);
        // Applies the app's font styles across the whole root layout.
        Util.setFontStyles(ll_MainLayout);
    }

    private void marshmallowPermision() {
        // Only READ_PHONE_STATE decides: INSTALL_PACKAGES is never granted to an app at run time.
        // This passes when it is granted, or when a rationale would be shown for it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
            isPermission = true;
            PassIntent();
        } else {
            // The answer arrives in onRequestPermissionsResult with request code 1990.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.INSTALL_PACKAGES}, marshMallowPermissionInt);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        findView();
        // Without a connection nothing is fetched, so the splash stays shown.
        if (Util.isInterNetAvailable(this, true)) {
            GetSplashData();
            // The legacy Firebase client needs its Android context set before use, so it is set
            // ahead of the Util calls that follow.
            Firebase.setAndroidContext(this);
            Util.getFireBaseDataList();
            Util.prepareNativeAd(ActivitySplash.this);
            Util.AudioFullScreenAdLoadLiv();
            Util.AudioFullScreenAdLoadLivAttempt();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case marshMallowPermissionInt: {
                // Only the first result decides, which is READ_PHONE_STATE given the order of the
                // request array. A refusal is not asked again (that would loop): the app goes on
                // without it.
                isPermission = grantResults.length > 0  && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                PassIntent();
                return;
            }
        }
    }
}
