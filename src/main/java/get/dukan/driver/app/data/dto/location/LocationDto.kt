/*
 * Holds a latitude and longitude as doubles under the JSON keys "lat" and "lng".
 */
package get.dukan.driver.app.data.dto.location

import com.google.gson.annotations.SerializedName

data class LocationDto(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double
) {
}
