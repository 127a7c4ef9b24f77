// Stand-in for the Firebase Realtime Database's query (see FirebaseDatabase): a location with an
// ordering and a filter; reading through it is not needed here.
package com.google.firebase.database;

public class Query {
    final FirebaseDatabase database;
    final String path;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public Query orderByKey() {
        return new Query(database, path);
    }

    /**
     * The value is ignored and no filter is kept, unlike Firebase, where equalTo limits the query
     * to matching children.
     */
    public Query equalTo(String value) {
        return new Query(database, path);
    }
}
