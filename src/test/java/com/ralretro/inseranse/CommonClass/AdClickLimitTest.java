/*
 * Tests the daily banner-click limit through the real ad code. A seed user is logged in, the
 * remote settings are fetched and the main screen is launched. The test then taps the banner's
 * title and checks the click counter in Preference, the banner's child views, Util.blockUser and
 * the backend's request log. Storing a different date starts a new day's count.
 */
package com.ralretro.inseranse.CommonClass;

import android.os.Looper;
import android.widget.LinearLayout;

import com.ralretro.inseranse.Activity.ActivityFragment;
import com.ralretro.inseranse.AppTestBase;
import com.ralretro.inseranse.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdClickLimitTest extends AppTestBase {

    /** Job 20: banner clicks count per day; the maximum clears the ads, blocks the user, sends bedrequest. */
    @Test
    public void bannerClicksCountedPerDayUntilBlocked() throws Exception {
        loggedIn("u1");
        // Fetches the data the banner code reads. Idling the main looper lets any work it posted
        // run before the screen is launched.
        Util.getFireBaseDataList();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityFragment screen = launch(ActivityFragment.class);
        LinearLayout banner = screen.findViewById(R.id.bannerr);
        click(banner, 2);
        assertEquals(2, Preference.getCClick());

        // A stored date that cannot be today's makes the next FbBanner call treat the day as new,
        // so the counter is back at 0 on the check below.
        Preference.setDate("20000101a");
        Util.FbBanner(banner, screen);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, Preference.getCClick());
        click(banner, 2);
        assertFalse(Util.blockUser);
        assertEquals(1, banner.getChildCount());

        // The third click of the new day reaches the limit: the assertions expect 3 counted, the
        // banner's child removed and the block flag set.
        click(banner, 1);
        assertEquals(3, Preference.getCClick());
        assertEquals(0, banner.getChildCount());
        assertTrue(Util.blockUser);
        // settle waits until the block request has reached the backend and its answer has run, so
        // the request log and the user's blocked flag can be read.
        settle();
        assertTrue(backend.requests.contains("Weekly/bedrequest"));
        assertTrue(backend.user("u1").blocked);
    }

    /**
     * Clicks the ad title rather than the banner layout. performClick returns true only when a
     * click listener is set, so each assert also checks that the title is wired.
     */
    private static void click(LinearLayout banner, int times) {
        for (int i = 0; i < times; i++) {
            assertTrue(banner.findViewById(R.id.native_ad_title).performClick());
        }
    }
}
