/*
 * These Robolectric tests drive the main screen's account tab against the DriverBackend started by
 * AppRule. Each test first gets a session, mostly through rule.logIn, then starts MainActivity. It
 * waits for home's order list to appear and switches the bottom navigation to the account tab.
 * After that it clicks rows or dialog buttons and checks the views, the navigation destination or
 * the repository's session. Every wait goes through rule.idleUntil, because backend answers reach
 * the UI only after the main looper has run.
 */
package get.dukan.driver.app

import android.view.View
import android.widget.EditText
import android.widget.TextView
import get.cari.driver.app.R
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.presentation.view.auth.UserAuthenticationActivity
import get.dukan.driver.app.presentation.view.main.MainActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @get:Rule
    val rule = AppRule()

    @Test
    fun theAccountShowsTheDriverAndLogsOut() {
        rule.logIn()
        ShadowSettings.setCanDrawOverlays(true)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // The home tab settles first; the account tab is then chosen as a tap would.
        rule.idleUntil { screen.findViewById<View>(R.id.ordersRecyclerView) != null }
        screen.binding.bottomNavigationView.selectedItemId = R.id.fragment_account
        rule.idleUntil { screen.findViewById<TextView>(R.id.nameTextView) != null }
        // The expected name joins the first and last names that rule.logIn registers with the
        // backend.
        assertEquals("Sara Ali", screen.findViewById<TextView>(R.id.nameTextView).text.toString())
        assertEquals("Version 1.0.0", screen.findViewById<TextView>(R.id.appVersionTextView).text.toString())
        screen.findViewById<View>(R.id.logoutLayout).performClick()
        // The confirmation is taken from ShadowDialog's latest dialog, so it has to be the dialog
        // most recently shown.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesButton).performClick()
        rule.idleUntil { screen.isFinishing }

        // nextStartedActivity takes the recorded intent off Robolectric's list, so the screen must
        // be finishing before this is read.
        assertEquals(UserAuthenticationActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // Leaving the screen is not enough: the repository resolved from Koin must also report
        // that nobody is logged in.
        assertFalse(GlobalContext.get().get<UserRepository>().isLoggedIn())
    }

    /**
     * Repeats the first test's steps up to the account tab, but waits for logoutLayout because
     * callers click rows rather than read the name.
     */
    private fun openAccount(): MainActivity {
        ShadowSettings.setCanDrawOverlays(true)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        rule.idleUntil { screen.findViewById<View>(R.id.ordersRecyclerView) != null }
        screen.binding.bottomNavigationView.selectedItemId = R.id.fragment_account
        rule.idleUntil { screen.findViewById<View>(R.id.logoutLayout) != null }
        return screen
    }

    @Test
    fun logoutAnsweredNoKeepsTheSession() {
        rule.logIn()
        val screen = openAccount()

        screen.findViewById<View>(R.id.logoutLayout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.noButton).performClick()
        // The test waits only for the dialog to close; the activity must still be running and the
        // session must still be held.
        rule.idleUntil { !ShadowDialog.getLatestDialog().isShowing }

        assertFalse(screen.isFinishing)
        assertTrue(GlobalContext.get().get<UserRepository>().isLoggedIn())
    }

    @Test
    fun theAccountRowsOpenTheirScreens() {
        rule.logIn()
        val screen = openAccount()
        // mapOf keeps insertion order, so the ids collected below line up with rows.values.
        val rows = mapOf(
            R.id.requiredDocumentLayout to R.id.documentUploadFragment3,
            R.id.manageVehiclesLayout to R.id.vehicleInfoFragment2,
            R.id.helpSupportLayout to R.id.helpSupportFragment,
            R.id.languageLayout to R.id.languageDialogFragment2,
        )

        // Each row starts from the account tab: wait for it, click, wait for a different
        // destination, record that destination, then pop back for the next row.
        val opened = rows.map { (row, _) ->
            rule.idleUntil { screen.navController.currentDestination?.id == R.id.fragment_account }
            screen.findViewById<View>(row).performClick()
            rule.idleUntil { screen.navController.currentDestination?.id != R.id.fragment_account }
            // The also block returns the destination id read before popBackStack runs, so the
            // opened screen's id is what gets collected.
            screen.navController.currentDestination?.id.also { screen.navController.popBackStack() }
        }

        assertEquals(rows.values.toList(), opened)
    }

    @Test
    fun theBankDetailsShowWhatTheServerHolds() {
        val driverId = rule.logIn()
        // The bank info is stored before the account opens, so the bank screen's first fetch
        // already returns these values.
        rule.backend.setBankInfo(driverId, "account_number" to "001234560101", "bank_name" to "Gulf Bank")
        val screen = openAccount()

        screen.findViewById<View>(R.id.bankDetailsLayout).performClick()
        // The fields fill only when the backend answers, and the safe calls cover the moment
        // before the bank screen's views exist.
        rule.idleUntil { screen.findViewById<EditText>(R.id.bankNameEditText)?.text?.isNotEmpty() == true }

        val account = screen.findViewById<EditText>(R.id.accountNumberEditText)
        assertEquals("001234560101", account.text.toString())
        assertFalse(account.isEnabled)
        assertEquals("Gulf Bank", screen.findViewById<EditText>(R.id.bankNameEditText).text.toString())
    }

    @Test
    fun aDriverNotYetApprovedIsShownWhy() {
        // These are logIn's steps done by hand, so that the status can be set to pending between
        // registering the driver and logging in.
        val driverId = rule.backend.addDriver("+965", "55512345", "Secret#12", "Sara", "Ali")
        rule.backend.setAccountStatus(driverId, "pending")
        runBlocking { GlobalContext.get().get<UserRepository>().login("+965", "55512345", "Secret#12") }
        ShadowSettings.setCanDrawOverlays(true)

        // Home hands a driver who may not work yet over to the account.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // isShown is checked rather than presence, because the layout can exist while it is
        // hidden.
        rule.idleUntil { screen.findViewById<View>(R.id.somethingWentWrongLayout)?.isShown == true }

        assertEquals("Your documents are being reviewed.", screen.findViewById<TextView>(R.id.somethingWentWrongTextView).text.toString())
    }
}
