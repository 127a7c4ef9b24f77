/*
 * Holds the vehicle type names read from the "vehicle_types" JSON key and wraps them unchanged in
 * a VehicleTypes model.
 */
package get.dukan.driver.app.data.dto.vehicle_type

import com.google.gson.annotations.SerializedName

import get.dukan.driver.app.domain.model.vehicle.VehicleTypes

data class VehicleTypeDto(
    @SerializedName("vehicle_types") val itens: List<String>
) {
    fun toVehicleType() = VehicleTypes(itens)
}
