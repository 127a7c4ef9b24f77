/*
 * Sends the device's push token to the server. On a login session, it reuses the stored token when
 * one exists. Otherwise it asks Firebase Messaging for the current token and passes it to
 * DeviceTokenListener, which compares the token and uploads it.
 */
package get.dukan.driver.app.domain.usecase

import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import com.google.firebase.messaging.FirebaseMessaging
import get.dukan.driver.app.domain.repository.user.UserRepository

class UpdateDeviceTokenUseCase(
    val userRepository: UserRepository,
    val preferencesDataSource: PreferencesDataSource
) {

    suspend fun updateDeviceToken(isLoginSession: Boolean) {
        if (isLoginSession) {
            // On login, send the stored token if there is one
            val loginToken = userRepository.getToken()
            if (loginToken != null) {
                userRepository.updateDeviceToken(loginToken, "android")
                return
            }
        }
        // The method returns before the token arrives, and the listener runs later, only on
        // success.
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener(DeviceTokenListener(this)::invoke)
    }

}
