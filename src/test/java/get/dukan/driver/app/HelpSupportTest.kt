/*
 * Robolectric test that opens help and support from the main activity, taps the first page in the
 * list and checks that the web view shows that page. The expected link and title are read back
 * from the back stack entry's "supportPage" argument, so the assertions hold whatever pages the
 * server returns. The toolbar's back arrow must then return to the list destination.
 */
package get.dukan.driver.app

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import get.cari.driver.app.R
import get.dukan.driver.app.domain.model.general.SupportPage
import get.dukan.driver.app.presentation.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class HelpSupportTest {

    @get:Rule
    val rule = AppRule()

    @Test
    fun aHelpPageOpensInTheWebView() {
        rule.logIn()
        ShadowSettings.setCanDrawOverlays(true)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        screen.navController.navigate(R.id.helpSupportFragment)
        // The list fills asynchronously, so the tap waits for at least one row.
        rule.idleUntil { (screen.findViewById<RecyclerView>(R.id.helpSupportRecyclerView)?.childCount ?: 0) > 0 }
        screen.findViewById<RecyclerView>(R.id.helpSupportRecyclerView).getChildAt(0).findViewById<View>(R.id.itemLayout).performClick()
        rule.idleUntil { screen.findViewById<WebView>(R.id.webView) != null }

        // The SupportPage handed over as a navigation argument supplies the expected link and
        // title.
        val page = screen.navController.currentBackStackEntry?.arguments?.getParcelable<SupportPage>("supportPage")!!
        assertEquals(page.link, shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals(page.title, screen.findViewById<TextView>(R.id.toolbar_title_text_view).text.toString())
        // Back on the toolbar must pop to the list and not leave the main activity.
        screen.findViewById<View>(R.id.back_image_image_view).performClick()
        assertEquals(R.id.helpSupportFragment, screen.navController.currentDestination?.id)
    }
}
