/*
 * Supplies one shared Function0 body for error handling on fourteen fragment types, where action
 * picks the type that second is cast to and first is always read as a Throwable. Each branch asks
 * ErrorBehaviorHelper.shouldNavigateBack whether the error should close the screen and, if so,
 * calls navigateUp on the fragment's NavController. Both casts sit outside the try, so a wrong
 * argument type still throws, while any Exception from the check or from navigation is swallowed.
 * Every branch yields Unit, so callers get no result to act on.
 */
package get.dukan.driver.app.presentation.view.account

import androidx.navigation.fragment.findNavController

import com.dallevik.core.util.ErrorBehaviorHelper

import get.dukan.driver.app.presentation.view.auth.login.LoginFragment
import get.dukan.driver.app.presentation.view.auth.otp.OtpFragment
import get.dukan.driver.app.presentation.view.auth.phone_number.PhoneNumberFragment
import get.dukan.driver.app.presentation.view.auth.register.AccountRegistrationFragment
import get.dukan.driver.app.presentation.view.bank_details.BankDetailsFragment
import get.dukan.driver.app.presentation.view.country_code_selection.CountriesFragment
import get.dukan.driver.app.presentation.view.documents.DocumentUploadFragment
import get.dukan.driver.app.presentation.view.help_support.HelpSupportFragment
import get.dukan.driver.app.presentation.view.lookup_fragment.LookupFragment
import get.dukan.driver.app.presentation.view.order.dashboard.OrderDashBoardFragment
import get.dukan.driver.app.presentation.view.order.details.OrderDetailsFragment
import get.dukan.driver.app.presentation.view.order.dispute.OrderDisputeHelpCenterDialogFragment
import get.dukan.driver.app.presentation.view.vehicle_info.VehicleInfoFragment




// Shared callback body; [action] selects which one runs.
class ActionDispatcher(val action: Int, val first: Any?, val second: Any?): Function0<Any> {
    /**
     * Each action reads first and second with fixed types, and a mismatch throws
     * ClassCastException. Any action outside 0 to 13 does nothing.
     */
    override operator fun invoke() = when(action) {
        // Action 0 handles AccountFragment; branches 1 to 13 repeat this exact pattern, and only
        // the fragment type differs.
        0 -> {
            (second as AccountFragment).let {
                // The error is cast inside let, after the fragment cast, so a non-Throwable first
                // fails only once second has matched its type.
                val error = first as Throwable

                // findNavController throws IllegalStateException when the fragment has no
                // NavController, for example after it has been detached, and this catch turns that
                // case into a silent no-op.
                try {
                    // When the helper returns false, the user stays on the current screen and the
                    // error is not handled further here.
                    if (ErrorBehaviorHelper.shouldNavigateBack(error)) {
                        // navigateUp pops one destination, so a dialog or a nested screen closes
                        // back to its parent.
                        it.findNavController().navigateUp()
                    }

                } catch (ex: java.lang.Exception){

                }
            }
        }
        // Action 1: LoginFragment.
        1 -> {
            (second as LoginFragment).let {
                val error = first as Throwable
                
                try {
                    if (ErrorBehaviorHelper.shouldNavigateBack(error)) {
                        it.findNavController().navigateUp()
                    }
                    
                } catch (ex: java.lang.Exception){
                    
                }
            }
        }
        // Action 2: OtpFragment.
        2 -> {
            (second as OtpFragment).let {
                val error = first as Throwable

                try {
                    if (ErrorBehaviorHelper.shouldNavigateBack(error)) {
                        it.findNavController().navigateUp()
                    }

                } catch (ex: java.lang.Exception){

                }
            }
        }
        // Action 3: PhoneNumberFragment.
        3 -> {
            (second as PhoneNumberFragment).let {
                val error = first as Throwable

                try {
                    if (ErrorBehaviorHelper.shouldNavigateBack(error)) {
                        it.findNavController().navigateUp()
                    }

                } catch (ex: java.lang.Exception){

                }
            }
        }
        // Action 4: AccountRegistrationFragment.
        4 -> {
            (second as AccountRegistrationFragment).let {
                val error = first as Throwable

                try {
                    if (ErrorBehaviorHelper.shouldNavigateBack(error)) {
                        it.findNavController().navigateUp()
                    }

                } catch (ex: java.lang.Exception){

                }
            }
        }
        // Action 5: BankDetailsFragment.
        5 -> {
            (second as BankDetailsFragment).let {
                val error = first as Throwable

                try {
                    if (ErrorBehaviorHelper.shouldNavigateBack(error)) {
                        it.findNavController().navigateUp()
                    }

                } catch (ex: java.lang.Exception){

                }
            }
        }
        // Action 6: CountriesFragment.
        6 -> {
            (second as CountriesFragment).let {
                val error = first as Throwable

                try {
                    if (ErrorBehaviorHelper.shouldNavigateBack(error)) {
                        it.findNavController().navigateUp()
                    }

                } catch (ex: java.lang.Exception){

                }
            }
        }
        // Action 7: DocumentUploadFragment.
        7 -> {
            (second as DocumentUploadFragment).let {
                val error = first as Throwable

                try {
                    if (ErrorBehaviorHelper.shouldNavigateBack(error)) {
                        it.findNavController().navigateUp()
                    }

                } catch (ex: java.lang.Exception){

                }
            }
        }
        // Action 8: HelpSupportFragment.
        8 -> {
            (second as HelpSupportFragment).let {
                val error = first as Throwable

                try {
                    if (ErrorBehaviorHelper.shouldNavigateBack(error)) {
                        it.findNavController().navigateUp()
                    }

                } catch (ex: java.lang.Exception){

                }
            }
        }
        // Action 9: LookupFragment.
        9 -> {
            (second as LookupFragment).let {
                val error = first as Throwable

                try {
                    if (ErrorBehaviorHelper.shouldNavigateBack(error)) {
                        it.findNavController().navigateUp()
                    }

                } catch (ex: java.lang.Exception){

                }
            }
        }
        // Action 10: OrderDashBoardFragment.
        10 -> {
            (second as OrderDashBoardFragment).let {
                val error = first as Throwable

                try {
                    if (ErrorBehaviorHelper.shouldNavigateBack(error)) {
                        it.findNavController().navigateUp()
                    }

                } catch (ex: java.lang.Exception){

                }
            }
        }
        // Action 11: OrderDetailsFragment.
        11 -> {
            (second as OrderDetailsFragment).let {
                val error = first as Throwable

                try {
                    if (ErrorBehaviorHelper.shouldNavigateBack(error)) {
                        it.findNavController().navigateUp()
                    }

                } catch (ex: java.lang.Exception){

                }
            }
        }
        // Action 12: OrderDisputeHelpCenterDialogFragment.
        12 -> {
            (second as OrderDisputeHelpCenterDialogFragment).let {
                val error = first as Throwable

                try {
                    if (ErrorBehaviorHelper.shouldNavigateBack(error)) {
                        it.findNavController().navigateUp()
                    }

                } catch (ex: java.lang.Exception){

                }
            }
        }
        // Action 13: VehicleInfoFragment.
        13 -> {
            (second as VehicleInfoFragment).let {
                val error = first as Throwable

                try {
                    if (ErrorBehaviorHelper.shouldNavigateBack(error)) {
                        it.findNavController().navigateUp()
                    }

                } catch (ex: java.lang.Exception){

                }
            }
        }
        else -> Unit
    }

}
