/*
 * Base activity that draws edge to edge with dark status-bar icons, keeps the screen on, and
 * leaves for the splash screen when anything is posted on the "UNAUTHORIZED_CHANNEL" event bus
 * channel. It registers on that channel in onStart and unregisters in onDestroy. Both are final,
 * so subclasses cannot drop either half of the pair. BaseViewModel posts to this channel when a
 * coroutine fails with UnAuthorizedException.
 */
package get.dukan.driver.app.presentation.view.base

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import com.mindorks.nybus.NYBus
import com.mindorks.nybus.annotation.Subscribe
import com.mindorks.nybus.thread.NYThread
import get.dukan.driver.app.presentation.view.splash.SplashActivity

open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        window.decorView.run {
            val windowInsetsController = WindowInsetsControllerCompat(window, this)
            // Asks for dark status-bar icons, which suits light content drawn behind the bar now
            // that the window is edge to edge.
            windowInsetsController.isAppearanceLightStatusBars = true
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
    }

    final override fun onStart() {
        super.onStart()
        NYBus.get().register(this, "UNAUTHORIZED_CHANNEL")
    }

    /**
     * Delivered on the main thread, so the activity can be started directly. The message text is
     * ignored, and finish removes this screen from the back stack.
     */
    @Subscribe(channelId = "UNAUTHORIZED_CHANNEL", threadType = NYThread.MAIN)
    fun onEvent(message: String) {
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }

    final override fun onDestroy() {
        NYBus.get().unregister(this, "UNAUTHORIZED_CHANNEL")
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
