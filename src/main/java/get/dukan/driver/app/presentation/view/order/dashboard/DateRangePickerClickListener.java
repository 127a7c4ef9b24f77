/*
 * Handles clicks in the order dashboard's date-range flow, choosing what to do from actionId. With
 * 0 it builds a titled Material date range picker and shows it through the hosting activity's
 * support fragment manager. It also wires the picker's buttons: the negative button gets a second
 * instance of this class holding the picker with id 1, and the positive button forwards the chosen
 * range to an OrderDashBoardCallback with id 5.
 */
package get.dukan.driver.app.presentation.view.order.dashboard;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import androidx.core.util.Pair;

public final class DateRangePickerClickListener implements View.OnClickListener {
    public final int actionId;
    public final Fragment fragment;

    public DateRangePickerClickListener(Fragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        // 0 opens the date range picker for the dashboard; any other id dismisses the picker it holds
        switch (this.actionId) {
            case 0:
                // Id 0 requires the held fragment to be an OrderDashBoardFragment; any other
                // fragment fails this cast.
                OrderDashBoardFragment orderDashBoardFragment = (OrderDashBoardFragment) fragment;
                MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
                builder.setTitleText("Select dates");
                MaterialDatePicker<Pair<Long, Long>> picker = builder.build();
                FragmentActivity activity = orderDashBoardFragment.getActivity();
                // When the fragment has no activity, the picker is never shown, but its listeners
                // are still attached below.
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        picker.show(supportFragmentManager, "tag");
                    }
                }
                picker.addOnNegativeButtonClickListener(new DateRangePickerClickListener(picker, 1));
                MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> listener = new OrderDashBoardCallback(orderDashBoardFragment, 5)::invoke;
                picker.addOnPositiveButtonClickListener(listener);
                return;
            // Reached through the negative button wired in case 0, where the held fragment is the
            // picker itself, so this click closes it.
            default:
                ((MaterialDatePicker) fragment).dismiss();
                return;
        }
    }
}
