package androidx.navigation.internal

import androidx.navigation.NavBackStackEntry
import kotlin.collections.ArrayDeque
import kotlin.jvm.internal.Ref

/**
 * Sets both flags and pops the given entry through the controller.
 */
class d(
    val a: Ref.BooleanRef,
    val b: Ref.BooleanRef,
    val c: NavControllerImpl,
    val d: Boolean,
    val e: ArrayDeque<NavBackStackEntry>
) : (NavBackStackEntry) -> Unit {
    /**
     * Both flags are set before c.m runs, so they already read true if that call throws.
     */
    override fun invoke(entry: NavBackStackEntry) {
        a.element = true
        b.element = true
        c.m(entry, d, e)
    }
}
