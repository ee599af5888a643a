/*
 * Handles the token exchange reply given as raw JSON. On status 200 it parses the body into
 * UserDetailSModel<TokenModel> and continues with loginWithToken using the returned token. On any
 * other status it logs the failure and, if the PIN dialog is open, closes it and shows the
 * message.
 */
package com.es.triv.ui.activities;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.es.triv.model.TokenModel;
import com.es.triv.model.UserDetailSModel;

import java.lang.reflect.Type;

import org.json.JSONObject;

class TokenResponseHandler implements Runnable {
    final PhoneNumberVerification verification;
    final int statusCode;
    final JSONObject responseJson;
    final String message;

    TokenResponseHandler(PhoneNumberVerification verification, int statusCode, JSONObject responseJson, String message) {
        this.verification = verification;
        this.statusCode = statusCode;
        this.responseJson = responseJson;
        this.message = message;
    }

    @Override
    public void run() {
        if (statusCode == 200) {
            Gson gson = new Gson();
            // The anonymous TypeToken keeps the TokenModel type argument, so Gson builds the
            // nested data as a TokenModel rather than a generic map.
            Type type = new TypeToken<UserDetailSModel<TokenModel>>() {
            }.getType();
            // The JSONObject is converted back to text because Gson parses from the string here.
            UserDetailSModel<TokenModel> response = gson.fromJson(responseJson.toString(), type);
            Log.d("server", "success status " + statusCode);
            String token = response.getData().getToken();
            verification.loginWithToken(token);
        } else {
            Log.d("server", "failure status " + statusCode);
            // The error dialog appears only while the PIN dialog is still showing; otherwise the
            // failure is only logged. Focus then returns to the first PIN digit so the code can be
            // entered again.
            if (verification.pinDialog != null && verification.pinDialog.isShowing()) {
                verification.pinDialog.dismiss();
                verification.binding.pinNumberView.pinDigit1.requestFocus();
                verification.showMessageDialog(message, verification);
            }
        }
    }
}
