/*
 * Holds the id and the one-time code that are sent as JSON to verify an OTP.
 */
package get.dukan.driver.app.data.dto.auth

import com.google.gson.annotations.SerializedName

data class VerifyOtpDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("otp")
    val otp: String
)
