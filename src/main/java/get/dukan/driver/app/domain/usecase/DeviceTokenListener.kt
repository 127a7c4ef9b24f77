/*
 * Handles a newly issued push token. If it differs from the stored login token, the listener saves
 * it under fcm_token and sends it to the server on a background coroutine.
 */
package get.dukan.driver.app.domain.usecase

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeviceTokenListener(
    private val useCase: UpdateDeviceTokenUseCase
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        // A value that is not a String throws ClassCastException here.
        val token = value as String
        // No stored token, or the stored one differs from the new token
        val loginToken = useCase.userRepository.getToken()
        if (loginToken == null || token != loginToken) {
            useCase.preferencesDataSource.saveString("fcm_token", token)
            GlobalScope.launch {
                useCase.userRepository.updateDeviceToken(token, "android")
            }
        }
    }

}
