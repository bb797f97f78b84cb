/*
 * Checks the task list page of ActivityHome against the backend's seeded tasks for one user. open
 * keeps the ActivityController so that a test can pause and resume the same activity. row builds a
 * row view straight from the adapter. tap clicks a row's main layout, settles, and returns the
 * next activity started, or null if none was. The tests compare the counts, the intents' extras
 * and the Complete state.
 */
package com.ralretro.inseranse.Fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralretro.inseranse.Activity.ActivityHome;
import com.ralretro.inseranse.Activity.ActivityTaskAttempt;
import com.ralretro.inseranse.Activity.Impression;
import com.ralretro.inseranse.AppTestBase;
import com.ralretro.inseranse.CommonClass.Util;
import com.ralretro.inseranse.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class TaskListTest extends AppTestBase {

    /**
     * Kept across open and the test body so that listReloadsOnResume can drive the lifecycle of
     * the same activity.
     */
    private ActivityController<ActivityHome> controller;

    private ActivityHome open() throws Exception {
        loggedIn("u1");
        controller = Robolectric.buildActivity(ActivityHome.class,
                new Intent(app, ActivityHome.class).putExtra("fname", app.getString(R.string.Task))).setup();
        settle();
        return controller.get();
    }

    private static View row(ActivityHome home, int i) {
        ListView list = home.findViewById(R.id.lv_Task);
        // Asking the adapter for a fresh view means the test does not depend on which rows the
        // ListView has laid out.
        return list.getAdapter().getView(i, null, list);
    }

    private static TextView count(View row) {
        return row.findViewById(R.id.tv_count);
    }

    private static Intent tap(ActivityHome home, int i) throws Exception {
        row(home, i).findViewById(R.id.ll_MainLayout).performClick();
        settle();
        // nextScreen skips intents without a component and returns null when the tap started no
        // screen.
        return nextScreen(home);
    }

    /** Job 16: rows show each task's count; impression and click tasks open their screens. */
    @Test
    public void tasksShowCountsAndOpenTheirScreens() throws Exception {
        ActivityHome home = open();
        // The counts 3, 2 and 1 come from the seeded tasks. Row 0 is the impression task, whose 3
        // is also passed as the impression extra.
        assertEquals("3", count(row(home, 0)).getText().toString());
        assertEquals("2", count(row(home, 1)).getText().toString());
        assertEquals("1", count(row(home, 2)).getText().toString());
        Intent impression = tap(home, 0);
        assertEquals(Impression.class.getName(), impression.getComponent().getClassName());
        assertEquals("3", impression.getStringExtra("impression"));
        assertEquals("101", impression.getStringExtra("task"));
        assertEquals("Impression", impression.getStringExtra("type_task"));
        Intent click = tap(home, 1);
        assertEquals(ActivityTaskAttempt.class.getName(), click.getComponent().getClassName());
        assertEquals("Click", click.getStringExtra("type_task"));
        assertEquals("102", click.getStringExtra("task"));
    }

    /** Job 16: a finished task shows Complete and ignores taps; a click task with views left asks for them first. */
    @Test
    public void completeRowsAndUnviewedClickTasksOpenNothing() throws Exception {
        // This task with status "2" is appended after the seeded tasks and shows at row 3. The
        // assertions below expect it to show Complete in place of a count.
        Store.Task task = new Store.Task();
        task.task = "105";
        task.status = "2";
        task.impression = 1;
        task.click = 1;
        backend.user("u1").tasks.add(task);
        ActivityHome home = open();
        View done = row(home, 3);
        assertEquals(View.VISIBLE, done.findViewById(R.id.tv_complete).getVisibility());
        assertEquals(View.GONE, count(done).getVisibility());
        // Tapping a finished row starts nothing.
        assertNull(tap(home, 3));
        // Row 4 starts nothing either. The toast checked next shows it is a click task whose views
        // are not yet done.
        assertNull(tap(home, 4));
        assertEquals("Please View First", toast());
    }

    /** Job 16: coming back to the list reloads it, showing a unit used meanwhile. */
    @Test
    public void listReloadsOnResume() throws Exception {
        ActivityHome home = open();
        controller.pause();
        // The unit is used while the activity is paused. Resuming reloads the list, so row 0 drops
        // from 3 to 2.
        Util.AttemptNiceWork();
        settle();
        controller.resume();
        settle();
        assertEquals("2", count(row(home, 0)).getText().toString());
    }
}
