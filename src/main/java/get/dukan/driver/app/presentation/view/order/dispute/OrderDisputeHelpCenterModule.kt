/*
 * A Koin module that builds the help-center view model, resolving its four constructor arguments
 * from the container.
 */
package get.dukan.driver.app.presentation.view.order.dispute

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val orderDisputeHelpCenterModule = module {
    viewModel { OrderDisputeHelpCenterViewModel(get(), get(), get(), get()) }
}
