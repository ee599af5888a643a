/*
 * Runs after the server confirms an OTP SMS was sent. It logs code_sent_success with the server's
 * description as verificationId, swaps the phone entry layout for the PIN layout, and starts a
 * 60-second countdown on the resend button. When the countdown ends, the button is re-enabled and
 * wired to request another SMS through sendSmsOtp. verification.counter counts finished
 * countdowns, and once it reaches 2 the resend controls are hidden.
 */
package com.es.triv.ui.activities;

import android.os.CountDownTimer;
import android.view.View;

import com.es.triv.events.AnalyticsLogger;
import com.es.triv.model.ServerResponse;

import java.util.HashMap;
import java.util.Map;

class CodeSentHandler implements Runnable {
    final PhoneNumberVerification verification;
    final ServerResponse response;

    CodeSentHandler(PhoneNumberVerification verification, ServerResponse response) {
        this.verification = verification;
        this.response = response;
    }

    @Override
    public void run() {
        Map<String, String> params = new HashMap<>();
        params.put("verificationId", response.getResdescription());
        AnalyticsLogger.logEvent(verification, "code_sent_success", params);
        verification.binding.phoneNumberView.rootLayout.setVisibility(View.GONE);
        verification.binding.pinNumberView.pinLayout.setVisibility(View.VISIBLE);

        // The timer runs for 60000 ms in total and ticks every 1000 ms. CountDownTimer delivers
        // onTick and onFinish through a Handler on the creating thread's Looper, so run() needs a
        // Looper thread such as the UI thread.
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division turns milliseconds into whole seconds, so 45300 ms shows
                // "Resend code in 45 secs".
                verification.binding.pinNumberView.resendButton.setText("Resend code in " + millisUntilFinished / 1000 + " secs");
            }

            @Override
            public void onFinish() {
                verification.binding.pinNumberView.resendButton.setEnabled(true);
                verification.binding.pinNumberView.resendButton.setText("Resend Pin");
                // counter grows once per finished countdown, not per click. At exactly 2 the limit
                // notice replaces the resend hint and button, although the listener below is still
                // attached to the hidden button.
                verification.counter++;

                if (verification.counter == 2) {
                    verification.binding.pinNumberView.resendLimitLayout.setVisibility(View.VISIBLE);
                    verification.binding.pinNumberView.resendHint.setVisibility(View.GONE);
                    verification.binding.pinNumberView.resendButton.setVisibility(View.GONE);
                }
                verification.binding.pinNumberView.resendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Disabling the button first blocks repeat taps while the new request is
                        // pending. In this file the button is enabled again only in onFinish.
                        verification.binding.pinNumberView.resendButton.setEnabled(false);
                        Map<String, String> reParams = new HashMap<>();
                        reParams.put("resend_time", "code resend after 60 sec");
                        AnalyticsLogger.logEvent(verification, "resend_pin_success", reParams);
                        verification.sendSmsOtp(verification.phoneNumber);
                    }
                });
            }
        }.start();
    }
}
