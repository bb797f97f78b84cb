// Stand-in for Firebase Authentication's AuthResult: the answer of a successful sign-in. The app
// only checks that the sign-in Task succeeded, so it carries nothing.
package com.google.firebase.auth;

public class AuthResult {
}
