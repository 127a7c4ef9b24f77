/*
 * Gson response for a stored device token, mapped by toDeviceToken into the domain DeviceToken.
 */
package get.dukan.driver.app.data.dto.profile

import com.google.gson.annotations.SerializedName

import get.dukan.driver.app.domain.model.user.DeviceToken

data class DeviceTokenResponseDto(
    @SerializedName("token") val token: String?,
    @SerializedName("user_id") val user_id: Long,
) {
    /**
     * A null token passes through as null, and the snake_case user_id becomes userId.
     */
    fun toDeviceToken(): DeviceToken {
        return DeviceToken(
            token = token,
            userId = user_id,
        )
    }
}
