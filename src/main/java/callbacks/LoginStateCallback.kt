/*
 * Turns an observed login value into navigation: for index 7 it picks the next activity, starts it
 * and finishes the current one; any other index does nothing.
 */
package callbacks

import android.app.Activity
import android.content.Intent
import get.dukan.driver.app.presentation.view.auth.UserAuthenticationActivity
import get.dukan.driver.app.presentation.view.main.MainActivity

/**
 * Event handlers that the screens wrap in Observers; the index picks the body.
 * 7: the splash's login state: a logged-in driver goes to the main screen, anyone else to sign-in;
 * the splash then finishes.
 */
class LoginStateCallback(private val activity: Activity, private val index: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (index) {
            7 -> {
                // Only a Boolean true counts as logged in; false or a value of any other type
                // sends the user to sign-in.
                val screen = if (value == true) MainActivity::class.java else UserAuthenticationActivity::class.java
                activity.startActivity(Intent(activity, screen))
                activity.finish()
            }
        }
    }
}
