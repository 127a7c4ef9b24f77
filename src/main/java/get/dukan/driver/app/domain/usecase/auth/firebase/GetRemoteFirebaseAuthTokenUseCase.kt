/*
 * Asks the user repository for a Firebase token, logs once it arrives and returns it unchanged.
 * Any exception from the repository reaches the caller.
 */
package get.dukan.driver.app.domain.usecase.auth.firebase

import get.dukan.driver.app.domain.repository.user.UserRepository
import timber.log.Timber

class GetRemoteFirebaseAuthTokenUseCase(private val userRepository: UserRepository) {

    suspend fun getRemoteToken(): String {
        val token = userRepository.getRemoteFirebaseToken()
        Timber.d("Firebase Auth : acquire new firebase token")
        return token
    }
}
