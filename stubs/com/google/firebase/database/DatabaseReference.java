// Stand-in for the Firebase Realtime Database SDK, which is not served here: a path in the
// in-memory tree of the stand-in FirebaseDatabase.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A location in the database, named by its path from the root. Making a reference reads or
 * writes nothing.
 */
public class DatabaseReference {

    private final FirebaseDatabase database;
    private final List<String> segments;

    DatabaseReference(FirebaseDatabase database, List<String> segments) {
        this.database = database;
        this.segments = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    /** The reference at path below this one; path may hold several '/'-separated keys. */
    public DatabaseReference child(String path) {
        List<String> childSegments = new ArrayList<>(segments);
        childSegments.addAll(parsePath(path));
        return new DatabaseReference(database, childSegments);
    }

    /** The last key of the path, or null for the root. */
    public String getKey() {
        return segments.isEmpty() ? null : segments.get(segments.size() - 1);
    }

    /** Does nothing: the in-memory tree is always current. */
    public void keepSynced(boolean keepSynced) {
    }

    /**
     * Calls listener on the main looper, once with the current value (after this call has
     * returned) and again whenever the value at this path changes. Returns listener.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(this, listener);
        return listener;
    }

    /** Stops calling listener for this path; a listener added elsewhere stays. */
    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(this, listener);
    }

    /**
     * Stores each value under its key (a relative path) below this reference: a Map becomes a
     * copied subtree, null removes the child. The returned task has already succeeded.
     */
    public Task<Void> updateChildren(Map<String, Object> update) {
        database.update(this, update);
        return Tasks.forResult(null);
    }

    /** The path from the root, e.g. "/quarefen/CM" ("/" for the root). */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String segment : segments) {
            sb.append('/').append(segment);
        }
        return sb.length() == 0 ? "/" : sb.toString();
    }

    List<String> segments() {
        return segments;
    }

    /** Splits a '/'-separated path into its keys, skipping empty ones. */
    static List<String> parsePath(String path) {
        List<String> result = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                result.add(segment);
            }
        }
        return result;
    }
}
