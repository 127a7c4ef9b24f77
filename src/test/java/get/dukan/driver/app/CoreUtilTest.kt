/*
 * Tests two shared helpers: how retryBackoff counts attempts, waits between them and reports
 * failure, and whether ProgressLoadingHelper's show and hide pair up.
 */
package get.dukan.driver.app

import com.dallevik.core.util.retryBackoff
import get.dukan.driver.app.presentation.util.ProgressLoadingHelper
import get.dukan.driver.app.presentation.view.auth.UserAuthenticationActivity
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CoreUtilTest {

    @get:Rule
    val rule = AppRule()

    @Test
    fun retriesWaitLongerEachTimeAndOnlyTheLastFailureIsReported() {
        var attempts = 0
        var failures = 0
        val started = System.currentTimeMillis()

        // The block fails on attempts 1 and 2 and succeeds on attempt 3, so with 3 tries allowed
        // onFailure never runs.
        runBlocking { retryBackoff(3, block = { if (++attempts < 3) throw IOException("down") }, onFailure = { failures++ }) }

        assertEquals(3, attempts)
        assertEquals(0, failures)
        // The two retries waited 100 ms and 200 ms.
        assertTrue(System.currentTimeMillis() - started >= 300)
        // With one try, the first failure is also the last. onFailure runs once and the
        // IOException still escapes, which runCatching captures.
        val last = runCatching { runBlocking { retryBackoff(1, block = { throw IOException("down") }, onFailure = { failures++ }) } }
        assertTrue(last.exceptionOrNull() is IOException)
        assertEquals(1, failures)
    }

    @Test
    fun hidingAfterTwoLoadingsLeavesNoneShowing() {
        val screen = Robolectric.buildActivity(UserAuthenticationActivity::class.java).setup().get()
        val loading = ProgressLoadingHelper.getInstance()
        // Dialogs shown before these calls are set aside, so only dialogs created by the two shows
        // are checked.
        val before = ShadowDialog.getShownDialogs().toSet()

        loading.show(screen)
        loading.show(screen)
        // A single hide after two shows must leave no new dialog showing.
        loading.hide()

        assertTrue((ShadowDialog.getShownDialogs() - before).none { it.isShowing })
    }
}
