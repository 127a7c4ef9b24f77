/*
 * Advances one active order to its next delivery status once the user confirms, finding the order
 * by index in the view model's current active-order list. The confirmation argument is ignored.
 */
package get.dukan.driver.app.presentation.view.main;

import android.app.Dialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.dallevik.core.util.order.OrderDeliveryStatusHelper;

import get.dukan.driver.app.domain.model.order.ActiveOrder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class HomeDeliveryStatusConfirmAction implements Function1<Object, Unit> {
    public final HomeFragment fragment;
    public final int orderIndex;

    public HomeDeliveryStatusConfirmAction(HomeFragment homeFragment, int orderIndex) {
        this.fragment = homeFragment;
        this.orderIndex = orderIndex;
    }

    @Override
    public final Unit invoke(Object obj) {
        HomeViewModel viewModel = this.fragment.getViewModel();
        LiveData liveData = viewModel.getActiveOrders();
        List list = (List) liveData.getValue();
        // A null list counts as size 0, so the check fails and nothing happens; for example,
        // orderIndex 2 with a two-order list is also skipped.
        int size = list != null ? list.size() : 0;
        if (size > orderIndex) {
            ActiveOrder activeOrder = list != null ? (ActiveOrder) list.get(orderIndex) : null;
            if (activeOrder != null) {
                // OrderDeliveryStatusHelper derives the next status from the current one, and the
                // view model carries out the update.
                viewModel.updateToNextDeliveryStatus(activeOrder, OrderDeliveryStatusHelper.getNextStatus(activeOrder.getInfo().getDeliveryStatus()));
            }
        }
        return Unit.INSTANCE;
    }
}
