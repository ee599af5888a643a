// Stand-in for Firebase Auth (a sign-in service, not rebuilt): it signs in whoever shows a code that PhoneAuthProvider issued.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** Fails with FirebaseAuthInvalidCredentialsException unless the code is the one issued for the id. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Checked against codes issued in this process; Firebase Auth asks its server instead, so
        // this task is already complete.
        String phoneNumber = credential instanceof PhoneAuthCredential
                ? PhoneAuthProvider.verifiedNumber((PhoneAuthCredential) credential) : null;
        if (phoneNumber == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The sms verification code used to create the phone auth credential is invalid."));
        }
        return signIn(new FirebaseUser(phoneNumber));
    }

    /** Any non-empty token signs in a user without a phone number. */
    public Task<AuthResult> signInWithCustomToken(String token) {
        // Any non-empty string passes; Firebase Auth verifies the token on its server.
        if (token == null || token.isEmpty()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CUSTOM_TOKEN",
                    "The custom token format is incorrect."));
        }
        return signIn(new FirebaseUser(null));
    }

    private Task<AuthResult> signIn(final FirebaseUser user) {
        synchronized (this) {
            currentUser = user;
        }
        AuthResult result = () -> user;
        return Tasks.forResult(result);
    }
}
