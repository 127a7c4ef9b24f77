/*
 * Shows the splash layout across the whole screen with the system bars hidden, then forwards the
 * login state to a LoginStateCallback built with this activity and 7. Hiding the bars takes one of
 * two paths by Android version: the insets controller on R and newer, legacy visibility flags
 * below. The observer is bound to this activity's lifecycle, so a value is delivered only while
 * the activity is started, and nothing arrives after it is destroyed.
 */
package get.dukan.driver.app.presentation.view.splash

import callbacks.LoginStateCallback

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager

import androidx.core.view.WindowCompat
import androidx.lifecycle.Observer

import get.cari.driver.app.R
import get.dukan.driver.app.presentation.view.base.BaseActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activity shows a full screen splash at the entry of the app and hands the login state
 * reported by [SplashViewModel] to its observer.
 */
class SplashActivity : BaseActivity() {
    companion object {
        const val NONE = 0
    }

    /**
     * Resolved lazily through Koin, so the view model and its one second timer start when onCreate
     * first reads loginStateEvent.
     */
    private val viewModel by viewModel<SplashViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // On P and newer the layout may extend into the display cutout on short edges, so the
        // splash covers the notch area too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Content is laid out behind the system bars, so the space the hidden bars leave is
            // filled instead of left blank.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.insetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            // A swipe shows the bars only briefly, and they hide again by themselves.
            window.insetsController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            // The LAYOUT flags keep the layout from resizing as the bars come and go, and
            // IMMERSIVE keeps them hidden after the user touches the screen.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
        }

        viewModel.loginStateEvent.observe(this, Observer(LoginStateCallback(this, 7)))
    }
}
