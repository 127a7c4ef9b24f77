/*
 * One listener class serves three taps on the phone-number screen, chosen by the integer code it
 * was built with. Continue validates the typed number and posts a ValidationModel to the view
 * model's navigationEvent, country code posts a directions object to messageEvent, and any other
 * code pops the back stack.
 */
package get.dukan.driver.app.presentation.view.auth.phone_number

import android.view.View
import androidx.navigation.fragment.findNavController
import get.cari.driver.app.R
import get.dukan.driver.app.domain.model.validation.ValidationModel

class PhoneNumberClickListener(
    private val fragment: PhoneNumberFragment,
    private val clickAction: Int
) : View.OnClickListener {
    companion object {
        const val CONTINUE_BUTTON = 0

        const val COUNTRY_CODE = 1

        const val GO_BACK = 2
    }

    override fun onClick(view: View?) {
        when (clickAction) {
            CONTINUE_BUTTON -> {
                val phoneNumber = fragment.binding.phoneNumberEditText.text.toString()
                val navigationAction = fragment.viewModel.navigationEvent

                // The blank check runs first, so whitespace-only input reports empty_phone_number,
                // never a size error.
                when (phoneNumber.isBlank()) {
                    true -> navigationAction.value = ValidationModel(false, R.string.empty_phone_number)
                    false -> {
                        // The range is inclusive: 7 characters gives wrong_phone_size, while 8 and
                        // 14 both pass.
                        when (phoneNumber.length in 8..14) {
                            true -> navigationAction.value = ValidationModel(true)
                            false -> navigationAction.value = ValidationModel(false, R.string.wrong_phone_size)
                        }
                    }
                }
            }
            COUNTRY_CODE -> fragment.viewModel.messageEvent.value =
                PhoneNumberFragmentDirections.actionPhoneNumberFragmentToCountriesFragment()
            else -> fragment.findNavController().navigateUp()
        }

    }
}
