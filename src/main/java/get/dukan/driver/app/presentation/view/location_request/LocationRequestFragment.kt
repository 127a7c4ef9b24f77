/*
 * Shows the location permission screen: a toolbar titled for sharing location, an allow button and
 * two permission launchers. Koin supplies the view model, and loadData observes its navigation and
 * permission-state events through LocationRequestActionHandler instances told apart by an integer
 * id. Both launchers are registered as field initializers, so registration happens while the
 * fragment is being constructed, before it is created, as the Activity Result API requires.
 */
package get.dukan.driver.app.presentation.view.location_request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.dallevik.core.util.NavigationClickListener
import get.cari.driver.app.R
import get.dukan.driver.app.databinding.FragmentLocationRequestBinding
import get.dukan.driver.app.presentation.view.base.BaseFragment
import org.koin.android.ext.android.inject

class LocationRequestFragment : BaseFragment() {

    /**
     * Set in onCreateView; any read before then, as in initViews or setupListeners, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentLocationRequestBinding

    override fun initViews() {
        showProgress(viewModel)
        binding.viewToolbar.backImage.visibility = View.GONE
        binding.viewToolbar.titleText.text = getString(R.string.share_your_location)

    }

    override fun setupListeners() {
        binding.allowAccessButton.setOnClickListener(NavigationClickListener(this, 5))
    }

    override fun loadData() {

        viewModel.navigationEvent.observe(viewLifecycleOwner, LocationRequestActionHandler(this, 0))
        // The !! means permissionStateEvent must already be assigned in the view model, because it
        // starts out as null.
        viewModel.permissionStateEvent!!.observe(
            viewLifecycleOwner,
            LocationRequestActionHandler(this, 1)
        )


    }


    val viewModel: LocationRequestViewModel by inject()

    @JvmField
    val permissionsLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            LocationPermissionResultCallback(this, 0) as ActivityResultCallback<Map<String, Boolean>>
        )

    @JvmField
    val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            LocationPermissionResultCallback(this, 1) as ActivityResultCallback<Boolean>
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentLocationRequestBinding.inflate(inflater, container, false).also {
        binding = it
    }.root


}
