/*
 * Registers SplashViewModel with Koin, resolving both constructor arguments by type.
 */
package get.dukan.driver.app.presentation.view.splash

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val splashModule = module {
    viewModel { SplashViewModel(get(), get()) }
}
