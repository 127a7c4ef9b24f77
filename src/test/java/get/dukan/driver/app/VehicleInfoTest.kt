/*
 * Checks the vehicle form inside MainActivity. An empty plate number brings up a dialog with the
 * plate message. The type comes from a four-row list. A saved vehicle refills the form when it
 * opens again. Every test first logs in, allows overlay drawing, navigates to vehicleInfoFragment2
 * with isFromSignupFlow false, and waits for the fragment's viewModel to hold its vehicle types.
 * fill writes all five fields straight into their views and presses continue. Dialogs are then
 * read through ShadowDialog.
 */
package get.dukan.driver.app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import get.cari.driver.app.R
import get.dukan.driver.app.presentation.view.main.MainActivity
import get.dukan.driver.app.presentation.view.vehicle_info.VehicleInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class VehicleInfoTest {

    @get:Rule
    val rule = AppRule()

    private lateinit var screen: MainActivity

    @Before
    fun openTheVehicleScreen() {
        // Must come before MainActivity is built, because a MainActivity started without a driver
        // finishes and opens sign-in, as SplashRoutingTest checks.
        rule.logIn()
        ShadowSettings.setCanDrawOverlays(true)
        screen = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        screen.navController.navigate(R.id.vehicleInfoFragment2, bundleOf("isFromSignupFlow" to false))
        // The typed type only counts once the vehicle types are loaded.
        rule.idleUntil { vehicleScreen()?.viewModel?.vehicleTypes?.value != null }
    }

    /**
     * The form fragment is a child of the NavHostFragment, so it is looked for among the host's
     * child fragments. It is null until navigation has created it, and the waits above rely on
     * that.
     */
    private fun vehicleScreen() = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        ?.childFragmentManager?.fragments?.filterIsInstance<VehicleInfoFragment>()?.firstOrNull()

    private fun fill(type: String, brand: String, model: String, year: String, plate: String) {
        // Writing text directly skips the pickers behind vehicleTypeTextView and
        // modelYearTextView; the type picker itself is exercised by
        // theVehicleTypeIsPickedFromTheList.
        mapOf(R.id.vehicleTypeTextView to type, R.id.brandEditText to brand, R.id.modelEditText to model,
            R.id.modelYearTextView to year, R.id.plateNumberEditText to plate)
            .forEach { (id, text) -> screen.findViewById<TextView>(id).text = text }
        screen.findViewById<View>(R.id.continueButton).performClick()
    }

    @Test
    fun anEmptyPlateNumberIsAskedFor() {
        fill("Car", "Toyota", "Corolla", "2022", "")
        // The dialog shows only after the click on continue has been processed, so the test waits
        // for it rather than reading it at once.
        rule.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        assertEquals(screen.getString(R.string.vehicle_msg_plate),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.descriptionTextView).text.toString())
    }

    @Test
    fun theVehicleTypeIsPickedFromTheList() {
        screen.findViewById<View>(R.id.vehicleTypeTextView).performClick()
        // getChildAt works on laid-out rows only, so all four must be laid out before the second
        // row, index 1, is clicked. The test expects that row to read Motorcycle.
        rule.idleUntil { (ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvLookupDialog)?.childCount ?: 0) == 4 }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvLookupDialog)
        list.getChildAt(1).findViewById<View>(R.id.lookupValueTextView).performClick()
        // The pick returns the controller to the form destination; the field is read only after
        // that.
        rule.idleUntil { screen.navController.currentDestination?.id == R.id.vehicleInfoFragment2 }

        assertEquals("Motorcycle", screen.findViewById<TextView>(R.id.vehicleTypeTextView).text.toString())
    }

    @Test
    fun theSavedVehicleFillsTheFormWhenItOpensAgain() {
        fill("Van", "Ford", "Transit", "2021", "777")
        // Leaving the form destination is the sign that continue accepted the five values.
        rule.idleUntil { screen.navController.currentDestination?.id != R.id.vehicleInfoFragment2 }

        // Navigating again creates a new fragment instance, so the values checked below come from
        // what was stored, not from the old views.
        screen.navController.navigate(R.id.vehicleInfoFragment2, bundleOf("isFromSignupFlow" to false))
        // Only the plate is waited on; the other four fields are read right after, so they must be
        // filled in the same pass.
        rule.idleUntil { screen.findViewById<TextView>(R.id.plateNumberEditText)?.text?.toString() == "777" }

        assertEquals(listOf("Van", "Ford", "Transit", "2021"), listOf(R.id.vehicleTypeTextView, R.id.brandEditText, R.id.modelEditText, R.id.modelYearTextView)
            .map { screen.findViewById<TextView>(it).text.toString() })
    }
}
