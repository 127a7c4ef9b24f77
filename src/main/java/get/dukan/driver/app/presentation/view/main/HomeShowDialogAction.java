/*
 * Adapts HomeFragment's four-argument callback to show a navigation-options dialog for a
 * destination coordinate.
 */
package get.dukan.driver.app.presentation.view.main;

import get.dukan.driver.app.presentation.util.DialogHelperKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class HomeShowDialogAction implements Function4 {
    public final HomeFragment fragment;

    public HomeShowDialogAction(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object isKuwait, Object isUae, Object latitude, Object longitude) {
        // Arguments arrive as isKuwait, isUae, latitude, longitude but are reordered for
        // createNavigationOptionsDialog; other types make the casts throw.
        DialogHelperKt.createNavigationOptionsDialog(this.fragment.requireContext(), (String) latitude, (String) longitude, (Boolean) isKuwait, (Boolean) isUae).show();
        return Unit.INSTANCE;
    }
}
