/*
 * Handles the events OtpFragment observes, and the action number fixed at construction decides how
 * each value is read. The incoming value can be forwarded as directions, followed as navigation,
 * used to restart the resend countdown, used to open LocationRequestActivity, shown as an error
 * dialog, or read as a ValidationModel that leads either to a dialog or to onOtpComplete.
 */
package get.dukan.driver.app.presentation.view.auth.otp

import android.content.Intent
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import com.dallevik.core.util.hideView
import get.dukan.driver.app.domain.model.validation.ValidationModel
import get.dukan.driver.app.presentation.view.account.ActionDispatcher
import get.dukan.driver.app.presentation.view.location_request.LocationRequestActivity

/**
 * Observer callback of [OtpFragment]; [action] selects the event it handles.
 */
class OtpCallback(private val fragment: OtpFragment, private val action: Int) :
  (Any?) -> Unit {
  /**
   * value is cast to the type each action expects, so an event of the wrong type throws
   * ClassCastException.
   */
  override fun invoke(value: Any?) {
    when (action) {
      0 -> {
        // The directions are posted to messageEvent rather than followed here, so they reach
        // whatever observes messageEvent.
        fragment.viewModel.messageEvent.postValue(
          OtpFragmentDirections.actionOtpFragmentToAccountRegistrationFragment(
            fragment.args.phoneNumber,
            fragment.args.countyCode
          )
        )
      }
      1 -> {
        try {
          // Any exception from navigate is caught and discarded, so the screen then stays where it
          // is.
          fragment.findNavController().navigate(value as NavDirections)
        } catch (e: Exception) {
        }
      }
      2 -> {
        // The countdown is reset before it starts, and the request-code layout takes the place of
        // the resend layout while it runs.
        fragment.binding.easyCountdownTextView.setTime(0, 0, 2, 0)
        fragment.binding.easyCountdownTextView.startTimer()
        fragment.binding.requestCodeInLayout.visibility = View.VISIBLE
        fragment.binding.resendOtpLayout.hideView()
      }
      3 -> {
        fragment.startActivity(
          Intent(
            fragment.requireContext(),
            LocationRequestActivity::class.java
          )
        )
        // finishAffinity closes this activity and those below it in the task, so back cannot
        // return to the OTP screen.
        fragment.requireActivity()
          .finishAffinity()
      }
      4 -> {
        // The second argument is true only when ErrorBehaviorHelper.isBlocking returns false for
        // the error, and the same Throwable goes to ActionDispatcher for the OK button.
        DialogBuilder.show(
          fragment.requireContext(),
          !ErrorBehaviorHelper.isBlocking((value as Throwable)),
          message = value.message,
          onOk = ActionDispatcher(2, value, fragment)
        ).show()
      }
      else -> {
        val validation = (value as ValidationModel)
        when (validation.isValid) {
          false -> DialogBuilder.show(
            fragment.requireContext(),
            message = fragment.getString(validation.validationMessageResourceId)
          )
            .show()
          // Hands over the current OTP text.
          true -> fragment.onOtpComplete(fragment.binding.otpView.text.toString())
        }
      }
    }
  }
}
