/*
 * Checks the group list, the Invite pages and the profile screen for seed users. group opens
 * ActivityHome on the Group page through its fname extra and settles the backend calls. The invite
 * test reaches its views through StartActivity by tapping the drawer item, and the profile test by
 * placing ProfileFragment directly. Both then use copyAndShare, which checks the clipboard, the
 * toast and the chooser's share text for the code ASHA01.
 */
package com.ralretro.inseranse.Fragment;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralretro.inseranse.Activity.ActivityHome;
import com.ralretro.inseranse.Activity.StartActivity;
import com.ralretro.inseranse.AppTestBase;
import com.ralretro.inseranse.Model.DrawerItem;
import com.ralretro.inseranse.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GroupInviteProfileTest extends AppTestBase {

    /**
     * Reads the text of a TextView found by id under the given view. A ClassCastException means
     * the id names another kind of view.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private ActivityHome group(String uid) throws Exception {
        loggedIn(uid);
        // ActivityHome chooses its page from the fname extra, which must equal the localized
        // string, so the value is read from resources.
        ActivityHome home = launch(ActivityHome.class, new Intent(app, ActivityHome.class).putExtra("fname", app.getString(R.string.Group)));
        settle();
        return home;
    }

    /** Job 10: Asha's group lists Ravi with his count; a user nobody joined sees the empty text. */
    @Test
    public void groupListed() throws Exception {
        ActivityHome home = group("u1");
        ListView list = home.findViewById(R.id.lv_Group);
        assertEquals(1, list.getCount());
        assertEquals("Ravi", text(list.getChildAt(0), R.id.tv_UName));
        // The member's count is compared as text, the way the row shows it.
        assertEquals("1", text(list.getChildAt(0), R.id.tv_UCount));
        assertEquals(View.GONE, home.findViewById(R.id.tvDataNotFound).getVisibility());

        // Here the user's group is empty: the list is hidden and the empty text is shown instead.
        home = group("u3");
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvDataNotFound).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.lv_Group).getVisibility());
    }

    /** Job 11: the Invite page shows the code, copies it and shares it. */
    @Test
    public void inviteCopiesAndShares() throws Exception {
        loggedIn("u1");
        StartActivity start = launch(StartActivity.class);
        ListView menu = start.findViewById(R.id.lv_drawer);
        // Finds the Invite entry by its displayed name rather than by a fixed position, so
        // reordering the drawer does not break the test.
        for (int i = 0; i < menu.getCount(); i++) {
            if (((DrawerItem) menu.getItemAtPosition(i)).getItemName().equals(start.getString(R.string.Invite))) {
                // AdapterView passes the null view on to the item-click listener unchanged, so
                // only the position and id are relied on.
                menu.performItemClick(null, i, i);
            }
        }
        // Settles so that the Invite page's data has loaded before the pager is read.
        settle();
        ViewPager pager = start.findViewById(R.id.vp_invite);
        assertEquals("ASHA01", text(pager, R.id.tvReferCode));
        copyAndShare(start, pager.findViewById(R.id.tv_CopyReferral), pager.findViewById(R.id.ibtnShare));
    }

    /** Job 12: the profile shows number and code, copies and shares the code. */
    @Test
    public void profileCopiesAndShares() throws Exception {
        loggedIn("u1");
        StartActivity start = launch(StartActivity.class);
        // commitNow attaches the fragment synchronously, so its views exist on the next line. No
        // settle follows, so the number and the code must be on screen without waiting for a
        // backend answer.
        start.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new ProfileFragment()).commitNow();
        View frame = start.findViewById(R.id.content_frame);
        assertEquals("9876543210", text(frame, R.id.tv_MNo));
        assertEquals("ASHA01", text(frame, R.id.tv_RCode));
        copyAndShare(start, frame.findViewById(R.id.iv_CopyReferral), frame.findViewById(R.id.ibtnShare));
    }

    private void copyAndShare(Activity activity, View copy, View share) {
        copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ASHA01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Referral Code Copied", toast());

        share.performClick();
        // getNextStartedActivity takes intents off a queue in order, so the share must be the
        // first activity started after the copy click.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Refer Code :-ASHA01"));
    }
}
