/*
 * Registers BankDetailsViewModel with Koin, resolving its repository and coroutine context
 * provider by type.
 */
package get.dukan.driver.app.presentation.view.bank_details

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * BankDetails module for Depedency Injection
 */
val bankDetailsModule = module {
    viewModel { BankDetailsViewModel(get(), get()) }
}
