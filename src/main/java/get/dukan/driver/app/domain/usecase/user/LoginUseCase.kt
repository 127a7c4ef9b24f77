/*
 * Logs the user in through the repository, then updates the device token. A login failure reaches
 * the caller, but a token update failure is only logged.
 */
package get.dukan.driver.app.domain.usecase.user

import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.domain.usecase.UpdateDeviceTokenUseCase
import timber.log.Timber

class LoginUseCase(
    val userRepository: UserRepository,
    val updateDeviceTokenUseCase: UpdateDeviceTokenUseCase
) {

    suspend fun login(phoneNo: String, password: String, countryCode: String) {
        // The repository takes the country code first.
        userRepository.login(countryCode, phoneNo, password)
        try {
            updateDeviceTokenUseCase.updateDeviceToken(true)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
