// Stand-in for the Firebase Realtime Database error (the in-memory database cancels no listener).
package com.google.firebase.database;

public class DatabaseError {
    private final String message;
    private final String details;

    DatabaseError(String message, String details) {
        this.message = message;
        this.details = details;
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return details;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
