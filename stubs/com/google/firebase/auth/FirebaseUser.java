// Stand-in for the Firebase Auth SDK, which is not served here: one account kept in memory by
// the stand-in FirebaseAuth.
package com.google.firebase.auth;

/**
 * An account made with {@link FirebaseAuth#createUserWithEmailAndPassword}. Its uid is fixed when
 * the account is made and stays the same for every sign-in to it.
 */
public class FirebaseUser {

    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    /** The account's own id, made at creation. */
    public String getUid() {
        return uid;
    }

    /** The email the account was made with. */
    public String getEmail() {
        return email;
    }
}
