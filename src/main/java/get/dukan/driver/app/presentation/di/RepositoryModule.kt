package get.dukan.driver.app.presentation.di

import app.di.ModuleDispatchFunction
import org.koin.dsl.module

/**
 * The repositories.
 */
internal val repositoryModule = module { ModuleDispatchFunction(28)(this) }
