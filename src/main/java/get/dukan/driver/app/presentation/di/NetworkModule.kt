package get.dukan.driver.app.presentation.di

import app.di.ModuleDispatchFunction
import org.koin.dsl.module

/**
 * The HTTP client, its interceptors, Gson and the backend's Retrofit service.
 */
internal val networkModule = module { ModuleDispatchFunction(27)(this) }
