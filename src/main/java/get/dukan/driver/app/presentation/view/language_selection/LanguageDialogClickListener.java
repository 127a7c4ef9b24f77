/*
 * Handles taps in the language dialog. Each instance holds the dialog fragment and a fixed
 * actionId. The two language choices ask the view model's user repository whether someone is
 * logged in, and either apply the language on the fragment at once or pass a language code to the
 * view model. Any other id just dismisses the dialog.
 */
package get.dukan.driver.app.presentation.view.language_selection;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.dallevik.core.util.Lang;

import kotlinx.coroutines.BuildersKt;

/**
 * One listener per language option, with the branch fixed at construction by actionId.
 */
public final class LanguageDialogClickListener implements View.OnClickListener {
    // 0 = Arabic, 1 = English, anything else = close the dialog
    public final int actionId;
    public final LanguageDialogFragment fragment;

    /**
     * The fragment comes first in the parameters, although actionId is the field set first.
     */
    public LanguageDialogClickListener(LanguageDialogFragment languageDialogFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = languageDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Every case ends in return, so no branch falls through into the next.
        switch (this.actionId) {
            case 0:
                LanguageDialogFragment languageDialogFragment = this.fragment;
                // Logged-out users get the language applied locally at once. Logged-in users go
                // through the view model, which runs on the IO dispatcher with its exception
                // handler.
                if (!languageDialogFragment.getViewModel().userRepository.isLoggedIn()) {
                    languageDialogFragment.applyLanguage(Lang.ARABIC);
                    return;
                }
                LanguageDialogViewModel viewModel = languageDialogFragment.getViewModel();
                // "ar" and "en" are the codes passed to selectLanguage. The two branches differ
                // only in this code and the Lang constant.
                viewModel.selectLanguage("ar");
                // On this path the listener neither calls applyLanguage nor dismisses the dialog;
                // what happens next is left to selectLanguage.
                return;
            case 1:
                if (!this.fragment.getViewModel().userRepository.isLoggedIn()) {
                    this.fragment.applyLanguage(Lang.ENGLISH);
                    return;
                }
                this.fragment.getViewModel().selectLanguage("en");
                return;
            default:
                this.fragment.dismiss();
                return;
        }
    }
}
