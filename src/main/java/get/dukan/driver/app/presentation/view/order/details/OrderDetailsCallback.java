/*
 * One callback type that serves OrderDetailsFragment both as a Kotlin function and as a LiveData
 * observer. onChanged only forwards to invoke, which chooses its behaviour from actionId and
 * always returns Unit. Each id expects its own argument type, and that is enforced only by casts:
 * NavDirections for 1, Throwable for 2 and DetailedOrder for the default case. Id 0 ignores its
 * argument and reads the current order from the view model instead.
 */
package get.dukan.driver.app.presentation.view.order.details;

import get.cari.driver.app.R;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.dallevik.core.util.DialogBuilder;
import com.dallevik.core.util.ErrorBehaviorHelper;
import com.dallevik.core.util.order.OrderDeliveryStatusHelper;

import get.dukan.driver.app.domain.model.order.DetailedOrder;
import get.dukan.driver.app.presentation.view.account.ActionDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


import timber.log.Timber;

public final class OrderDetailsCallback implements Function1<Object, Unit>, Observer<Object> {
    public final int actionId;
    public final OrderDetailsFragment fragment;

    public OrderDetailsCallback(OrderDetailsFragment orderDetailsFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = orderDetailsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        invoke(obj);
    }

    @Override
    public final Unit invoke(Object obj) {
        Fragment fragment = this.fragment;
        // 0 confirms the next delivery status, 1 navigates, 2 shows an error, otherwise renders the order
        switch (this.actionId) {
            case 0:
                OrderDetailsViewModel viewModel = ((OrderDetailsFragment) fragment).getViewModel();
                // The order is read at the moment of confirmation, so the status advanced is the
                // current one, not the one shown when the dialog opened.
                DetailedOrder detailedOrder = (DetailedOrder) viewModel.getOrderDetailsEvent().getValue();
                if (detailedOrder != null) {
                    // A next status of -1 skips the update, and so does a null order; in both
                    // cases the confirmation does nothing.
                    int nextStatus = OrderDeliveryStatusHelper.getNextStatus(detailedOrder.getInfo().getDeliveryStatus());
                    if (nextStatus != -1) {
                        viewModel.updateToNextDeliveryStatus(detailedOrder, nextStatus);
                        break;
                    }
                }
                break;
            case 1:
                // Any exception from navigation is logged through Timber and not rethrown, so the
                // observer survives a failed navigation.
                try {
                    FragmentKt.findNavController(fragment).navigate((NavDirections) obj);
                    break;
                } catch (Exception e) {
                    Timber.Forest.e(e);
                    break;
                }
            case 2:
                // The boolean passed is true only for errors that ErrorBehaviorHelper does not
                // count as fatal; the ActionDispatcher with id 11 gets both the error and the
                // fragment.
                DialogBuilder.show(fragment.requireContext(), !ErrorBehaviorHelper.isFatal((Throwable) obj), fragment.getString(R.string.error), ((Throwable) obj).getMessage(), new ActionDispatcher(11, (Throwable) obj, fragment)).show();
                break;
            // The adapter is rebuilt from the new order first, and action visibility is then
            // updated for it.
            default:
                ((OrderDetailsFragment) fragment).setupAdapter((DetailedOrder) obj);
                ((OrderDetailsFragment) fragment).updateActionVisibility();
                break;
        }
        return Unit.INSTANCE;
    }
}
