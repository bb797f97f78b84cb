/*
 * Robolectric tests for two entry screens, run against the backend object and preferences from
 * AppTestBase. The first test opens ActivityFragment with the notification name. It checks the
 * list against the backend's notifications, the native banner's title and the screen that Start
 * opens. The second test stores a home text and checks that the small app screen displays it.
 */
package com.ralretro.inseranse.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralretro.inseranse.AppTestBase;
import com.ralretro.inseranse.CommonClass.Preference;
import com.ralretro.inseranse.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LandingTest extends AppTestBase {

    /** Job 5: the landing screen lists the notifications, shows the native banner and Start opens the main screen. */
    @Test
    public void landingShowsNotificationsBannerAndStart() throws Exception {
        // The banner title is asserted to contain this id, so the id must be stored before the
        // screen launches.
        Preference.setADFBB("local-fb-native-banner");
        ActivityFragment landing = launch(ActivityFragment.class,
                new Intent(app, ActivityFragment.class).putExtra("FName", app.getString(R.string.Notification)));
        ListView list = landing.findViewById(R.id.lv_Notification);
        // The notifications load asynchronously, so the test waits for an adapter before it counts
        // rows.
        until(() -> list.getAdapter() != null);
        assertEquals(backend.notifications.size(), list.getAdapter().getCount());
        // Row 1 is read, so the backend must hold at least two notifications for this check.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(backend.notifications.get(1), ((TextView) row.findViewById(R.id.tv_Notification)).getText().toString());
        assertEquals(View.VISIBLE, list.getVisibility());
        LinearLayout banner = landing.findViewById(R.id.bannerr);
        assertEquals("Advertiser local-fb-native-banner",
                ((TextView) banner.findViewById(R.id.native_ad_title)).getText().toString());
        landing.findViewById(R.id.tv_Start).performClick();
        assertEquals(StartActivity.class.getName(), nextScreen(landing).getComponent().getClassName());
    }

    /** Job 22: the small app shows the stored home text. */
    @Test
    public void smallAppShowsHomeText() {
        Preference.setHOME_TEXT("Tasks are paused today.");
        ActivitySmallAppMain main = launch(ActivitySmallAppMain.class);
        assertEquals("Tasks are paused today.", ((TextView) main.findViewById(R.id.tv_text)).getText().toString());
    }
}
