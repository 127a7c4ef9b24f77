/*
 * Routes the fragment's LiveData observations to the right action based on the mode number given
 * at construction. Mode 0 navigates, mode 1 shows an error dialog, and every other mode copies
 * bank info into the form. Each observed value is cast to the type its mode expects, so every
 * registration must pair its mode with an event of that type.
 */
package get.dukan.driver.app.presentation.view.bank_details

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import get.dukan.driver.app.domain.model.bank_info.BankInfo
import get.dukan.driver.app.presentation.view.account.ActionDispatcher
import timber.log.Timber

/**
 * Observer callbacks of [BankDetailsFragment]: [mode] 0 navigates, 1 shows an error dialog,
 * any other value fills in the bank info.
 */
class BankDetailsCallbacks(
    private val fragment: BankDetailsFragment,
    private val mode: Int
) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                // A value that is not NavDirections throws ClassCastException here, before the try
                // block is reached.
                val directions = it as NavDirections
                try {
                    fragment.findNavController().navigate(directions)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            1 -> {
                val error = it as Throwable
                // The second argument is the negation of isNotFatal, so it is true for a fatal
                // error; the OK handler gets the error and this fragment.
                DialogBuilder.show(
                    fragment.requireContext(),
                    !ErrorBehaviorHelper.isNotFatal(error),
                    message = error.message,
                    onOk = ActionDispatcher(5, error, fragment)
                ).show()
            }
            else -> {
                // The else branch handles mode 2 and any other number.
                val info = it as BankInfo
                fragment.binding.accountNumberEditText.setText(info.accountNumber)
                // The account number is displayed but made read-only, while the other fields stay
                // editable.
                fragment.binding.accountNumberEditText.isEnabled = false
                fragment.binding.accountHolderEditText.setText(info.holderName)
                fragment.binding.bankNameEditText.setText(info.bankName)
                fragment.binding.paymentEmailEditText.setText(info.paymentEmail)
                fragment.binding.codeIfscEditText.setText(info.bicSwiftCode)
                fragment.binding.bankLocationEditText.setText(info.bankLocation)
            }
        }
    }
}
