// Stand-in for the Firebase Realtime Database SDK, which is not served here: the callback a
// DatabaseReference calls with the data at its path.
package com.google.firebase.database;

/**
 * Hears the value at a path: once when added, then after each change to it. Calls arrive on the
 * main looper.
 */
public interface ValueEventListener {

    /** Called with a snapshot of the listened path. */
    void onDataChange(DataSnapshot dataSnapshot);

    /** Never called by the in-memory stand-in, which has no server to refuse a read. */
    void onCancelled(DatabaseError error);
}
