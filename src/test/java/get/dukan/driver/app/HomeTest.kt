package get.dukan.driver.app

import android.widget.TextView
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
class HomeTest {

    @get:Rule
    val rule = AppRule()

    @Test
    fun theHomeScreenListsTheDriversActiveOrders() {
        val driverId = rule.backend.addDriver("+965", "55512345", "Secret#12", "Sara", "Ali")
        rule.backend.assignOrder(501, driverId, 110)
        runBlocking { GlobalContext.get().get<UserRepository>().login("+965", "55512345", "Secret#12") }

        // With overlays refused the home screen first sends the driver to that permission.
        ShadowSettings.setCanDrawOverlays(true)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        rule.idleUntil { screen.findViewById<RecyclerView>(R.id.ordersRecyclerView)?.childCount == 1 }
        val orders = screen.findViewById<RecyclerView>(R.id.ordersRecyclerView)

        val code = rule.backend.order(501)["code"].asString
        assertEquals(code, orders.getChildAt(0).findViewById<TextView>(R.id.orderCodeTextView).text.toString())
    }
}
