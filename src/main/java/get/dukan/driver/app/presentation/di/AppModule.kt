/*
 * Combines the app's Koin modules into appModule, the single module that MyDriverApplication
 * starts Koin with. The first includes call brings in the infrastructure modules: repositories,
 * use cases, data sources, coroutine contexts and networking. The second brings in the per-screen
 * and feature modules. Three screen packages each name their module plain "module", so they are
 * imported under aliases to keep the names apart.
 */
package get.dukan.driver.app.presentation.di

import app.definitions.helpSupportModule
import app.definitions.locationRequestModule
import get.dukan.driver.app.presentation.view.account.accountViewModelModule
import get.dukan.driver.app.presentation.view.auth.authModule
import get.dukan.driver.app.presentation.view.bank_details.bankDetailsModule
import get.dukan.driver.app.presentation.view.country_code_selection.countriesModule
import get.dukan.driver.app.presentation.view.main.homeModule
import get.dukan.driver.app.presentation.view.new_order.newOrderModule
import get.dukan.driver.app.presentation.view.no_location.noLocationModule
import get.dukan.driver.app.presentation.view.order.dispute.orderDisputeHelpCenterModule
import get.dukan.driver.app.presentation.view.order.orderModule
import get.dukan.driver.app.presentation.view.splash.splashModule
import get.dukan.driver.app.presentation.view.vehicle_info.vehicleInfoModule
import org.koin.core.module.Module
import get.dukan.driver.app.presentation.view.documents.module as documentsModule
import get.dukan.driver.app.presentation.view.language_selection.module as languageDialogModule
import get.dukan.driver.app.presentation.view.lookup_fragment.module as lookupModule
import org.koin.dsl.module

val appModule:Module = module {
    // includes merges these modules into appModule, so loading appModule alone loads every one of
    // them.
    includes(repositoryModule, useCaseModule, dataSourcesModule,instanceModule, networkModule)
    includes(
        splashModule, authModule, countriesModule, lookupModule, vehicleInfoModule, documentsModule,
        languageDialogModule, homeModule, newOrderModule, orderModule, orderDisputeHelpCenterModule,
        accountViewModelModule, bankDetailsModule, helpSupportModule, locationRequestModule, noLocationModule
    )

}
