// Stand-in for the Firebase Auth user.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /** The verified number, or null for a user signed in with a custom token. */
    public String getPhoneNumber() {
        return phoneNumber;
    }
}
