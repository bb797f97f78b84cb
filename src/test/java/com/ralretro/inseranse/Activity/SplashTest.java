/*
 * Robolectric tests for the splash screen's routing. Each test launches ActivitySplash, answers
 * its phone-state permission request where one is made, and reads the next screen with
 * awaitScreen. The routes checked are: login for a new user, the landing screen for a stored UID,
 * login with cleared preferences for an unknown UID, and the small app when the live setting is 0.
 * grant waits for the request, grants what was asked and calls the result handler directly.
 */
package com.ralretro.inseranse.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ralretro.inseranse.AppTestBase;
import com.ralretro.inseranse.CommonClass.Preference;
import com.ralretro.inseranse.CommonClass.Util;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTestBase {

    /** Job 1: the launcher start goes splash, permission answer, login; the database values land. */
    @Test
    public void startGoesThroughPermissionToLogin() throws Exception {
        ActivitySplash splash = launch(ActivitySplash.class);
        grant(splash);
        // The home text, ad click limit and ad id are read back from preferences, which shows that
        // the splash saved the remote settings once the permission was answered.
        assertEquals("Welcome to Task Earn! Finish your daily tasks to earn and withdraw to Paytm.", Preference.getHOME_TEXT());
        assertEquals(3, Preference.getMaxAdClick());
        assertEquals("local-fb-full", Preference.getADFBF());
        assertEquals(ActivityLogin.class.getName(), awaitScreen(splash).getComponent().getClassName());
    }

    @Test
    public void storedUidGoesToLanding() throws Exception {
        loggedIn("u1");
        ActivitySplash splash = launch(ActivitySplash.class);
        grant(splash);
        // For a stored UID the landing route passes "Notification" as FName, the same extra that
        // LandingTest uses to show the notification list.
        Intent next = awaitScreen(splash);
        assertEquals(ActivityFragment.class.getName(), next.getComponent().getClassName());
        assertEquals("Notification", next.getStringExtra("FName"));
    }

    @Test
    public void unknownUserIsSignedOut() throws Exception {
        // The backend does not know this UID. No permission answer is given, yet the splash still
        // routes and clears both preferences to the empty string.
        Preference.setUID("gone");
        Preference.setDataLogin("{}");
        ActivitySplash splash = launch(ActivitySplash.class);
        assertEquals(ActivityLogin.class.getName(), awaitScreen(splash).getComponent().getClassName());
        assertEquals("", Preference.getUID());
        assertEquals("", Preference.getDataLogin());
    }

    @Test
    public void liveZeroOpensSmallAppAndBlockedStatusLands() throws Exception {
        // Live set to "0" routes to the small app even for a blocked, logged-in user, and the
        // blocked state is still recorded in Util.blockUser.
        backend.settings.put("live", "0");
        backend.user("u1").blocked = true;
        loggedIn("u1");
        ActivitySplash splash = launch(ActivitySplash.class);
        assertEquals(ActivitySmallAppMain.class.getName(), awaitScreen(splash).getComponent().getClassName());
        assertTrue(Util.blockUser);
    }

    /** A refused permission is not asked again and the start goes on; one granted before is not asked. */
    @Test
    public void refusedOrGrantedPermissionGoesOn() throws Exception {
        ActivitySplash splash = launch(ActivitySplash.class);
        until(() -> shadowOf(splash).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // Both permissions are denied. The same request object afterwards means the request was
        // not repeated.
        splash.onRequestPermissionsResult(1990, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(splash).getLastRequestedPermission());
        assertEquals(ActivityLogin.class.getName(), awaitScreen(splash).getComponent().getClassName());

        // Granting the permission before launch means the second splash routes without asking, so
        // no request is recorded.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivitySplash again = launch(ActivitySplash.class);
        assertEquals(ActivityLogin.class.getName(), awaitScreen(again).getComponent().getClassName());
        assertNull(shadowOf(again).getLastRequestedPermission());
    }

    /**
     * Waits for the request, checks that phone state is asked first, grants every asked permission
     * in the shadow app, then calls the handler with two granted results.
     */
    private void grant(ActivitySplash splash) throws Exception {
        until(() -> shadowOf(splash).getLastRequestedPermission() != null);
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);
        shadowOf(app).grantPermissions(asked);
        splash.onRequestPermissionsResult(1990, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    }
}
