/*
 * Handles the reject and accept buttons of the new-order screen, both reading the current order
 * from the view model's order event. Rejecting calls rejectOrder at once. Accepting first checks
 * whether the driver already has an active order: if not, a yes/no dialog asks for confirmation
 * and NewOrderAcceptConfirmAction does the accept; if so, the screen moves to the main activity
 * without accepting.
 */
package get.dukan.driver.app.presentation.view.new_order;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.dallevik.core.util.DialogBuilder;

import get.cari.driver.app.R;
import get.dukan.driver.app.domain.model.order.NotificationOrder;

import kotlinx.coroutines.BuildersKt;

public final class NewOrderButtonClickListener implements View.OnClickListener {
    // 0 = reject the order, otherwise accept it
    public final int actionId;
    public final NewOrderFragment fragment;

    public NewOrderButtonClickListener(NewOrderFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NewOrderFragment newOrderFragment = this.fragment;
        switch (this.actionId) {
            case 0:
                NotificationOrder notificationOrder = (NotificationOrder) newOrderFragment.getViewModel().getOrderEvent().getValue();
                // With no order in the event the click is ignored.
                if (notificationOrder != null) {
                    int id = notificationOrder.getId();
                    NewOrderViewModel viewModel = newOrderFragment.getViewModel();
                    viewModel.rejectOrder(id);
                    return;
                }
                return;
            default:
                NotificationOrder acceptedOrder = (NotificationOrder) newOrderFragment.getViewModel().getOrderEvent().getValue();
                if (acceptedOrder != null) {
                    int acceptedId = acceptedOrder.getId();
                    // The confirmation dialog appears only without an active order; with one, the
                    // new order is left untouched.
                    if (!newOrderFragment.getViewModel().hasActiveOrder()) {
                        FragmentActivity activity = newOrderFragment.getActivity();
                        // A detached fragment has no activity, so no dialog appears and the click
                        // does nothing.
                        if (activity != null) {
                            // The id is captured now, so the confirm action accepts this order
                            // even if the event changes before the user answers.
                            DialogBuilder.showYesNoDialog(activity, newOrderFragment.getString(R.string.status_accept), newOrderFragment.getString(R.string.dialog_msg_accept), new NewOrderAcceptConfirmAction(newOrderFragment, acceptedId)).show();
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
