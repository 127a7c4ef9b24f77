package get.dukan.driver.app.presentation.view.language_selection

import com.dallevik.core.util.Lang
import get.dukan.driver.app.presentation.util.ProgressLoadingHelper
import get.dukan.driver.app.presentation.view.base.IBaseViewModel

class LanguageDialogActions(val f: LanguageDialogFragment, private val type: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                // PREPARING shows the overlay and every other state hides it. With no attached
                // context, nothing is shown.
                if (it as IBaseViewModel.Progress == IBaseViewModel.Progress.PREPARING) {
                    f.context?.let { it1 -> ProgressLoadingHelper.getInstance().show(it1) }
                    return
                }
                ProgressLoadingHelper.getInstance().hide()

            }
            else -> {
                // Null or any code other than "en" and "ar" is ignored.
                when (it as String?) {
                    "en" -> {
                        f.applyLanguage(Lang.ENGLISH)
                    }
                    "ar" -> {
                        f.applyLanguage(Lang.ARABIC)
                    }
                }
            }
        }
    }
}
