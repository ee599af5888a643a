// Stand-in for the Firebase Realtime Database snapshot: a copy of one value of the in-memory tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        List<String> keys = FirebaseDatabase.split(new ArrayList<>(), path);
        return new DataSnapshot(keys.isEmpty() ? key : keys.get(keys.size() - 1), FirebaseDatabase.get(value, keys));
    }

    /** String, Long, Double, Boolean, Map or List, or null when there is no value. */
    public Object getValue() {
        return FirebaseDatabase.toPlain(value);
    }

    /** The value converted to the class; children fill the fields of the same names. */
    public <T> T getValue(Class<T> valueType) {
        // Mapped with Gson by field name, so Firebase's @PropertyName and @Exclude and its getters
        // and setters are not used.
        return value == null ? null : FirebaseDatabase.GSON.fromJson(FirebaseDatabase.GSON.toJsonTree(getValue()), valueType);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
        }
        return children;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
