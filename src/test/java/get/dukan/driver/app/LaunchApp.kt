/*
 * Follows the app's start-up chain the way a launcher would. It starts the package's launch
 * activity, lets the main looper run for three seconds, takes the activity that one started next,
 * and repeats for at most six activities. It then prints the last activity reached, its fragment
 * tree and its visible view tree, one item per line, each prefixed with launcher>. Printing is
 * recursive, and every level adds two spaces of indent.
 */
package get.dukan.driver.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start command (README): runs the backend stand-in, starts the app the way a launcher does
 * and prints the screen it reaches. Its name doesn't end in Test, so the test command doesn't run
 * it.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {

    @get:Rule
    val rule = AppRule()

    @Test
    fun launch() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // This is null when the package declares no launcher activity, and the loop then never
        // runs.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        var hops = 0
        // hops is compared before it is incremented, so the loop starts at most six activities,
        // with hops 0 through 5.
        while (intent != null && hops++ < 6) {
            // The explicit component is used when present; otherwise the intent is resolved, and
            // the chain ends if neither names an activity.
            val name = intent.component?.className
                ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name ?: break
            println("launcher> starting $name")
            // An activity that throws during setup ends the chain, and the last activity that did
            // start is the one reported.
            val started = try {
                Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup().get()
            } catch (e: Throwable) {
                println("launcher> $name can't be shown yet: $e")
                break
            }
            activity = started
            // Three seconds of looper time let navigation that an activity posts with a delay fire
            // before its next started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            // No further started activity gives null here, which ends the loop.
            intent = shadowOf(started).nextStartedActivity
        }
        // With no activity started, nothing beyond the start lines is printed.
        val screen = activity ?: return
        println("launcher> screen: ${screen.javaClass.name}${if (screen.isFinishing) " (finishing)" else ""}")
        if (screen is FragmentActivity) {
            screen.supportFragmentManager.fragments.forEach { printFragment(it, "  ") }
        }
        printView(screen.window.decorView, "  ")
    }

    private fun printFragment(fragment: Fragment, indent: String) {
        println("launcher> ${indent}fragment ${fragment.javaClass.name}")
        fragment.childFragmentManager.fragments.forEach { printFragment(it, "$indent  ") }
    }

    private fun printView(view: View, indent: String) {
        // Views that are invisible or gone are skipped together with their whole subtree.
        if (view.visibility != View.VISIBLE) return
        // Only positive ids are looked up, and runCatching turns the NotFoundException thrown for
        // ids with no resource entry into no name.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        // Only a TextView with non-empty text adds its quoted text to the line.
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("launcher> $indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}$text")
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) printView(view.getChildAt(i), "$indent  ")
        }
    }
}
