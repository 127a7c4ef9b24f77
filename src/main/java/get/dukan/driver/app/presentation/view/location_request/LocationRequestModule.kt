/*
 * Registers LocationRequestViewModel with Koin, which resolves both constructor arguments from the
 * container.
 */
package get.dukan.driver.app.presentation.view.location_request

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val module = module {
    viewModel { LocationRequestViewModel(get(), get()) }
}
