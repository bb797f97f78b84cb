// Stand-in for the Firebase Realtime Database: a small working replacement that reads the database
// tree from a JSON file instead of a server. The file's path is the system property
// "firebase.database.file", by default stubs/firebase/database.json (relative to the working
// directory). The file is read each time a listener is added, so a listener gets its current data.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseDatabase {

    public static final String FILE_PROPERTY = "firebase.database.file";
    public static final String DEFAULT_FILE = "stubs/firebase/database.json";

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    /** A reference to the node at a slash-separated path, e.g. "lifeinsurance/Value". */
    public DatabaseReference getReference(String path) {
        // The path is not checked, unlike Firebase, which rejects paths holding '.', '#', '$', '['
        // or ']'.
        return new DatabaseReference(path);
    }

    /** The whole tree; throws when the file can't be read or isn't JSON. */
    static JsonElement readTree() throws IOException {
        String file = System.getProperty(FILE_PROPERTY, DEFAULT_FILE);
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(file)), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader);
        } catch (IOException | RuntimeException e) {
            throw new IOException("Can't read the database file " + file + " (" + e + ")", e);
        }
    }
}
