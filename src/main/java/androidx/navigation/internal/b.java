/*
 * Maps one input to one result, and the kind number picks the branch. Kind 0 builds a
 * SavedStateViewModel from CreationExtras. Kinds 1 and 2 return a destination's parent graph when
 * a condition holds. Any other kind returns the destination's b.e value.
 */
package androidx.navigation.internal;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import kotlin.jvm.functions.Function1;

public final class b implements Function1 {
    public final int a;

    public b(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        int i = this.a;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return ((NavDestination) it).b.e;
                }
                NavDestination destination = (NavDestination) it;
                NavGraph navGraph = destination.c_2;
                // The parent graph is returned only when its h.c equals the destination's own b.e.
                // With no parent, or with a mismatch, the result is null.
                if (navGraph == null || navGraph.h.c != destination.b.e) {
                    return null;
                }
                return navGraph;
            }
            NavDestination destination2 = (NavDestination) it;
            NavGraph navGraph2 = destination2.c_2;
            // Same test and same result as kind 2.
            if (navGraph2 == null || navGraph2.h.c != destination2.b.e) {
                return null;
            }
            return navGraph2;
        }
        CreationExtras initializer = (CreationExtras) it;
        return new NavBackStackEntryImpl.SavedStateViewModel(SavedStateHandleSupport.createSavedStateHandle(initializer));
    }
}
