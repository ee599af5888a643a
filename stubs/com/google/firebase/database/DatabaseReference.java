// Stand-in for the Firebase Realtime Database reference: a path into the in-memory FirebaseDatabase.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, FirebaseDatabase.split(path, pathString));
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Writes a value, a map, a list or a model object (its fields become children); null removes. */
    public Task<Void> setValue(Object value) {
        // Applied at once, and the task is already complete, since no server must acknowledge the
        // write.
        database.write(path, FirebaseDatabase.toTree(value));
        return Tasks.forResult(null);
    }

    public void setValue(Object value, final CompletionListener listener) {
        setValue(value);
        // The error is always null: an in-memory write cannot be rejected, unlike Firebase, where
        // security rules can refuse it.
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(null, this));
    }

    /** Calls the listener now and again on each change of the value here. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(path, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(path, listener);
    }

    /** Every value is in memory: there is nothing more to keep synced. */
    public void keepSynced(boolean keepSynced) {
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }
}
