package get.dukan.driver.app.presentation.view.main

import org.koin.dsl.module

/**
 * This module declares no definitions, so loading it adds nothing to the Koin graph.
 */
val homeModule = module {
}
