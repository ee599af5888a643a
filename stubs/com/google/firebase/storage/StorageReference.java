// Stand-in for the Firebase Storage reference: a path in the in-memory FirebaseStorage.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String joined = (path + "/" + pathString).replaceAll("/+", "/");
        return new StorageReference(storage, joined.replaceAll("^/|/$", ""));
    }

    /** Stores the bytes of a file: URI. */
    public UploadTask putFile(Uri uri) {
        // Reads the whole file at once on the calling thread and returns a finished task, unlike
        // Firebase, which uploads in the background.
        try (InputStream in = new FileInputStream(uri.getPath())) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            synchronized (storage) {
                storage.objects.put(path, bytes.toByteArray());
            }
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot()));
        } catch (IOException | RuntimeException e) {
            return new UploadTask(Tasks.forException(e));
        }
    }

    /** A URL naming the stored object (not fetchable: the bytes stay in this process). */
    public Task<Uri> getDownloadUrl() {
        synchronized (storage) {
            if (!storage.objects.containsKey(path)) {
                return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
            }
        }
        return Tasks.forResult(new Uri.Builder().scheme("https").authority("storage.memory")
                .appendEncodedPath("o").appendPath(path).appendQueryParameter("alt", "media").build());
    }
}
