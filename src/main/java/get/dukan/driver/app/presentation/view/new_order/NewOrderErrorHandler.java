/*
 * Function callback for new-order screen events: actionId 0 takes a Throwable and shows an error
 * dialog whose action leads to the main screen, and any other value goes to the main screen
 * directly.
 */
package get.dukan.driver.app.presentation.view.new_order;

import com.dallevik.core.util.DialogBuilder;

import get.cari.driver.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NewOrderErrorHandler implements Function1 {
    // 0 = show the error dialog, otherwise go to the main screen
    public final int actionId;
    public final NewOrderFragment fragment;

    public NewOrderErrorHandler(NewOrderFragment newOrderFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = newOrderFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        NewOrderFragment newOrderFragment = this.fragment;
        switch (this.actionId) {
            case 0:
                Throwable th = (Throwable) obj;
                // The dialog text is the throwable's message, which may be null; its action,
                // NewOrderRetryAction, navigates to the main activity and does not retry.
                DialogBuilder.show(newOrderFragment.requireContext(), false, newOrderFragment.getString(R.string.error), th.getMessage(), new NewOrderRetryAction(newOrderFragment)).show();
                return Unit.INSTANCE;
            default:
                newOrderFragment.navigateToMainActivity();
                return Unit.INSTANCE;
        }
    }
}
