/*
 * Opens ActivityHome on the page named by the Telegram string, then checks that Join starts an
 * ACTION_VIEW intent for the telegram_link resource and that back finishes the activity.
 */
package com.ralretro.inseranse.Fragment;

import android.content.Intent;

import com.ralretro.inseranse.Activity.ActivityHome;
import com.ralretro.inseranse.AppTestBase;
import com.ralretro.inseranse.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TelegramFragmentTest extends AppTestBase {

    /** Job 21: Join opens the channel link; back finishes. */
    @Test
    public void joinOpensChannel() {
        ActivityHome home = launch(ActivityHome.class, new Intent(app, ActivityHome.class).putExtra("fname", app.getString(R.string.Telegram)));
        home.findViewById(R.id.tv_Join).performClick();
        // getNextStartedActivity reads started activities in order, so the view intent must be the
        // first one the Join click started.
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(app.getString(R.string.telegram_link), view.getDataString());
        home.findViewById(R.id.iv_back).performClick();
        assertTrue(home.isFinishing());
    }
}
