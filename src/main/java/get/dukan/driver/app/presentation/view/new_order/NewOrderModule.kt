/*
 * Registers NewOrderViewModel with Koin, resolving all three constructor arguments by type.
 */
package get.dukan.driver.app.presentation.view.new_order

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val newOrderModule = module {
    viewModel { NewOrderViewModel(get(), get(), get()) }
}
