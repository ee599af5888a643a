/*
 * Click handler that opens ProfileActivity as the root of a fresh task and closes the verification
 * screen.
 */
package com.es.triv.ui.activities;

import android.content.Intent;
import android.view.View;

class OpenProfileClickListener implements View.OnClickListener {
    final PhoneNumberVerification verification;

    OpenProfileClickListener(PhoneNumberVerification verification) {
        this.verification = verification;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(verification, ProfileActivity.class);
        // NEW_TASK combined with CLEAR_TASK removes every existing activity in the task, so Back
        // cannot lead into the login flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        verification.startActivity(intent);
        verification.finish();
    }
}
