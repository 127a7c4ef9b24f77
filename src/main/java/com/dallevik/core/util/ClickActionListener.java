/*
 * Routes a View click to one of ten actions chosen by kind, casting target and argument to the
 * types that kind expects. Most kinds pass the argument to a callback held by an adapter. Kind 1
 * runs a retry action and closes its dialog, kind 5 keeps one selected dispute issue, and the
 * default opens a navigation options dialog. If target or argument has the wrong type for its
 * kind, the click fails with a ClassCastException.
 */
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

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Value handed to the action: a Dialog, a list item or an order, depending on kind.
     */
    public final Object argument;
    /**
     * Values 0 to 8 pick a case below; any other value falls to the default branch.
     */
    public final int kind;
    /**
     * Object whose callback or method the click reaches; kind fixes its type.
     */
    public final Object target;

    public ClickActionListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((Function1) target).invoke((Dialog) argument);
                return;
            case 1:
                OrderDetailsRetryAction action = (OrderDetailsRetryAction) target;
                Dialog dialog = (Dialog) argument;
                // The retry runs before the dialog is dismissed. If invoke throws, dismiss is
                // skipped.
                action.invoke();
                dialog.dismiss();
                return;
            case 2:
                ((LocationRequestActionHandler) target).invoke((Dialog) argument);
                return;
            case 3:
                CountriesAdapter countriesAdapter = (CountriesAdapter) target;
                Country country = (Country) argument;
                countriesAdapter.onCountrySelected.invoke(country);
                return;
            case 4:
                HelpSupportAdapter helpSupportAdapter = (HelpSupportAdapter) target;
                SupportPage supportPage = (SupportPage) argument;
                helpSupportAdapter.listener.invoke(supportPage);
                return;
            case 5:
                OrderDisputeIssuesAdapter issuesAdapter = (OrderDisputeIssuesAdapter) target;
                OrderDisputeIssue orderDisputeIssue = (OrderDisputeIssue) argument;
                OrderDisputeIssue selectedIssue = issuesAdapter.selectedIssue;
                // Selection changes only when the clicked issue's id differs from the selected
                // one. For example, with issue 3 selected, clicking 3 again fires no callback.
                // Clicking 5 clears the flag on 3, selects 5 and reports it.
                if (selectedIssue == null || selectedIssue.getId() != orderDisputeIssue.getId()) {
                    if (selectedIssue != null) {
                        selectedIssue.setSelected(false);
                    }
                    issuesAdapter.selectedIssue = orderDisputeIssue;
                    orderDisputeIssue.setSelected(true);
                    issuesAdapter.issueClickListener.invoke(orderDisputeIssue);
                }
                // Runs on every click, including a repeat click on the issue that is already
                // selected.
                issuesAdapter.notifyDataSetChanged();
                return;
            case 6:
                LookupAdapter lookupAdapter = (LookupAdapter) target;
                KeyValueModel keyValueModel = (KeyValueModel) argument;
                lookupAdapter.listener.invoke(keyValueModel);
                return;
            case 7:
                HomeAdapter homeAdapter = (HomeAdapter) target;
                ActiveOrder activeOrder = (ActiveOrder) argument;
                homeAdapter.actionListener.invoke(activeOrder);
                return;
            case 8:
                DashBoardAdapter dashBoardAdapter = (DashBoardAdapter) target;
                FinishedOrder order = (FinishedOrder) argument;
                dashBoardAdapter.listener.invoke(order);
                return;
            // Covers kind 9 and any other value not listed above.
            default:
                OrderDetailsHeaderViewHolder holder = (OrderDetailsHeaderViewHolder) target;
                DetailedOrder detailedOrder = (DetailedOrder) argument;
                // Reads the coordinates from the holder and the two country flags from the order.
                // It builds the dialog with the root view's context and shows it at once.
                DialogHelperKt.createNavigationOptionsDialog(holder.getBinding().getRoot().getContext(), holder.getLat(), holder.getLng(), detailedOrder.isOrderInKuwait(), detailedOrder.isOrderInUae()).show();
                return;
        }
    }
}
