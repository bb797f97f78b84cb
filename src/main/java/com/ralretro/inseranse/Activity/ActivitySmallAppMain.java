package com.ralretro.inseranse.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.ralretro.inseranse.CommonClass.Util;
import com.ralretro.inseranse.Fragment.HomeFragment;
import com.ralretro.inseranse.R;

/**
 * The small app the splash opens when live is "0": only the home text.
 */
public class ActivitySmallAppMain extends AppCompatActivity {
    LinearLayout mainLayout;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_small_app_main);
        this.mainLayout = findViewById(R.id.ll_MainLayout);
        Util.setFontStyles(this.mainLayout);
        getSupportFragmentManager().beginTransaction().replace(R.id.ff_main, new HomeFragment()).commit();
    }
}
