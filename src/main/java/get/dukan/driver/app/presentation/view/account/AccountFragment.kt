/*
 * Renders the driver account screen: name, email, app version, and a warning banner when the
 * stored user is not active. Clicks on the six option rows go to AccountClickListener, and
 * view-model events plus the saved-state "refresh" flag go to AccountBackStackContract; each is
 * built with this fragment and a number. Pull-to-refresh asks the view model for the driver
 * profile, whose result comes back on profileEvent. The binding is lateinit and set only in
 * onCreateView, so any method touching it earlier throws.
 */
package get.dukan.driver.app.presentation.view.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dallevik.core.util.hideView
import get.cari.driver.app.R
import get.dukan.driver.app.databinding.FragmentAccountBinding
import get.dukan.driver.app.presentation.util.getVersionName
import get.dukan.driver.app.presentation.util.observeSavedState
import get.dukan.driver.app.presentation.view.base.BaseFragment
import get.dukan.driver.app.presentation.view.main.OnPullToRefreshListener
import org.koin.android.ext.android.inject

class AccountFragment : BaseFragment(), OnPullToRefreshListener {

    /**
     * Resolved lazily by Koin on first access.
     */
    val viewModel: AccountViewModel by inject()
    private lateinit var binding: FragmentAccountBinding
    override fun onRefresh() {
        // The fresh profile is delivered through profileEvent, which loadData observes.
        viewModel.getDriverProfile()
    }

    // The number passed with the fragment selects the action of the shared listener.
    override fun setupListeners() {
        binding.helpSupportLayout.setOnClickListener(AccountClickListener(this, 3))
        binding.languageLayout.setOnClickListener(AccountClickListener(this, 4))
        binding.logoutLayout.setOnClickListener(AccountClickListener(this, 5))
        binding.requiredDocumentLayout.setOnClickListener(AccountClickListener(this, 0))
        binding.manageVehiclesLayout.setOnClickListener(AccountClickListener(this, 1))
        binding.bankDetailsLayout.setOnClickListener(AccountClickListener(this, 2))
    }

    override fun initViews() {
        showProgress(viewModel)
        bindUserInfo()
    }

    fun bindUserInfo() {
        // Read from the user repository, which is asked for the user again for each field set
        // below.
        val userInfo = viewModel.userRepository.getUser()
        binding.nameTextView.text = "${userInfo?.firstName} ${userInfo?.lastName}"
        binding.emailTextView.text = viewModel.userRepository.getUser()?.email
        val version = getVersionName()
        // The version name fills the placeholder in the app_version string resource.
        binding.appVersionTextView.text = String.format(getString(R.string.app_version), version)
        val status = viewModel.userRepository.getUser()
        // Only a user whose isActive is exactly true hides the banner; a null or inactive user
        // shows it along with the status description.
        if (status?.isActive == true) binding.somethingWentWrongLayout.hideView() else {
            binding.somethingWentWrongLayout.visibility = View.VISIBLE
            binding.somethingWentWrongTextView.text = viewModel.userRepository.getUser()?.statusDescription
        }
    }

    // The number passed with the fragment selects which event the shared handler processes.
    override fun loadData() {
        viewModel.navigationEvent.observe(viewLifecycleOwner, AccountBackStackContract(this, 2))
        viewModel.exceptionEvent.observe(viewLifecycleOwner, AccountBackStackContract(this, 3))
        observeSavedState<Boolean>("refresh", AccountBackStackContract(this, 1))
        viewModel.logoutEvent.observe(viewLifecycleOwner, AccountBackStackContract(this, 4))
        viewModel.loginEvent.observe(viewLifecycleOwner, AccountBackStackContract(this, 5))
        viewModel.updateEvent.observe(viewLifecycleOwner, AccountBackStackContract(this, 6))
        viewModel.profileEvent.observe(viewLifecycleOwner, AccountBackStackContract(this, 7))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_account, container, false)
        // Must run before any other method here uses binding.
        binding = FragmentAccountBinding.bind(view)
        return binding.root
    }
}
