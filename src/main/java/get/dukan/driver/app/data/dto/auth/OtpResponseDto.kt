/*
 * Gson response carrying an OTP request's id, copied one-to-one into the domain OtpResponseModel.
 */
package get.dukan.driver.app.data.dto.auth

import com.google.gson.annotations.SerializedName

import get.dukan.driver.app.domain.model.user.OtpResponseModel

data class OtpResponseDto(
    @SerializedName("id") val id: String
) {
    fun toOtpResponseModel() = OtpResponseModel(
        id = id
    )
}
