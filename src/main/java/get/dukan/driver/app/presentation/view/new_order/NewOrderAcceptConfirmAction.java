/*
 * Yes-answer callback for the accept-order dialog, telling NewOrderViewModel to accept the order
 * whose id was captured when the dialog was built.
 */
package get.dukan.driver.app.presentation.view.new_order;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class NewOrderAcceptConfirmAction implements Function1<Object, Unit> {
    public final NewOrderFragment fragment;
    public final int orderId;

    public NewOrderAcceptConfirmAction(NewOrderFragment fragment, int orderId) {
        this.fragment = fragment;
        this.orderId = orderId;
    }

    @Override
    public final Unit invoke(Object obj) {
        // The dialog's argument is ignored; only the stored orderId decides which order is
        // accepted.
        NewOrderViewModel viewModel = this.fragment.getViewModel();
        // The yes/no dialog closes itself after reporting the choice.
        viewModel.acceptOrder(this.orderId);
        return Unit.INSTANCE;
    }
}
