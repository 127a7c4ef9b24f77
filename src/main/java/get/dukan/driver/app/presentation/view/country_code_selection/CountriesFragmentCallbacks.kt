/*
 * Handles the countries screen's events. Reading the callbacks property builds a new handler
 * object each time, and the object holds nothing but the fragment. A selection stores the country
 * id and passes the Country on with the key selected_country.
 */
package get.dukan.driver.app.presentation.view.country_code_selection

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import get.dukan.driver.app.domain.model.country.Country
import get.dukan.driver.app.presentation.util.setPreviousSavedState
import timber.log.Timber

val CountriesFragment.callbacks get() = CountriesFragmentCallbacks(this)

// Handlers for the fragment's observers and the country list clicks.
class CountriesFragmentCallbacks(private val fragment: CountriesFragment) {

    fun onExceptionEvent(e: Throwable) {
        fragment.run {
            // The dialog can be cancelled only for a non-fatal error. For a fatal error, pressing
            // OK also finishes the activity.
            DialogBuilder.show(
                requireContext(),
                ErrorBehaviorHelper.isFatal(e).not(),
                message = e.message,
                onOk = { if (ErrorBehaviorHelper.isFatal(e)) activity?.finish() }
            ).show()
        }
    }

    fun onNavigation(screenId: Any) {
        fragment.run {
            // A value that is not NavDirections, or a navigation that fails, is logged through
            // Timber and dropped instead of crashing.
            try {
                findNavController().navigate(screenId as NavDirections)
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }
    }

    fun onCountriesChanged(value: List<Country>) {
        with(fragment.adapter) {
            // The values are copied into the adapter's own list, so later changes to the emitted
            // list don't reach the adapter. The whole list is then redrawn.
            val toMutableList = value.toMutableList()
            countries.clear()
            countries.addAll(toMutableList)
            notifyDataSetChanged()
        }
    }

    fun onCountrySelected(item: Country) {
        // The chosen id is saved in the view model's user repository before the Country goes to
        // setPreviousSavedState.
        val userPrefRepo = fragment.viewModel.userRepository
        userPrefRepo.setSelectedCountryId(item.id)
        fragment.setPreviousSavedState("selected_country", item)
    }

}
