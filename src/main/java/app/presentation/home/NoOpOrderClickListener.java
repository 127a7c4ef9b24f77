package app.presentation.home;

import android.view.View;

import get.dukan.driver.app.presentation.view.main.adapter.HomeAdapter;

/**
 * Click handler whose only effect is the class read below. It never changes any state.
 */
public final class NoOpOrderClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // only makes sure the view holder class is initialized
        int init = HomeAdapter.OrderViewHolder.classInit;
    }
}
