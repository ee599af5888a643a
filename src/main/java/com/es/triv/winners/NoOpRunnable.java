/*
 * Posted for a null last-game reply; running it changes nothing.
 */
package com.es.triv.winners;

class NoOpRunnable implements Runnable {
    NoOpRunnable(final LastGameWinnersFragment fragment) {}

    @Override
    public void run() {
    }
}
