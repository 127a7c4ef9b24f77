/*
 * Turns Firebase's callback-based ID token request into a suspend call. The coroutine stays
 * suspended until the no-user branch or one of the task listeners resumes it with a token or null.
 */
package get.dukan.driver.app.domain.usecase.auth.firebase

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class GetActiveFirebaseSessionTokenUseCase {

    /** Returns the current user's ID token, or null when there is no session or the request fails **/
    suspend fun getActiveSessionToken(): String? = suspendCancellableCoroutine { continuation ->
        val currentUser = FirebaseAuth.getInstance().currentUser
        if (currentUser == null) {
            continuation.resume(null, null)
            Timber.d("Firebase Auth : No firebase session found!")
        } else {
            // Passing false lets Firebase return its cached token rather than force a refresh. A
            // failed request becomes null instead of an exception.
            currentUser.getIdToken(false).addOnSuccessListener {
                Timber.d("Firebase Auth : Firebase session found with token")
                continuation.resume(it.token, null)
            }.addOnFailureListener {
                Timber.d("Firebase Auth : Failed to get firebase session token with exception -> ${it.message}")
                continuation.resume(null, null)
            }
        }
    }
}
