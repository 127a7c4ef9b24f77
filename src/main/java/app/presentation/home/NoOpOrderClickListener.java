package app.presentation.home;

import android.view.View;

/**
 * Click handler that does nothing, so a disabled card ignores taps.
 */
public final class NoOpOrderClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
