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

import kotlin.jvm.internal.Ref

import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer

import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.ws.RealWebSocket

// Shared callback body; [action] selects which one runs.
class ActionDispatcher(val action: Int, val first: Any?, val second: Any?): Function0<Any> {
    /**
     * Each action reads first and second with fixed types, and a mismatch throws
     * ClassCastException. Any action outside 0 to 16, negatives included, falls to the
     * RealWebSocket branch, which casts both arguments to Ref.ObjectRef.
     */
    override operator fun invoke() = when(action) {
        // Actions 0 to 13 share one body. In each, first is the Throwable and second is the
        // fragment named in the cast, and the branch returns Unit.
        0 -> {
            (second as AccountFragment).let {
                // The casts sit outside the try, so a wrong argument type escapes the catch below.
                val error = first as Throwable

                try {
                    // f() runs only when shouldNavigateBack accepts the error. Any Exception from
                    // the check or from findNavController, which throws when the fragment has no
                    // NavController, is caught and dropped. Errors still propagate.
                    if (ErrorBehaviorHelper.shouldNavigateBack(error)) {
                        it.findNavController().f()
                    }

                } catch (ex: java.lang.Exception){

                }
            }
        }
        1 -> {
            (second as LoginFragment).let {
                val error = first as Throwable
                
                try {
                    if (ErrorBehaviorHelper.shouldNavigateBack(error)) {
                        it.findNavController().f()
                    }
                    
                } catch (ex: java.lang.Exception){
                    
                }
            }
        }
        2 -> {
            (second as OtpFragment).let {
                val error = first as Throwable

                try {
                    if (ErrorBehaviorHelper.shouldNavigateBack(error)) {
                        it.findNavController().f()
                    }

                } catch (ex: java.lang.Exception){

                }
            }
        }
        3 -> {
            (second as PhoneNumberFragment).let {
                val error = first as Throwable

                try {
                    if (ErrorBehaviorHelper.shouldNavigateBack(error)) {
                        it.findNavController().f()
                    }

                } catch (ex: java.lang.Exception){

                }
            }
        }
        4 -> {
            (second as AccountRegistrationFragment).let {
                val error = first as Throwable

                try {
                    if (ErrorBehaviorHelper.shouldNavigateBack(error)) {
                        it.findNavController().f()
                    }

                } catch (ex: java.lang.Exception){

                }
            }
        }
        5 -> {
            (second as BankDetailsFragment).let {
                val error = first as Throwable

                try {
                    if (ErrorBehaviorHelper.shouldNavigateBack(error)) {
                        it.findNavController().f()
                    }

                } catch (ex: java.lang.Exception){

                }
            }
        }
        6 -> {
            (second as CountriesFragment).let {
                val error = first as Throwable

                try {
                    if (ErrorBehaviorHelper.shouldNavigateBack(error)) {
                        it.findNavController().f()
                    }

                } catch (ex: java.lang.Exception){

                }
            }
        }
        7 -> {
            (second as DocumentUploadFragment).let {
                val error = first as Throwable

                try {
                    if (ErrorBehaviorHelper.shouldNavigateBack(error)) {
                        it.findNavController().f()
                    }

                } catch (ex: java.lang.Exception){

                }
            }
        }
        8 -> {
            (second as HelpSupportFragment).let {
                val error = first as Throwable

                try {
                    if (ErrorBehaviorHelper.shouldNavigateBack(error)) {
                        it.findNavController().f()
                    }

                } catch (ex: java.lang.Exception){

                }
            }
        }
        9 -> {
            (second as LookupFragment).let {
                val error = first as Throwable

                try {
                    if (ErrorBehaviorHelper.shouldNavigateBack(error)) {
                        it.findNavController().f()
                    }

                } catch (ex: java.lang.Exception){

                }
            }
        }
        10 -> {
            (second as OrderDashBoardFragment).let {
                val error = first as Throwable

                try {
                    if (ErrorBehaviorHelper.shouldNavigateBack(error)) {
                        it.findNavController().f()
                    }

                } catch (ex: java.lang.Exception){

                }
            }
        }
        11 -> {
            (second as OrderDetailsFragment).let {
                val error = first as Throwable

                try {
                    if (ErrorBehaviorHelper.shouldNavigateBack(error)) {
                        it.findNavController().f()
                    }

                } catch (ex: java.lang.Exception){

                }
            }
        }
        12 -> {
            (second as OrderDisputeHelpCenterDialogFragment).let {
                val error = first as Throwable

                try {
                    if (ErrorBehaviorHelper.shouldNavigateBack(error)) {
                        it.findNavController().f()
                    }

                } catch (ex: java.lang.Exception){

                }
            }
        }
        13 -> {
            (second as VehicleInfoFragment).let {
                val error = first as Throwable

                try {
                    if (ErrorBehaviorHelper.shouldNavigateBack(error)) {
                        it.findNavController().f()
                    }

                } catch (ex: java.lang.Exception){

                }
            }
        }
        // Action 14 is the only branch with a useful result, the descriptor built below. Here
        // first is the serializer and second is the serial name.
        14 -> {
            (first as EnumSerializer<*>).let {
                val serialName = second as String
                // The size passed here is values.size, and g is called once per constant in the
                // order of it.values. An enum with three constants gives size 3 and three g calls;
                // one with none gives size 0 and no calls.
                EnumDescriptor(serialName, it.values.size)
                    .apply {
                        it.values.forEach { v ->
                            g(v.name)
                        }
                    }
            }
        }
        // Actions 15 and 16 both take the Http2Connection first. The second argument is a stream
        // for 15 and a Ref.ObjectRef for 16.
        15 -> Http2Connection.ReaderRunnable.b(first as Http2Connection, second as Http2Stream)
        16 -> Http2Connection.ReaderRunnable.a(first as Http2Connection, second as Ref.ObjectRef<*>)
        else -> RealWebSocket.d(first as Ref.ObjectRef<*>, second as Ref.ObjectRef<*>)
    }

}
