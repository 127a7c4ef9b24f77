/*
 * Registers AccountViewModel with Koin, resolving both constructor arguments from the container.
 */
package get.dukan.driver.app.presentation.view.account

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val accountViewModelModule = module {
    viewModel { AccountViewModel(get(), get()) }
}
