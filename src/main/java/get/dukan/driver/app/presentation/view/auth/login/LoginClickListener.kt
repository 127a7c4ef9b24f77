/*
 * Routes clicks on the login screen by an integer code fixed at construction. Codes 0, 3, 4 and
 * any other value post a navigation direction to the view model's messageEvent. Code 1 toggles
 * password visibility. Code 2 checks the phone and password fields and posts the outcome to
 * navigationEvent.
 */
package get.dukan.driver.app.presentation.view.auth.login

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import get.cari.driver.app.R
import get.dukan.driver.app.domain.model.validation.ValidationModel
import get.dukan.driver.app.presentation.util.togglePasswordVisibility

class LoginClickListener(val fragment: LoginFragment,val action:Int):View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> fragment.viewModel.messageEvent.value =
                ActionOnlyNavDirections(R.id.action_loginFragment_to_contactSupportDialogFragment)

            1 -> togglePasswordVisibility(fragment.binding.passwordInput)

            2 -> {
                val phone = fragment.binding.phoneInput.text.toString()
                val password = fragment.binding.passwordInput.text.toString()
                // Checks run in order and the first failure wins, so a 7-character phone with a
                // blank password reports wrong_phone_size, not enter_password.
                val result: Pair<Boolean, Int?> = when {
                    phone.isBlank() -> false to R.string.empty_phone_number
                    // Untrimmed lengths from 8 through 14 inclusive pass.
                    phone.length < 8 || phone.length > 14 -> false to R.string.wrong_phone_size
                    password.isBlank() -> false to R.string.enter_password
                    else -> true to null
                }

                val validationModel = if (result.first) {
                    ValidationModel(true)
                } else {
                    // Every failing branch above pairs false with a message, so second is non-null
                    // here.
                    ValidationModel(false, result.second!!)
                }

                fragment.viewModel.navigationEvent.value = validationModel
            }

            3 -> fragment.viewModel.messageEvent.value =
                ActionOnlyNavDirections(R.id.action_loginFragment_to_countriesFragment)

            4 -> fragment.viewModel.messageEvent.value =
                ActionOnlyNavDirections(R.id.action_loginFragment_to_phoneNumberFragment)

            else -> fragment.viewModel.messageEvent.value =
                ActionOnlyNavDirections(R.id.action_loginFragment_to_languageDialogFragment)
        }
    }
}
