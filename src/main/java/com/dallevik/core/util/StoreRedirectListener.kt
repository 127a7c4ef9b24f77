/*
 * Dialog button handler that opens the app's store listing for the given package, choosing the
 * store from the build's STORE flag, and closes the task once the store app launches.
 */
package com.dallevik.core.util

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import get.cari.driver.app.BuildConfig
import get.cari.driver.app.R

class StoreRedirectListener(private val activity: FragmentActivity, private val packageName:String) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Any STORE value other than these two makes the click do nothing.
        if (BuildConfig.STORE == "android") {
            //Open google play store
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(activity.getString(R.string.google_play_url,packageName))
            activity.startActivity(intent)
            // finishAndRemoveTask also drops the task from the recents list.
            activity.finishAndRemoveTask()
        } else if (BuildConfig.STORE == "huawei") {
            // Start marketplace application page
            try {
                val marketIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("appmarket://details?id=${packageName}")
                )
                marketIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(marketIntent)
                activity.finishAndRemoveTask()
            } catch (exp: ActivityNotFoundException) {
                // Brings up browser with marketplace application page
                val intent = Intent(Intent.ACTION_VIEW)
                // Reached when no installed app handles the appmarket scheme; the web page opens,
                // but unlike the other paths the activity is left running.
                intent.data =
                    Uri.parse("https://appgallery.cloud.huawei.com/marketshare/app/${activity.getString(R.string.huawei_app_id)}")
                activity.startActivity(intent)
            }
        }
    }
}
