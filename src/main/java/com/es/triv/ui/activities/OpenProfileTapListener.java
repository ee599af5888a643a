/*
 * Tap handler that opens ProfileActivity in a cleared task and finishes the verification activity.
 */
package com.es.triv.ui.activities;

import android.content.Intent;
import android.view.View;

class OpenProfileTapListener implements View.OnClickListener {
    final PhoneNumberVerification verification;

    OpenProfileTapListener(PhoneNumberVerification verification) {
        this.verification = verification;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(verification, ProfileActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK. Together they leave ProfileActivity
        // as the only activity in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        verification.startActivity(intent);
        verification.finish();
    }
}
