/*
 * One class adapts callbacks from OkHttp, Android Transport, Firebase, Gson, Navigation, Material,
 * Play services tasks and a keyboard-visibility library, forwarding each to a stored delegate.
 * Every override casts that delegate to the type it expects, so an instance works only through the
 * interface matching what it was built with, and another override fails at its cast. Where one
 * interface serves several uses (construct, execute, handle, then), the kind field picks the
 * branch; the remaining overrides ignore kind. The class holds no mutable state of its own.
 */
package app.dispatch

import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.internal.NavContext
import androidx.navigation.ui.NavigationUI
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.reflect.ReflectionHelper
import get.cari.driver.app.R
import get.dukan.driver.app.presentation.view.bank_details.BankDetailsFragment
import get.dukan.driver.app.presentation.view.main.HomeFragmentHandler
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.c
import lambdas.LambdaGroup
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal._UtilJvmKt
import timber.log.Timber

/**
 * Both fields are fixed at construction: delegate is the object every callback is routed to, and
 * kind is only read by overrides that switch on it.
 */
class CallbackAdapter(
    @JvmField val delegate: Any?,
    @JvmField val kind: Int
) : EventListener.Factory,
    SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityViewCommand,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>, Transformer<Any?, Any?>, ObjectConstructor<Any?>, NavigationBarView.OnItemSelectedListener,
    OnCompleteListener<Any?>, OnSuccessListener<Any?>, OnFailureListener, KeyboardVisibilityEventListener {
    override fun create(call: Call): EventListener {
        // The delegate must be an EventListener; the same delegate and the incoming call go to the
        // helper for every request, and its result is returned as is.
        return _UtilJvmKt.b(delegate as EventListener, call)
    }

    override fun construct(): Any? {
        val callback = delegate
        // Kind 13 treats the delegate as a no-argument Constructor; every other kind treats it as
        // a Class and allocates without running a constructor.
        when (kind) {
            13 -> {
                val constructor: Constructor<*> = callback as Constructor<*>
                return try {
                    constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw java.lang.RuntimeException("Failed to invoke constructor '" + ReflectionHelper.b(constructor) + "' with no args", e)
                } catch (e: InvocationTargetException) {
                    // The cause is passed on rather than the wrapper, so the trace shows what the
                    // constructor itself threw.
                    throw java.lang.RuntimeException("Failed to invoke constructor '" + ReflectionHelper.b(constructor) + "' with no args", e.cause)
                } catch (e: IllegalAccessException) {
                    throw java.lang.RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
            else -> {
                val rawType: Class<*> = callback as Class<*>
                try {
                    // Any exception from the allocator, checked or not, is rethrown with a message
                    // naming the type and the ways to avoid this path.
                    return UnsafeAllocator.a.a(
                        rawType
                    )
                } catch (e: Exception) {
                    throw java.lang.RuntimeException(
                        "Unable to create instance of " + rawType + ". Registering an InstanceCreator"
                                + " or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e
                    )
                }
            }
        }

    }

    /**
     * As an accessibility command it reports not handled when the handle's flag f is false,
     * leaving the sheet untouched.
     */
    override fun a(view: View): Boolean {
        val callback = delegate as BottomSheetDragHandleView
        if (!callback.f) {
            return false
        }
        // From collapsed the next state is expanded or half expanded, and from expanded it is
        // collapsed or half expanded, both chosen by b; any other state, such as half expanded,
        // goes to expanded or collapsed by the handle's h. For example, M == STATE_COLLAPSED with
        // b true passes STATE_EXPANDED to e.
        with(callback.d) {
            val newState =
                if (M == STATE_COLLAPSED) {
                    if (b) STATE_EXPANDED else STATE_HALF_EXPANDED
                } else if (M == STATE_EXPANDED) {
                    if (b) STATE_COLLAPSED else STATE_HALF_EXPANDED
                } else {
                    if (callback.h) STATE_EXPANDED else STATE_COLLAPSED
                }

            e(newState)
            return true
        }
    }

    override fun execute(): Any? {
        // Kinds 1 and the default return null; kinds 2 and 3 return whatever their store call
        // yields.
        when (kind) {
            1 -> {
                val callback = delegate as Uploader
                (callback.i).a()
                return null
            }
            2 -> {
                val callback = delegate as ClientHealthMetricsStore
                return callback.e()
            }
            3 -> {
                val callback = delegate as EventStore
                return callback.c()
            }
            else -> {
                val callback = delegate as WorkInitializer
                // Each transport context in the returned iterable is passed with the value 1; an
                // empty iterable makes the loop do nothing.
                val all = callback.b.A() as Iterable<TransportContext>
                for (transportContext in all) {
                    callback.c.a(transportContext, 1)
                }
                return null
            }
        }
    }

    override fun handle(provider: Provider<Any?>) {
        val callback = delegate
        // Kind 6, 7 and 10 each name their delegate type; any other kind expects an
        // AndroidAuthTokenProvider.
        when (kind) {
            6 -> CrashlyticsNativeComponentDeferredProxy.b(callback as CrashlyticsNativeComponentDeferredProxy, provider)
            7 -> RemoteConfigDeferredProxy.a(callback as CrashlyticsRemoteConfigListener, provider)
            10 -> AndroidAppCheckTokenProvider.b(callback as AndroidAppCheckTokenProvider, provider)
            else -> AndroidAuthTokenProvider.d(callback as AndroidAuthTokenProvider, provider)
        }
    }

    override fun apply(event: Any?): Any? {
        val callback = delegate as EventGDTLogger
        val sessionEvent = event as SessionEvent
        // Kind is ignored here: the delegate must be an EventGDTLogger and each event a
        // SessionEvent.
        return EventGDTLogger.a(callback, sessionEvent)
    }

    override fun then(task: Task<Any?>): Any? {
        val callback = delegate
        // Kind 8 routes to the session coordinator; any other kind expects the delegate to be a
        // CountDownLatch.
        return when (kind) {
            8 -> SessionReportingCoordinator.b(callback as SessionReportingCoordinator, task)
            else -> Utils.b(callback as CountDownLatch, task)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val callback = delegate as ProducerScope<Any?>
        // The outcome is sent into the producer scope as a Result rather than thrown, so the
        // receiver decides how to handle failure.
        if (task.isSuccessful) {
            callback.c(Result.success(null))
        } else {
            // The task's own exception is not forwarded; the receiver sees only this fixed
            // message.
            val exception = Throwable("Could not login")
            callback.c(Result.failure(exception))
        }
    }

    override fun onFailure(exception: Exception) {
        val callback = delegate as HomeFragmentHandler
        // After logging, the handler receives null in place of a result.
        Timber.c("Location Failed to get location", exception)
        callback.invoke(null)
    }

    override fun onSuccess(result: Any?) {
        // Unchecked cast: the delegate must accept one argument; the successful result goes
        // straight to it and kind is ignored.
        val callback = delegate as (Any?) -> Unit
        callback(result)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        val bankDetailsFragment = delegate as BankDetailsFragment
        // With the last child's bottom at 1200, paddingBottom 16, scrollY 300 and height 800, the
        // view scrolls by 1200 + 16 − 1100 = 116 pixels; a negative result scrolls upward. The
        // view g must have at least one child, because getChildAt(childCount - 1) is dereferenced.
        if (visible) {
            // Scroll so the bottom of the last child (plus padding) becomes visible
            bankDetailsFragment.binding.g.smoothScrollBy(
                0,
                (bankDetailsFragment.binding.g.getChildAt(bankDetailsFragment.binding.g.childCount - 1).bottom + bankDetailsFragment.binding.g.paddingBottom - (
                        bankDetailsFragment.binding.g.scrollY + bankDetailsFragment.binding.g.height))
            )
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val callback = delegate as NavController
        val builder = NavOptions.Builder()
            .apply {
                a = true
                b = true
                // A destination found for the item id that is an ActivityNavigator.Destination
                // gets view-animation resources from R.anim; every other destination gets
                // property-animator resources from R.animator.
                if (callback.b.f().c.k(item.itemId) is ActivityNavigator.Destination) {
                    f = R.anim.nav_default_enter_anim
                    g = R.anim.nav_default_exit_anim
                    h = R.anim.nav_default_pop_enter_anim
                    i = R.anim.nav_default_pop_exit_anim
                } else {
                    f = R.animator.nav_default_enter_anim
                    g = R.animator.nav_default_exit_anim
                    h = R.animator.nav_default_pop_enter_anim
                    i = R.animator.nav_default_pop_exit_anim
                }
            }
        // Only items whose order has none of the CATEGORY_SECONDARY bits set, for example order 0,
        // get the extra builder setting from the last element of the sequence starting at
        // callback.b.g().
        if ((item.order and Menu.CATEGORY_SECONDARY) == 0) {
            builder.b(
                (generateSequence(callback.b.g(), LambdaGroup(7)).last() as NavDestination).b.e,
                false,
                true
            )
        }
        // Options are built only after the optional call above, so they include it when it ran.
        val options = builder.a()
        return try {
            callback.d(
                item.itemId,
                null,
                options
            )
            // True is returned only if the navigation call did not throw and NavigationUI.a
            // reports true for the current destination; when f() returns null the comparison
            // yields false.
            callback.b.f()?.let { NavigationUI.a(item.itemId, it) } == true
        } catch (e: IllegalArgumentException) {
            Log.i(
                "NavigationUI",
                "Ignoring onNavDestinationSelected for MenuItem " +
                        NavDestination.Companion.a(NavContext(callback.a), item.itemId) +
                        " as it cannot be found from the current destination " +
                        callback.b.f(),
                e
            )
            false
        }
    }

}
