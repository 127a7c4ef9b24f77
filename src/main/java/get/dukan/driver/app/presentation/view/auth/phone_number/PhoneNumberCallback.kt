/*
 * Handles the events PhoneNumberFragment observes, chosen by action number. A valid
 * ValidationModel starts an OTP request from the entered fields, and an invalid one shows its
 * message. A Country fills the code and flag views, NavDirections are followed, and any other
 * action shows the value as an error dialog.
 */
package get.dukan.driver.app.presentation.view.auth.phone_number

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import com.dallevik.core.util.loadImage
import get.dukan.driver.app.domain.model.country.Country
import get.dukan.driver.app.domain.model.validation.ValidationModel
import get.dukan.driver.app.presentation.view.account.ActionDispatcher

/**
 * Observer callback of [PhoneNumberFragment]; [action] selects the event it handles.
 */
class PhoneNumberCallback(private val fragment: PhoneNumberFragment, private val action: Int) :
  (Any?) -> Unit {
  override fun invoke(value: Any?) {
    when (action) {
      0 -> {
        val validation = (value as ValidationModel)
        if (!validation.isValid)
          DialogBuilder.show(
            fragment.requireContext(),
            message = fragment.getString(validation.validationMessageResourceId)
          )
            .show()
        else {
          // Both values are read as the text currently shown, so the country code is whatever the
          // last selected Country set.
          val countryCode = fragment.binding.countryCodeTextView.text.toString()
          val phoneNumber = fragment.binding.phoneNumberEditText.text.toString()
          fragment.viewModel.requestOtp(phoneNumber, countryCode)
        }
      }
      1 -> {
        (value as Country)
        // The bare cast on the line above smart-casts value to Country for these lines; a value of
        // another type throws ClassCastException.
        fragment.binding.countryCodeTextView.setText(value.phoneCode)
        fragment.binding.countryFlagImageView.loadImage(value.flagUrl)
      }
      2 -> {
        try {
          // Exceptions from navigate are caught and discarded, so a failed navigation gives no
          // feedback.
          fragment.findNavController().navigate(value as NavDirections)
        } catch (e: Exception) {
        }
      }
      else -> {
        // Covers action 3 and any other value. value must be a Throwable.
        DialogBuilder.show(
          fragment.requireContext(),
          !ErrorBehaviorHelper.isBlocking((value as Throwable)),
          message = value.message,
          onOk = ActionDispatcher(3, value, fragment)
        ).show()
      }
    }
  }
}
