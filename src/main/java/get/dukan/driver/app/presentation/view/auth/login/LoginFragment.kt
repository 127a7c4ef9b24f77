/*
 * Drives the login screen through BaseFragment's hooks, where initViews sets the flag and
 * progress, setupListeners wires the clicks and keyboard events, and loadData subscribes to the
 * view model. The binding is assigned only in onCreateView, so every hook that touches binding
 * needs that call to have run first, or the lateinit throws. Clicks and observed events go to
 * LoginClickListener and LoginEventHandler, and each of those gets this fragment plus an index
 * that selects the behaviour.
 */
package get.dukan.driver.app.presentation.view.auth.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dallevik.core.util.LangHelper
import com.dallevik.core.util.loadImageResource

import get.cari.driver.app.R
import get.dukan.driver.app.databinding.FragmentLoginBinding
import get.dukan.driver.app.presentation.util.observeSavedState
import get.dukan.driver.app.presentation.view.base.BaseFragment

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

import org.koin.android.ext.android.inject

class LoginFragment : BaseFragment() {

    lateinit var binding: FragmentLoginBinding

    val viewModel: LoginViewModel by inject()

    override fun initViews() {
        // Progress display is bound to the Koin-injected viewModel before anything else on the
        // screen is set up.
        showProgress(viewModel)
        // Only "ar" and "en" change the flag, so any other language keeps the layout's default
        // image.
        if (LangHelper.getLanguage() == "ar"){
            binding.apply {
                countryFlagImageView.loadImageResource(R.drawable.ic_flag_arabic)
            }
        }else if (LangHelper.getLanguage() == "en"){
            binding.apply {
                countryFlagImageView.loadImageResource(R.drawable.ic_flag_english)
            }
        }
    }

    override fun setupListeners() {
        // the number selects which click handler runs
        binding.apply {
            // Indices 0 to 5 are each used once here, one per clickable view.
            continueButton.setOnClickListener(LoginClickListener(this@LoginFragment, 2))
            countryContentLayout.setOnClickListener(LoginClickListener(this@LoginFragment, 3))
            forgotPasswordTextView.setOnClickListener(LoginClickListener(this@LoginFragment, 4))
            changeLanguageLayout.setOnClickListener(LoginClickListener(this@LoginFragment, 5))
            passwordShowImageView.setOnClickListener(LoginClickListener(this@LoginFragment, 1))
            createAccountImageView.setOnClickListener(LoginClickListener(this@LoginFragment, 0))
        }
        // The listener is tied to viewLifecycleOwner, so it stops when the fragment's view is
        // destroyed rather than when the fragment itself goes away.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner, LoginKeyboardListener(this@LoginFragment))
    }

    override fun loadData() {

        // Receives the country that another screen writes into the saved state under
        // "selected_country".
        observeSavedState("selected_country", LoginEventHandler(this, 1))

        viewModel.apply {
            // All four view model streams are observed with viewLifecycleOwner, so no callback
            // reaches a destroyed binding.
            messageEvent.observe(viewLifecycleOwner, LoginEventHandler(this@LoginFragment, 2))
            exceptionEvent.observe(viewLifecycleOwner, LoginEventHandler(this@LoginFragment, 3))
            navigationEvent.observe(viewLifecycleOwner, LoginEventHandler(this@LoginFragment, 0))
            loginSuccessEvent.observe(viewLifecycleOwner, LoginEventHandler(this@LoginFragment, 4))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated with attachToParent false, because the fragment manager attaches
        // the returned root itself.
        binding  = FragmentLoginBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


}
