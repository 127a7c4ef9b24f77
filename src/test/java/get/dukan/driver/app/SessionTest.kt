/*
 * Checks session handling against the rule's backend, mostly through the UserRepository and other
 * objects taken from Koin's global container. It covers a refresh that renews an expired access
 * token and retries the call, a refused refresh that logs out and restarts at the splash, and a
 * Firebase login flow that completes. logIn adds a driver and logs in through the repository,
 * returning the result whose accessToken the first test compares.
 */
package get.dukan.driver.app

import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.presentation.view.account.AccountViewModel
import get.dukan.driver.app.presentation.view.splash.SplashActivity
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionTest {

    @get:Rule
    val rule = AppRule()

    /**
     * A getter, so each use reads the current global Koin instance.
     */
    private val koin get() = GlobalContext.get()

    private fun logIn() = runBlocking {
        rule.backend.addDriver("+965", "55512345", "Secret#12", "Sara", "Ali")
        koin.get<UserRepository>().login("+965", "55512345", "Secret#12")
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedAndTheCallRetried() {
        val firstToken = logIn().accessToken
        rule.backend.expireAccessTokens()

        // Called after expiry, it can succeed only by renewing the token and repeating the
        // request.
        val driver = runBlocking { koin.get<UserRepository>().getDriverProfile() }

        assertEquals("Sara", driver.firstName)
        assertNotEquals(firstToken, koin.get<PreferencesDataSource>().getString("access_token"))
    }

    @Test
    fun aRefusedRefreshEndsTheSessionAndReturnsToTheSplash() {
        logIn()
        rule.backend.endSessions()
        val screen = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // The profile load runs through the view model taken from Koin, not through the splash
        // screen, yet the splash must still finish and start a new splash.
        koin.get<AccountViewModel>().getDriverProfile()
        rule.idleUntil { screen.isFinishing }

        assertEquals(SplashActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertFalse(koin.get<UserRepository>().isLoggedIn())
        assertTrue(koin.get<PreferencesDataSource>().getString("access_token") == null)
    }

    @Test
    fun aSignedInDriversFirebaseLoginEndsWithItsResult() {
        FirebaseAuth.getInstance().signInWithCustomToken("driver-7")

        // toList returns only when the flow completes, so withTimeout fails the test after five
        // seconds instead of hanging on a flow that never ends.
        val results = runBlocking { withTimeout(5_000) { koin.get<UserRepository>().firebaseLogin("driver-7").toList() } }
        FirebaseAuth.getInstance().signOut()

        assertTrue(results.single().isSuccess)
    }
}
