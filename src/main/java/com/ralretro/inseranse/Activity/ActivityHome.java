/*
 * Picks one of eight fragments from the "fname" intent extra and shows it in nav_contentframe.
 * Each string resource name maps to a fragment. Every switch reloads the banner, and most also
 * preload a full-screen ad. The comparisons run in order and stop at the first match. An unmatched
 * name shows nothing.
 */
package com.ralretro.inseranse.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.ralretro.inseranse.CommonClass.Util;
import com.ralretro.inseranse.Fragment.GroupFragment;
import com.ralretro.inseranse.Fragment.HelpFragment;
import com.ralretro.inseranse.Fragment.NotificationFragment;
import com.ralretro.inseranse.Fragment.TTaskFragment;
import com.ralretro.inseranse.Fragment.TelegramFragment;
import com.ralretro.inseranse.Fragment.NewFragment;
import com.ralretro.inseranse.Fragment.WithdrawalFragment;
import com.ralretro.inseranse.Fragment.WithdrawalHFragment;
import com.ralretro.inseranse.R;

public class ActivityHome extends AppCompatActivity {
    LinearLayout bannerLayout;
    String fragmentName = "";
    LinearLayout mainLayout;

    /**
     * The name only decides whether the full-screen ad preload runs: the Task screen skips it and
     * every other screen triggers it. The banner is refreshed with the application context on each
     * call. Failures are printed and swallowed.
     */
    private void ShowFragment(Fragment fragment, String name) {
        try {
            if (!name.equals(getString(R.string.Task))) {
                Util.AudioFullScreenAdLoadLivLoad();
            }
            Util.FbBanner(this.bannerLayout, getApplicationContext());
            getSupportFragmentManager().beginTransaction().replace(R.id.nav_contentframe, fragment).commit();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home);
        this.bannerLayout = findViewById(R.id.banner);
        this.mainLayout = findViewById(R.id.ll_MainLayout);
        Util.setFontStyles(this.mainLayout);
        // The key is lowercase "fname", unlike the "FName" used by ActivityFragment. Callers must
        // supply it, because the comparisons below dereference the value directly.
        this.fragmentName = getIntent().getStringExtra("fname");
        // Each match returns at once. For example, a value equal to the R.string.Wallet text shows
        // NewFragment and skips the remaining checks.
        if (this.fragmentName.equals(getString(R.string.Task))) {
            ShowFragment(new TTaskFragment(), getString(R.string.Task));
            return;
        }
        if (this.fragmentName.equals(getString(R.string.Notification))) {
            ShowFragment(new NotificationFragment(), getString(R.string.Notification));
            return;
        }
        if (this.fragmentName.equals(getString(R.string.Wallet))) {
            ShowFragment(new NewFragment(), getString(R.string.Wallet));
            return;
        }
        if (this.fragmentName.equals(getString(R.string.Withdrawal))) {
            ShowFragment(new WithdrawalFragment(), getString(R.string.Withdrawal));
            return;
        }
        if (this.fragmentName.equals(getString(R.string.WithdrawalH))) {
            ShowFragment(new WithdrawalHFragment(), getString(R.string.WithdrawalH));
            return;
        }
        if (this.fragmentName.equals(getString(R.string.Group))) {
            ShowFragment(new GroupFragment(), getString(R.string.Group));
            return;
        }
        if (this.fragmentName.equals(getString(R.string.Telegram))) {
            ShowFragment(new TelegramFragment(), getString(R.string.Telegram));
        } else if (this.fragmentName.equals(getString(R.string.Help))) {
            ShowFragment(new HelpFragment(), getString(R.string.Help));
        }
    }
}
