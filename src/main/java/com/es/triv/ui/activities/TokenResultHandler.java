/*
 * Acts on an already parsed token response. Status 200 passes the token to loginWithCustomToken.
 * Any other status closes the PIN dialog, if it is showing, and shows the message.
 */
package com.es.triv.ui.activities;

import android.util.Log;

import com.es.triv.model.TokenModel;
import com.es.triv.model.UserDetailSModel;

class TokenResultHandler implements Runnable {
    final PhoneNumberVerification verification;
    final int statusCode;
    final UserDetailSModel<TokenModel> response;
    final String message;

    TokenResultHandler(PhoneNumberVerification verification, int statusCode, UserDetailSModel<TokenModel> response, String message) {
        this.verification = verification;
        this.statusCode = statusCode;
        this.response = response;
        this.message = message;
    }

    @Override
    public void run() {
        if (statusCode == 200) {
            Log.d("server", "success status " + statusCode);
            // The response data is read only on status 200, so failure replies may carry no data.
            String token = response.getData().getToken();
            verification.loginWithCustomToken(token);
        } else {
            Log.d("server", "failure status " + statusCode);
            // On failure the message appears only while the PIN dialog is up. Unlike the raw JSON
            // handler, focus is not moved back to the PIN digits.
            if (verification.pinDialog != null && verification.pinDialog.isShowing()) {
                verification.pinDialog.dismiss();
                verification.showMessageDialog(message, verification);
            }
        }
    }
}
