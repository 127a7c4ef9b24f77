/*
 * A single function object serves four roles in LookupFragment, chosen by the id given at
 * construction: 0 shows an error dialog, 1 saves a selected item, 2 navigates, and any other id
 * refreshes the adapter's list. Each branch casts value to the type its role expects, so pairing
 * an id with the wrong source throws ClassCastException.
 */
package get.dukan.driver.app.presentation.view.lookup_fragment

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import get.dukan.driver.app.domain.model.lookup.KeyValueModel
import get.dukan.driver.app.presentation.util.setPreviousSavedState
import get.dukan.driver.app.presentation.view.account.ActionDispatcher

class LookupFragmentCallback(private val lookupFragment: LookupFragment, private val id: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (id) {
            0 -> {
                val throwable = value as Throwable
                val context = lookupFragment.requireContext()
                DialogBuilder.show(
                    context,
                    ErrorBehaviorHelper.isBlockingError(throwable).not(),
                    message = throwable.message,
                    onOk = ActionDispatcher(9, throwable, lookupFragment)
                ).show()
            }
            1 -> {
                lookupFragment.apply {
                    // Writes the chosen item keyed by args.dataType.
                    setPreviousSavedState(args.dataType, value as KeyValueModel)
                }
            }
            2 -> {
                val directions = value as NavDirections
                // navigate throws, for example, when the action is unknown from the current
                // destination, and any such exception is swallowed.
                try {
                    lookupFragment.findNavController().navigate(directions)
                } catch (e: Exception) {
                    // navigation failures are ignored
                }
            }
            else -> {
                val adapter = lookupFragment.adapter
                @Suppress("UNCHECKED_CAST")
                val list = (value as List<KeyValueModel>).toMutableList()
                adapter.items.clear()
                adapter.items.addAll(list)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
