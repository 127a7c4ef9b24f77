// Stand-in for the Firebase Realtime Database (a server, not served here): one tree of values
// kept in memory, written through DatabaseReference.updateChildren.
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /**
     * Lives only in this process and starts empty on each run, unlike the Realtime Database, whose
     * data is kept on its server.
     */
    final Map<String, Object> root = new LinkedHashMap<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }
}
