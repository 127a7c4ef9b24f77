/*
 * Robolectric tests of the document upload screen, reached from the main activity's navigation
 * graph or from the sign-up flow of the authentication activity. Each test logs a driver in
 * through AppRule and waits for the three document rows. It then feeds a picked image to each row
 * by answering the activity's pending result. Assertions query the rule's backend for the stored
 * document keys, so they check what reached the server and not only what the screen shows.
 * openDocuments or the sign-up navigation must run before pickPhotos, because the rows it clicks
 * exist only once that screen is shown.
 */
package get.dukan.driver.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import get.cari.driver.app.R
import get.dukan.driver.app.presentation.view.auth.UserAuthenticationActivity
import get.dukan.driver.app.presentation.view.location_request.LocationRequestActivity
import get.dukan.driver.app.presentation.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.awt.image.BufferedImage
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class DocumentsTest {

    @get:Rule
    val rule = AppRule()

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Set when a test logs in, so the assertions can read this driver's documents from the
     * backend; it stays 0 until then.
     */
    private var driverId = 0

    /** The account's documents screen of a logged-in driver, once its rows are shown. */
    private fun openDocuments(): MainActivity {
        driverId = rule.logIn()
        // Granted before the activity starts because, with overlays refused, the home screen first
        // sends the driver to that permission.
        ShadowSettings.setCanDrawOverlays(true)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home list appearing shows the main screen is up before the documents destination is
        // navigated to.
        rule.idleUntil { screen.findViewById<View>(R.id.ordersRecyclerView) != null }
        screen.navController.navigate(R.id.documentUploadFragment3)
        // Three rows, one per required document, matching the three keys asserted after the
        // upload.
        rule.idleUntil { rows(screen)?.childCount == 3 }
        return screen
    }

    /**
     * The documents screen's list carries the same ordersRecyclerView id, so this lookup serves
     * both screens; it returns null before the layout exists, hence the safe calls in the waits.
     */
    private fun rows(screen: Activity) = screen.findViewById<RecyclerView>(R.id.ordersRecyclerView)

    /** Picks a photo for each row, as the gallery would return it. */
    private fun pickPhotos(screen: Activity) {
        // One 4 by 4 PNG is written once and returned as the pick for all three rows.
        val photo = folder.newFile("photo.png")
        ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", photo)
        for (i in 0 until 3) {
            // Tapping a row's upload area must start a GET_CONTENT picker for result, which is
            // answered at once with RESULT_OK and the file's Uri.
            rows(screen).getChildAt(i).findViewById<View>(R.id.uploadContainerLayout).performClick()
            // Taking the started intent consumes it, so each pass of the loop sees only the picker
            // that its own click opened.
            val picker = shadowOf(screen).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
            shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        }
    }

    @Test
    fun everyRequiredDocumentIsUploadedAndThenOpensInTheViewer() {
        val screen = openDocuments()

        pickPhotos(screen)
        screen.findViewById<View>(R.id.continueButton).performClick()
        // Leaving the destination shows Continue was accepted; the keys are compared sorted
        // because the upload order is not fixed.
        rule.idleUntil { screen.navController.currentDestination?.id != R.id.documentUploadFragment3 }
        assertEquals(listOf("civil_id", "driving_license", "vehicle_registration"), rule.backend.documentKeys(driverId).sorted())

        // Opening the screen again, the first row's view control shows only once that document is
        // reported as stored.
        screen.navController.navigate(R.id.documentUploadFragment3)
        rule.idleUntil { rows(screen)?.getChildAt(0)?.findViewById<View>(R.id.viewContainerLayout)?.visibility == View.VISIBLE }
        rows(screen).getChildAt(0).findViewById<View>(R.id.viewButtonLayout).performClick()
        // The viewer counts as loaded only once its dialog's ImageView holds a drawable.
        rule.idleUntil { (ShadowDialog.getLatestDialog()?.findViewById<ImageView>(R.id.documentViewerImageView)?.drawable) != null }

        assertEquals(R.id.documentViewerFragment3, screen.navController.currentDestination?.id)
    }

    @Test
    fun continueWithADocumentMissingAsksForIt() {
        val screen = openDocuments()

        // Continue is pressed with no photo picked for any row.
        screen.findViewById<View>(R.id.continueButton).performClick()

        // The latest dialog must carry the upload reminder, and the backend must hold no key for
        // this driver.
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.descriptionTextView).text.toString()
        assertEquals(rule.app.getString(R.string.upload_document_msg), message)
        assertTrue(rule.backend.documentKeys(driverId).isEmpty())
    }

    @Test
    fun inTheSignUpTheUploadLeadsToTheLocationScreen() {
        driverId = rule.logIn()
        val screen = Robolectric.buildActivity(UserAuthenticationActivity::class.java).setup().get()
        // In the sign-up flow the screen lives in the authentication activity's own nav host, so
        // the upload destination is reached through that host's controller.
        val host = screen.supportFragmentManager.findFragmentById(R.id.auth_nav_host_fragment) as NavHostFragment
        // isFromSignupFlow set to true is what sends Continue on to the location screen instead of
        // back through the main graph.
        host.navController.navigate(R.id.documentUploadFragment, bundleOf("isFromSignupFlow" to true))
        rule.idleUntil { rows(screen)?.childCount == 3 }

        pickPhotos(screen)
        screen.findViewById<View>(R.id.continueButton).performClick()
        // In this flow Continue finishes the activity; the activity it started next must be
        // LocationRequestActivity, with all three documents stored.
        rule.idleUntil { screen.isFinishing }

        assertEquals(LocationRequestActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertEquals(3, rule.backend.documentKeys(driverId).size)
    }
}
