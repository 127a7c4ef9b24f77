/*
 * Callback that leaves the new-order screen for the main activity; the error dialog uses it as its
 * action.
 */
package get.dukan.driver.app.presentation.view.new_order;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NewOrderRetryAction implements Function0 {
    public final NewOrderFragment fragment;

    public NewOrderRetryAction(NewOrderFragment newOrderFragment) {
        this.fragment = newOrderFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.navigateToMainActivity();
        return Unit.INSTANCE;
    }
}
