/*
 * One callback type serves several of the login screen's event streams, and the action number
 * given at construction picks how each payload is handled. A validation result either shows an
 * error dialog or sends the form's current texts to viewModel.login. A country pick fills the code
 * and flag views. Navigation directions go to the nav controller, and errors open a dialog wired
 * to ActionDispatcher. Any other action opens the next activity and closes this one. Every branch
 * uses requireContext or requireActivity, which throw if the fragment is detached when the
 * callback fires.
 */
package get.dukan.driver.app.presentation.view.auth.login

import android.content.Intent
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import com.dallevik.core.util.loadImage
import get.dukan.driver.app.domain.model.country.Country
import get.dukan.driver.app.domain.model.validation.ValidationModel
import get.dukan.driver.app.presentation.location.hasLocationPermission
import get.dukan.driver.app.presentation.location.isGpsEnabled
import get.dukan.driver.app.presentation.view.account.ActionDispatcher
import get.dukan.driver.app.presentation.view.location_request.LocationRequestActivity
import get.dukan.driver.app.presentation.view.main.MainActivity

/**
 * action fixes the type `it` is cast to; a payload of another type throws ClassCastException.
 */
class LoginEventHandler(val fragment: LoginFragment,val action:Int):((Any?)->Unit){
    /**
     * Action 0 to 3 each have their own branch, and every other value, such as 4 or -1, falls into
     * the else branch that leaves the login screen.
     */
    override fun invoke(it: Any?) {
        when(action) {
            0->{
            val validationModel = it as ValidationModel
            when(validationModel.isValid){
            // An invalid model sends nothing to the view model; the dialog text comes from the
            // string resource id that the model carries.
            false->DialogBuilder.show(fragment.requireContext(),message = fragment.getString(validationModel.validationMessageResourceId)).show()
            true -> {
                // Fields are read again here, not taken from the validation step.
                val countryCode = fragment.binding.countryCodeText.text.toString()
                val phone = fragment.binding.phoneInput.text.toString()
                val password = fragment.binding.passwordInput.text.toString()

                // The arguments go in the order phone, password, country code, which is not the
                // order in which they were read.
                fragment.viewModel.login(phone, password, countryCode)
            }
            }
        }
            1 -> {
                val country = it as Country
                // The valid branch reads this text back when logging in, so a country picked here
                // changes the code that login receives.
                fragment.binding.countryCodeText.setText(country.phoneCode)
                fragment.binding.countryFlagImageView.loadImage(country.flagUrl)
            }
            2 -> {
                val navigationDirections = it as NavDirections
                // Any navigation failure is ignored, leaving the current screen as it is.
                try {
                    fragment.findNavController().navigate(navigationDirections)
                } catch (e: Exception) {
                }
            }
    3->
    {
        val throwable = it as Throwable
        // The second argument is true when the error is not recoverable; the click goes to
        // ActionDispatcher with action 1.
        DialogBuilder.show(fragment.requireContext(),!ErrorBehaviorHelper.isRecoverable(throwable),message = throwable.message, onOk = ActionDispatcher(1,throwable,fragment)).show()

    }
            else->{
                // The value is unused; the cast only checks the payload type. Both branches finish
                // the activity so back cannot return to login.
                it as Boolean
                // MainActivity opens only when GPS is on and location permission is granted; if
                // either is missing, LocationRequestActivity opens.
                if(isGpsEnabled(fragment.requireContext()) && fragment.requireContext().hasLocationPermission()) {
                    fragment.startActivity(Intent(fragment.requireContext(), MainActivity::class.java))
                    fragment.requireActivity().finish()
                }else {
                    fragment.startActivity(Intent(fragment.requireContext(), LocationRequestActivity::class.java))
                    fragment.requireActivity().finish()
                }
            }

        }

    }
}
