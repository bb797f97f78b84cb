// Stand-in for the Firebase Realtime Database's ValueEventListener: hears a node's data.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
