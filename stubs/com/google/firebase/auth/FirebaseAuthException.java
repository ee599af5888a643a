// Stand-in for the Firebase Auth exception.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    public FirebaseAuthException(String errorCode, String detailMessage) {
        // The error code is dropped, so there is no getErrorCode here.
        super(detailMessage);
    }
}
