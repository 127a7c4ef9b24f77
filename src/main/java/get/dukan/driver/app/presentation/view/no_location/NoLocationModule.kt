/*
 * Registers NoLocationViewModel with Koin, resolving both constructor arguments by type.
 */
package get.dukan.driver.app.presentation.view.no_location

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val noLocationModule = module {
    viewModel { NoLocationViewModel(get(), get()) }
}
