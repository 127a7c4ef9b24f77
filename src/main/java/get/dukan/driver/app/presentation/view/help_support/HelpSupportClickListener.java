/*
 * Click handler that takes the help and support screen off the navigation stack, returning to the
 * destination that opened it.
 */
package get.dukan.driver.app.presentation.view.help_support;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

public final class HelpSupportClickListener implements View.OnClickListener {
    public final HelpSupportFragment fragment;

    public HelpSupportClickListener(HelpSupportFragment helpSupportFragment) {
        this.fragment = helpSupportFragment;
    }

    @Override
    public final void onClick(View view) {
        // navigateUp's boolean result is ignored, so a failed navigation leaves the screen open
        // with no feedback.
        FragmentKt.findNavController(this.fragment).navigateUp();
    }
}
