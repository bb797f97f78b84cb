// The start: plays Android's part (the host) for one run of the app under Robolectric, against the backend
// stand-in. It launches the launcher activity, lets time pass while the HTTP answers come, answers the
// permission prompt as a user would, follows each activity the app starts, prints every screen reached
// and saves a PNG of the last one. It adds no app behaviour.
// Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
package backend;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralretro.inseranse.Interfaces.Appservice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static final long STEP_MS = 50;         // real time per poll, also passed on the device clock
    private static final long QUIET_MS = 1500;      // no new request and no dialog this long: the screen has settled
    private static final long SCREEN_MS = 20000;    // at most this long on one screen
    private static final int MAX_SCREENS = 10;
    static final String IMEI = "356938035643809";

    private ShadowActivity.PermissionsRequest answered;
    private int toastsSeen;

    @Test
    public void start() throws Exception {
        // The backend first: Appservice reads AppConstants.MainUrl once, when it is first loaded.
        Backend backend = Backend.get();
        backend.reset();
        System.out.println("Backend stand-in at " + backend.url());
        if (!backend.url().equals(Appservice.BASE_URL)) {
            throw new IllegalStateException("Appservice was loaded before the backend started: " + Appservice.BASE_URL);
        }

        // What the launcher does: the package's ACTION_MAIN / CATEGORY_LAUNCHER activity.
        Application app = RuntimeEnvironment.getApplication();
        // The device has an IMEI, as a phone does.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new IllegalStateException("the manifest declares no launcher activity");
        ActivityController<? extends Activity> controller = build(launch);

        for (int screen = 1; ; screen++) {
            Activity activity = controller.get();
            Intent next = settle(backend, activity);
            print(screen, activity);
            if (next == null || screen == MAX_SCREENS) break;
            // Android: the old activity pauses, the new one comes up, the old one stops (and goes if finished).
            controller.pause();
            ActivityController<? extends Activity> nextController = build(next);
            controller.stop();
            if (activity.isFinishing()) controller.destroy();
            controller = nextController;
        }

        File png = new File("target/start-screen.png");
        save(controller.get(), png);
        System.out.println("Requests served: " + backend.requests);
        System.out.println("Last screen saved to " + png.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> build(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Lets time pass on this screen until the app starts another activity (returned), or the screen is
     * quiet (no progress dialog, no new backend request for QUIET_MS; returns null), answering a pending
     * permission request on the way.
     */
    private Intent settle(Backend backend, Activity activity) throws InterruptedException {
        long start = System.currentTimeMillis();
        long lastChange = start;
        int requests = backend.requests.size();
        while (System.currentTimeMillis() - start < SCREEN_MS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            printToasts();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent with no component is the system's own (the permission dialog): not a screen of the app.
            if (next != null && next.getComponent() != null) return next;
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null && request != answered) {
                answerPermissions(activity, request);
                lastChange = System.currentTimeMillis();
                continue;
            }
            if (backend.requests.size() != requests || dialogShowing()) {
                requests = backend.requests.size();
                lastChange = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - lastChange >= QUIET_MS) {
                return null;
            }
            Thread.sleep(STEP_MS);
        }
        System.out.println("(still busy after " + SCREEN_MS + " ms)");
        return null;
    }

    /** The user taps Allow on the system's permission dialog. */
    private void answerPermissions(Activity activity, ShadowActivity.PermissionsRequest request) {
        answered = request;
        System.out.println("Permission request " + Arrays.toString(request.requestedPermissions) + ": allowed");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private static boolean dialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    private void printToasts() {
        if (ShadowToast.shownToastCount() != toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void print(int screen, Activity activity) {
        System.out.println("Screen " + screen + ": " + activity.getClass().getName());
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        for (String text : texts) System.out.println("    " + text);
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String text = tv.getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text);
            } else if (view instanceof EditText && tv.getHint() != null) {
                texts.add("[" + tv.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }

    private static void save(Activity activity, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            int w = activity.getResources().getDisplayMetrics().widthPixels;
            int h = activity.getResources().getDisplayMetrics().heightPixels;
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
