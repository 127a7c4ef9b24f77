/*
 * Gson request body for driver registration, sent with snake_case JSON keys.
 */
package get.dukan.driver.app.data.dto.auth

import com.google.gson.annotations.SerializedName

/**
 * Two names differ from their keys: deviceToken is sent as device_id and loginDevice as platform.
 * Both passwords are sent as they are, and nothing here checks that they match.
 */
data class RegisterDto(
    @SerializedName("email") val email: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("device_id") val deviceToken: String,
    @SerializedName("language") val language: String,
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("platform") val loginDevice: String,
    @SerializedName("password") val password: String,
    @SerializedName("repeat_password") val repeatPassword: String,
    @SerializedName("country_id") val countryId: Int
)
