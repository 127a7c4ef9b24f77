/*
 * Request body for a driver status change; lat and lng may be null.
 */
package get.dukan.driver.app.data.dto.profile

import com.google.gson.annotations.SerializedName

data class DriverStatusRequestDto(
    @SerializedName("status") val status: String,
    @SerializedName("lat") val lat: Double?,
    @SerializedName("lng") val lng: Double?,
)
