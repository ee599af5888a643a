/*
 * Handles the login response for the unverified path by branching on the server's rescode. On 200
 * it logs login_success, stores the user's profile fields in PreferenceStore, shows an "Unverified
 * User" toast and calls markUnverified. On 101 it sends the phone number to
 * UserRegistrationActivity and closes this screen. On 100 it shows the server's description in a
 * dialog. Any other code does nothing.
 */
package com.es.triv.ui.activities;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.es.triv.events.AnalyticsLogger;
import com.es.triv.model.UserDataSModel;
import com.es.triv.model.UserDetailSModel;
import com.es.triv.util.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

class LoginResultHandler implements Runnable {
    final PhoneNumberVerification verification;
    final UserDetailSModel<UserDataSModel> model;

    LoginResultHandler(PhoneNumberVerification verification, UserDetailSModel<UserDataSModel> model) {
        this.verification = verification;
        this.model = model;
    }

    @Override
    public void run() {
        if (model.getRescode() == 200) {
            // The isFinishing check skips every preference write and UI call when the activity is
            // already closing.
            if (!verification.isFinishing()) {
                Map<String, String> params = new HashMap<>();
                params.put("phoneNumber", model.getData().getMobilenumber());
                AnalyticsLogger.logEvent(verification, "login_success", params);
                // user.status records the activity's current verifying flag as "true" or "false".
                // This handler leaves the flag unchanged, while the verified handler sets it to
                // true before storing.
                String strVerifying = Boolean.toString(verification.verifying);
                PreferenceStore prefs = new PreferenceStore(verification);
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
                Toast.makeText(verification, "Unverified User", Toast.LENGTH_SHORT).show();
                verification.markUnverified(verification.phoneNumber);
            }
        } else if (model.getRescode() == 101) {  // USER_NOT_FOUND
            Log.d("server", "USER_NOT_FOUND" + model.getRescode());
            Intent intent = new Intent(verification, UserRegistrationActivity.class);
            intent.putExtra("user.info", verification.phoneNumber);
            // Here isVerified is a String extra holding "false", not a boolean extra.
            intent.putExtra("isVerified", "false");
            verification.startActivity(intent);
            // finish() takes the verification screen off the back stack, so Back from registration
            // does not return to it.
            verification.finish();
        } else if (model.getRescode() == 100) {
            if (!verification.isFinishing()) {
                // runOnUiThread runs the dialog at once if the caller is already on the UI thread;
                // otherwise it posts it there.
                verification.runOnUiThread(() -> verification.showMessageDialog(model.getResdescription(), verification));
            }
        }
    }
}
