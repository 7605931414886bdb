// Stand-in for the Firebase Realtime Database SDK, which is not served here: an immutable copy
// of the data at one path of the stand-in FirebaseDatabase.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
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
     * The value as a valueType. A leaf is cast; a subtree is cast as a Map copy when valueType is
     * a java.* type (Map, Object ...), otherwise it becomes an object made through valueType's
     * no-argument constructor and filled through its one-argument public setters, each key going
     * to the method named set + key (ignoring case). Keys without a setter are skipped; a value
     * its setter can't take throws. Null when nothing is here.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        if (!(value instanceof Map) || valueType.isPrimitive()
                || valueType.getName().startsWith("java.")) {
            return (T) box(valueType).cast(thaw(value));
        }
        T bean = newInstance(valueType);
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            String key = (String) entry.getKey();
            Object fieldValue = thaw(entry.getValue());
            Method setter = findSetter(valueType, key, fieldValue);
            if (setter != null) {
                invoke(setter, bean, key, fieldValue);
            }
        }
        return bean;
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

    private static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " has no no-argument constructor", e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Constructor of " + type.getName() + " threw", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't make a " + type.getName(), e);
        }
    }

    /**
     * A public one-argument setter named set + key (ignoring case), preferring one that takes the
     * value's type. Throws when setters exist but none can take the value.
     */
    private static Method findSetter(Class<?> type, String key, Object fieldValue) {
        Method found = null;
        for (Method method : type.getMethods()) {
            String name = method.getName();
            if (method.getParameterTypes().length == 1 && name.length() > 3
                    && name.startsWith("set") && name.substring(3).equalsIgnoreCase(key)) {
                if (fieldValue == null || box(method.getParameterTypes()[0]).isInstance(fieldValue)) {
                    return method;
                }
                found = method;
            }
        }
        if (found != null) {
            throw new IllegalArgumentException("Can't pass " + fieldValue.getClass().getName()
                    + " stored under '" + key + "' to " + found);
        }
        return null;
    }

    private static void invoke(Method setter, Object bean, String key, Object fieldValue) {
        if (fieldValue == null && setter.getParameterTypes()[0].isPrimitive()) {
            return;
        }
        try {
            setter.setAccessible(true);
            setter.invoke(bean, fieldValue);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(setter + " threw for key '" + key + "'", e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Can't call " + setter, e);
        }
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        } else if (type == char.class) {
            return Character.class;
        }
        return Void.class;
    }
}
