// Stand-in for the Firebase Auth SDK, which is not served here: the result carried by a
// successful sign-in or account creation Task.
package com.google.firebase.auth;

/**
 * Result of a successful {@link FirebaseAuth} sign-in or account creation.
 */
public interface AuthResult {

    /** The user that the call signed in. */
    FirebaseUser getUser();
}
