package get.dukan.driver.app

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.presentation.location.LocationService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationTrackingTest {

    @get:Rule
    val rule = AppRule()

    @Test
    fun anOnlineDriversFixIsSentToTheServer() {
        val driverId = rule.backend.addDriver("+965", "55512345", "Secret#12", "Sara", "Ali")
        runBlocking {
            val users = GlobalContext.get().get<UserRepository>()
            users.login("+965", "55512345", "Secret#12")
            users.changeDriverCurrentStatus("online", 29.3, 47.9)
        }
        shadowOf(rule.app as android.app.Application).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        val locations = rule.app.getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        Robolectric.buildService(LocationService::class.java, Intent("ACTION_START")).create().startCommand(0, 1)
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 29.37
            longitude = 47.98
        }
        // The service subscribes on a background thread, so the fix is repeated until it is heard.
        rule.idleUntil {
            shadowOf(locations).simulateLocation(fix.apply { time = System.currentTimeMillis() })
            rule.backend.driverLocation(driverId).first == 29.37
        }

        assertEquals(47.98, rule.backend.driverLocation(driverId).second!!, 0.0)
    }
}
