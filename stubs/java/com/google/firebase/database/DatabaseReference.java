// Stand-in for the Firebase Realtime Database's DatabaseReference: a path in the tree that
// FirebaseDatabase reads from its file.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;

import java.io.IOException;

public class DatabaseReference {

    private final String[] segments;

    DatabaseReference(String path) {
        this.segments = path.split("/");
    }

    /**
     * Delivers this node's snapshot once, posted on the main looper; a missing node gives a snapshot
     * with a null value and no children. An unreadable file is reported through onCancelled.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            JsonElement node;
            try {
                node = FirebaseDatabase.readTree();
            } catch (IOException e) {
                listener.onCancelled(new DatabaseError(e.getMessage()));
                return;
            }
            String key = null;
            for (String segment : segments) {
                if (segment.isEmpty()) {
                    continue;
                }
                node = DataSnapshot.child(node, segment);
                key = segment;
            }
            listener.onDataChange(new DataSnapshot(key, node));
        });
        return listener;
    }
}
