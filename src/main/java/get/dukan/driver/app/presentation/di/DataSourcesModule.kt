package get.dukan.driver.app.presentation.di

import app.di.ModuleDispatchFunction
import org.koin.dsl.module

/**
 * The data sources, the preferences and the event bus.
 */
internal val dataSourcesModule = module { ModuleDispatchFunction(26)(this) }
