// Stand-in for Firebase phone verification (a sign-in service, not rebuilt): no SMS is sent; each code issued can be read with getIssuedCode.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> codeByNumber = new HashMap<>();
    /** verification id -> {phone number, code} */
    private static final Map<String, String[]> verifications = new HashMap<>();

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** For tests and runs: the last code issued for the number, as given to verifyPhoneNumber, or null. */
    public static synchronized String getIssuedCode(String phoneNumber) {
        return codeByNumber.get(phoneNumber);
    }

    static synchronized String verifiedNumber(PhoneAuthCredential credential) {
        String[] issued = verifications.get(credential.verificationId);
        return issued != null && issued[1].equals(credential.getSmsCode()) ? issued[0] : null;
    }

    /** Issues a six-digit code and calls onCodeSent, then onCodeAutoRetrievalTimeOut after the timeout. */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  final OnVerificationStateChangedCallbacks callbacks) {
        // The activity is ignored; callbacks always go to the main looper.
        Handler main = new Handler(Looper.getMainLooper());
        // A plain E.164 pattern; Firebase Auth checks the number on its server, so any well-formed
        // number passes here.
        if (phoneNumber == null || !phoneNumber.matches("\\+[1-9][0-9]{6,14}")) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect.")));
            return;
        }
        // No SMS is sent and onVerificationCompleted is never called, unlike Firebase Auth, which
        // may verify the number without a code.
        final String verificationId = UUID.randomUUID().toString();
        synchronized (PhoneAuthProvider.class) {
            String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
            codeByNumber.put(phoneNumber, code);
            verifications.put(verificationId, new String[] {phoneNumber, code});
        }
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
        main.postDelayed(() -> callbacks.onCodeAutoRetrievalTimeOut(verificationId), unit.toMillis(timeout));
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }
}
