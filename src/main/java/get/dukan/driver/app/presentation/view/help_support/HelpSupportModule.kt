/*
 * Registers HelpSupportViewModel as a Koin view model definition, filling its three constructor
 * parameters from the Koin graph with get().
 */
package get.dukan.driver.app.presentation.view.help_support

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module = module {
    viewModel {
        HelpSupportViewModel(
            get(),
            get(),
            get()
        )
    }
}
