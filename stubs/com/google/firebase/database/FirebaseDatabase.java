// Stand-in for the Firebase Realtime Database client: an in-process, in-memory tree instead of a server.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * One database per process. Values are kept as Firebase keeps them: maps of children (ordered by
 * key, integer keys first), String, Long, Double and Boolean; null or an empty map is no value.
 * Listeners are called on the main looper. ".info/connected" is true while online.
 */
public class FirebaseDatabase {
    static final Gson GSON = new Gson();
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Long x = index(a), y = index(b);
        if (x != null && y != null && !x.equals(y)) return x.compareTo(y);
        if (x != null && y == null) return -1;
        if (x == null && y != null) return 1;
        return a.compareTo(b);
    };
    private static FirebaseDatabase instance;

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
        reset();
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    /**
     * Any key is accepted here, where Firebase rejects keys with characters such as '#', '$', '['
     * or ']'.
     */
    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** Nothing is written to disk in any case. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public void goOffline() {
        // Written as a plain value, so app code may set .info/connected too, which Firebase does
        // not allow; writes and listeners keep working while "offline".
        getReference(".info/connected").setValue(false);
    }

    public void goOnline() {
        getReference(".info/connected").setValue(true);
    }

    /** For tests: empties the tree and drops every listener. */
    public synchronized void reset() {
        root = null;
        registrations.clear();
        // Starts true, where Firebase reports false until its first connection to the server.
        root = put(null, Arrays.asList(".info", "connected"), 0, true);
    }

    synchronized Object read(List<String> path) {
        return copy(get(root, path));
    }

    synchronized void write(List<String> path, Object value) {
        root = put(root, path, 0, value);
        for (Registration registration : new ArrayList<>(registrations)) {
            if (!registration.once && (startsWith(registration.path, path) || startsWith(path, registration.path))) {
                Object now = read(registration.path);
                if (!Objects.equals(now, registration.last)) deliver(registration, now);
            }
        }
    }

    synchronized void listen(List<String> path, ValueEventListener listener, boolean once) {
        Registration registration = new Registration(path, listener, once);
        registrations.add(registration);
        deliver(registration, read(path));
    }

    synchronized void unlisten(List<String> path, ValueEventListener listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration registration = it.next();
            if (registration.listener == listener && registration.path.equals(path)) {
                registration.active = false;
                it.remove();
            }
        }
    }

    private void deliver(final Registration registration, Object value) {
        registration.last = value;
        final DataSnapshot snapshot = new DataSnapshot(
                registration.path.isEmpty() ? null : registration.path.get(registration.path.size() - 1), value);
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                if (!registration.active) return;
                if (registration.once) {
                    registration.active = false;
                    registrations.remove(registration);
                }
            }
            registration.listener.onDataChange(snapshot);
        });
    }

    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;
        final boolean once;
        boolean active = true;
        Object last;

        Registration(List<String> path, ValueEventListener listener, boolean once) {
            this.path = path;
            this.listener = listener;
            this.once = once;
        }
    }

    // Tree helpers shared by DatabaseReference and DataSnapshot.

    static List<String> split(List<String> base, String path) {
        List<String> out = new ArrayList<>(base);
        for (String key : path.split("/")) if (!key.isEmpty()) out.add(key);
        return out;
    }

    static Object get(Object node, List<String> path) {
        for (String key : path) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>(KEY_ORDER);
        Object child = put(map.get(path.get(i)), path, i + 1, value);
        if (child == null) map.remove(path.get(i));
        else map.put(path.get(i), child);
        return map.isEmpty() ? null : map;
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> out = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) out.put((String) e.getKey(), copy(e.getValue()));
        return out;
    }

    /** A value as stored: a bean, map, list, number, string or boolean becomes a tree. */
    static Object toTree(Object value) {
        // Beans go through Gson's field mapping, not Firebase's getter-based mapper, so
        // @PropertyName and @Exclude are ignored here.
        return value == null ? null : toTree(GSON.toJsonTree(value));
    }

    private static Object toTree(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isString()) return p.getAsString();
            Long l = index(p.getAsString());
            if (l != null) return l;
            double d = p.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < 9.0e18 ? (Object) (long) d : (Object) d;
        }
        Map<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) {
                Object child = toTree(e.getAsJsonArray().get(i));
                if (child != null) map.put(String.valueOf(i), child);
            }
        } else {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                Object child = toTree(entry.getValue());
                if (child != null) map.put(entry.getKey(), child);
            }
        }
        return map.isEmpty() ? null : map;
    }

    /** A tree as getValue() gives it: HashMap, or ArrayList where the keys are mostly 0..n. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<?, ?> map = (Map<?, ?>) node;
        long max = -1;
        for (Object key : map.keySet()) {
            Long i = index((String) key);
            max = i == null || i < 0 ? Long.MAX_VALUE : Math.max(max, i);
        }
        if (max < 2L * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) list.add(toPlain(map.get(String.valueOf(i))));
            return list;
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) out.put((String) e.getKey(), toPlain(e.getValue()));
        return out;
    }

    private static Long index(String key) {
        if (!key.matches("-?[0-9]{1,18}")) return null;
        return Long.parseLong(key);
    }
}
