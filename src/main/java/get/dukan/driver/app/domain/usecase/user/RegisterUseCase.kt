/*
 * Registers a user with a random UUID as referral code and hard-coded "en" and "android"
 * arguments. It updates the device token only when registration left the user logged in. Token
 * errors are logged, not thrown.
 */
package get.dukan.driver.app.domain.usecase.user

import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.domain.usecase.UpdateDeviceTokenUseCase
import java.util.UUID
import timber.log.Timber

class RegisterUseCase(val userRepository: UserRepository,val updateDeviceTokenUseCase: UpdateDeviceTokenUseCase) {

    suspend fun register( firstName: String,
                          lastName: String,
                          email: String,
                          password: String,
                          confirmPassword: String,
                          phoneNumber: String, countryCode: String) {
        val referralCode = UUID.randomUUID().toString()
        // The arguments follow the repository's order, not this method's, so confirmPassword comes
        // before referralCode.
        userRepository.register(
            email, firstName, lastName, confirmPassword, referralCode, "en", countryCode, "android", phoneNumber, password
        )
        try {
            if (userRepository.isLoggedIn()) {
                updateDeviceTokenUseCase.updateDeviceToken(true)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

}
