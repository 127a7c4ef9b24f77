package get.dukan.driver.app.presentation.di

import app.di.ModuleDispatchFunction
import org.koin.dsl.module

/**
 * The use cases (ModuleDispatchFunction's default body).
 */
@JvmField
internal val useCaseModule = module { ModuleDispatchFunction(29)(this) }
