package get.dukan.driver.app.data.api.firebase

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class FirebaseDataSourceImpl : FirebaseDataSource {

    private val auth = FirebaseAuth.getInstance()

    override fun firebaseLogin(token: String): Flow<Result<Any?>> = channelFlow {
        val currentUser = auth.currentUser
        if (currentUser != null) {
            // Already signed in: report success without signing in again
            trySendBlocking(Result.success(null))
            close()
        } else {
            // A failed task with no exception still yields a failure result.
            auth.signInWithCustomToken(token).addOnCompleteListener { task ->
                trySendBlocking(
                    if (task.isSuccessful) Result.success(null)
                    else Result.failure(task.exception ?: IllegalStateException())
                )
                close()
            }
        }
        // Keeps the flow open until the asynchronous completion listener has sent its result and
        // closed it.
        awaitClose()
    }
}
