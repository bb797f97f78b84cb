/*
 * Robolectric tests for the login screen: number-and-password sign-in, Google sign-in and the
 * phone permission request. signIn fills the two fields, taps the button and returns the latest
 * toast, so validation messages can be read straight away. google clicks the Google button, checks
 * the request code and feeds back a result intent carrying the given email. The tests then wait
 * with until for the stored UID or a toast, and read the next started screen from nextScreen.
 */
package com.ralretro.inseranse.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.ralretro.inseranse.AppTestBase;
import com.ralretro.inseranse.CommonClass.Preference;
import com.ralretro.inseranse.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    /**
     * Returns whatever toast is current right after the click. For input refused before any
     * request, that is the validation message. Server replies come later and need until.
     */
    private String signIn(ActivityLogin login, String number, String password) throws Exception {
        ((EditText) login.findViewById(R.id.et_MNo)).setText(number);
        ((EditText) login.findViewById(R.id.et_Pw)).setText(password);
        login.findViewById(R.id.iv_signin).performClick();
        return toast();
    }

    /** Job 2: a right number and password store the login and UID and open the landing screen. */
    @Test
    public void signInOpensLanding() throws Exception {
        ActivityLogin login = launch(ActivityLogin.class);
        signIn(login, "9876543210", "secret");
        // The UID is written by an asynchronous reply, so the test polls for it before checking
        // the next screen.
        until(() -> "u1".equals(Preference.getUID()));
        assertEquals(ActivityFragment.class.getName(), nextScreen(login).getComponent().getClassName());
        // Only a substring check is made on the stored login data.
        assertTrue(Preference.getDataLogin().contains("ASHA01"));
    }

    /** Job 2: missing or short input is refused before any request; a wrong password shows the server's message. */
    @Test
    public void badInputIsRefused() throws Exception {
        ActivityLogin login = launch(ActivityLogin.class);
        assertEquals(login.getString(R.string.enter_mno), signIn(login, "", "secret"));
        assertEquals(login.getString(R.string.enter_mno10), signIn(login, "98765", "secret"));
        assertEquals(login.getString(R.string.enter_passw), signIn(login, "9876543210", ""));
        // settle lets queued work run, so the empty request log shows that the three refusals sent
        // nothing.
        settle();
        assertTrue(backend.requests.isEmpty());
        // A wrong password gets a server reply but no screen change, and the UID stays the empty
        // string.
        signIn(login, "9876543210", "wrong");
        until(() -> "Wrong mobile number or password".equals(toast()));
        assertNull(nextScreen(login));
        assertEquals("", Preference.getUID());
    }

    /** Job 2: a failed Firebase sign-in shows its exception and keeps the user on the login screen. */
    @Test
    public void firebaseFailureStaysOnLogin() throws Exception {
        // Emptying this settings entry makes the Firebase sign-in throw, and the test looks for
        // that exception's text in the toast.
        backend.settings.put("applicationgmail", "");
        ActivityLogin login = launch(ActivityLogin.class);
        signIn(login, "9876543210", "secret");
        until(() -> toast() != null && toast().contains("Email and password must not be empty"));
        assertNull(nextScreen(login));
        assertEquals("", Preference.getUID());
    }

    /** Job 3: a Google account with a known email logs in by email. */
    @Test
    public void googleSignInLogsInByEmail() throws Exception {
        // The email is read back from the last form posted to the authentication endpoint, which
        // shows the login went by email.
        ActivityLogin login = google("asha@example.com");
        until(() -> "u1".equals(Preference.getUID()));
        assertEquals("asha@example.com", backend.lastForm("Android/authentication").get("email"));
        assertEquals(ActivityFragment.class.getName(), nextScreen(login).getComponent().getClassName());
    }

    /** Job 3: an unknown email goes to sign-up with the account; no email is a failed sign-in. */
    @Test
    public void googleUnknownEmailOpensRegister() throws Exception {
        ActivityLogin login = google("new@example.com");
        until(() -> toast() != null);
        Intent next = nextScreen(login);
        assertEquals(ActivityRegister.class.getName(), next.getComponent().getClassName());
        assertEquals("new@example.com", next.getStringExtra("email"));
        assertTrue(next.hasExtra("name") && next.hasExtra("token"));
        // The backend is reset so that the empty-email attempt starts from an empty request log.
        backend.reset();
        google("");
        // The failure toast is read without waiting, so it must be shown while the result is
        // handled, before any request.
        assertEquals("fail google login", toast());
        settle();
        assertTrue(backend.requests.isEmpty());
    }

    /** A refused phone permission is not asked again when the screen comes back; a phone with no IMEI is not asked. */
    @Test
    public void phonePermissionNotAskedInALoop() {
        // The permission is denied once. After pause and resume the last request must be the same
        // object, which means no new request was made.
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setReadPhoneStatePermission(false);
        ActivityController<ActivityLogin> screen = Robolectric.buildActivity(ActivityLogin.class).setup();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen.get()).getLastRequestedPermission();
        assertNotNull(asked);
        screen.get().onRequestPermissionsResult(100, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        screen.pause().resume();
        assertSame(asked, shadowOf(screen.get()).getLastRequestedPermission());

        // With the permission granted but no device id, a fresh screen makes no permission request
        // at all.
        shadowOf(phone).setReadPhoneStatePermission(true);
        shadowOf(phone).setDeviceId(null);
        assertNull(shadowOf(launch(ActivityLogin.class)).getLastRequestedPermission());
    }

    /**
     * Starts the Google flow and answers it with RESULT_OK and an intent holding the email and a
     * display name, which Robolectric's receiveResult passes to the activity's result handler.
     */
    private ActivityLogin google(String email) {
        ActivityLogin login = launch(ActivityLogin.class);
        login.findViewById(R.id.iv_google_signin).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        // Fails at once if the screen starts its sign-in with any request code other than 7.
        assertEquals(7, asked.requestCode);
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putExtra("email", email).putExtra("displayName", "New Person"));
        return login;
    }
}
