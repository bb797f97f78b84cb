/*
 * Covers the notification list, the help chat and the help history for a seeded user. home opens
 * ActivityHome on a page named by a string resource and settles until the backend has answered.
 * Rows are read through row and text. Two tests then change the backend's data, either by clearing
 * the notifications or by sending feedback, and check that the screen shows the change.
 */
package com.ralretro.inseranse.Fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralretro.inseranse.Activity.ActivityHome;
import com.ralretro.inseranse.Activity.StartActivity;
import com.ralretro.inseranse.AppTestBase;
import com.ralretro.inseranse.R;

import org.junit.Test;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NotificationHelpTest extends AppTestBase {

    /**
     * The page is chosen by the fname extra, which is matched against the localized resource
     * string.
     */
    private ActivityHome home(int name) throws Exception {
        ActivityHome home = launch(ActivityHome.class, new Intent(app, ActivityHome.class).putExtra("fname", app.getString(name)));
        settle();
        return home;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Job 7: the backend's notifications are listed, none shows the empty text, back finishes. */
    @Test
    public void notificationsListed() throws Exception {
        loggedIn("u1");
        ActivityHome home = home(R.string.Notification);
        ListView list = home.findViewById(R.id.lv_Notification);
        // The three notifications come from the backend's seed, which reset restores before each
        // test.
        assertEquals(3, list.getCount());
        assertEquals("New tasks are ready for today.", text(list.getChildAt(0), R.id.tv_Notification));
        assertEquals("Invite friends with your referral code.", text(list.getChildAt(2), R.id.tv_Notification));
        assertEquals(View.GONE, home.findViewById(R.id.tvDataNotFound).getVisibility());
        // Back only finishes the activity, so isFinishing is what is checked, not destruction.
        home.findViewById(R.id.iv_back).performClick();
        assertTrue(home.isFinishing());

        // The list is emptied on the backend and a fresh ActivityHome then loads it, which must
        // show the empty text and hide the list.
        backend.notifications.clear();
        home = home(R.string.Notification);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvDataNotFound).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.lv_Notification).getVisibility());
    }

    /** Job 8: help chat shows replies and own messages; empty text is refused, sent text is stored and shown. */
    @Test
    public void helpChatSends() throws Exception {
        loggedIn("u1");
        ActivityHome home = home(R.string.Help);
        RecyclerView rv = home.findViewById(R.id.rv_help_list);
        // Item 0 is the user's own message and item 1 a reply. Each row type hides the TextView
        // used by the other type.
        assertEquals(2, rv.getAdapter().getItemCount());
        View mine = row(rv, 0), reply = row(rv, 1);
        assertEquals("How can I earn more?", text(mine, R.id.tvUserMsg));
        assertEquals(View.GONE, mine.findViewById(R.id.tvReplay).getVisibility());
        assertEquals("Complete all your tasks every day.", text(reply, R.id.tvReplay));
        assertEquals(View.GONE, reply.findViewById(R.id.tvUserMsg).getVisibility());

        EditText edit = home.findViewById(R.id.edt_help_text);
        View send = home.findViewById(R.id.ibSendHelp);
        // With an empty field the send click shows a prompt toast and makes no AddFeedback
        // request.
        send.performClick();
        settle();
        assertEquals("type your question..", toast());
        assertFalse(backend.requests.contains("Home/AddFeedback"));

        // Text made only of spaces gets a different toast from an empty field, so blank input is
        // checked separately from empty input.
        edit.setText("  ");
        send.performClick();
        settle();
        assertEquals("Please enter a message", toast());

        edit.setText("Where is my payout?");
        send.performClick();
        // settle waits for the AddFeedback answer. After it, the adapter has one more row and the
        // input field has been cleared.
        settle();
        Backend.User asha = backend.user("u1");
        // Index 2 follows the user's two seeded messages in the backend's feedback list.
        assertEquals("Where is my payout?", asha.feedback.get(2).msg);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("Where is my payout?", text(row(rv, 2), R.id.tvUserMsg));
        assertEquals("", edit.getText().toString());
    }

    private static View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // only rows on screen can be read this way.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Job 9: help history lists the backend's Q/A rows. */
    @Test
    public void helpHistoryListed() throws Exception {
        loggedIn("u1");
        StartActivity start = launch(StartActivity.class);
        // HelpHFragment is placed in StartActivity's content frame directly, and settle then waits
        // for its history request.
        start.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new HelpHFragment()).commitNow();
        settle();
        ListView list = start.findViewById(R.id.lv_HelpHistory);
        assertEquals(2, list.getCount());
        // getChildAt counts laid-out rows. With two rows both are on screen, so index 1 is the
        // second row.
        View row = list.getChildAt(1);
        assertEquals("Why did my withdrawal fail?", text(row, R.id.tv_Q));
        assertEquals("The Paytm number was not active.", text(row, R.id.tv_A));
    }
}
