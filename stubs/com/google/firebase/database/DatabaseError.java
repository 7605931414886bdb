// Stand-in for the Firebase Realtime Database SDK, which is not served here: the error type of
// ValueEventListener.onCancelled.
package com.google.firebase.database;

/**
 * Error passed to {@link ValueEventListener#onCancelled}. The in-memory stand-in never cancels a
 * listener, so none is ever made.
 */
public class DatabaseError {

    DatabaseError() {
    }
}
