/*
 * Builds the auth Koin module, whose definitions come from DefinitionModuleInstaller(0).
 */
package get.dukan.driver.app.presentation.view.auth

import app.di.modules.DefinitionModuleInstaller

import org.koin.dsl.module

@JvmField
val authModule = module { DefinitionModuleInstaller(0)(this) }
