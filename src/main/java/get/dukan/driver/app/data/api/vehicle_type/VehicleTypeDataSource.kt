/*
 * Hides vehicle-type loading behind a suspend call that returns a Result instead of a raw
 * response.
 */
package get.dukan.driver.app.data.api.vehicle_type

import get.dukan.driver.app.data.dto.vehicle_type.VehicleTypeDto

import com.dallevik.core.data.rest.response.Result

interface VehicleTypeDataSource {
    suspend fun getVehicleTypes(): Result<VehicleTypeDto>
}
