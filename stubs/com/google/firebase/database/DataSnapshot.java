// Stand-in for the Firebase Realtime Database SDK, which is not served here: an immutable copy
// of the data at one path of the stand-in FirebaseDatabase.
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The data at a path when the snapshot was taken: a leaf value, a subtree (sorted by key), or
 * nothing.
 */
public class DataSnapshot {

    private final DatabaseReference ref;
    /** A leaf value, an unmodifiable sorted map of frozen children, or null. */
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object frozenValue) {
        this.ref = ref;
        this.value = frozenValue;
    }

    /** The snapshot of path (one key or several '/'-separated keys) below this one. */
    public DataSnapshot child(String path) {
        Object node = value;
        for (String segment : DatabaseReference.parsePath(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
        }
        return new DataSnapshot(ref.child(path), node);
    }

    /** True when there is data at this path. */
    public boolean exists() {
        return value != null;
    }

    /** The last key of the path, or null for the root. */
    public String getKey() {
        return ref.getKey();
    }

    /** The direct children in key order; empty for a leaf or for nothing. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String key = (String) entry.getKey();
                children.add(new DataSnapshot(ref.child(key), entry.getValue()));
            }
        }
        return Collections.unmodifiableList(children);
    }

    /** The leaf value, a Map&lt;String, Object&gt; copy of a subtree, or null when nothing is here. */
    public Object getValue() {
        return thaw(value);
    }

    /**
     * The value as a valueType. A leaf is cast; a subtree becomes an object made through
     * valueType's no-argument constructor and filled through its one-argument setters, each key
     * going to the method named set + key (ignoring case). Keys without a setter are skipped.
     */
    public <T> T getValue(Class<T> valueType) {
        if (!(value instanceof Map)) {
            return valueType.cast(value);
        }
        try {
            T bean = valueType.getDeclaredConstructor().newInstance();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                for (Method method : valueType.getMethods()) {
                    if (method.getParameterTypes().length == 1
                            && method.getName().equalsIgnoreCase("set" + entry.getKey())) {
                        method.invoke(bean, thaw(entry.getValue()));
                        break;
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't make a " + valueType.getName(), e);
        }
    }

    private static Object thaw(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> copy = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            copy.put((String) entry.getKey(), thaw(entry.getValue()));
        }
        return copy;
    }
}
