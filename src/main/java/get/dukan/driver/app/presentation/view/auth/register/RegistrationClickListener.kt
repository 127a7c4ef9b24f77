/*
 * Handles clicks on the registration screen, with the behaviour chosen by the mode fixed at
 * construction: 0 navigates up, 1 validates the form, 2 toggles password visibility and any other
 * value toggles confirm-password visibility. Validation reads the fields from the fragment's
 * binding and checks them in a fixed order. It posts exactly one ValidationModel to the view
 * model's navigationEvent, and only the first failing check is reported there.
 */
package get.dukan.driver.app.presentation.view.auth.register

import android.text.TextUtils
import android.util.Patterns
import android.view.View
import androidx.navigation.fragment.findNavController
import get.cari.driver.app.R
import get.dukan.driver.app.domain.model.validation.ValidationModel
import get.dukan.driver.app.presentation.util.togglePasswordVisibility

class RegistrationClickListener (
    private val fragment: AccountRegistrationFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?)  {
        when(mode) {
            // On back
            0 -> {
                fragment.findNavController().navigateUp()
            }

            // On main register button
            1 -> {
                val binding = fragment.binding
                val firstName = binding.firstNameEditText.text.toString().trim()
                val lastName = binding.lastNameEditText.text.toString().trim()
                val email = binding.emailEditText.text.toString().trim()
                val password = binding.passwordEditText.text.toString()
                val confPassword = binding.confirmPasswordEditText.text.toString()
                // The upper- and lower-case letters are kept apart so each class can be tested for
                // presence. For example, "Abc1!xyz" yields "A" and "bcxyz".
                val passwordUpperCase = password.filter { it.isLetter() }.filter { it.isUpperCase() }
                val passwordLowerCase = password.filter { it.isLetter() }.filter { it.isLowerCase() }
                // Any character that is neither a letter nor a digit counts as a symbol, spaces
                // included.
                val passwordNAlphaNum = password.filter {
                    return@filter !it.isLetterOrDigit()
                }
                val navEvent = fragment.viewModel.navigationEvent

                // Pairs false with the message resource of the first rule that fails, so branch
                // order decides which message wins. For example, a blank email with mismatched
                // passwords reports the email message.
                val act = when {
                    firstName.isBlank() -> {

                        false to R.string.enter_first_name
                    }
                    lastName.isBlank() -> {
                        false to R.string.enter_lastname
                    }
                    // The email must be non-blank and match the platform's email address pattern.
                    email.isBlank() ||
                            TextUtils.isEmpty(email) ||
                            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                        false to R.string.enter_email
                    }
                    password.isBlank() -> {
                        false to R.string.enter_password
                    }
                    password != confPassword -> {
                        false to R.string.mismatch_password
                    }
                    // The password must be 8 to 18 characters inclusive and contain at least one
                    // upper-case letter, one lower-case letter and one symbol. For example,
                    // "Password1" fails for lacking a symbol.
                    password.length !in 8..18 ||
                            !passwordUpperCase.any() ||
                            !passwordLowerCase.any() ||
                            !passwordNAlphaNum.any() -> {
                        false to R.string.strong_password
                    }
                    else -> {
                        // Success posts a valid model and returns early, so the failure assignment
                        // below never runs.
                        navEvent.value = ValidationModel(isValid = true)
                        return
                    }
                }

                // If InPut not valid
                navEvent.value = ValidationModel(act.first, act.second)
            }

            // On Password Visibility
            2 -> {
                togglePasswordVisibility(fragment.binding.passwordEditText)
            }

            // on Confirm Password Visibility
            else -> {
                togglePasswordVisibility(fragment.binding.confirmPasswordEditText)
            }
        }
    }
}
