package com.ralretro.inseranse.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.inseranse.Appcontroller;
import com.ralretro.inseranse.CommonClass.Util;
import com.ralretro.inseranse.R;

/**
 * Click and Download tasks: Start shows the task's interstitial. Util's ad listeners call
 * fullstouch() when the user taps it; a Download task is reported only after Broadcast sees the
 * install.
 */
public class ActivityTaskAttempt extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static because fullstouch() is called from Util's ad listeners with no activity at hand.
     */
    public static String type_task = "";
    LinearLayout mainLayout;
    LinearLayout adContainer;
    TextView taskTypeText;
    TextView startButton;

    public static void fullstouch() {
        if (type_task.equals(Appcontroller.getApp().getString(R.string.Click))) {
            Util.AttemptNiceWork();
        } else if (type_task.equals(Appcontroller.getApp().getString(R.string.Download))) {
            // Reported in onResume once Broadcast has seen the install and set broadcastapiflag.
            Util.isTaskInstall = true;
        }
    }

    private void findViews() {
        mainLayout = findViewById(R.id.ll_MainLayout);
        taskTypeText = findViewById(R.id.tv_TaskType);
        startButton = findViewById(R.id.tv_Start);
        adContainer = findViewById(R.id.ll_AdOT);
        Util.setFontStyles(mainLayout);

        taskTypeText.setText(type_task);
        startButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == startButton) {
            if (Util.isFailedLiv) {
                if (Util.fbinterstitialAddAttempt != null && Util.fbinterstitialAddAttempt.isAdLoaded()) {
                    Util.fbinterstitialAddAttempt.show();
                }
            } else if (Util.interstitialAd != null && Util.interstitialAd.isLoaded()) {
                Util.interstitialAd.show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_task_attempt);
        type_task = "";
        if (getIntent().hasExtra("type_task")) {
            type_task = getIntent().getStringExtra("type_task");
        }
        findViews();
        Util.llytAdOT = adContainer;
        Util.loadnative(this, Util.llytAdOT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Util.broadcastapiflag) {
            Util.broadcastapiflag = false;
            Util.AttemptNiceWork();
        }
    }
}
