// Stand-in for Firebase Storage: uploaded bytes are kept in memory by path.
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;

/**
 * Objects live only in this process's map, keyed by path.
 */
public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();
    final Map<String, byte[]> objects = new HashMap<>();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /** For tests: the bytes stored at the path (e.g. "userImages/123"), or null. */
    public static byte[] getStoredBytes(String path) {
        synchronized (INSTANCE) {
            return INSTANCE.objects.get(path);
        }
    }
}
