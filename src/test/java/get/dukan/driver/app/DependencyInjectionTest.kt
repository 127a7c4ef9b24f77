/*
 * Resolves every feature view model through the Koin context that the application started, so a
 * missing or mistyped definition fails here instead of when its screen opens. Each class is looked
 * up with koin.get, and the result must be an instance of that class. Because the class's simple
 * name is the assertion message, a type mismatch names the view model. A missing definition makes
 * koin.get throw before the assertion, so the test still fails on that type.
 */
package get.dukan.driver.app

import androidx.lifecycle.ViewModel
import get.dukan.driver.app.presentation.view.account.AccountViewModel
import get.dukan.driver.app.presentation.view.auth.login.LoginViewModel
import get.dukan.driver.app.presentation.view.auth.otp.OtpViewModel
import get.dukan.driver.app.presentation.view.auth.phone_number.PhoneNumberViewModel
import get.dukan.driver.app.presentation.view.auth.register.AccountRegistrationViewModel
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
import get.dukan.driver.app.presentation.view.order.dashboard.OrderDashBoardViewModel
import get.dukan.driver.app.presentation.view.order.details.OrderDetailsViewModel
import get.dukan.driver.app.presentation.view.order.dispute.OrderDisputeHelpCenterViewModel
import get.dukan.driver.app.presentation.view.splash.SplashViewModel
import get.dukan.driver.app.presentation.view.vehicle_info.VehicleInfoViewModel
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DependencyInjectionTest {

    @get:Rule
    val rule = AppRule()

    @Test
    fun everyFeatureViewModelResolvesFromTheStartedApp() {
        // GlobalContext.get throws IllegalStateException if the application has not started Koin.
        val koin = GlobalContext.get()
        // The ViewModel type argument only fixes the return type; the class passed in chooses the
        // definition that is resolved.
        listOf(
            SplashViewModel::class, LoginViewModel::class, OtpViewModel::class, PhoneNumberViewModel::class,
            AccountRegistrationViewModel::class, CountriesViewModel::class, LookupViewModel::class,
            VehicleInfoViewModel::class, DocumentUploadViewModel::class, DocumentViewerViewModel::class,
            LanguageDialogViewModel::class, HomeViewModel::class, MainViewModel::class, NewOrderViewModel::class,
            OrderDetailsViewModel::class, OrderDashBoardViewModel::class, OrderDisputeHelpCenterViewModel::class,
            AccountViewModel::class, BankDetailsViewModel::class, HelpSupportViewModel::class,
            LocationRequestViewModel::class, NoLocationViewModel::class,
        ).forEach { type ->
            assertTrue(type.simpleName, type.isInstance(koin.get<ViewModel>(type)))
        }
    }
}
