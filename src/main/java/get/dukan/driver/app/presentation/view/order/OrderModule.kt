package get.dukan.driver.app.presentation.view.order

import get.dukan.driver.app.presentation.view.order.dashboard.OrderDashBoardViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val orderModule = module {
    // The three get() calls resolve UserRepository, OrderRepository and CoroutineContextProvider,
    // in constructor order.
    viewModel { OrderDashBoardViewModel(get(),get(),get()) }

}
