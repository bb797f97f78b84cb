/*
 * Shows a single screen whose content fragment is picked from the "FName" intent extra, with a
 * banner ad and a start button that returns to StartActivity. Only the Notification name loads a
 * fragment into ff_main. Any other value leaves the container as the layout provides it.
 */
package com.ralretro.inseranse.Activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.inseranse.CommonClass.Util;
import com.ralretro.inseranse.Fragment.NotificationFragment;
import com.ralretro.inseranse.R;

public class ActivityFragment extends AppCompatActivity {
    /**
     * Defaults to an empty string so the equals check in onCreate still works when the intent
     * carries no "FName" extra.
     */
    String fragmentName = "";
    LinearLayout bannerLayout;
    TextView tvStart;

    /**
     * Replaces whatever is in ff_main with the given fragment. Exceptions from the transaction are
     * printed and not rethrown, so the screen stays up with its previous content.
     */
    private void ShowFragment(Fragment fragment) {
        try {
            getSupportFragmentManager().beginTransaction().replace(R.id.ff_main, fragment).commit();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fragment);
        // ObjectAnimator.ofArgb needs API 21, so older devices keep their default status bar
        // colour instead of animating to R.color.status_bar.
        if (Build.VERSION.SDK_INT >= 21) {
            ObjectAnimator.ofArgb(getWindow(), "statusBarColor", getWindow().getStatusBarColor(), ContextCompat.getColor(this, R.color.status_bar)).start();
        }
        this.bannerLayout = findViewById(R.id.bannerr);
        this.tvStart = findViewById(R.id.tv_Start);
        Util.FbBanner(this.bannerLayout, this);
        if (getIntent().hasExtra("FName")) {
            this.fragmentName = getIntent().getStringExtra("FName");
        }
        if (this.fragmentName.equals(getString(R.string.Notification))) {
            ShowFragment(new NotificationFragment());
        }
        // Passing an empty "FName" to StartActivity and finishing here means going back will not
        // return to this screen.
        this.tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityFragment.this.getApplicationContext(), StartActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("FName", "");
                ActivityFragment.this.startActivity(intent);
                ActivityFragment.this.finish();
            }
        });
    }
}
