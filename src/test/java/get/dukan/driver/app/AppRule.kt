/*
 * This JUnit rule is shared by the Robolectric tests. before prepares the uncaught-exception
 * handler, Firebase, the backend and the APP_URL preference, and after resets the global state
 * that would otherwise leak into the next test. In between, tests call logIn to get a session and
 * idleUntil to wait for asynchronous UI.
 */
package get.dukan.driver.app

import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.test.core.app.ApplicationProvider
import backend.DriverBackend
import com.dallevik.core.util.DialogBuilder
import com.google.firebase.FirebaseApp
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.presentation.util.ProgressLoadingHelper
import com.google.firebase.provider.FirebaseInitProvider
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Does for each test what the phone and the host would: initializes Firebase through its
 * provider, runs the backend stand-in and points the app's APP_URL setting at it; afterwards
 * stops Koin, Firebase and the server, which outlive Robolectric's application.
 */
class AppRule : ExternalResource() {
    /**
     * This is set in before; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var backend: DriverBackend

    /**
     * The getter runs on every read, so it always returns the current test's application.
     */
    val app: Context get() = ApplicationProvider.getApplicationContext()

    override fun before() {
        // Android's runtime gives every process a default handler for uncaught exceptions;
        // Crashlytics hands on to it (and ends the JVM when there is none).
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.println("uncaught in ${thread.name}: $error")
            }
        }
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "get.cari.driver.app.firebaseinitprovider")
        backend = DriverBackend().start()
        // commit writes synchronously, so APP_URL is stored before the test body or any screen
        // reads it. The preference file is named after the package.
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putString("APP_URL", backend.url).commit()
    }

    /** Adds the driver Sara to the backend and logs the app in as her; returns her id. */
    fun logIn(): Int {
        val driverId = backend.addDriver("+965", "55512345", "Secret#12", "Sara", "Ali")
        runBlocking { GlobalContext.get().get<UserRepository>().login("+965", "55512345", "Secret#12") }
        return driverId
    }

    /** Runs the main looper until [done] holds, while the app's network calls finish. */
    fun idleUntil(done: () -> Boolean) {
        // A condition that already holds returns at once, without idling the looper. Otherwise
        // check throws IllegalStateException with "timed out" after about 10 seconds.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives background threads, such as network calls, time to post their
            // results before the next idle.
            Thread.sleep(5)
        }
    }

    override fun after() {
        stopKoin()
        backend.close()
        FirebaseApp.clearInstancesForTest()
        // The app keeps shared dialogs; a new test's screens must not reuse the last test's.
        DialogBuilder.dialog = null
        // The progress helper is a singleton, so a loading dialog left by one test would still be
        // showing in the next.
        ProgressLoadingHelper.getInstance().hide()
        // An empty list clears any per-app language a test selected, so the next test starts with
        // the default locale.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }
}
