package get.dukan.driver.app.presentation.di

import org.koin.dsl.module

/**
 * Declares no bindings; appModule includes it, so Koin loads it empty.
 */
internal val networkModule = module {


}
