package get.dukan.driver.app.presentation.view.new_order;

import android.app.Dialog;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

/**
 * The order id is fixed when the dialog is built, so this accepts that order even if orderEvent
 * changes afterwards.
 */
public final class NewOrderAcceptConfirmAction implements Function1 {
    public final NewOrderFragment fragment;
    public final int orderId;

    public NewOrderAcceptConfirmAction(NewOrderFragment newOrderFragment, int i) {
        this.fragment = newOrderFragment;
        this.orderId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Dialog dialog = (Dialog) obj;
        NewOrderViewModel viewModel = this.fragment.getViewModel();
        viewModel.getClass();
        BuildersKt.b(ViewModelKt.getViewModelScope(viewModel), viewModel.contextProvider.getIoDispatcher().plus(viewModel.exceptionHandler), null, new NewOrderViewModel$acceptOrder$1(viewModel, this.orderId, null), 2);
        // The dialog closes only after the accept call has been issued to the view model.
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
