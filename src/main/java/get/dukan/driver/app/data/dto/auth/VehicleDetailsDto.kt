/*
 * Describes a driver's vehicle for Gson, which maps each Kotlin property to the short or
 * snake_case JSON key in its annotation; the model year here is an integer.
 */
package get.dukan.driver.app.data.dto.auth

import com.google.gson.annotations.SerializedName

data class VehicleDetailsDto(
    @SerializedName("type")
    val vehicleType: String,
    @SerializedName("brand")
    val vehicleManufacturer: String,
    @SerializedName("model_name")
    val model: String,
    @SerializedName("model_year")
    val year: Int,
    @SerializedName("plate_number")
    val plateNumber: String,
)
