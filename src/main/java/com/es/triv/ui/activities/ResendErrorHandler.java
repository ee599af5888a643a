/*
 * Recovers from a failed OTP send. It closes the wait dialog if it is open, returns the screen
 * from PIN entry to phone number entry, and shows the server's description in a dialog.
 */
package com.es.triv.ui.activities;

import android.util.Log;
import android.view.View;

import com.es.triv.model.ServerResponse;

class ResendErrorHandler implements Runnable {
    final PhoneNumberVerification verification;
    final ServerResponse response;

    ResendErrorHandler(PhoneNumberVerification verification, ServerResponse response) {
        this.verification = verification;
        this.response = response;
    }

    @Override
    public void run() {
        // The null and isShowing checks let this run whether or not a wait dialog was ever created
        // or is still on screen.
        if (verification.waitDialog != null && verification.waitDialog.isShowing()) {
            verification.waitDialog.dismiss();
            verification.waitDialog.cancel();
        }
        verification.binding.phoneNumberView.rootLayout.setVisibility(View.VISIBLE);
        verification.binding.pinNumberView.pinLayout.setVisibility(View.GONE);
        Log.d("server", response.getResdescription());
        verification.showMessageDialog(response.getResdescription(), verification);
    }
}
