package get.dukan.driver.app

import android.view.View
import androidx.core.os.bundleOf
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class OrderDetailsTest {

    @get:Rule
    val rule = AppRule()

    @Test
    fun theNextDeliveryStepIsConfirmedFromTheOrderDetails() {
        val driverId = rule.backend.addDriver("+965", "55512345", "Secret#12", "Sara", "Ali")
        rule.backend.assignOrder(501, driverId, 110)
        runBlocking { GlobalContext.get().get<UserRepository>().login("+965", "55512345", "Secret#12") }
        ShadowSettings.setCanDrawOverlays(true)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        screen.navController.navigate(R.id.orderDetailsFragment, bundleOf("orderId" to 501))
        rule.idleUntil { screen.findViewById<View>(R.id.actionsLayout)?.visibility == View.VISIBLE }
        screen.findViewById<View>(R.id.positiveActionLayout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesButton).performClick()
        rule.idleUntil { rule.backend.order(501)["delivery_status"].asInt != 110 }

        assertEquals(120, rule.backend.order(501)["delivery_status"].asInt)
    }
}
