package com.dallevik.core.util;

import android.app.Dialog;
import android.view.View;

import get.dukan.driver.app.domain.model.country.Country;
import get.dukan.driver.app.domain.model.general.SupportPage;
import get.dukan.driver.app.domain.model.lookup.KeyValueModel;
import get.dukan.driver.app.domain.model.order.ActiveOrder;
import get.dukan.driver.app.domain.model.order.DetailedOrder;
import get.dukan.driver.app.domain.model.order.FinishedOrder;
import get.dukan.driver.app.domain.model.order.dispute.OrderDisputeIssue;
import get.dukan.driver.app.presentation.util.DialogHelperKt;
import get.dukan.driver.app.presentation.view.country_code_selection.CountriesAdapter;
import get.dukan.driver.app.presentation.view.help_support.HelpSupportAdapter;
import get.dukan.driver.app.presentation.view.location_request.LocationRequestActionHandler;
import get.dukan.driver.app.presentation.view.lookup_fragment.adapter.LookupAdapter;
import get.dukan.driver.app.presentation.view.main.adapter.HomeAdapter;
import get.dukan.driver.app.presentation.view.order.dashboard.adapter.DashBoardAdapter;
import get.dukan.driver.app.presentation.view.order.details.OrderDetailsRetryAction;
import get.dukan.driver.app.presentation.view.order.details.adapter.view_holder.OrderDetailsHeaderViewHolder;
import get.dukan.driver.app.presentation.view.order.dispute.OrderDisputeIssuesAdapter;

import kotlin.jvm.functions.Function1;

/**
 * One listener type for many click targets. The kind picks the branch, and target and argument
 * must have the types that branch casts to, or the click throws ClassCastException.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final Object argument;
    public final int kind;
    public final Object target;

    public ClickActionListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        Object obj2 = this.argument;
        switch (this.kind) {
            // Kind 0 passes the dialog to the callback, which decides whether to dismiss it.
            case 0:
                ((Function1) obj).invoke((Dialog) obj2);
                return;
            case 1:
                OrderDetailsRetryAction action = (OrderDetailsRetryAction) obj;
                Dialog dialog = (Dialog) obj2;
                // The retry action runs before the dialog is dismissed.
                action.invoke();
                dialog.dismiss();
                return;
            case 2:
                ((LocationRequestActionHandler) obj).invoke((Dialog) obj2);
                return;
            case 3:
                CountriesAdapter countriesAdapter = (CountriesAdapter) obj;
                Country country = (Country) obj2;
                int i = CountriesAdapter.CountriesHolder.VIEW_TYPE;
                // Kinds 3, 4, 6, 7 and 8 only forward the bound item to the adapter's listener.
                countriesAdapter.onCountrySelected.invoke(country);
                return;
            case 4:
                HelpSupportAdapter helpSupportAdapter = (HelpSupportAdapter) obj;
                SupportPage supportPage = (SupportPage) obj2;
                helpSupportAdapter.listener.invoke(supportPage);
                return;
            case 5:
                OrderDisputeIssuesAdapter issuesAdapter = (OrderDisputeIssuesAdapter) obj;
                OrderDisputeIssue orderDisputeIssue = (OrderDisputeIssue) obj2;
                OrderDisputeIssue orderDisputeIssue2 = issuesAdapter.selectedIssue;
                // Clicking the issue already selected, by id, changes nothing and does not notify
                // the listener again.
                if (orderDisputeIssue2 == null || orderDisputeIssue2.getId() != orderDisputeIssue.getId()) {
                    OrderDisputeIssue orderDisputeIssue3 = issuesAdapter.selectedIssue;
                    if (orderDisputeIssue3 != null) {
                        // The old issue is cleared first so that at most one issue stays flagged
                        // as selected.
                        orderDisputeIssue3.setSelected(false);
                    }
                    issuesAdapter.selectedIssue = orderDisputeIssue;
                    orderDisputeIssue.setSelected(true);
                    issuesAdapter.issueClickListener.invoke(orderDisputeIssue);
                }
                // Runs on every click, including a repeat click on the selected issue.
                issuesAdapter.notifyDataSetChanged();
                return;
            case 6:
                LookupAdapter lookupAdapter = (LookupAdapter) obj;
                KeyValueModel keyValueModel = (KeyValueModel) obj2;
                lookupAdapter.listener.invoke(keyValueModel);
                return;
            case 7:
                HomeAdapter homeAdapter = (HomeAdapter) obj;
                ActiveOrder activeOrder = (ActiveOrder) obj2;
                homeAdapter.actionListener.invoke(activeOrder);
                return;
            case 8:
                DashBoardAdapter dashBoardAdapter = (DashBoardAdapter) obj;
                FinishedOrder order = (FinishedOrder) obj2;
                int i6 = DashBoardAdapter.OrderDashViewHolder.DEFAULT_POSITION;
                dashBoardAdapter.listener.invoke(order);
                return;
            // Every kind not listed, including negative ones, opens the navigation options dialog
            // for the holder's coordinates.
            default:
                OrderDetailsHeaderViewHolder holder = (OrderDetailsHeaderViewHolder) obj;
                DetailedOrder order2 = (DetailedOrder) obj2;
                DialogHelperKt.createNavigationOptionsDialog(holder.getBinding().getRoot().getContext(), holder.getLat(), holder.getLng(), order2.isOrderInKuwait(), order2.isOrderInUae()).show();
                return;
        }
    }
}
