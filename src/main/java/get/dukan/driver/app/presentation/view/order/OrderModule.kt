/*
 * Declares this feature's Koin module by passing its definition block to a
 * DefinitionModuleInstaller built with 1.
 */
package get.dukan.driver.app.presentation.view.order

import app.di.modules.DefinitionModuleInstaller
import org.koin.dsl.module

@JvmField
val orderModule = module { DefinitionModuleInstaller(1)(this) }
