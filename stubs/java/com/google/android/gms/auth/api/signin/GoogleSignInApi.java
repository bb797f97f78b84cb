// Stand-in for Google Play services' GoogleSignInApi. The sign-in Intent asks the device's account
// picker (action ACTION_PICK_ACCOUNT) for an account; the picker answers with a result Intent
// whose extras hold the account:
//   EXTRA_EMAIL        "email"        the account's email (needed: no email means a failed sign-in)
//   EXTRA_DISPLAY_NAME "displayName"  the account's display name
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {

    public static final String ACTION_PICK_ACCOUNT = "stubs.google.signin.PICK_ACCOUNT";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_DISPLAY_NAME = "displayName";

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_PICK_ACCOUNT);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (email == null || email.isEmpty()) {
            return new GoogleSignInResult(null);
        }
        return new GoogleSignInResult(new GoogleSignInAccount(email, data.getStringExtra(EXTRA_DISPLAY_NAME)));
    }

    /** The account is only remembered by the picker, so signing out always succeeds. */
    public PendingResult<Status> signOut(GoogleApiClient client) {
        return new PendingResult<>(new Status(Status.SUCCESS));
    }
}
