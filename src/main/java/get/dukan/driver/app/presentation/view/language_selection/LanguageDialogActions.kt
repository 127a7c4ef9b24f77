/*
 * Observes the language dialog's view model. Code 0 handles progress: PREPARING shows the shared
 * loader and any other state hides it. Any other code maps the selected language code to a Lang
 * and applies it.
 */
package get.dukan.driver.app.presentation.view.language_selection

import com.dallevik.core.util.Lang
import get.dukan.driver.app.presentation.util.ProgressLoadingHelper
import get.dukan.driver.app.presentation.view.base.IBaseViewModel

class LanguageDialogActions(val fragment: LanguageDialogFragment, private val type: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                if (value as IBaseViewModel.Progress == IBaseViewModel.Progress.PREPARING) {
                    // fragment.context is null once the fragment is detached, and in that case no
                    // loader is shown.
                    fragment.context?.let { context -> ProgressLoadingHelper.getInstance().show(context) }
                    return
                }
                ProgressLoadingHelper.getInstance().hide()

            }
            else -> {
                // Only "en" and "ar" have an effect. Null and any other code are ignored.
                when (value as String?) {
                    "en" -> {
                        fragment.applyLanguage(Lang.ENGLISH)
                    }
                    "ar" -> {
                        fragment.applyLanguage(Lang.ARABIC)
                    }
                }
            }
        }
    }
}
