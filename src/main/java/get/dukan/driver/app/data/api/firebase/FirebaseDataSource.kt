/*
 * Declares Firebase sign-in from a token, emitted as a Flow of Result.
 */
package get.dukan.driver.app.data.api.firebase

import kotlinx.coroutines.flow.Flow

interface FirebaseDataSource {
    fun firebaseLogin(token: String): Flow<Result<Any?>>
}
