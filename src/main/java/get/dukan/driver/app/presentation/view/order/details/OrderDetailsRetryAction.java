/*
 * Kotlin no-argument function that retries loading order details: it reads the fragment's
 * arguments at call time, passes them to the view model's loadInput, and returns Unit.
 */
package get.dukan.driver.app.presentation.view.order.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OrderDetailsRetryAction implements Function0 {
    public final OrderDetailsFragment fragment;

    public OrderDetailsRetryAction(OrderDetailsFragment orderDetailsFragment) {
        this.fragment = orderDetailsFragment;
    }

    @Override
    public final Object invoke() {
        OrderDetailsFragment orderDetailsFragment = this.fragment;
        orderDetailsFragment.getViewModel().loadInput(orderDetailsFragment.getArgs());
        return Unit.INSTANCE;
    }
}
