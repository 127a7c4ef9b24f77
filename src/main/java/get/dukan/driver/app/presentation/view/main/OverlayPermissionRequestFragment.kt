/*
 * Asks the user to let the app draw over other apps. The continue button opens the system overlay
 * settings for this package. When the user comes back with the permission granted, the screen pops
 * itself off the back stack. The toolbar shows a title with its back arrow hidden.
 */
package get.dukan.driver.app.presentation.view.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.dallevik.core.util.hideView

import get.cari.driver.app.R
import get.dukan.driver.app.databinding.FragmentLayoutPermissionBinding
import get.dukan.driver.app.presentation.view.base.BaseFragment

import timber.log.Timber

class OverlayPermissionRequestFragment() : BaseFragment() {
    private lateinit var binding: FragmentLayoutPermissionBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLayoutPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun loadData() {
    }

    override fun setupListeners() {
        binding.continueButton.setOnClickListener {
            // The package: URI opens the settings page for this app rather than the list of all
            // apps.
            startActivity(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${requireActivity().packageName}")
                )
            )
        }
    }

    override fun initViews() {
        binding.viewToolbar.backImage.hideView()
        binding.viewToolbar.titleText.text = getString(R.string.display_pop_permission)
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs on return from settings, so a grant closes this screen with no
        // further tap. A failed pop is only logged.
        if (Settings.canDrawOverlays(requireActivity())) {
            try {
                findNavController().popBackStack()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
