/*
 * Sets up process-wide state when the app starts. It marks the app as running, and on Android O
 * and later it registers the low-importance "location_updates" notification channel. It then
 * starts Koin with appModule, so every dependency can be resolved afterwards. onTerminate clears
 * the running flag.
 */
package get.dukan.driver.app.presentation.application

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import get.dukan.driver.app.presentation.di.appModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class MyDriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        isAppRunning = true
        // Notification channels exist only from API 26, so older versions skip the registration
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel("location_updates", "Location updates", NotificationManager.IMPORTANCE_LOW)

            // Register the notificationChannel with the system. You can't change the importance
            // or other notificationChannel settings after this.
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }
        startKoin {
            androidLogger()
            androidContext(this@MyDriverApplication)
            modules(appModule)
        }
    }

    override fun onTerminate() {
        isAppRunning = false
        super.onTerminate()
    }
    companion object {
        /**
         * Starts true and is set false only in onTerminate.
         */
        var isAppRunning: Boolean = true
    }
}
