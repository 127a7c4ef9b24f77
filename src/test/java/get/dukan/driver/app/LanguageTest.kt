/*
 * Robolectric tests of the language switch, for a logged-out driver on the login screen and for a
 * logged-in driver on the main screen. Either way the chosen language becomes AppCompatDelegate's
 * first application locale. For a logged-in driver it is also saved on the server. findArabic
 * searches the fragments' children, because the language list is shown as a child fragment.
 */
package get.dukan.driver.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import get.cari.driver.app.R
import get.dukan.driver.app.presentation.view.auth.UserAuthenticationActivity
import get.dukan.driver.app.presentation.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class LanguageTest {

    @get:Rule
    val rule = AppRule()

    @Test
    fun aLoggedOutDriverSwitchesTheAppToArabic() {
        // No login here, so the authentication activity is shown to a logged-out driver.
        val screen = Robolectric.buildActivity(UserAuthenticationActivity::class.java).setup().get()

        screen.findViewById<View>(R.id.changeLanguageLayout).performClick()
        rule.idleUntil { findArabic(screen) != null }
        findArabic(screen)!!.performClick()

        // The choice is applied through AppCompatDelegate, whose first application locale must be
        // Arabic.
        assertEquals("ar", AppCompatDelegate.getApplicationLocales()[0]?.language)
        // Shown again under the chosen language, the login screen reads in Arabic.
        RuntimeEnvironment.setQualifiers("+ar")
        val arabic = Robolectric.buildActivity(UserAuthenticationActivity::class.java).setup().get()
        rule.idleUntil { arabic.findViewById<View>(R.id.continueButton) != null }
        // The login button's text must be its Arabic string.
        assertEquals("تسجيل الدخول", arabic.findViewById<TextView>(R.id.continueButton).text.toString())
    }

    @Test
    fun aLoggedInDriversLanguageIsSavedOnTheServer() {
        val driverId = rule.logIn()
        ShadowSettings.setCanDrawOverlays(true)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        rule.idleUntil { screen.findViewById<View>(R.id.ordersRecyclerView) != null }

        // The language dialog is reached as a destination of the main navigation graph.
        screen.navController.navigate(R.id.languageDialogFragment2)
        rule.idleUntil { screen.navController.currentDestination?.id == R.id.languageDialogFragment2 }
        rule.idleUntil { findArabic(screen) != null }
        findArabic(screen)!!.performClick()
        // The locale changes first; the assertion then reads the language the server stored for
        // this driver.
        rule.idleUntil { AppCompatDelegate.getApplicationLocales()[0]?.language == "ar" }

        assertEquals("ar", rule.backend.language(driverId))
    }

    /**
     * Searches only one level into each top fragment's child fragments and returns the first
     * arabicLanguageLayout found, or null while no such view is attached yet.
     */
    private fun findArabic(screen: FragmentActivity): View? =
        screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .firstNotNullOfOrNull { it.view?.findViewById<View>(R.id.arabicLanguageLayout) }
}
