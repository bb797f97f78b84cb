// Stand-in for the Firebase Realtime Database's DatabaseError: why data could not be delivered
// (here, the database file could not be read).
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
