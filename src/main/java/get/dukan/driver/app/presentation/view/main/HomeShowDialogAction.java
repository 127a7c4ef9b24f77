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
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        String str = (String) obj3;
        DialogHelperKt.createNavigationOptionsDialog(this.fragment.requireContext(), str, (String) obj4, booleanValue, booleanValue2).show();
        return Unit.INSTANCE;
    }
}
