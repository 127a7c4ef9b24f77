/*
 * Registers the vehicle view model with Koin, resolving all three constructor dependencies through
 * get().
 */
package get.dukan.driver.app.presentation.view.vehicle_info

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val vehicleInfoModule = module { viewModel { VehicleInfoViewModel(get(), get(), get()) } }
