/*
 * Receives results from observed events and reads the untyped argument according to the mode given
 * at construction, so each instance must be fed only values of the matching type or the cast
 * throws. Mode 0 turns a true flag into registration-to-vehicle-info directions posted to
 * messageEvent. Mode 1 shows a dialog for failed validation or submits the form for registration.
 * Mode 2 navigates with received directions, and any other mode shows an error dialog.
 */
package get.dukan.driver.app.presentation.view.auth.register

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import get.dukan.driver.app.domain.model.validation.ValidationModel
import get.dukan.driver.app.presentation.view.account.ActionDispatcher
import timber.log.Timber

class RegistrationResultHandler(
    private val fragment: AccountRegistrationFragment,
    private val mode: Int
) : (Any?) -> Unit  {
    override fun invoke(result: Any?) {
        when(mode) {
            // Navigation
            0 -> {
                // A false result does nothing, and a non-Boolean result throws ClassCastException.
                val ok = result as Boolean
                if (ok) {
                    fragment.viewModel.messageEvent.value =
                        AccountRegistrationFragmentDirections
                            .actionAccountRegistrationFragmentToVehicleInfoFragment()

                }

            }

            // Validation
            1 -> {
                val validation = result as ValidationModel
                if (!validation.isValid) {
                    DialogBuilder.show(
                        fragment.requireContext(),
                        message = fragment.getString(validation.validationMessageResourceId)
                    ).show()
                } else {
                    // The fields are read again from the binding rather than carried in the
                    // ValidationModel, with the same trimming that validation applied.
                    val binding = fragment.binding
                    val firstName = binding.firstNameEditText.text.toString().trim()
                    val lastName = binding.lastNameEditText.text.toString().trim()
                    val email = binding.emailEditText.text.toString().trim()
                    val password = binding.passwordEditText.text.toString()
                    val confPassword = binding.confirmPasswordEditText.text.toString()
                    // The country code and phone number come from the fragment's navigation
                    // arguments, not from the form.
                    val args = fragment.navArgs
                    val registrationViewModel = fragment.viewModel

                    registrationViewModel.register(
                        firstName = firstName, lastName = lastName,
                        email = email, password = password,
                        confirmPassword = confPassword, countryCode = args.countryCode,
                        phoneNumber = args.phoneNumber
                    )

                }
            }

            // Navigation
            2 -> try {
                // Navigation exceptions, such as an action unknown to the current destination, are
                // logged instead of crashing the screen.
                fragment.findNavController().navigate(result as NavDirections)
            } catch (t: Exception) {
                Timber.e(t)
            }

            // Exception
            else -> {
                val e = result as Throwable
                // A fatal error makes the dialog non-cancelable, so only its OK button, which
                // passes the error to ActionDispatcher in mode 4, closes it.
                val dialog = DialogBuilder.show(
                    fragment.requireContext(),
                    cancelable = !ErrorBehaviorHelper.isFatal(e),
                    message = e.message,
                    onOk = ActionDispatcher(4, e, fragment)
                )

                dialog.show()
            }
        }

    }
}
