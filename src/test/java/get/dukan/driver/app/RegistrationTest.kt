/*
 * Checks the driver sign-up form. openRegistration first verifies a phone number through the user
 * repository, requesting a code and answering with the one the backend issued. It then navigates
 * the auth nav host to the registration fragment and keeps the host for destination checks. fill
 * types the same names and email each time with the given password pair and presses continue, so
 * the two tests differ only in the passwords.
 */
package get.dukan.driver.app

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import get.cari.driver.app.R
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.presentation.view.auth.UserAuthenticationActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    @get:Rule
    val rule = AppRule()

    /**
     * Set in openRegistration, which each test must call before reading it.
     */
    private lateinit var host: NavHostFragment

    /** The registration form for a phone number the server has just verified. */
    private fun openRegistration(): UserAuthenticationActivity {
        val screen = Robolectric.buildActivity(UserAuthenticationActivity::class.java).setup().get()
        host = screen.supportFragmentManager.findFragmentById(R.id.auth_nav_host_fragment) as NavHostFragment
        val users = GlobalContext.get().get<UserRepository>()
        runBlocking {
            val id = users.requestOTP("55598765", "+965").id
            // getValue fails if the backend issued no code for this id.
            users.verifyOtp(id, rule.backend.issuedCodes.getValue(id))
        }
        host.navController.navigate(R.id.accountRegistrationFragment, bundleOf("phoneNumber" to "55598765", "countryCode" to "+965"))
        rule.idleUntil { screen.findViewById<EditText>(R.id.firstNameEditText) != null }
        return screen
    }

    private fun fill(screen: UserAuthenticationActivity, password: String, confirmation: String) {
        // mapOf keeps insertion order, so the fields are typed top to bottom before the click.
        mapOf(R.id.firstNameEditText to "Omar", R.id.lastNameEditText to "Nasser", R.id.emailEditText to "omar@example.com",
            R.id.passwordEditText to password, R.id.confirmPasswordEditText to confirmation)
            .forEach { (id, text) -> screen.findViewById<EditText>(id).setText(text) }
        screen.findViewById<View>(R.id.continueButton).performClick()
    }

    @Test
    fun aRegisteredDriverGoesOnToTheVehicleInfo() {
        val screen = openRegistration()

        fill(screen, "Secret#12", "Secret#12")
        // Waits for any move away from the form, then checks that it went to vehicle info.
        rule.idleUntil { host.navController.currentDestination?.id != R.id.accountRegistrationFragment }

        assertEquals(R.id.vehicleInfoFragment, host.navController.currentDestination?.id)
        assertTrue(GlobalContext.get().get<UserRepository>().isLoggedIn())
    }

    @Test
    fun passwordsAreCheckedBeforeAnyCall() {
        val screen = openRegistration()
        // Each pair changes one thing from Secret#12 typed twice: the confirmation, the symbol,
        // the capital letter, then the length. The dialog text is read with no idling, so each
        // check must complete on the click itself.
        val messages = listOf("Secret#12" to "Secret#13", "Secret12" to "Secret12", "secret#12" to "secret#12", "S#1" to "S#1").map { (password, confirmation) ->
            fill(screen, password, confirmation)
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.descriptionTextView).text.toString()
        }

        assertEquals(listOf(R.string.mismatch_password, R.string.strong_password, R.string.strong_password, R.string.strong_password)
            .map { screen.getString(it) }, messages)
        // None of the four attempts may log the driver in.
        assertFalse(GlobalContext.get().get<UserRepository>().isLoggedIn())
    }
}
