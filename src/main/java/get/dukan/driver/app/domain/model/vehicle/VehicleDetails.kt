/*
 * Plain holder for the descriptive fields of a driver's vehicle, all kept as strings.
 */
package get.dukan.driver.app.domain.model.vehicle

data class VehicleDetails(
    val vehicleCompany: String,
    val vehicleType: String,
    val plateNumber: String,
    val modelName: String,
    val modelYear: String
)
