/*
 * Robolectric tests for the task screens: the Impression card grid, and ActivityTaskAttempt for
 * user u1's Click and Download tasks. The @Before step logs in and loads the remote ad ids. start
 * preloads the task's ad, builds the screen and taps Start. install writes an APK file of a chosen
 * size, registers it with the shadow package manager and hands a package-added broadcast to
 * Broadcast. task looks up the backend's task record so that tests can read the reported counts.
 */
package com.ralretro.inseranse.Activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.facebook.ads.InterstitialAd;
import com.ralretro.inseranse.AppTestBase;
import com.ralretro.inseranse.Broadcast;
import com.ralretro.inseranse.CommonClass.Preference;
import com.ralretro.inseranse.CommonClass.Util;
import com.ralretro.inseranse.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.RandomAccessFile;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TaskAttemptTest extends AppTestBase {

    @Before
    public void adIds() {
        loggedIn("u1");
        // getFireBaseDataList stores the ad ids, and idle runs whatever it posted to the main
        // looper before any test loads an ad.
        Util.getFireBaseDataList();
        idle();
    }

    /** Job 17: a face-down card turns over, shows the full-screen ad and reports one unit, once. */
    @Test
    public void impressionCardShowsAdAndReportsOnce() throws Exception {
        Util.AudioFullScreenAdLoadLiv();
        idle();
        // The ad object is kept from before the tap; isAdLoaded turning false on it is how the
        // test sees that it was shown.
        InterstitialAd ad = Util.fbinterstitialAdd;
        Impression screen = launch(Impression.class, new Intent(app, Impression.class).putExtra("impression", "3")
                .putExtra("task", "101").putExtra("type_task", app.getString(R.string.Impression)));
        GridView grid = screen.findViewById(R.id.gv_Impression);
        // Card 1 is tapped rather than card 0, so the check on card 0 shows that only the chosen
        // card turned.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        settle();
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.orignal_image).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.orignal_image).getVisibility());
        assertFalse(ad.isAdLoaded());
        assertEquals(2, task("101").impression);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        settle();
        // After the second tap Util.fbinterstitialAdd again refers to a loaded ad, and the
        // unchanged count shows that a turned card reports only once.
        assertTrue(Util.fbinterstitialAdd.isAdLoaded());
        assertEquals(2, task("101").impression);
    }

    /** Job 18: the user's tap on the Click task's ad reports one click. */
    @Test
    public void clickTaskReportsOnAdTap() throws Exception {
        task("101").impression = 0;
        start(R.string.Click, "102");
        // The user's tap is simulated by calling the AdMob listener's onAdClicked directly.
        Util.interstitialAd.getAdListener().onAdClicked();
        settle();
        assertEquals(1, task("102").click);
    }

    /** Job 18: when the AdMob ad fails to load, Start shows the Audience Network one instead. */
    @Test
    public void failedAdMobFallsBackToAttemptAd() throws Exception {
        task("101").impression = 0;
        // Clearing the stored AdMob id makes that load fail, and isFailedLiv records the failure.
        Preference.setADF1("");
        Util.AudioFullScreenAdLoadLivAttempt();
        start(R.string.Click, "102");
        assertTrue(Util.isFailedLiv);
        // isAdLoaded false on the preloaded attempt ad shows that it was the one displayed.
        assertFalse(Util.fbinterstitialAddAttempt.isAdLoaded());
        Util.fbinterstitialAddAttempt.getAdListener().onAdClicked(Util.fbinterstitialAddAttempt);
        settle();
        assertEquals(1, task("102").click);
    }

    /** Job 18: a Download is reported on resume only after an install larger than the app size. */
    @Test
    public void downloadReportedOnlyAfterLargeEnoughInstall() throws Exception {
        task("101").impression = 0;
        task("102").click = 0;
        // The stored app size is the threshold: an install of exactly that many bytes is not
        // counted, and one byte more is.
        long appSize = Long.parseLong(Preference.getAppSize());
        ActivityController<ActivityTaskAttempt> screen = start(R.string.Download, "103");
        Util.interstitialAd.getAdListener().onAdClicked();
        // Tapping the ad sets isTaskInstall before any package arrives.
        assertTrue(Util.isTaskInstall);
        // An APK exactly the app size does not qualify, so the resume after it sends no NiceWork
        // request.
        install("com.small.app", appSize);
        screen.pause().resume();
        settle();
        assertFalse(backend.requests.contains("Weekly/NiceWork"));

        // The second round needs a freshly preloaded ad and another Start tap before the larger
        // install.
        Util.SpecificFullScreenAdLiv("103");
        idle();
        screen.get().findViewById(R.id.tv_Start).performClick();
        Util.interstitialAd.getAdListener().onAdClicked();
        install("com.big.app", appSize + 1);
        // The broadcast for the install one byte over the threshold sets broadcastapiflag, and the
        // resume clears it.
        assertTrue(Util.broadcastapiflag);
        screen.pause().resume();
        settle();
        assertFalse(Util.broadcastapiflag);
        assertEquals(0, task("103").download);
    }

    private ActivityController<ActivityTaskAttempt> start(int type, String taskId) {
        Util.SpecificFullScreenAdLiv(taskId);
        ActivityController<ActivityTaskAttempt> screen = Robolectric.buildActivity(ActivityTaskAttempt.class,
                new Intent(app, ActivityTaskAttempt.class).putExtra("type_task", app.getString(type)).putExtra("task", taskId)).setup();
        idle();
        screen.get().findViewById(R.id.tv_Start).performClick();
        return screen;
    }

    /**
     * setLength gives the file its exact size without writing bytes. publicSourceDir points the
     * package at that file so its size can be read from the path.
     */
    private void install(String pkg, long size) throws Exception {
        File apk = File.createTempFile(pkg, ".apk");
        apk.deleteOnExit();
        try (RandomAccessFile f = new RandomAccessFile(apk, "rw")) {
            f.setLength(size);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
        // The broadcast is delivered by calling onReceive directly with a package: URI for the
        // installed name.
        new Broadcast().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
    }

    private static Store.Task task(String id) {
        // Fails the test with the id if user u1 has no such task.
        for (Store.Task t : backend.user("u1").tasks) if (t.task.equals(id)) return t;
        throw new AssertionError(id);
    }

    private static void idle() {
        // Runs the main looper's pending tasks without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
