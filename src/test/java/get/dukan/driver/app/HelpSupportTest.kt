package get.dukan.driver.app

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import get.cari.driver.app.R
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.presentation.view.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class HelpSupportTest {

    @get:Rule
    val rule = AppRule()

    @Test
    fun aHelpPageOpensInTheWebView() {
        rule.backend.addDriver("+965", "55512345", "Secret#12", "Sara", "Ali")
        runBlocking { GlobalContext.get().get<UserRepository>().login("+965", "55512345", "Secret#12") }
        ShadowSettings.setCanDrawOverlays(true)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        screen.navController.navigate(R.id.helpSupportFragment)
        rule.idleUntil { (screen.findViewById<RecyclerView>(R.id.helpSupportRecyclerView)?.childCount ?: 0) > 0 }
        screen.findViewById<RecyclerView>(R.id.helpSupportRecyclerView).getChildAt(0).findViewById<View>(R.id.itemLayout).performClick()
        rule.idleUntil { screen.navController.currentDestination?.id == R.id.webViewFragment }

        assertEquals(R.id.webViewFragment, screen.navController.currentDestination?.id)
    }
}
