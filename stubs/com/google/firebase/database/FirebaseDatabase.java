// Stand-in for the Firebase Realtime Database SDK, which is not served here: one in-memory tree
// for the process, with value listeners called on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The process-wide database. The data is a tree of maps sorted by key whose leaves are the
 * stored values; a node with no children does not exist. Listeners are kept until they are
 * removed.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final TreeMap<String, Object> root = new TreeMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
    }

    /** The process-wide instance. */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** A reference to the root of the tree. */
    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    /** Does nothing: the tree only lives in memory, so there is no disk copy to turn on or off. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    /** Registers the listener and queues its first call with the current value. */
    synchronized void addListener(DatabaseReference ref, ValueEventListener listener) {
        registrations.add(new Registration(ref, listener));
        post(listener, new DataSnapshot(ref, frozenAt(ref.segments())));
    }

    /** Drops the registrations of listener at ref's path. */
    synchronized void removeListener(DatabaseReference ref, ValueEventListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration r = registrations.get(i);
            if (r.listener == listener && r.ref.segments().equals(ref.segments())) {
                registrations.remove(i);
            }
        }
    }

    /**
     * Writes each value under its (relative, possibly '/'-separated) key below base, then queues
     * a call for every listener whose value changed.
     */
    synchronized void update(DatabaseReference base, Map<String, Object> values) {
        List<List<String>> paths = new ArrayList<>();
        List<Object> nodes = new ArrayList<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            List<String> path = new ArrayList<>(base.segments());
            List<String> relative = DatabaseReference.parsePath(entry.getKey());
            path.addAll(relative);
            paths.add(path);
            nodes.add(toNode(entry.getValue()));
        }

        Map<Registration, Object> before = new IdentityHashMap<>();
        for (Registration r : registrations) {
            for (List<String> path : paths) {
                if (related(r.ref.segments(), path)) {
                    before.put(r, frozenAt(r.ref.segments()));
                    break;
                }
            }
        }

        for (int i = 0; i < paths.size(); i++) {
            write(paths.get(i), nodes.get(i));
        }

        for (Registration r : registrations) {
            if (!before.containsKey(r)) {
                continue;
            }
            Object after = frozenAt(r.ref.segments());
            Object old = before.get(r);
            if (old == null ? after != null : !old.equals(after)) {
                post(r.listener, new DataSnapshot(r.ref, after));
            }
        }
    }

    private static void post(final ValueEventListener listener, final DataSnapshot snapshot) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    /** True when one path is the other or lies below it. */
    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    /** An immutable copy of the value at path, or null when nothing is there. */
    private Object frozenAt(List<String> path) {
        Object node = root.isEmpty() ? null : root;
        for (String segment : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(segment);
        }
        return freeze(node);
    }

    private static Object freeze(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        TreeMap<String, Object> copy = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            copy.put((String) entry.getKey(), freeze(entry.getValue()));
        }
        return Collections.unmodifiableMap(copy);
    }

    /**
     * Turns a written value into a tree node: a Map becomes a sorted copy without its null or
     * empty children (null when nothing is left); any other value is kept as it is.
     */
    private static Object toNode(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        TreeMap<String, Object> node = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = toNode(entry.getValue());
            if (child != null) {
                node.put((String) entry.getKey(), child);
            }
        }
        return node.isEmpty() ? null : node;
    }

    /** Puts node at path (removing it when null) and drops any map left empty. */
    @SuppressWarnings("unchecked")
    private void write(List<String> path, Object node) {
        List<TreeMap<String, Object>> chain = new ArrayList<>();
        TreeMap<String, Object> current = root;
        chain.add(current);
        for (int i = 0; i < path.size() - 1; i++) {
            Object child = current.get(path.get(i));
            if (!(child instanceof TreeMap)) {
                if (node == null) {
                    return; // nothing stored there to remove
                }
                child = new TreeMap<String, Object>();
                current.put(path.get(i), child);
            }
            current = (TreeMap<String, Object>) child;
            chain.add(current);
        }
        String last = path.get(path.size() - 1);
        if (node != null) {
            current.put(last, node);
            return;
        }
        current.remove(last);
        for (int i = chain.size() - 1; i > 0 && chain.get(i).isEmpty(); i--) {
            chain.get(i - 1).remove(path.get(i - 1));
        }
    }

    private static final class Registration {
        final DatabaseReference ref;
        final ValueEventListener listener;

        Registration(DatabaseReference ref, ValueEventListener listener) {
            this.ref = ref;
            this.listener = listener;
        }
    }
}
