/*
 * Gson request body asking for an OTP by phone number and country code.
 */
package get.dukan.driver.app.data.dto.auth

import com.google.gson.annotations.SerializedName

data class RequestOtpDto(
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("country_code") val countryCode: String
)
