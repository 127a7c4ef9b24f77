// Stand-in for the Firebase Realtime Database's reference (see FirebaseDatabase): a path in the
// in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Merges the values into the node at this path, creating the nodes on the way. */
    @SuppressWarnings("unchecked")
    public Task<Void> updateChildren(Map<String, Object> update) {
        synchronized (database) {
            Map<String, Object> node = database.root;
            for (String key : path.split("/")) {
                if (key.isEmpty()) continue;
                Object next = node.get(key);
                if (!(next instanceof Map)) {
                    next = new LinkedHashMap<String, Object>();
                    node.put(key, next);
                }
                node = (Map<String, Object>) next;
            }
            // Keys are stored exactly as given, so a key with slashes or a null value is kept
            // literally; Firebase instead treats such a key as a path and a null value as a
            // delete.
            node.putAll(update);
        }
        return Tasks.forResult(null);
    }

    /** The value stored at this path: a map for a node, null where nothing is written. */
    public Object getValue() {
        synchronized (database) {
            Object node = database.root;
            for (String key : path.split("/")) {
                if (key.isEmpty()) continue;
                node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
            }
            return node;
        }
    }
}
