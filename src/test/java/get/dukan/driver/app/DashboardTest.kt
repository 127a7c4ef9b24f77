/*
 * Robolectric tests of the orders dashboard tab against the backend. They cover today's finished
 * orders and opening their details, picking a date range in the Material date picker, loading the
 * next page by dragging the list, and recovering after a page fails. openDashboard starts
 * MainActivity, waits for home to settle and switches tabs. dashboard reaches the fragment through
 * the nav host's primary navigation fragment, so tests can read its view model's page and
 * isLoading.
 */
package get.dukan.driver.app

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import get.cari.driver.app.R
import get.dukan.driver.app.presentation.view.main.MainActivity
import get.dukan.driver.app.presentation.view.order.dashboard.OrderDashBoardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.time.Instant
import java.time.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    @get:Rule
    val rule = AppRule()

    /** The main screen, once home has loaded, switched to the orders dashboard. */
    private fun openDashboard(): MainActivity {
        ShadowSettings.setCanDrawOverlays(true)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tab is switched only after home's empty layout is shown.
        rule.idleUntil { screen.findViewById<View>(R.id.emptyLayoutView)?.isShown == true }
        screen.binding.bottomNavigationView.selectedItemId = R.id.fragment_orders_dashboard
        return screen
    }

    /**
     * The !! throws if there is no nav host, and the cast throws if the current destination is not
     * the dashboard.
     */
    private fun dashboard(screen: MainActivity) = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment as OrderDashBoardFragment

    @Test
    fun todaysFinishedOrdersAreListedAndOpenTheirDetails() {
        val driverId = rule.logIn()
        rule.backend.assignOrder(401, driverId, 190)
        // Instant.toString gives an ISO-8601 UTC time, and truncating to seconds leaves no
        // fraction; this marks the order as finished today.
        rule.backend.order(401).addProperty("finished_at", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString())
        val screen = openDashboard()
        rule.idleUntil { screen.findViewById<RecyclerView>(R.id.ordersRecyclerView)?.childCount == 1 }
        val row = screen.findViewById<RecyclerView>(R.id.ordersRecyclerView).getChildAt(0)
        assertEquals(rule.backend.order(401)["code"].asString, row.findViewById<TextView>(R.id.orderCodeTextView).text.toString())
        // The completed counter counts the same single order that the list shows.
        assertEquals("1", screen.findViewById<TextView>(R.id.completedText).text.toString())
        row.performClick()
        rule.idleUntil { screen.navController.currentDestination?.id == R.id.orderDetailsFragment }

        // The details destination receives the clicked order's id as its orderId argument.
        assertEquals(401, screen.navController.currentBackStackEntry?.arguments?.getInt("orderId"))
    }

    @Test
    fun anotherDateRangeListsTheOrdersFinishedThen() {
        val driverId = rule.logIn()
        rule.backend.assignOrder(401, driverId, 190)
        val screen = openDashboard()
        // Without today's finished_at, order 401 is counted as 0 in the default range.
        rule.idleUntil { screen.findViewById<TextView>(R.id.completedText)?.text?.toString() == "0" }

        // The order finished on the day its finished_at names; the range picked holds that day.
        screen.findViewById<View>(R.id.metricDateRangeTextView).performClick()
        // The picker is looked up by the fragment tag "tag", and the test waits until its view has
        // day cells to click.
        rule.idleUntil { screen.supportFragmentManager.findFragmentByTag("tag")?.view?.let { days(it).isNotEmpty() } == true }
        val picker = screen.supportFragmentManager.findFragmentByTag("tag")!!.requireView()
        // Truncating to whole days gives the UTC start-of-day in epoch millis, which is compared
        // with the calendar grid's items.
        val finished = Instant.parse(rule.backend.order(401)["finished_at"].asString).truncatedTo(ChronoUnit.DAYS).toEpochMilli()
        // The range runs from the finished day to the next day, 86,400,000 ms later. first throws
        // NoSuchElementException if either day is not in the months shown.
        listOf(finished, finished + 86_400_000).forEach { day ->
            val (grid, position) = days(picker).first { (grid, position) -> grid.adapter.getItem(position) == day }
            grid.performItemClick(grid.getChildAt(position), position, grid.adapter.getItemId(position))
        }
        picker.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        rule.idleUntil { screen.findViewById<RecyclerView>(R.id.ordersRecyclerView)?.childCount == 1 }

        assertEquals("1", screen.findViewById<TextView>(R.id.completedText).text.toString())
    }

    @Test
    fun scrollingDownLoadsTheNextPageUntilAShortOne() {
        val driverId = rule.logIn()
        rule.backend.addFinishedOrders(401, driverId, 25)
        val screen = openDashboard()
        // The first request fills 20 of the 25 finished orders.
        rule.idleUntil { screen.findViewById<RecyclerView>(R.id.ordersRecyclerView)?.adapter?.itemCount == 20 }
        val list = screen.findViewById<RecyclerView>(R.id.ordersRecyclerView)
        val dashboard = dashboard(screen)

        // A finger drags the list up, three times.
        repeat(3) {
            val start = SystemClock.uptimeMillis()
            // Every event in one drag shares start as its down time, at x = 50; the ten moves
            // below travel 400 px upward in 40 px steps.
            fun touch(action: Int, y: Float) = list.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, 50f, y, 0))
            touch(MotionEvent.ACTION_DOWN, 400f)
            (1..10).forEach { touch(MotionEvent.ACTION_MOVE, 400f - it * 40f) }
            touch(MotionEvent.ACTION_UP, 0f)
            // The page asked for is read when the request runs, so it runs before the next drag.
            shadowOf(Looper.getMainLooper()).idle()
            rule.idleUntil { !dashboard.viewModel.isLoading }
        }

        // The second page was short, so later drags ask for no third.
        assertEquals(25, list.adapter?.itemCount)
        // The first page held 20 and the second held the remaining 5, so the page counter stops at
        // 2.
        assertEquals(2, dashboard.viewModel.page)
    }

    @Test
    fun aPageThatFailsLeavesTheListReadyToAskAgain() {
        rule.logIn()
        val screen = openDashboard()
        rule.idleUntil { screen.findViewById<TextView>(R.id.completedText)?.text?.toString() == "0" }
        val dashboard = dashboard(screen)

        // The server can't be reached any more.
        rule.backend.close()
        dashboard.viewModel.getFinishedOrders()
        // An error dialog with an okButton is the sign that the failed request has been reported.
        rule.idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.okButton) != null } }

        // isLoading is back to false after the failure, so a later scroll can ask for the page
        // again.
        assertFalse(dashboard.viewModel.isLoading)
    }

    /** Every day cell of the months the date picker shows: its grid and position there. */
    private fun days(view: View): List<Pair<GridView, Int>> = when (view) {
        is GridView -> (0 until view.adapter.count).map { view to it }
        is ViewGroup -> (0 until view.childCount).flatMap { days(view.getChildAt(it)) }
        else -> emptyList()
    }
}
