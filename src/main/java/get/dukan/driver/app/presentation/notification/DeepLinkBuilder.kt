/*
 * Builds the pending intent that opens the app's home screen.
 */
package get.dukan.driver.app.presentation.notification

import android.app.PendingIntent
import android.content.Context

import androidx.navigation.NavDeepLinkBuilder

import get.cari.driver.app.R
import get.dukan.driver.app.presentation.view.main.MainActivity

object DeepLinkBuilder {
    /**
     * Returns a pending intent that starts MainActivity with the main nav graph at fragment_home;
     * generic notifications use it as their tap target.
     */
    @JvmStatic
    fun buildMainPendingIntent(context: Context): PendingIntent {
        return NavDeepLinkBuilder(context)
            .setComponentName(MainActivity::class.java)
            .setGraph(R.navigation.nav_graph_main)
            .setDestination(R.id.fragment_home)
            .createPendingIntent()
    }
}
