/*
 * Walks UserAuthenticationActivity from a click on forgotPasswordTextView through the phone number
 * form and the OTP screen, and checks that navigation ends on accountRegistrationFragment. Before
 * touching views that appear only after a navigation, each step waits with rule.idleUntil. The OTP
 * typed in is the only entry of rule.backend.issuedCodes, so exactly one code must have been
 * issued.
 */
package get.dukan.driver.app

import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import get.cari.driver.app.R
import get.dukan.driver.app.presentation.view.auth.UserAuthenticationActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignUpPhoneTest {

    @get:Rule
    val rule = AppRule()

    @Test
    fun aVerifiedPhoneNumberLeadsToTheRegistration() {
        val screen = Robolectric.buildActivity(UserAuthenticationActivity::class.java).setup().get()
        val host = screen.supportFragmentManager.findFragmentById(R.id.auth_nav_host_fragment) as NavHostFragment

        screen.findViewById<View>(R.id.forgotPasswordTextView).performClick()
        rule.idleUntil { screen.findViewById<EditText>(R.id.phoneNumberEditText) != null }
        screen.findViewById<EditText>(R.id.phoneNumberEditText).setText("55598765")
        screen.findViewById<View>(R.id.continueButton).performClick()
        // Both halves are needed: single() below throws if the map is still empty when the OTP
        // screen appears.
        rule.idleUntil { host.navController.currentDestination?.id == R.id.otpFragment && rule.backend.issuedCodes.isNotEmpty() }
        // The code the server would have sent by SMS.
        screen.findViewById<EditText>(R.id.otpView).setText(rule.backend.issuedCodes.values.single())
        screen.findViewById<View>(R.id.nextButton).performClick()
        // Any destination other than the OTP one ends the wait, so the assertion below reports
        // where the flow actually went.
        rule.idleUntil { host.navController.currentDestination?.id != R.id.otpFragment }

        assertEquals(R.id.accountRegistrationFragment, host.navController.currentDestination?.id)
    }
}
