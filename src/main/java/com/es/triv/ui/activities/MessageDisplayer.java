/*
 * Shows the stored message in the registration activity's dialog. As a Runnable, the call is
 * deferred until something invokes run().
 */
package com.es.triv.ui.activities;

class MessageDisplayer implements Runnable {
    final UserRegistrationActivity activity;
    final String message;

    MessageDisplayer(UserRegistrationActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.showMessageDialog(message, activity);
    }
}
