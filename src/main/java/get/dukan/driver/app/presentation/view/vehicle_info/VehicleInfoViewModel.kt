package get.dukan.driver.app.presentation.view.vehicle_info

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.driver.app.domain.model.lookup.KeyValueList
import get.dukan.driver.app.domain.model.vehicle.VehicleDetails
import get.dukan.driver.app.domain.model.vehicle.VehicleTypes
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.domain.repository.vehicle.VehicleRepository
import get.dukan.driver.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Loads the vehicle type list and, outside signup, the driver's current vehicle, and saves edited
 * vehicle details, all through `VehicleRepository`. Each coroutine runs on the IO context with the
 * base class `exceptionHandler`, so results are sent with `postValue` into `SingleLiveEvent`s. The
 * owner must set `fromSignupFlow` before it calls `getVehicleTypes` or `updateDriverVehicle`. That
 * flag decides whether details load after the types and which saved event fires.
 */
class VehicleInfoViewModel(
    private val vehicleRepository: VehicleRepository,
    repository: UserRepository,
    coroutineProvider: CoroutineContextProvider
) : BaseViewModel<VehicleInfoFragmentArgs>(repository, coroutineProvider) {

    var fromSignupFlow = false
    val vehicleSaved = SingleLiveEvent<Boolean>()
    val vehicleDetails = SingleLiveEvent<VehicleDetails>()
    val yearOptions = SingleLiveEvent<KeyValueList>()
    val vehicleTypeOptions = SingleLiveEvent<KeyValueList>()
    val vehicleTypes = SingleLiveEvent<VehicleTypes>()
    val driverVehicleSaved = SingleLiveEvent<Boolean>()

    fun getVehicleTypes() {
        viewModelScope.launch(contextProvider.io() + exceptionHandler) {
            showLoading()
            // If this call throws, the rest of the block is skipped and the exception goes to
            // `exceptionHandler`.
            val vt: VehicleTypes = vehicleRepository.getVehicleTypes()
            vehicleTypes.postValue(vt)
            // Outside the signup flow the existing vehicle is loaded as well
            if (!fromSignupFlow)
                // The details coroutine calls `hideLoading` itself, so the loading state lasts
                // until the details arrive.
                getVehicleDetails()
            else
                hideLoading()
        }
    }

    fun getVehicleDetails() {
        viewModelScope.launch(contextProvider.io() + exceptionHandler) {
            showLoading()
            vehicleRepository.getVehicleDetails().run {
                vehicleDetails.postValue(this)
            }
            hideLoading()
        }
    }

    fun updateDriverVehicle(
        vehicleType: String,
        vehicleCompany: String,
        modelName: String,
        modelYear: String,
        plateNumber: String
    ) {
        viewModelScope.launch(contextProvider.io() + exceptionHandler) {
            showLoading()
            // Model year text that does not parse as an integer is replaced with a fixed fallback
            // year instead of failing the save.
            val year: Int = modelYear.toIntOrNull() ?: 2022
            vehicleRepository.updateVehicleDetails(
                vehicleType, vehicleCompany, modelName, year,
                plateNumber
            )
            hideLoading()
            // Signup and normal editing report success through different events, so each flow can
            // react in its own way.
            if (fromSignupFlow) driverVehicleSaved.postValue(true) else vehicleSaved.postValue(true)
        }
    }

    companion object
}
