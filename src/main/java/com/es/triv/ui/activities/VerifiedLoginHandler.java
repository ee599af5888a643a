/*
 * Handles the login response after phone verification succeeded, branching on rescode. On 200 it
 * stores the profile in PreferenceStore with status "true" and calls markVerified. On 101 it opens
 * UserRegistrationActivity with the number and isVerified true, then finishes. On 100 it shows the
 * server's description. Any other code leaves the screen unchanged.
 */
package com.es.triv.ui.activities;

import android.content.Intent;
import android.util.Log;

import com.es.triv.events.AnalyticsLogger;
import com.es.triv.model.UserDataSModel;
import com.es.triv.model.UserDetailSModel;
import com.es.triv.util.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

class VerifiedLoginHandler implements Runnable {
    final PhoneNumberVerification verification;
    final UserDetailSModel<UserDataSModel> model;

    VerifiedLoginHandler(PhoneNumberVerification verification, UserDetailSModel<UserDataSModel> model) {
        this.verification = verification;
        this.model = model;
    }

    @Override
    public void run() {
        if (model.getRescode() == 200) {
            // Every preference write and UI call is skipped if the activity is already closing.
            if (!verification.isFinishing()) {
                Map<String, String> params = new HashMap<>();
                params.put("phoneNumber", model.getData().getMobilenumber());
                AnalyticsLogger.logEvent(verification, "login_success", params);
                // The flag is set before strVerifying is built, so user.status is always stored as
                // "true" on this path, and the flag stays set on the activity.
                verification.verifying = true;
                String strVerifying = Boolean.toString(verification.verifying);
                PreferenceStore prefs = new PreferenceStore(verification);
                // user.logged.in and user.cached.check are both set to true. The remaining keys
                // mirror the response fields, with rank and life stored as ints and balance and
                // earnings as doubles.
                prefs.putBoolean("user.logged.in", true);
                prefs.putBoolean("user.cached.check", true);
                prefs.putString("user.data", model.getData().getUsername());
                prefs.putString("user.avatar", model.getData().getAvatarurl());
                prefs.putString("user.number", model.getData().getMobilenumber());
                prefs.putInt("user.rank", model.getData().getWeeklyrank());
                prefs.putInt("user.life", model.getData().getLife());
                prefs.putDouble("user.balance", model.getData().getBalance());
                prefs.putDouble("user.earning", model.getData().getTotalearnings());
                prefs.putString("user.status", strVerifying);
                verification.markVerified(verification.phoneNumber);
            }
        } else if (model.getRescode() == 101) {  // USER_NOT_FOUND
            Log.d("server", "USER_NOT_FOUND" + model.getRescode());
            Intent intent = new Intent(verification, UserRegistrationActivity.class);
            intent.putExtra("user.info", verification.phoneNumber);
            // Here isVerified is a boolean extra, while the unverified handler sends the String
            // "false". getBooleanExtra therefore returns true only for intents from this path.
            intent.putExtra("isVerified", true);
            verification.startActivity(intent);
            verification.finish();
        } else if (model.getRescode() == 100) {
            if (!verification.isFinishing()) {
                // The dialog is posted through runOnUiThread, so it is shown on the UI thread
                // whichever thread calls run().
                verification.runOnUiThread(() -> verification.showMessageDialog(model.getResdescription(), verification));
            }
        }
    }
}
