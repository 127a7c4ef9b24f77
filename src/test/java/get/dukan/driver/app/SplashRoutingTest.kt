/*
 * Checks where the splash screen routes. With no saved driver it opens sign-in. With a user saved
 * through the Koin GlobalContext's PreferencesDataSource it opens MainActivity. A MainActivity
 * started without a driver finishes and opens sign-in. splashRoutesTo fixes the timing for both
 * splash tests: nothing may start within 900 ms of main-looper time, and the splash must be
 * finishing by 1100 ms.
 */
package get.dukan.driver.app

import android.os.Looper
import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import com.dallevik.core.enum_.DriverUserStatus
import com.dallevik.core.enum_.OnlineStatus
import get.dukan.driver.app.domain.model.user.User
import get.dukan.driver.app.presentation.view.auth.UserAuthenticationActivity
import get.dukan.driver.app.presentation.view.main.MainActivity
import get.dukan.driver.app.presentation.view.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {

    @get:Rule
    val rule = AppRule()

    /**
     * Returns the class name of the activity the splash started, or null if it started none.
     */
    private fun splashRoutesTo(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // idleFor advances Robolectric's main-looper clock and runs every task due in that span. A
        // route taken before 900 ms fails the assertNull below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        assertNull(shadowOf(splash).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun withoutASavedDriverTheSplashOpensSignIn() {
        assertEquals(UserAuthenticationActivity::class.java.name, splashRoutesTo())
    }

    @Test
    fun withASavedDriverTheSplashOpensTheMainScreen() {
        // Must run before splashRoutesTo builds the splash, so the user is already stored when the
        // splash decides where to go.
        GlobalContext.get().get<PreferencesDataSource>().saveUser(
            User(7, "Sara", "Ali", "sara@example.com", DriverUserStatus.APPROVED, OnlineStatus.OFFLINE, null, null, "en")
        )
        assertEquals(MainActivity::class.java.name, splashRoutesTo())
    }

    @Test
    fun theMainScreenSendsALoggedOutDriverToSignIn() {
        // setup() drives the activity through create, start and resume; it is expected to have
        // finished within these calls.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertTrue(main.isFinishing)
        assertEquals(UserAuthenticationActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
