package app.presentation.home;

import android.view.View;

import get.dukan.driver.app.domain.model.order.ActiveOrder;
import get.dukan.driver.app.presentation.view.main.DeepLinkHandler;
import get.dukan.driver.app.presentation.view.main.adapter.HomeAdapter;

public final class ActiveOrderClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;
    public final ActiveOrder order;
    public final HomeAdapter.OrderViewHolder holder;
    // 0 opens directions, anything else opens the order details
    public final int id;

    public ActiveOrderClickListener(HomeAdapter adapter, ActiveOrder order, HomeAdapter.OrderViewHolder holder, int id) {
        this.id = id;
        this.adapter = adapter;
        this.order = order;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (this.id) {
            case 0:
                // The coordinates come from the holder, not from the order. Only the country flags
                // are read from the order.
                adapter.directionListener.invoke(order.isOrderInKuwait(), order.isOrderInUae(), holder.getDeliveryLat(), holder.getDeliveryLng());
                return;
            default:
                DeepLinkHandler detailsListener = adapter.detailsListener;
                // A holder no longer in the list passes -1 instead of a position, so the listener
                // must handle a missing position.
                detailsListener.invoke(order, holder.getAbsoluteAdapterPosition());
                return;
        }
    }
}
