/*
 * Wraps the list of vehicle type names that VehicleRepository.getVehicleTypes returns.
 */
package get.dukan.driver.app.domain.model.vehicle

data class VehicleTypes(val items: List<String>)
