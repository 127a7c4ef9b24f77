// Stand-in for Firebase Authentication (a sign-in service, not served here): signs in in-process
// with the custom token the app's backend issues. A null or blank token fails; any other token
// signs in a user whose uid is the token, with a fresh ID token for the session.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /**
     * Kept only in memory, so it is lost when the process ends, unlike Firebase Authentication,
     * which keeps the signed-in user on disk across restarts.
     */
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInWithCustomToken(String token) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        if (token == null || token.trim().isEmpty()) {
            source.setException(new IllegalArgumentException("The custom token is empty."));
        } else {
            FirebaseUser user = new FirebaseUser(token, UUID.randomUUID().toString());
            currentUser = user;
            source.setResult(() -> user);
        }
        return source.getTask();
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
