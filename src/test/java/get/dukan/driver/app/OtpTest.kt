/*
 * Checks the code-entry step of sign-up. openOtp asks the user repository for a code directly,
 * then navigates the auth nav host to the OTP fragment with the returned verification id. The
 * backend has then issued exactly one code, which the tests read from issuedCodes. One test shows
 * a short code refused on the device and a wrong full code refused by the server; the other runs
 * both resend countdowns and enters the right code.
 */
package get.dukan.driver.app

import android.os.Looper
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OtpTest {

    @get:Rule
    val rule = AppRule()

    /** The code screen for a number whose code the server has just sent. */
    private fun openOtp(): UserAuthenticationActivity {
        val screen = Robolectric.buildActivity(UserAuthenticationActivity::class.java).setup().get()
        val host = screen.supportFragmentManager.findFragmentById(R.id.auth_nav_host_fragment) as NavHostFragment
        // runBlocking has the id ready before navigating, since the fragment receives it only as
        // an argument.
        val id = runBlocking { GlobalContext.get().get<UserRepository>().requestOTP("55598765", "+965").id }
        host.navController.navigate(R.id.otpFragment, bundleOf("phoneNumber" to "55598765", "phoneVerificationId" to id, "countyCode" to "+965"))
        rule.idleUntil { screen.findViewById<View>(R.id.otpView) != null }
        return screen
    }

    private fun dialogText() =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.descriptionTextView)?.text?.toString()

    @Test
    fun aShortCodeIsRefusedOnThePhoneAndAWrongOneByTheServer() {
        val screen = openOtp()
        // single fails unless the backend holds exactly one issued code.
        val code = rule.backend.issuedCodes.values.single()
        val otp = screen.findViewById<EditText>(R.id.otpView)

        // A three-character prefix of the issued code, which the screen must refuse without asking
        // the server.
        otp.setText(code.take(3))
        screen.findViewById<View>(R.id.nextButton).performClick()
        // Time for a request, had one been sent, to come back with the server's message.
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(screen.getString(R.string.invalid_otp), dialogText())

        // Any full code but the issued one: an issued 1111 is typed as 2222, anything else as
        // 1111.
        otp.setText(if (code == "1111") "2222" else "1111")
        screen.findViewById<View>(R.id.nextButton).performClick()
        // This text comes from the server, unlike the invalid_otp string checked above.
        rule.idleUntil { dialogText() == "The code is incorrect." }
    }

    @Test
    fun aCodeResentAfterTheCountdownVerifies() {
        val screen = openOtp()
        val host = screen.supportFragmentManager.findFragmentById(R.id.auth_nav_host_fragment) as NavHostFragment
        val resend = screen.findViewById<View>(R.id.resendOtpLayout)
        val countdown = screen.findViewById<TextView>(R.id.easyCountdownTextView)
        assertEquals(View.GONE, resend.visibility)

        // Each second's tick waits for the next frame, so a countdown runs a little longer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1).plusSeconds(5))
        assertEquals(View.VISIBLE, resend.visibility)
        resend.performClick()
        rule.idleUntil { resend.visibility == View.GONE }
        // The resent code starts a two-minute countdown, twice the first wait idled above.
        assertEquals("02:00", countdown.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2).plusSeconds(5))
        assertEquals(View.VISIBLE, resend.visibility)

        // Typing the code alone submits it, with no button press; single still holds after the
        // resend.
        screen.findViewById<EditText>(R.id.otpView).setText(rule.backend.issuedCodes.values.single())
        rule.idleUntil { host.navController.currentDestination?.id != R.id.otpFragment }

        // The number has no account in the backend, so a verified code leads on to account
        // registration.
        assertEquals(R.id.accountRegistrationFragment, host.navController.currentDestination?.id)
    }
}
