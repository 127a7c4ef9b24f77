/*
 * Registers LanguageDialogViewModel with Koin, resolving all three constructor arguments from the
 * container.
 */
package get.dukan.driver.app.presentation.view.language_selection

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val module = module {
    viewModel { LanguageDialogViewModel(get(), get(), get()) }
}
