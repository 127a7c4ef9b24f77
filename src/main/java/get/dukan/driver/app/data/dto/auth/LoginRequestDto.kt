/*
 * Gson request body for phone-and-password login; every field is non-null and sent under a
 * snake_case key.
 */
package get.dukan.driver.app.data.dto.auth

import com.google.gson.annotations.SerializedName

data class LoginRequestDto(
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("password") val password: String
)
