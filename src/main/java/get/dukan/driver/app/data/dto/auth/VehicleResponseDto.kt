/*
 * Parses vehicle JSON, where the type may be absent, and turns it into the domain VehicleDetails
 * model.
 */
package get.dukan.driver.app.data.dto.auth

import com.google.gson.annotations.SerializedName

import get.dukan.driver.app.domain.model.vehicle.VehicleDetails

data class VehicleResponseDto(
    @SerializedName("brand")
    val vehicleCompany: String,
    @SerializedName("type")
    val vehicleType: String?,
    @SerializedName("plate_number")
    val plate_number: String,
    @SerializedName("model_year")
    val model_year: String,
    @SerializedName("model_name")
    val model_name: String
) {
    fun toVehicleDetails(): VehicleDetails {

        // Values are passed by position, so this order has to follow the order of VehicleDetails'
        // parameters.
        return VehicleDetails(
            vehicleCompany,
            vehicleType.toString(),
            plate_number,
            model_name,
            model_year
        )

    }
}
