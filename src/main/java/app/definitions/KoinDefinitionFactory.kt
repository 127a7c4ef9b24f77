/*
 * Declares the Koin dependency graph: each top-level val is a module grouping the definitions for
 * one screen or layer, and all of them must be loaded into Koin before anything they declare is
 * requested. Every get() call asks Koin for an instance of whatever type the constructor parameter
 * in that position needs. If the loaded modules have no definition for that type, resolution fails
 * at the moment the view model or data source is requested, not at startup. View models are
 * created through the viewModel DSL, so they are tied to their owner's ViewModel lifecycle.
 */
package app.definitions

import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.DefaultCoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.driver.app.data.api.documents.DocumentDataSourceImpl
import get.dukan.driver.app.data.api.location.LocationDataSourceImpl
import get.dukan.driver.app.data.api.orders.OrderDataSourceImpl
import get.dukan.driver.app.data.api.profile.ProfileDataSourceImpl
import get.dukan.driver.app.presentation.view.account.AccountViewModel
import get.dukan.driver.app.presentation.view.bank_details.BankDetailsViewModel
import get.dukan.driver.app.presentation.view.country_code_selection.CountriesViewModel
import get.dukan.driver.app.presentation.view.documents.DocumentUploadViewModel
import get.dukan.driver.app.presentation.view.documents.document_viewer.DocumentViewerViewModel
import get.dukan.driver.app.presentation.view.help_support.HelpSupportViewModel
import get.dukan.driver.app.presentation.view.language_selection.LanguageDialogViewModel
import get.dukan.driver.app.presentation.view.location_request.LocationRequestViewModel
import get.dukan.driver.app.presentation.view.lookup_fragment.LookupViewModel
import get.dukan.driver.app.presentation.view.main.HomeViewModel
import get.dukan.driver.app.presentation.view.main.MainViewModel
import get.dukan.driver.app.presentation.view.new_order.NewOrderViewModel
import get.dukan.driver.app.presentation.view.no_location.NoLocationViewModel
import get.dukan.driver.app.presentation.view.order.dispute.OrderDisputeHelpCenterViewModel
import get.dukan.driver.app.presentation.view.splash.SplashViewModel
import get.dukan.driver.app.presentation.view.vehicle_info.VehicleInfoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val instanceModule = module {
    // The explicit type argument registers this under the interface, so get() for a
    // CoroutineContextProvider matches it; a new provider is built on each request.
    factory<CoroutineContextProvider> { DefaultCoroutineContextProvider() }
}

val locationRequestModule = module {
    viewModel {
        LocationRequestViewModel(
            get(),
            get()
        ).apply {
            // Assigned inside the definition, so every LocationRequestViewModel that Koin creates
            // gets its own event object before any caller sees it.
            permissionStateEvent = SingleLiveEvent()
        }
    }
}

val dataSourcesModule = module {
    // No type argument is given, so each data source is registered under its concrete Impl class;
    // factory builds a new instance for every injection.
    factory { ProfileDataSourceImpl(get()) }
    factory { DocumentDataSourceImpl(get()) }
    factory { LocationDataSourceImpl(get()) }
    factory { OrderDataSourceImpl(get()) }

}

val homeModule = module {

    viewModel {
        // All eight arguments are resolved by type from the loaded modules, so adding a
        // constructor parameter needs a matching definition somewhere in the graph.
        HomeViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    viewModel { MainViewModel(get(), get()) }
}

val noLocationModule = module {
    viewModel { NoLocationViewModel(get(), get()) }
}

val documentUploadModule = module {
    viewModel { DocumentUploadViewModel(get(), get(), get()) }
    viewModel { DocumentViewerViewModel(get(), get()) }

}

val accountModule = module {
    viewModel { AccountViewModel(get(), get()) }
}

val newOrderModule = module {
    viewModel { NewOrderViewModel(get(), get(), get()) }
}

val vehicleInfoModule = module {
    viewModel { VehicleInfoViewModel(get(), get(), get()) }
}

val bankDetailsModule = module {
    viewModel { BankDetailsViewModel(get(), get()) }
}

val helpSupportModule = module {
    viewModel { HelpSupportViewModel(get(), get(), get()) }
}


val orderDisputeHelpCenterModule = module {
    viewModel {
        // Four dependencies are resolved here; any type that is missing only fails when this
        // dispute screen first requests its view model.
        OrderDisputeHelpCenterViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }
}

val lookupModule = module {
    viewModel { LookupViewModel(get(), get()) }
}

val countriesModule = module {
    viewModel { CountriesViewModel(get(), get(), get()) }
}

val languageDialogModule = module {
    viewModel { LanguageDialogViewModel(get(), get(), get()) }
}

val splashModule = module {
    // Resolved like the other screen modules, so its two dependencies must also be defined in a
    // loaded module.
    viewModel { SplashViewModel(get(), get()) }
}
