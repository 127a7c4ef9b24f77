package app.presentation.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
                int init = HomeAdapter.OrderViewHolder.classInit;
                // The coordinates come from the holder, not from the order. Only the country flags
                // are read from the order.
                adapter.directionListener.invoke(order.isOrderInKuwait(), order.isOrderInUae(), holder.deliveryLat, holder.deliveryLng);
                return;
            default:
                int init2 = HomeAdapter.OrderViewHolder.classInit;
                DeepLinkHandler detailsListener = adapter.detailsListener;
                RecyclerView recyclerView = holder.r;
                // When r is null, -1 is passed instead of a position, so the listener must handle
                // a missing position.
                detailsListener.invoke(order, recyclerView == null ? -1 : recyclerView.F(holder));
                return;
        }
    }
}
