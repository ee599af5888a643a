package com.es.triv.server;

import java.util.Timer;
import java.util.TimerTask;

// AckTimeout for waiting a server acknowledgement
public class AckTimeout implements io.socket.client.Ack {
    
    /**
     * Stays 0 when the constructor gets a non-positive value, and no timer is started in that
     * case.
     */
    private long timeoutMillis = 0;
    private Timer timer;
    private boolean timedOut = false;

    /**
     * Starts counting at once for a positive timeout; zero or negative creates no timer, so
     * onTimeout never fires.
     */
    public AckTimeout(long timeoutMillis) {
        if (timeoutMillis <= 0) return;
        this.timeoutMillis = timeoutMillis;
        startTimer();
    }

    /**
     * Does nothing if no timer was ever started.
     */
    public void cancelTimer() {
        if (timer != null) timer.cancel();
    }

    @Override
    public void call(Object... objects) {}

    public void startTimer() {

        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own background thread, not on the thread that built this
                // object.
                onTimeout("No Ack");
            }
        }, timeoutMillis);
    }

    /**
     * Fires at most once: the first call sets timedOut and stops the timer, and later calls return
     * early. The reason, such as "No Ack", is passed on to call.
     */
    public void onTimeout(Object... args) {
        if (timedOut == true) return;
        timedOut = true;
        cancelTimer();
        call(args);
    }
}
