// Stand-in for Firebase Authentication's FirebaseAuth: signs in on the device itself, with no
// server. A sign-in succeeds when the email and the password are both non-empty.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /** No session is kept, so there is nothing to forget. */
    public void signOut() {
    }

    /** Answers with a completed Task: success with an AuthResult, or failure with the reason. */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Email and password must not be empty"));
        }
        return Tasks.forResult(new AuthResult());
    }
}
