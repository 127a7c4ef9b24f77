/*
 * Checks that starting the application through the manifest leaves it ready. The location_updates
 * notification channel must exist, Koin's global context must have started, and the launcher
 * intent must name SplashActivity.
 */
package get.dukan.driver.app

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import get.dukan.driver.app.presentation.application.MyDriverApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @get:Rule
    val rule = AppRule()

    @Test
    fun appStartsThroughTheManifestAndTheLauncherOpensTheSplash() {
        val app = ApplicationProvider.getApplicationContext<MyDriverApplication>()
        val notifications = app.getSystemService(NotificationManager::class.java)
        assertNotNull(notifications.getNotificationChannel("location_updates"))
        // getOrNull returns null instead of throwing when Koin has not started, so a missing start
        // fails as an assertion.
        assertNotNull(GlobalContext.getOrNull())

        // getLaunchIntentForPackage gives null when there is no launcher activity; the safe calls
        // turn that into a failed comparison.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertEquals(
            "get.dukan.driver.app.presentation.view.splash.SplashActivity",
            launch?.component?.className
        )
    }
}
