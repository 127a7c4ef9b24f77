package get.dukan.driver.app.presentation.util

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import get.dukan.driver.app.presentation.view.base.BaseFragment

/**
 * With no previous entry the value is dropped, but navigateUp still runs.
 */
fun <T : Any> Fragment.setPreviousSavedState(key: String, value: T?) {
    val navController = findNavController()

    // Sometimes, a fragment might come from a nested navigation graph, so we will have to find
    // the previous backstack entry whose destination is not a graph.
    val previousBackStackEntry = navController.previousBackStackEntry

    if (previousBackStackEntry != null) {
        val previousSavedStateHandle = previousBackStackEntry.savedStateHandle
        previousSavedStateHandle[key] = value
    }
    navController.navigateUp()
}

/**
 * Observes with viewLifecycleOwner, so call it only once the view exists. Nothing happens without
 * a current entry.
 */
fun <T : Any> BaseFragment.observeSavedState(key: String, observer: (T) -> Unit) {
    val navController = findNavController()
    navController.currentBackStackEntry?.run {
        savedStateHandle?.getLiveData<T>(key)?.observe(viewLifecycleOwner) { observer(it) }
    }


}
