/*
 * Routes one value to the help-support screen according to the type code fixed at construction.
 * Code 0 turns a SupportPage into web-view directions and posts them to the view model's
 * messageEvent. Code 1 navigates with the given directions, code 2 shows an error dialog, and any
 * other code replaces the adapter's rows.
 */
package get.dukan.driver.app.presentation.view.help_support

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import get.dukan.driver.app.domain.model.general.SupportPage
import get.dukan.driver.app.presentation.view.account.ActionDispatcher

class HelpSupportActions(val f: HelpSupportFragment, private val type: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                val supportPage = it as SupportPage
                f.viewModel.messageEvent.setValue(
                    HelpSupportFragmentDirections.actionHelpSupportFragmentToWebViewFragment(supportPage)
                )
            }
            1 -> {
                val directions = it as NavDirections
                try {
                    // Any exception from navigate is caught and ignored, so a failed navigation
                    // leaves the current screen in place.
                    f.findNavController().navigate(directions)
                } catch (_: Exception) {
                }
            }
            2 -> {
                val throwable = it as Throwable
                // The second argument is true when ErrorBehaviorHelper reports the error as not
                // recoverable, and OK is handled by ActionDispatcher with code 8.
                DialogBuilder.show(f.requireContext(),
                    !ErrorBehaviorHelper.isRecoverable(throwable),
                    message = throwable.message,
                    onOk = ActionDispatcher(8, throwable, f)
                ).show()
            }
            else -> {
                val list = it as List<SupportPage>
                // Clearing before addAll makes each delivery replace the rows rather than append,
                // and notifyDataSetChanged then redraws every row.
                f.helpSupportAdapter.items.clear()
                f.helpSupportAdapter.items.addAll(list)
                f.helpSupportAdapter.notifyDataSetChanged()
            }
        }
    }
}
