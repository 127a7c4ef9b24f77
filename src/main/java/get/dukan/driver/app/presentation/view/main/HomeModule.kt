package get.dukan.driver.app.presentation.view.main

import app.di.ModuleDispatchFunction
import org.koin.dsl.module

/**
 * The home and main view models (ModuleDispatchFunction's body 14).
 */
val homeModule = module { ModuleDispatchFunction(14)(this) }
