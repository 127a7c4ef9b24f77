/*
 * Shows the contact-support dialog and wires its back button to close it. The lookups for the back
 * button, the support key image and the support text run one after another, and each runs only if
 * the previous view was found. If any of them is missing, a NullPointerException names the
 * resource of the first view that was absent.
 */
package get.dukan.driver.app.presentation.view.contact_support

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import get.cari.driver.app.R
import get.dukan.driver.app.presentation.view.base.BaseDialogFragment

class ContactSupportDialogFragment : BaseDialogFragment(R.layout.fragment_contact_support_dialog) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This starts at the first id sought and is reassigned before each later lookup, so the
        // exception message names the view that was actually missing.
        var id = R.id.back_button
        val backButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.back_button)
        if (backButton != null) {
            id = R.id.support_key_image_view
            val supportKeyImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.support_key_image_view)
            if (supportKeyImageView != null) {
                id = R.id.tv_support
                val tvSupport = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_support)
                if (tvSupport != null) {
                    // The root view must be a MaterialCardView, or this cast throws a
                    // ClassCastException instead of the NullPointerException below.
                    val cardView = view as MaterialCardView

                    backButton.setOnClickListener { dismiss() }
                    // Returning here skips the throw, which is reached only when one of the
                    // lookups above returned null.
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
