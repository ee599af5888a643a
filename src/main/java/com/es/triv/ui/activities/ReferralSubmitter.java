/*
 * Decides how to finish registration based on the referral code field. A non-empty field is sent
 * to validateReferralCode together with the trimmed code and the response. An empty field saves
 * the session directly through saveUserSession.
 */
package com.es.triv.ui.activities;

import android.util.Log;

import com.es.triv.model.UserDataSModel;
import com.es.triv.model.UserDetailSModel;

class ReferralSubmitter implements Runnable {
    final UserRegistrationActivity activity;
    final UserDetailSModel<UserDataSModel> response;

    ReferralSubmitter(UserRegistrationActivity activity, UserDetailSModel<UserDataSModel> response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void run() {
        // Only the exact empty string skips validation. Whitespace-only text passes this check and
        // is validated as an empty trimmed code.
        if (!activity.binding.referralCodeInput.getText().toString().equals("")) {
            // usedInviteLink chooses the path, and the two flags always end up opposite, so each
            // run makes one validation call. If usedInviteLink is true, usedReferralCode becomes
            // false and the second block is skipped. If it is false, usedReferralCode becomes true
            // and the second block runs.
            if (activity.usedInviteLink) {
                activity.usedReferralCode = false;
                activity.referralCode = activity.binding.referralCodeInput.getText().toString().trim();
                activity.validateReferralCode(activity.phoneNumber, activity.referralCode, response);
                Log.d("server", "isDynamicReferal called.");
            } else {
                activity.usedReferralCode = true;
            }
            if (activity.usedReferralCode) {
                activity.usedInviteLink = false;
                activity.referralCode = activity.binding.referralCodeInput.getText().toString().trim();
                activity.validateReferralCode(activity.phoneNumber, activity.referralCode, response);
                Log.d("server", "isManualReferal called.");
            }
        } else {
            // With a null response and an empty field, nothing is saved and nothing else happens.
            if (response != null) {
                activity.saveUserSession(response);
            }
        }
    }
}
