// Stand-in for the FirebaseUI database-backed list adapter: the code only declares one and stops it.
package com.firebase.ui.database;

/**
 * Extends no RecyclerView.Adapter here, unlike FirebaseUI's class.
 */
public abstract class FirebaseRecyclerAdapter<T, VH> {
    /** Nothing listens until an adapter is started, and nothing here starts one. */
    public void stopListening() {
    }
}
