/*
 * Robolectric tests for the main screen's drawer and routing. The first test opens the drawer from
 * the menu button, picks items by display name and checks which fragment fills content_frame. It
 * also checks the invite pager's visibility and the ActivityHome intent for Wallet. The second
 * test checks that a non-empty FName starts ActivityHome at once. frame reads the fragment in
 * content_frame, slide advances the drawer animation, and pick finds an item by name and clicks
 * it.
 */
package com.ralretro.inseranse.Activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;

import com.ralretro.inseranse.AppTestBase;
import com.ralretro.inseranse.Fragment.HelpHFragment;
import com.ralretro.inseranse.Fragment.HomeFragment;
import com.ralretro.inseranse.Fragment.ProfileFragment;
import com.ralretro.inseranse.Model.DrawerItem;
import com.ralretro.inseranse.R;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartActivityTest extends AppTestBase {

    /** Job 6: the menu opens the drawer; its items fill the frame, show the invite pager or open ActivityHome. */
    @Test
    public void menuItemsFillFrameOrOpenHome() throws Exception {
        loggedIn("u1");
        StartActivity start = launch(StartActivity.class, new Intent(app, StartActivity.class).putExtra("FName", ""));
        // An empty FName keeps the user on this screen, showing the home fragment.
        assertTrue(frame(start) instanceof HomeFragment);
        assertNull(nextScreen(start));

        start.findViewById(R.id.tv_menu).performClick();
        DrawerLayout drawer = start.findViewById(R.id.drawer_layout);
        // The drawer animates, so it reports open only after slide has run the looper and a scroll
        // step.
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        pick(start, R.string.Profile);
        assertTrue(frame(start) instanceof ProfileFragment);
        // The pick closes the drawer, but the closed state is seen only after the slide is played
        // again.
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        pick(start, R.string.HelpHistory);
        assertTrue(frame(start) instanceof HelpHFragment);

        // Invite hides the frame and shows a pager whose pages hold the refer-code view and the
        // group list.
        pick(start, R.string.Invite);
        ViewPager pager = start.findViewById(R.id.vp_invite);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(View.GONE, start.findViewById(R.id.content_frame).getVisibility());
        assertNotNull(pager.findViewById(R.id.tvReferCode));
        assertNotNull(pager.findViewById(R.id.lv_Group));

        // Choosing Home puts the home fragment back and hides the pager again.
        pick(start, R.string.Home);
        assertTrue(frame(start) instanceof HomeFragment);
        assertEquals(View.GONE, pager.getVisibility());

        // Wallet leaves this screen, and its display name travels in the lowercase fname extra.
        pick(start, R.string.Wallet);
        Intent next = nextScreen(start);
        assertEquals(ActivityHome.class.getName(), next.getComponent().getClassName());
        assertEquals(start.getString(R.string.Wallet), next.getStringExtra("fname"));
    }

    /** Job 6: a push message's FName opens ActivityHome for it at once. */
    @Test
    public void fNameOpensHomeAtOnce() {
        loggedIn("u1");
        StartActivity start = launch(StartActivity.class,
                new Intent(app, StartActivity.class).putExtra("FName", app.getString(R.string.Help)));
        Intent next = nextScreen(start);
        assertEquals(ActivityHome.class.getName(), next.getComponent().getClassName());
        assertEquals(app.getString(R.string.Help), next.getStringExtra("fname"));
    }

    private static android.support.v4.app.Fragment frame(StartActivity start) {
        return start.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Plays the drawer's slide: time passes and the host draws a frame. */
    private static void slide(DrawerLayout drawer) {
        // One second is well past the slide's length. computeScroll is called by hand to step the
        // drawer's scroller, as a draw pass would, and the final idle runs whatever that step
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pick(StartActivity start, int name) throws Exception {
        ListView list = start.findViewById(R.id.lv_drawer);
        // Matches on the item's display name rather than its position, so reordering the drawer
        // does not break the tests; a missing name fails with that name.
        for (int i = 0; i < list.getCount(); i++) {
            if (((DrawerItem) list.getItemAtPosition(i)).getItemName().equals(start.getString(name))) {
                // The row view comes from the adapter, and performItemClick passes it on to the
                // item click listener.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                // settle runs the fragment transaction and other queued work before the caller
                // checks the frame.
                settle();
                return;
            }
        }
        throw new AssertionError("no drawer item " + start.getString(name));
    }
}
