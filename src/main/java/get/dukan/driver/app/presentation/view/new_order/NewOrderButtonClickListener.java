package get.dukan.driver.app.presentation.view.new_order;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.dallevik.core.util.DialogBuilder;

import get.cari.driver.app.R;
import get.dukan.driver.app.domain.model.order.NotificationOrder;

import kotlinx.coroutines.BuildersKt;

/**
 * The reject and accept buttons both read the current order from orderEvent.
 */
public final class NewOrderButtonClickListener implements View.OnClickListener {
    // 0 = reject the order, otherwise accept it
    public final int actionId;
    public final NewOrderFragment fragment;

    public NewOrderButtonClickListener(NewOrderFragment newOrderFragment, int i) {
        this.actionId = i;
        this.fragment = newOrderFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        NewOrderFragment newOrderFragment = this.fragment;
        switch (i) {
            case 0:
                // With no order in orderEvent, both buttons do nothing.
                NotificationOrder notificationOrder = (NotificationOrder) newOrderFragment.getViewModel().getOrderEvent().getValue();
                if (notificationOrder != null) {
                    int id = notificationOrder.getId();
                    NewOrderViewModel viewModel = newOrderFragment.getViewModel();
                    viewModel.getClass();
                    // Reject is sent at once, with no confirmation dialog.
                    viewModel.rejectOrder(id);
                    return;
                }
                return;
            default:
                NotificationOrder notificationOrder2 = (NotificationOrder) newOrderFragment.getViewModel().getOrderEvent().getValue();
                if (notificationOrder2 != null) {
                    int id2 = notificationOrder2.getId();
                    // Confirmation is asked only without an active session. With an active
                    // session, the driver is sent to the main activity and this order is not
                    // accepted here.
                    if (!newOrderFragment.getViewModel().hasActiveOrder()) {
                        FragmentActivity activity = newOrderFragment.getActivity();
                        // A detached fragment shows no dialog, and the click is dropped.
                        if (activity != null) {
                            DialogBuilder.showYesNoDialog(activity, newOrderFragment.getString(R.string.status_accept), newOrderFragment.getString(R.string.dialog_msg_accept), new NewOrderAcceptConfirmAction(newOrderFragment, id2)).show();
                            return;
                        }
                        return;
                    }
                    newOrderFragment.navigateToMainActivity();
                    return;
                }
                return;
        }
    }
}
