/*
 * Watches the live_session_schedule node in Firebase and reports each change to a callback as a
 * ValueHolder wrapping the LiveSession. The listener stays registered after the first result, so
 * the callback can fire many times; nothing here removes it.
 */
package com.es.triv.events;

import com.es.triv.model.LiveSession;
import com.es.triv.ui.activities.MainActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class LiveSessionLoader {

    public void loadLiveSession(final LiveSessionCallback callback) {

        MainActivity.getFirebaseDatabase().getReference("live_session_schedule").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // A null or absent snapshot produces no callback at all.
                if (dataSnapshot == null || !dataSnapshot.exists()) return;

                LiveSession liveSession = dataSnapshot.getValue(LiveSession.class);


                // sessionStarted decides the success flag passed on; both outcomes deliver the
                // session itself.
                if (liveSession.getSessionStarted()) {

                    deliverResult(true,"successfully retrieved data", liveSession, callback);

                } else {

                    deliverResult(false,"successfully retrieved data",liveSession, callback);

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On cancellation the holder's value is null, which separates this case from a
                // loaded session.
                deliverResult(false,"connection failure",null,callback);
            }
        });

    }

    /**
     * Builds a new ValueHolder for each result, so callers may keep earlier ones.
     */
    private void deliverResult(boolean success,String message, LiveSession liveSession, LiveSessionCallback callback) {

        ValueHolder<LiveSession> valueHolder = new ValueHolder<>();

        valueHolder.setFlag(success);
        valueHolder.setMessage(message);
        valueHolder.setValue(liveSession);

        callback.onLoaded(valueHolder);

    }


    public interface LiveSessionCallback {

        void onLoaded(ValueHolder<LiveSession> liveSession);

    }

}
