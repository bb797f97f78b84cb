/*
 * Runs the login screen, which has two ways in: the mobile number and password form, or Google
 * sign-in, which fills the email. Both end in AttemptLogin, which posts the number, password, up
 * to two device IDs, the messaging token, email and token to the login API through Retrofit. A
 * "true" flag leads to a Firebase email sign-in, then the response JSON and unique ID are saved in
 * Preference and ActivityFragment opens. Code "2" sends the user to ActivityRegister instead.
 * onResume registers a local broadcast receiver and reads device IDs, asking for READ_PHONE_STATE
 * when that fails; onPause unregisters the receiver.
 */
package com.ralretro.inseranse.Activity;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.ralretro.inseranse.Appcontroller;
import com.ralretro.inseranse.CommonClass.Preference;
import com.ralretro.inseranse.CommonClass.Util;
import com.ralretro.inseranse.Firebase.NotificationUtils;
import com.ralretro.inseranse.Model.LoginResponse;
import com.ralretro.inseranse.R;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityLogin extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this instance, so a
     * newer login screen's reference is not wiped by an older one being destroyed.
     */
    public static ActivityLogin activityLogin;
    EditText mobileNumberInput;
    EditText passwordInput;
    TextView signUpText;
    ImageView signInButton;
    ImageView googleSignInButton;

    private GoogleApiClient mGoogleApiClient;
    private FirebaseAuth firebaseAuth;
    private static final String TAG = "ActivityLogin";
    /**
     * Request code passed to startActivityForResult in signIn and matched again in
     * onActivityResult.
     */
    private static final int RC_SIGN_IN = 7;
    private String MNo = "";
    private String PassW = "";
    private String Imei1 = "";
    private String Imei2 = "";
    /**
     * Boxed Boolean, but getImeiNumberMethod assigns it in its first try/catch before reading it,
     * so the unboxing there never sees null.
     */
    private Boolean isPermission;
    /**
     * Becomes true once the user denies the phone permission, which stops the request from
     * repeating on every onResume.
     */
    private boolean isPermissionRefused;
    private String regId = "";
    private String email = "";
    private String token = "";
    private String name = "";
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private LinearLayout ll_MainLayout;

    /**
     * Shows a progress dialog. Every branch except flag "true" closes it here; on the "true" path
     * it stays open until LoginAuthentication's completion listener closes it. The form fields may
     * still be empty when this runs after Google sign-in.
     */
    private void AttemptLogin() {
        Util.pdialog(ActivityLogin.this);
        Call<LoginResponse> call = Appcontroller.getInstance().getApi().getDataLogin(
                MNo,
                PassW,
                Imei1,
                Imei2,
                regId,
                email, token);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onFailure(Call<LoginResponse> call2, Throwable th) {
                Util.pdialog_dismiss();
                Util.ShowToastMessage(th.getMessage());
            }

            @Override
            public void onResponse(Call<LoginResponse> call2, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    // The flag is compared as the string "true", and the body is read without a
                    // null check whenever the HTTP status is successful.
                    if (response.body().getFlag().equals("true")) {
                        LoginAuthentication(response);
                        return;
                    }
                    Util.pdialog_dismiss();
                    // Code "1" shows the server message as a toast, or shows nothing when that
                    // message is empty.
                    if (response.body().getCode().equals("1")) {
                        if (response.body().getMessage().equals(""))
                            return;

                        Util.ShowToastMessage(response.body().getMessage());
                        return;
                    } else if (response.body().getCode().equals("2")) {
                        Util.ShowToastMessage(response.body().getMessage());
                        Intent intent = new Intent(ActivityLogin.this, ActivityRegister.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("name", name);
                        intent.putExtra("email", email);
                        intent.putExtra("token", token);
                        startActivity(intent);
                        finish();
                        return;
                    } else {
                        // Any other code ends quietly, with the dialog already dismissed.
                        response.body().getCode().equals("999");
                    }

                    return;
                }
                // Non-2xx responses only close the dialog; no message is shown.
                Util.pdialog_dismiss();

            }
        });
    }

    private void BackCode() {
        finish();
    }

    /**
     * Signs out any current Firebase user before signing in with the server-supplied address,
     * which is used as both email and password. Because the listener is bound to this activity, it
     * is dropped if the activity stops first.
     */
    private void LoginAuthentication(final Response<LoginResponse> loginResponseResponse) {
        try {
            firebaseAuth.signOut();
            firebaseAuth.signInWithEmailAndPassword(loginResponseResponse.body().getApplicationgmail(), loginResponseResponse.body().getApplicationgmail()).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(@NonNull Task<AuthResult> task) {
                    Util.pdialog_dismiss();
                    // On failure the exception text is toasted and nothing is stored, so the user
                    // stays on this screen.
                    if (!task.isSuccessful()) {
                        Util.ShowToastMessage("" + task.getException());
                        return;
                    }
                    try {
                        // The body goes through Gson and then JSONObject before being stored as a
                        // string. A serialization error is only printed, and the UID below is
                        // still saved and navigation still happens.
                        Preference.setDataLogin(new JSONObject(new Gson().toJson(loginResponseResponse.body())).toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Preference.setUID(loginResponseResponse.body().getData().getUnique_id());
                    // An empty "FName" makes ActivityFragment load no fragment of its own.
                    Intent intent = new Intent(getApplicationContext(), ActivityFragment.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("FName", "");
                    startActivity(intent);
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored "regId" value is read and then immediately replaced by the FirebaseInstanceId
     * token. The token can be null until registration finishes, which is why the receiver calls
     * this again on "registrationComplete".
     */
    private void displayFirebaseRegId() {
        this.regId = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).getString("regId", null);
        this.regId = FirebaseInstanceId.getInstance().getToken();
    }

    /**
     * Wires the views, fonts, Firebase, the Google client and click handling, and builds the
     * broadcast receiver. The receiver is only registered later, in onResume.
     */
    private void findViews() {
        this.signInButton = findViewById(R.id.iv_signin);
        this.googleSignInButton = findViewById(R.id.iv_google_signin);
        this.signUpText = findViewById(R.id.tv_sign_up);
        this.mobileNumberInput = findViewById(R.id.et_MNo);
        this.passwordInput = findViewById(R.id.et_Pw);
        this.ll_MainLayout = findViewById(R.id.ll_MainLayout);
        Util.setFontStyles(this.ll_MainLayout);
        this.firebaseAuth = FirebaseAuth.getInstance();
        this.mGoogleApiClient = null;
        setGoogle();
        this.signInButton.setOnClickListener(this);
        this.signUpText.setOnClickListener(this);
        this.googleSignInButton.setOnClickListener(this);
        this.mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // These action strings must match the IntentFilters registered in onResume; any
                // other action is ignored.
                if (intent.getAction().equals("registrationComplete")) {
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                    ActivityLogin.this.displayFirebaseRegId();
                } else if (intent.getAction().equals("pushNotification")) {
                    String message = intent.getStringExtra("message");
                    Toast.makeText(ActivityLogin.this.getApplicationContext(), "Push notification: " + message, Toast.LENGTH_LONG).show();
                }
            }
        };
        displayFirebaseRegId();
    }

    /**
     * First tries the single-SIM getDeviceId; an exception there marks the permission as missing.
     * Then, while either ID is empty, it reads per-slot IDs, which need API 23. On older devices
     * the linkage errors are caught and the IDs stay as they are. Example: a dual-SIM phone fills
     * Imei1 from slot 0 and Imei2 from slot 1, while a single-SIM phone leaves Imei2 as "".
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void getImeiNumberMethod() {
        try {
            this.Imei1 = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            this.isPermission = true;
        } catch (Exception e) {
            e.printStackTrace();
            this.isPermission = false;
        }
        try {
            try {
                if (TextUtils.isEmpty(this.Imei1) || TextUtils.isEmpty(this.Imei2)) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                        try {
                            if (telephonyManager.getPhoneCount() == 2) {
                                this.Imei1 = telephonyManager.getDeviceId(0);
                                this.Imei2 = telephonyManager.getDeviceId(1);
                            } else {
                                this.Imei1 = telephonyManager.getDeviceId(0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (NoClassDefFoundError e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodError e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                this.isPermission = false;
                e.printStackTrace();
            }
        } catch (Exception e) {
            this.isPermission = false;
            e.printStackTrace();
        }
        // The permission request leads to onRequestPermissionsResult, which calls this method
        // again after a grant.
        if (!this.isPermission && !this.isPermissionRefused) {
            marshmallowPermission();
        }
    }

    /**
     * Closes the dialog opened in signIn. On success it saves the Google email and display name,
     * signs the Google client out (the result is only logged), and continues with the same server
     * login as the form. On failure it only shows a toast.
     */
    private void handleSignInResult(GoogleSignInResult googleSignInResult) {
        Util.pdialog_dismiss();
        if (googleSignInResult.isSuccess()) {
            GoogleSignInAccount signInAccount = googleSignInResult.getSignInAccount();
            this.email = signInAccount.getEmail();
            Preference.setNAME(signInAccount.getDisplayName());
            Preference.setEMAIL(this.email);
            Auth.GoogleSignInApi.signOut(this.mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    Log.d(TAG, "Logout Status:" + status.toString());
                }
            });
            AttemptLogin();
            return;
        }
        Util.ShowToastMessage("fail google login");
    }

    /**
     * The dialog shown here is dismissed in handleSignInResult once the Google result returns
     * through onActivityResult.
     */
    private void signIn() {
        Util.pdialog(this);
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(this.mGoogleApiClient), RC_SIGN_IN);
    }

    public void marshmallowPermission() {
        // Request code 100 is the only one onRequestPermissionsResult acts on.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_PHONE_STATE"}, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            handleSignInResult(Auth.GoogleSignInApi.getSignInResultFromIntent(data));
        }
    }

    @Override
    public void onBackPressed() {
        BackCode();
    }

    @Override
    public void onClick(View view) {
        int messageId;
        // The Google button is matched by view id; the other two are matched by the view
        // reference.
        if (view.getId() == R.id.iv_google_signin) {
            if (Util.isInterNetAvailable(this, true)) {
                signIn();
            }
        } else if (view == this.signInButton) {
            // The number is trimmed but the password is not. Checks run in this order: empty
            // number, fewer than 10 characters, empty password. For example, "98765" gives the
            // enter_mno10 toast and moves focus back to the number field.
            this.MNo = this.mobileNumberInput.getText().toString().trim();
            this.PassW = this.passwordInput.getText().toString();
            if (this.MNo.isEmpty()) {
                messageId = R.string.enter_mno;
            } else if (this.MNo.length() < 10) {
                messageId = R.string.enter_mno10;
            } else if (!this.PassW.isEmpty()) {
                if (!Util.isInterNetAvailable(this, true))
                    return;
                AttemptLogin();
                return;
            } else {
                Util.ShowToastMessage(getString(R.string.enter_passw));
                this.passwordInput.requestFocus();
                return;
            }
            Util.ShowToastMessage(getString(messageId));
            this.mobileNumberInput.requestFocus();
        } else if (view == this.signUpText) {
            // Sign-up opens registration without finishing this screen, so back returns here.
            Intent intent = new Intent(getApplicationContext(), ActivityRegister.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Called through enableAutoManage when the Google client cannot connect; the failure is
        // only logged.
        Log.d(TAG, "onConnectionFailed:" + connectionResult);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login);
        if (Build.VERSION.SDK_INT >= 21) {
            ObjectAnimator.ofArgb(getWindow(), "statusBarColor", getWindow().getStatusBarColor(), ContextCompat.getColor(this, R.color.status_bar)).start();
        }
        activityLogin = this;
        this.firebaseAuth = FirebaseAuth.getInstance();
        findViews();
    }

    @Override
    protected void onDestroy() {
        if (activityLogin == this) {
            activityLogin = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Pairs with the two registrations in onResume, so the receiver only runs while the screen
        // is in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.mRegistrationBroadcastReceiver);
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 100)
            return;

        // A grant re-reads the device IDs straight away.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.isPermission = true;
            getImeiNumberMethod();
            return;
        }
        // A refusal is not asked again on this screen, since asking at once would loop.
        this.isPermission = false;
        this.isPermissionRefused = true;
    }

    @Override
    protected void onResume() {
        // One receiver serves both actions; onReceive tells them apart by the action string.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.mRegistrationBroadcastReceiver, new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(this.mRegistrationBroadcastReceiver, new IntentFilter("pushNotification"));
        NotificationUtils.clearNotifications(getApplicationContext());
        // Runs on every resume, so the IDs are re-read and the permission is asked for again
        // unless the user has already refused it.
        getImeiNumberMethod();
        super.onResume();
    }

    public void setGoogle() {
        try {
            // Requests an ID token for default_web_client_id plus the email. enableAutoManage ties
            // the client's connection to this activity's lifecycle. An IllegalStateException is
            // only logged, which leaves the client null.
            this.mGoogleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, this).addApi(Auth.GOOGLE_SIGN_IN_API, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build()).build();
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException ", e.toString());
        }
    }
}
