package get.dukan.driver.app.presentation.view.documents

import app.di.ModuleDispatchFunction
import org.koin.dsl.module

/**
 * The document upload and viewer view models (ModuleDispatchFunction's body 13).
 */
val module = module { ModuleDispatchFunction(13)(this) }
