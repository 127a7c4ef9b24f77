/*
 * Hosts the account-registration form. Views come from an inflated binding, four
 * RegistrationClickListener instances are wired by integer code, and the keyboard listener is
 * attached. Four view-model events are then observed through RegistrationResultHandler, each with
 * its own code. The phone number and country code arrive as navigation arguments.
 */
package get.dukan.driver.app.presentation.view.auth.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import get.dukan.driver.app.databinding.FragmentSignupDriverInfoBinding
import get.dukan.driver.app.presentation.view.base.BaseFragment
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.koin.android.ext.android.inject

class AccountRegistrationFragment : BaseFragment() {
    lateinit var binding: FragmentSignupDriverInfoBinding

    val viewModel: AccountRegistrationViewModel by inject()

    /**
     * The navArgs delegate parses the arguments lazily through
     * AccountRegistrationFragmentArgs.fromBundle on first access, which throws if phoneNumber or
     * countryCode is missing.
     */
    val navArgs: AccountRegistrationFragmentArgs by navArgs()

    override fun initViews() {
        showProgress(viewModel)
    }

    /**
     * Each view gets a distinct code from 0 to 3, and that code alone decides which action its
     * RegistrationClickListener runs, so reusing a code would make two views do the same thing.
     */
    override fun setupListeners() {
        binding.viewToolbar.backImage.setOnClickListener(
            RegistrationClickListener(
                this,
                0
            )
        )

        binding.continueButton.setOnClickListener(
            RegistrationClickListener(
                this,
                1
            )
        )

        binding.showPasswordImageView.setOnClickListener(
            RegistrationClickListener(
                this,
                2
            )
        )

        binding.showConfirmPasswordImageView.setOnClickListener(
            RegistrationClickListener(
                this,
                3
            )
        )

        // Passing viewLifecycleOwner ties the keyboard listener to the view's lifecycle, so it is
        // dropped when the view is destroyed.
        KeyboardVisibilityEvent.setEventListener(
            activity = requireActivity(),
            lifecycleOwner = viewLifecycleOwner,
            listener = KeyboardScrollListener(this)
        )
    }

    /**
     * Observers use viewLifecycleOwner, so each view recreation replaces the old observers instead
     * of piling up duplicates. The code given to each handler selects how that event is treated.
     */
    override fun loadData() {

        with(viewModel) {
            messageEvent.observe(viewLifecycleOwner, RegistrationResultHandler(
                this@AccountRegistrationFragment,
                2
            ))

            exceptionEvent.observe(viewLifecycleOwner, RegistrationResultHandler(
                this@AccountRegistrationFragment,
                3
            ))

            registeredEvent.observe(viewLifecycleOwner, RegistrationResultHandler(
                this@AccountRegistrationFragment,
                0
            ))

            navigationEvent.observe(viewLifecycleOwner, RegistrationResultHandler(
                this@AccountRegistrationFragment,
                1
            ))
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit, so any access before onCreateView has run throws.
        binding = FragmentSignupDriverInfoBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
}
