/*
 * Gson body for a device token; loginDevice is sent under the key platform.
 */
package get.dukan.driver.app.data.dto.profile

import com.google.gson.annotations.SerializedName

data class DeviceTokenDto(
    @SerializedName("token") val token: String,
    @SerializedName("platform") val loginDevice: String,
)
