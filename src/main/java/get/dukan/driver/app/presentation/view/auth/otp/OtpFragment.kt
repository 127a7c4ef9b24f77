/*
 * Drives the screen where the user enters the one-time code sent to their phone. It shows the
 * number from its navigation arguments, sends the typed code to OtpViewModel for checking and,
 * once a verification event arrives, navigates to account registration with the same phone number
 * and country code. View-model events are observed in loadData and user input is wired in
 * setupListeners, and both read the binding that onCreateView must have inflated first. A
 * countdown controls when the resend link appears, and that link asks the view model for a new
 * code.
 */
package get.dukan.driver.app.presentation.view.auth.otp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.dallevik.core.util.hideView

import get.cari.driver.app.R
import get.dukan.driver.app.databinding.FragmentOtpBinding
import get.dukan.driver.app.presentation.view.base.BaseFragment

import ir.samanjafari.easycountdowntimer.CountDownInterface

import org.koin.android.ext.android.getKoinScope

class OtpFragment : BaseFragment() {
    /**
     * Assigned only in onCreateView; because it is lateinit, reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentOtpBinding
    /**
     * Resolved from the Koin scope on first access, not at construction, so the first use
     * (showProgress in initViews) creates it; the synchronized lazy keeps it to one instance.
     */
    val viewModel: OtpViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(OtpViewModel::class, null, null)
    }
    /**
     * Parsed from the fragment's arguments through OtpFragmentArgs.fromBundle on first access, so
     * a missing or null argument surfaces as IllegalArgumentException at that point.
     */
    val args by navArgs<OtpFragmentArgs>()


    override fun initViews() {
        showProgress(viewModel)

        binding.viewToolbar.titleTextView.text = getString(R.string.verification)
        // The phone number from the arguments fills the placeholder in the localized prompt.
        binding.titleTextView.text = String.format(
            getString(R.string.enter_the_4_digit_code_sent_to_you_at),
            args.phoneNumber
        )
    }

    override fun loadData() {
        viewModel.messageEvent.observe(viewLifecycleOwner, Observer(OtpCallback(this, 1)))
        viewModel.requestOtpEvent.observe(viewLifecycleOwner, Observer(OtpCallback(this, 2)))
        viewModel.verifyOtpEvent.observe(viewLifecycleOwner, Observer(::onVerifyOtpEvent))
        viewModel.resendOtpEvent.observe(viewLifecycleOwner, Observer(::onResendOtpEvent))
        viewModel.exceptionEvent.observe(viewLifecycleOwner, Observer(OtpCallback(this, 4)))
        viewModel.navigationEvent.observe(viewLifecycleOwner, Observer(OtpCallback(this, 5)))
    }


    override fun setupListeners() {
        binding.viewToolbar.backButton.setOnClickListener { requireActivity().onBackPressed() }

        // Filling every box verifies at once; the next button below checks the code's length first.
        binding.otpView.setOtpCompletionListener(::onOtpComplete)

        binding.nextButton.setOnClickListener(OtpClickListener(this, 2))

        // Asks for a new code for the same number and country code; the view model sets
        // requestOtpEvent once the repository call returns.
        binding.resendOtpLayout.setOnClickListener { viewModel.requestOtp(args.phoneNumber, args.countyCode) }

        binding.easyCountdownTextView.setOnTick(object : CountDownInterface {
            override fun onTick(millisUntilFinished: Long) {

            }

            // When the countdown ends, the waiting text is swapped for the resend link;
            // a successful resend (OtpCallback 2) swaps them back and restarts it.
            override fun onFinish() {
                binding.requestCodeInLayout.hideView()
                binding.resendOtpLayout.visibility = View.VISIBLE
            }

        })


    }

    private fun onRequestOtpEvent(requested: Boolean) {
        binding.resendOtpLayout.visibility = View.GONE
        binding.requestCodeInLayout.visibility = View.VISIBLE
    }

    /**
     * Navigates to account registration whenever verifyOtpEvent fires; the flag is not read, and
     * OtpViewModel only ever sets it to true after verifyOtp returns.
     */
    private fun onVerifyOtpEvent(verified: Boolean) {
        findNavController().navigate(
            OtpFragmentDirections.actionOtpFragmentToAccountRegistrationFragment(args.phoneNumber, args.countyCode)
        )
    }

    /**
     * Leaves the screen in the same state as the countdown's onFinish: waiting text hidden, resend
     * link visible.
     */
    private fun onResendOtpEvent(resent: Boolean) {
        binding.requestCodeInLayout.hideView()
        binding.resendOtpLayout.visibility = View.VISIBLE
    }

    /**
     * Called by the OTP view once every box is filled; the code is sent together with the
     * phoneVerificationId from the arguments, not with the phone number.
     */
    fun onOtpComplete(otp: String) {
        viewModel.verifyOtp(args.phoneVerificationId, otp)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentOtpBinding.inflate(inflater, container, false)
        // Close any keyboard left open by the previous screen
        activity?.let { activity ->
            val currentFocus = activity.currentFocus ?: View(activity)
            // A fresh View stands in when nothing has focus, so there is always a view to read a
            // window token from.
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
        return binding.root
    }


}
