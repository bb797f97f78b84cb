package com.ralretro.inseranse;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.ralretro.inseranse.CommonClass.Preference;
import com.ralretro.inseranse.CommonClass.Util;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.Backend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in (started before anything loads
 * Appservice, reset to its seed before each test), on a device that has an IMEI.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static, so the backend is up once this class is initialised, ahead of any test code that
     * loads Appservice.
     */
    protected static final Backend backend = Backend.get();
    protected Application app;

    @Before
    public void device() {
        backend.reset();
        app = RuntimeEnvironment.getApplication();
        // Set in every test because Robolectric gives each test a fresh application with new
        // shadows, so an ID set once would not carry over.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        // The app keeps these in static fields, which outlive one test.
        Util.blockUser = false;
        Util.isFailedLiv = false;
        Util.adFlag = false;
        Util.AttemptFlag = false;
        Util.isTaskInstall = false;
        Util.broadcastapiflag = false;
        Util.Codeflag = false;
        Util.dialog = null;
    }

    /** The state the app keeps after a login of this seed user: the stored login JSON and UID. */
    protected static void loggedIn(String uid) {
        Backend.User u = backend.user(uid);
        // The JSON is built by string joining with no escaping, so seed values must not contain
        // quotes or backslashes.
        Preference.setDataLogin("{\"data\":{\"unique_id\":\"" + u.unique_id + "\",\"mobile_no\":\"" + u.mobile_no
                + "\",\"refrell_code\":\"" + u.refrell_code + "\"}}");
        Preference.setUID(uid);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() runs the whole start (create, start, resume, visible), so the returned activity
        // already has its views.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app, type));
    }

    /** Lets the main looper run until the condition holds; HTTP answers arrive from other threads. */
    protected static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // idle() only runs main-looper work that is already queued; HTTP answers are posted
            // later from other threads, hence the poll with a sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(10);
        }
        // Unlike settle(), this fails the test when the time runs out.
        fail("condition not reached in 10 s");
    }

    /** Waits for the answers to all requests made so far and runs their callbacks. */
    protected static void settle() throws Exception {
        // -1 makes the first pass count as a change, so at least 300 ms of quiet is always waited.
        int seen = -1;
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // A showing progress dialog counts as activity and restarts the quiet timer.
            if (backend.requests.size() != seen || (Util.dialog != null && Util.dialog.isShowing())) {
                seen = backend.requests.size();
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 300) {
                return;
            }
            Thread.sleep(10);
        }
    }

    /** The next activity the app started, skipping the system's own (permission) intents. */
    protected static Intent nextScreen(Activity activity) {
        Intent intent;
        do {
            // Drains the queue past component-less intents; gives null once nothing is left.
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    protected static Intent awaitScreen(Activity activity) throws Exception {
        // An array, because the lambda can only capture effectively final locals but must hand
        // back the intent.
        Intent[] next = new Intent[1];
        until(() -> (next[0] = nextScreen(activity)) != null);
        return next[0];
    }

    protected static String toast() {
        // Only the latest toast: an earlier one is hidden if a later toast was shown.
        return ShadowToast.getTextOfLatestToast();
    }
}
