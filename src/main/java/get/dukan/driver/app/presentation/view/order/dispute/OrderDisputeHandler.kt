/*
 * Turns one function object into four fragment callbacks chosen by a mode number: showing an
 * error, refilling the issue list, reporting a finished dispute and swapping the action buttons.
 * Each call reaches into the fragment's context, adapter, binding or navigation controller, so it
 * should only run while the fragment is attached and its views exist.
 */
package get.dukan.driver.app.presentation.view.order.dispute

import android.view.View

import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import com.dallevik.core.util.hideView
import com.mindorks.nybus.NYBus

import androidx.navigation.fragment.findNavController

import get.dukan.driver.app.domain.model.order.dispute.DisputeStatus
import get.dukan.driver.app.domain.model.order.dispute.OrderDisputeIssue
import get.dukan.driver.app.presentation.view.account.ActionDispatcher

/**
 * Callbacks of [OrderDisputeHelpCenterDialogFragment]; [mode] selects which one this instance runs.
 */
class OrderDisputeHandler(val fragment: OrderDisputeHelpCenterDialogFragment, val mode: Int) : (Any?) -> Unit {
    override operator fun invoke(parameter: Any?) {
        when (mode) {
            0 -> {
                // Casting to Throwable throws ClassCastException on any other input, and it lets
                // the next line read its message.
                parameter as Throwable
                // The second argument is the negation of whether the error is fatal. OK hands the
                // same error and fragment to an ActionDispatcher built with 12.
                DialogBuilder.show(fragment.requireContext(), !ErrorBehaviorHelper.isFatal(parameter), message = parameter.message, onOk = ActionDispatcher(12, parameter, fragment)).show()
            }

            1 -> {
                // Without an adapter the incoming list is dropped, not kept for later.
                if (fragment.adapter != null) {
                    fragment.adapter!!.issues.clear()
                    // The old issues are cleared first, so a repeated delivery replaces the list
                    // instead of duplicating it. A parameter that is not a List throws
                    // ClassCastException.
                    fragment.adapter!!.issues.addAll(parameter as List<OrderDisputeIssue>)
                    // The whole list may have changed, so every row is rebound.
                    fragment.adapter!!.notifyDataSetChanged()
                }
            }

            2 -> {
                // The DISPUTED status is posted on the dispute channel before leaving, so
                // subscribers learn the outcome after this dialog is gone.
                NYBus.get().post(DisputeStatus.DISPUTED, "DISPUTE_ORDER_CHANNEL")
                fragment.findNavController().navigateUp()
            }

            else -> {
                // Any mode other than 0 to 2, negatives included, lands here.
                fragment.binding.cancelButton.hideView()
                fragment.binding.submitButton.visibility = View.VISIBLE
            }
        }
    }
}
