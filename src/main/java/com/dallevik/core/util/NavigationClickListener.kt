/*
 * Turns one View click into one of several screen actions, chosen by the integer code fixed at
 * construction: running a callback, navigating up, dismissing a fragment, gating location access,
 * or opening the phone dialer. Inside onClick the untyped target is cast to the type that code
 * expects, so each code must be paired with the matching object, and a mismatch fails only when
 * the view is clicked. Several branches read the fragment's context and activity at click time, so
 * the target must still be attached then.
 */
package com.dallevik.core.util

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import get.cari.driver.app.R
import get.dukan.driver.app.presentation.location.hasLocationPermission
import get.dukan.driver.app.presentation.location.isGpsEnabled
import get.dukan.driver.app.presentation.view.bank_details.BankDetailsFragment
import get.dukan.driver.app.presentation.view.contact_support.ContactSupportDialogFragment
import get.dukan.driver.app.presentation.view.country_code_selection.CountriesFragment
import get.dukan.driver.app.presentation.view.documents.document_viewer.DocumentViewerFragment
import get.dukan.driver.app.presentation.view.location_request.LocationRequestActionHandler
import get.dukan.driver.app.presentation.view.location_request.LocationRequestFragment
import get.dukan.driver.app.presentation.view.lookup_fragment.LookupFragment
import get.dukan.driver.app.presentation.view.main.MainActivity
import get.dukan.driver.app.presentation.view.no_location.NoLocationFragment
import get.dukan.driver.app.presentation.view.order.details.adapter.view_holder.OrderDetailsHeaderViewHolder
import get.dukan.driver.app.presentation.view.web.WebViewFragment
import timber.log.Timber

// Shared click listener; actionId selects what is done with target
class NavigationClickListener(v: Any?,actionId: Int): View.OnClickListener {
    /**
     * Held as Any? so one listener class can serve unrelated screens; its runtime type must match
     * what the actionId branch casts it to.
     */
    private val target: Any?
    private val actionId: Int
    init {
        this.target = v
        this.actionId = actionId
    }
    override fun onClick(v: View?) {

        // Codes with no branch, such as 1 or any negative value, fall to the else branch and are
        // treated as a WebViewFragment.
        when (actionId) {
            // A null target skips the call, but the dialog held by DialogBuilder is still
            // dismissed when one is set.
            0 -> {
                (target as Function0<*>?)?.invoke()
                DialogBuilder.dialog?.dismiss()
            }

            2 -> (target as BankDetailsFragment).findNavController().navigateUp()

            3 -> {
                val countriesFragment = (target as CountriesFragment)
                // findNavController throws when the fragment has no NavController; the exception
                // is logged instead of crashing the click.
                try {
                    countriesFragment.findNavController().navigateUp()
                }catch (e: Exception) {
                    Timber.e(e)
                }
            }

            4 -> (target as DocumentViewerFragment).dismiss()

            5 -> {
                val locationRequestFragment = target as LocationRequestFragment
                // Checks run in order: with GPS off an alert is shown, with GPS on but permission
                // missing the permission dialog is shown, and only when both hold does the view
                // model get true.
                if (!isGpsEnabled(locationRequestFragment.requireContext())) {
                    showAlert(locationRequestFragment.requireActivity(), locationRequestFragment.getString(R.string.note),
                        locationRequestFragment.getString(R.string.enable_gps_msg), true) {}
                } else if (!locationRequestFragment.requireActivity().hasLocationPermission()) {
                    val context: Context = locationRequestFragment.requireContext()
                    val onAllow = LocationRequestActionHandler(locationRequestFragment, 2)
                    val dialog = Dialog(context, R.style.DialogTheme)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(true)
                    dialog.setContentView(R.layout.layout_dialog_location_permission)
                    // A zero color is fully transparent, so only the layout's own background is
                    // visible.
                    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                    dialog.findViewById<AppCompatButton>(R.id.yes_button)
                        .setOnClickListener(ClickActionListener(2, onAllow, dialog))
                    dialog.show()
                } else {
                    // If permissionStateEvent is null, the safe call skips the assignment and
                    // nothing is signalled.
                    locationRequestFragment.viewModel.permissionStateEvent?.value = true
                }
            }

            6 -> (target as LookupFragment).dismiss()

            7 -> {
                val mTarget = target as NoLocationFragment
                if (mTarget.requireContext().hasLocationPermission() && isGpsEnabled(mTarget.requireContext())) {
                    mTarget.startActivity(Intent(mTarget.requireContext(), MainActivity::class.java))
                    // finishAffinity closes this activity and those below it in the task, so back
                    // does not return to the no-location screen.
                    mTarget.requireActivity().finishAffinity()
                } else {
                    DialogBuilder.show(mTarget.requireContext(), title = mTarget.getString(R.string.permission_required), message = mTarget.getString(R.string.location_service_on)).show()
                }
            }

            8 -> (target as ContactSupportDialogFragment).dismiss()

            9 -> {
                val holder = target as OrderDetailsHeaderViewHolder
                val phoneNumber = holder.phone
                val context = holder.binding.root.context
                // An empty number opens nothing; "12345" opens the dialer prefilled with
                // tel:12345, and ACTION_DIAL does not place the call itself.
                if (phoneNumber.length > 0) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:$phoneNumber")
                    context.startActivity(intent)
                }
            }

            else -> (target as WebViewFragment).findNavController().navigateUp()
        }
    }

}
