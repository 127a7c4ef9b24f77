package get.dukan.driver.app

import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import get.cari.driver.app.R
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.presentation.view.auth.UserAuthenticationActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    @get:Rule
    val rule = AppRule()

    @Test
    fun aRegisteredDriverGoesOnToTheVehicleInfo() {
        val screen = Robolectric.buildActivity(UserAuthenticationActivity::class.java).setup().get()
        val host = screen.supportFragmentManager.findFragmentById(R.id.auth_nav_host_fragment) as NavHostFragment
        val users = GlobalContext.get().get<UserRepository>()
        runBlocking {
            val id = users.requestOTP("55598765", "+965").id
            users.verifyOtp(id, rule.backend.issuedCodes.getValue(id))
        }

        host.navController.navigate(R.id.accountRegistrationFragment, bundleOf("phoneNumber" to "55598765", "countryCode" to "+965"))
        rule.idleUntil { screen.findViewById<EditText>(R.id.firstNameEditText) != null }
        screen.findViewById<EditText>(R.id.firstNameEditText).setText("Omar")
        screen.findViewById<EditText>(R.id.lastNameEditText).setText("Nasser")
        screen.findViewById<EditText>(R.id.emailEditText).setText("omar@example.com")
        screen.findViewById<EditText>(R.id.passwordEditText).setText("Secret#12")
        screen.findViewById<EditText>(R.id.confirmPasswordEditText).setText("Secret#12")
        screen.findViewById<View>(R.id.continueButton).performClick()
        rule.idleUntil { host.navController.currentDestination?.id != R.id.accountRegistrationFragment }

        assertEquals(R.id.vehicleInfoFragment, host.navController.currentDestination?.id)
        assertTrue(users.isLoggedIn())
    }
}
