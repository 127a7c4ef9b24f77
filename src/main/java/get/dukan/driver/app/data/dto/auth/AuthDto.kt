/*
 * Gson-mapped auth response whose nullable tokens and driver profile are copied into the domain
 * AuthModel.
 */
package get.dukan.driver.app.data.dto.auth

import com.google.gson.annotations.SerializedName

import get.dukan.driver.app.data.dto.profile.DriverDto
import get.dukan.driver.app.domain.model.user.AuthModel

data class AuthDto(
    @SerializedName("temporary_access_token") val tempAccessToken: String?,
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("firebase_token") val firebaseToken: String?,
    @SerializedName("user") val user: DriverDto?
)
{
    /**
     * Each token passes through unchanged, nulls included, and a missing user stays null because
     * toUser is only called when a user is present.
     */
    fun toAuthModel() = AuthModel(
        tempAccessToken = tempAccessToken,
        accessToken = accessToken,
        refreshToken = refreshToken,
        firebaseToken = firebaseToken,
        user = user?.toUser()
    )
}
