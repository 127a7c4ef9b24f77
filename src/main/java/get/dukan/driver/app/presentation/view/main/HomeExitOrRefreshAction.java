/*
 * Zero-argument callbacks for HomeFragment dialogs: actionId 0 closes the app only when no orders
 * remain, and any other value dismisses the location dialog and stops the location service.
 */
package get.dukan.driver.app.presentation.view.main;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeExitOrRefreshAction implements Function0 {
    // 0 = exit the app, otherwise close the location dialog and stop the location service
    public final int actionId;
    public final HomeFragment fragment;

    public HomeExitOrRefreshAction(HomeFragment homeFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        HomeFragment homeFragment = this.fragment;
        switch (this.actionId) {
            case 0:
                // With orders still present nothing happens; otherwise finishAffinity closes this
                // task's activities before System.exit ends the process.
                if (homeFragment.getViewModel().isOrdersEmpty()) {
                    homeFragment.requireActivity().finishAffinity();
                    System.exit(0);
                    // Unreachable: System.exit halts the process
                    throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                }
                break;
            default:
                // locationDialog may be null when it was never created; stopLocationService still
                // runs then.
                Dialog dialog = homeFragment.locationDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                homeFragment.stopLocationService();
                break;
        }
        return Unit.INSTANCE;
    }
}
