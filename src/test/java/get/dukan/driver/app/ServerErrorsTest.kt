/*
 * Checks how server failures reach the driver. A refused login shows the server's own message in
 * the error dialog, on the screen that made the request. A minimum app version set above the app's
 * own asks for an update when the main screen opens. The helpers search Robolectric's shown
 * dialogs from the end for one still showing, matched by the error layout's text view or by the
 * AlertDialog type.
 */
package get.dukan.driver.app

import android.content.ContextWrapper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import get.cari.driver.app.R
import get.dukan.driver.app.presentation.view.auth.UserAuthenticationActivity
import get.dukan.driver.app.presentation.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class ServerErrorsTest {

    @get:Rule
    val rule = AppRule()

    // The shown error dialog (the loading dialog may be shown too).
    private fun errorDialog() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.descriptionTextView) != null }

    private fun errorText() = errorDialog()?.findViewById<TextView>(R.id.descriptionTextView)?.text?.toString()

    private fun logInWrongly(): UserAuthenticationActivity {
        val screen = Robolectric.buildActivity(UserAuthenticationActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.phoneInput).setText("55512345")
        screen.findViewById<EditText>(R.id.passwordInput).setText("Wrong#123")
        screen.findViewById<View>(R.id.continueButton).performClick()
        // Waits for an error dialog whatever its text; the caller checks the text.
        rule.idleUntil { errorText() != null }
        return screen
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        rule.backend.addDriver("+965", "55512345", "Secret#12", "Sara", "Ali")
        val first = logInWrongly()

        assertEquals("The phone number or the password is incorrect.", errorText())

        // The error on a screen opened after the first has closed is shown on the new screen.
        errorDialog()!!.findViewById<View>(R.id.okButton).performClick()
        // The first screen is finished before the second opens, so the next error must attach to
        // the new screen.
        first.finish()
        val next = logInWrongly()
        // The dialog's context wraps an activity, and its base must be the second screen.
        assertEquals(next, (errorDialog()!!.context as ContextWrapper).baseContext)
    }

    private fun updateDialog() =
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }

    @Test
    fun anUnsupportedAppVersionAsksForTheUpdate() {
        rule.logIn()
        // 999.0 is set as the minimum so that the installed version falls below it.
        rule.backend.minimumAppVersion = "999.0"
        ShadowSettings.setCanDrawOverlays(true)

        Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.idleUntil { updateDialog() != null }

        assertEquals(rule.app.getString(R.string.a_new_version_of_the_app_title),
            updateDialog()!!.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
    }
}
