/*
 * Handles the button clicks of the order details screen, choosing what to do from actionId. None
 * of the branches keep their own order; each reads the current order from the view model's order
 * details event. When that value or its info is null, the click does nothing. Id 0 opens the
 * dispute help center, id 1 pops the navigation back stack, and any other id asks the user to
 * confirm moving the order to its next delivery status. That confirmation's yes action is
 * OrderDetailsCallback with id 0.
 */
package get.dukan.driver.app.presentation.view.order.details;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.dallevik.core.util.DialogBuilder;
import com.dallevik.core.util.order.OrderDeliveryStatusHelper;

import get.dukan.driver.app.domain.model.order.DetailedOrder;
import get.dukan.driver.app.domain.model.order.DetailedOrderInfo;

public final class OrderDetailsClickListener implements View.OnClickListener {
    public final int actionId;
    public final OrderDetailsFragment fragment;

    public OrderDetailsClickListener(OrderDetailsFragment orderDetailsFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = orderDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        boolean orderCanBeDisputed;
        // 0 opens the dispute help center, 1 navigates back, otherwise asks to confirm the next delivery status
        switch (this.actionId) {
            case 0:
                OrderDetailsFragment orderDetailsFragment = this.fragment;
                DetailedOrder detailedOrder = (DetailedOrder) orderDetailsFragment.getViewModel().getOrderDetailsEvent().getValue();
                DetailedOrderInfo orderInfo;
                // A missing order or missing info counts as not disputable, so the click is
                // ignored.
                if (detailedOrder != null && (orderInfo = detailedOrder.getInfo()) != null) {
                    orderCanBeDisputed = orderInfo.orderCanBeDisputed();
                } else {
                    orderCanBeDisputed = false;
                }
                if (orderCanBeDisputed) {
                    OrderDetailsViewModel viewModel = orderDetailsFragment.getViewModel();
                    // The order is read from the event a second time, and this null check guards
                    // that second read.
                    DetailedOrder currentOrder = (DetailedOrder) viewModel.getOrderDetailsEvent().getValue();
                    if (currentOrder != null) {
                        // The directions are not followed here; they are set on the message event,
                        // so whatever observes that event performs the navigation. The order id
                        // goes as text, so id 42 becomes "42".
                        viewModel.getMessageEvent().setValue(OrderDetailsFragmentDirections.Companion.actionOrderDetailsFragmentToOrderDisputeHelpCenterDialogFragment(String.valueOf(currentOrder.getId())));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                FragmentKt.findNavController(this.fragment).navigateUp();
                return;
            default:
                DetailedOrder order = (DetailedOrder) this.fragment.getViewModel().getOrderDetailsEvent().getValue();
                if (order != null) {
                    DetailedOrderInfo info = order.getInfo();
                    if (info != null) {
                        int deliveryStatus = info.getDeliveryStatus();
                        // The title and the message both come from the status after the current
                        // one. For example, if status S leads to N, the dialog shows N's label and
                        // N's message.
                        int titleRes = OrderDeliveryStatusHelper.getDeliveryStatusLabelRes(OrderDeliveryStatusHelper.getNextStatus(deliveryStatus));
                        int messageRes = OrderDeliveryStatusHelper.getMessageResId(OrderDeliveryStatusHelper.getNextStatus(deliveryStatus));
                        // When the user confirms, OrderDetailsCallback id 0 reads the order again
                        // and works out its next status at that time.
                        DialogBuilder.showYesNoDialog(this.fragment.requireContext(), this.fragment.getString(titleRes), this.fragment.getString(messageRes), new OrderDetailsCallback(this.fragment, 0)).show();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
