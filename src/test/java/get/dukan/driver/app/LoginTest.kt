/*
 * Drives the login screen in Robolectric and checks where each path ends. Valid credentials lead
 * to the location request and leave the repository logged in. An empty phone stops at a dialog
 * with no login, and the support card opened from the login screen closes back onto it. Each test
 * builds UserAuthenticationActivity itself, acts through view ids, and waits with the rule's
 * idleUntil, since the screen's work lands on the main looper later.
 */
package get.dukan.driver.app

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import get.cari.driver.app.R
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.presentation.view.auth.UserAuthenticationActivity
import get.dukan.driver.app.presentation.view.location_request.LocationRequestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @get:Rule
    val rule = AppRule()

    @Test
    fun aDriverLogsInWithPhoneAndPasswordAndIsAskedForLocation() {
        // The driver must exist in the rule's backend before the click, because the typed phone
        // and password are checked against it.
        rule.backend.addDriver("+965", "55512345", "Secret#12", "Sara", "Ali")
        val screen = Robolectric.buildActivity(UserAuthenticationActivity::class.java).setup().get()

        screen.findViewById<EditText>(R.id.phoneInput).setText("55512345")
        screen.findViewById<EditText>(R.id.passwordInput).setText("Secret#12")
        screen.findViewById<View>(R.id.continueButton).performClick()
        // peekNextStartedActivity only looks, so the assertion below can still take the same
        // intent with nextStartedActivity.
        rule.idleUntil { shadowOf(screen).peekNextStartedActivity() != null }

        // Without GPS and the location permission the app asks for them before the main screen.
        assertEquals(LocationRequestActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(GlobalContext.get().get<UserRepository>().isLoggedIn())
    }

    @Test
    fun anEmptyPhoneNumberIsAskedForBeforeAnyCall() {
        val screen = Robolectric.buildActivity(UserAuthenticationActivity::class.java).setup().get()

        screen.findViewById<EditText>(R.id.passwordInput).setText("Secret#12")
        screen.findViewById<View>(R.id.continueButton).performClick()
        // No driver is added here, so the dialog can only come from the screen's own check of the
        // empty phone field.
        rule.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        assertEquals(screen.getString(R.string.empty_phone_number),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.descriptionTextView).text.toString())
        assertFalse(GlobalContext.get().get<UserRepository>().isLoggedIn())
    }

    @Test
    fun theContactSupportCardOpensAndItsBackButtonClosesIt() {
        val screen = Robolectric.buildActivity(UserAuthenticationActivity::class.java).setup().get()
        val host = screen.supportFragmentManager.findFragmentById(R.id.auth_nav_host_fragment) as NavHostFragment

        screen.findViewById<View>(R.id.createAccountImageView).performClick()
        // The card counts as open only once it is a DialogFragment in the nav host's child manager
        // with its view created; before that, requireView below would throw.
        rule.idleUntil { host.childFragmentManager.fragments.any { it is DialogFragment && it.view != null } }
        // single fails the test if no dialog fragment, or more than one, is present.
        val card = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        card.requireView().findViewById<View>(R.id.back_button).performClick()
        rule.idleUntil { host.navController.currentDestination?.id == R.id.loginFragment }

        assertEquals(R.id.loginFragment, host.navController.currentDestination?.id)
    }
}
