/*
 * Registers CountriesViewModel with Koin and resolves its three constructor arguments from the
 * graph.
 */
package get.dukan.driver.app.presentation.view.country_code_selection

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val countriesModule = module {
    viewModel { CountriesViewModel(get(), get(), get()) }
}
