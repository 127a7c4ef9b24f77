package get.dukan.driver.app

import android.view.View
import android.widget.TextView
import get.cari.driver.app.R
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.presentation.view.auth.UserAuthenticationActivity
import get.dukan.driver.app.presentation.view.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @get:Rule
    val rule = AppRule()

    @Test
    fun theAccountShowsTheDriverAndLogsOut() {
        rule.backend.addDriver("+965", "55512345", "Secret#12", "Sara", "Ali")
        runBlocking { GlobalContext.get().get<UserRepository>().login("+965", "55512345", "Secret#12") }
        ShadowSettings.setCanDrawOverlays(true)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // The home tab settles first; the account tab is then chosen as a tap would.
        rule.idleUntil { screen.findViewById<View>(R.id.ordersRecyclerView) != null }
        screen.binding.bottomNavigationView.selectedItemId = R.id.fragment_account
        rule.idleUntil { screen.findViewById<TextView>(R.id.nameTextView) != null }
        assertEquals("Sara Ali", screen.findViewById<TextView>(R.id.nameTextView).text.toString())
        screen.findViewById<View>(R.id.logoutLayout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesButton).performClick()
        rule.idleUntil { screen.isFinishing }

        assertEquals(UserAuthenticationActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertFalse(GlobalContext.get().get<UserRepository>().isLoggedIn())
    }
}
