package com.ralretro.inseranse.Activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.ralretro.inseranse.Appcontroller;
import com.ralretro.inseranse.CommonClass.Preference;
import com.ralretro.inseranse.CommonClass.Util;
import com.ralretro.inseranse.Model.RegisterResponse;
import com.ralretro.inseranse.R;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-up: mobile number, email (prefilled from the "email" extra) and an optional referral code.
 * A successful register signs in like login does and opens ActivityFragment.
 */
public class ActivityRegister extends AppCompatActivity implements View.OnClickListener {
    EditText mobileNumberInput;
    EditText emailInput;
    EditText referralCodeInput;
    TextView registerButton;

    private FirebaseAuth firebaseAuth;
    private String MNo = "";
    private String Email = "";
    private String RCode = "";
    private String regId = "";
    private String token = "";
    private LinearLayout ll_MainLayout;

    private void AttemptRegister() {
        Util.pdialog(ActivityRegister.this);
        this.regId = FirebaseInstanceId.getInstance().getToken();
        Call<RegisterResponse> call = Appcontroller.getInstance().getApi().getDataRrgister(
                Email,
                RCode,
                MNo,
                "",
                "",
                regId,
                token);
        call.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onFailure(Call<RegisterResponse> call2, Throwable th) {
                Util.pdialog_dismiss();
                Util.ShowToastMessage(th.getMessage());
            }

            @Override
            public void onResponse(Call<RegisterResponse> call2, Response<RegisterResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getFlag().equals("true")) {
                        LoginAuthentication(response);
                        return;
                    }
                    Util.pdialog_dismiss();
                    Util.ShowToastMessage(response.body().getMessage());
                    return;
                }
                Util.pdialog_dismiss();
            }
        });
    }

    private void LoginAuthentication(final Response<RegisterResponse> registerResponseResponse) {
        try {
            firebaseAuth.signOut();
            firebaseAuth.signInWithEmailAndPassword(registerResponseResponse.body().getApplicationgmail(), registerResponseResponse.body().getApplicationgmail()).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(@NonNull Task<AuthResult> task) {
                    Util.pdialog_dismiss();
                    if (!task.isSuccessful()) {
                        Util.ShowToastMessage("" + task.getException());
                        return;
                    }
                    try {
                        Preference.setDataLogin(new JSONObject(new Gson().toJson(registerResponseResponse.body())).toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Preference.setUID(registerResponseResponse.body().getData().getUnique_id());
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

    private void findViews() {
        this.mobileNumberInput = findViewById(R.id.et_MNo);
        this.emailInput = findViewById(R.id.et_Email);
        this.referralCodeInput = findViewById(R.id.et_RCode);
        this.registerButton = findViewById(R.id.tv_register);
        this.ll_MainLayout = findViewById(R.id.ll_MainLayout);
        Util.setFontStyles(this.ll_MainLayout);
        this.registerButton.setOnClickListener(this);
        this.emailInput.setText(getIntent().getStringExtra("email"));
        if (getIntent().getStringExtra("token") != null) {
            this.token = getIntent().getStringExtra("token");
        }
    }

    @Override
    public void onClick(View view) {
        if (view == this.registerButton) {
            this.MNo = this.mobileNumberInput.getText().toString().trim();
            this.Email = this.emailInput.getText().toString().trim();
            this.RCode = this.referralCodeInput.getText().toString().trim();
            if (this.MNo.isEmpty()) {
                Util.ShowToastMessage(getString(R.string.enter_mno));
                this.mobileNumberInput.requestFocus();
            } else if (this.MNo.length() < 10) {
                Util.ShowToastMessage(getString(R.string.enter_mno10));
                this.mobileNumberInput.requestFocus();
            } else if (this.Email.isEmpty()) {
                Util.ShowToastMessage(getString(R.string.enter_email));
                this.emailInput.requestFocus();
            } else if (Util.isInterNetAvailable(this, true)) {
                AttemptRegister();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_register);
        if (Build.VERSION.SDK_INT >= 21) {
            ObjectAnimator.ofArgb(getWindow(), "statusBarColor", getWindow().getStatusBarColor(), ContextCompat.getColor(this, R.color.status_bar)).start();
        }
        this.firebaseAuth = FirebaseAuth.getInstance();
        findViews();
    }
}
