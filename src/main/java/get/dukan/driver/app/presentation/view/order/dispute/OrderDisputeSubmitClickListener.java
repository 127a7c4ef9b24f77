/*
 * Handles the buttons of the order dispute help center dialog, choosing what to do from actionId.
 * With 0, it takes the issue currently selected in the dialog's adapter and asks the view model to
 * submit it for the order id from the dialog's arguments. Any other id dismisses the dialog.
 */
package get.dukan.driver.app.presentation.view.order.dispute;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import get.dukan.driver.app.domain.model.order.dispute.OrderDisputeIssue;

import kotlinx.coroutines.BuildersKt;

public final class OrderDisputeSubmitClickListener implements View.OnClickListener {
    public final int actionId;
    public final OrderDisputeHelpCenterDialogFragment fragment;

    public OrderDisputeSubmitClickListener(OrderDisputeHelpCenterDialogFragment orderDisputeHelpCenterDialogFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = orderDisputeHelpCenterDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 submits the selected dispute issue; any other id closes the dialog
        switch (this.actionId) {
            case 0:
                OrderDisputeHelpCenterDialogFragment orderDisputeHelpCenterDialogFragment = this.fragment;
                OrderDisputeIssuesAdapter orderDisputeIssuesAdapter = orderDisputeHelpCenterDialogFragment.adapter;
                // If the adapter is not set yet or no issue is selected, the click is ignored and
                // gives no feedback.
                if (orderDisputeIssuesAdapter != null) {
                    OrderDisputeIssue orderDisputeIssue = orderDisputeIssuesAdapter.selectedIssue;
                    if (orderDisputeIssue != null) {
                        OrderDisputeHelpCenterViewModel viewModel = orderDisputeHelpCenterDialogFragment.getViewModel();
                        String orderId = orderDisputeHelpCenterDialogFragment.getArgs().getOrderId();
                        int id = orderDisputeIssue.getId();
                        String name = orderDisputeIssue.getName();
                        // The issue's id and name are sent as separate values. This branch does
                        // not dismiss the dialog, so it stays open after the submit request.
                        viewModel.submitDisputeIssue(orderId, id, name);
                        return;
                    }
                    return;
                }
                return;
            // Any id other than 0 closes the dialog, whatever state the selection is in.
            default:
                this.fragment.dismiss();
                return;
        }
    }
}
