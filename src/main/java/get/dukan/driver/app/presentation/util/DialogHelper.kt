/*
 * Builds a cancelable, untitled dialog that offers navigation apps for one latitude and longitude
 * pair. Each option row gets a NavigationClickListener holding the coordinates, the dialog and an
 * index, and the cancel button gets a DismissDialogListener. The dialog is returned without being
 * shown, so the caller must call show on it.
 */
package get.dukan.driver.app.presentation.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import com.dallevik.core.util.DismissDialogListener
import get.cari.driver.app.R

fun createNavigationOptionsDialog(context: Context, latitude: String, longitude: String, isKuwait : Boolean, isUae : Boolean): Dialog {

    val dialog = Dialog(context, R.style.DialogTheme)
    // Window features have to be requested before setContentView, because Android throws once
    // content has been added.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.layout_dialog_navigation_options)

    // A transparent window background lets only the layout's own shapes and corners show around
    // the content.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    val kuwaitFinderLayout = dialog.findViewById<View>(R.id.kuwait_finder_container_layout)
    val urbiLayout = dialog.findViewById<View>(R.id.urbi_container_layout)
    val wazeLayout = dialog.findViewById<View>(R.id.waze_container_layout)
    val googleMapsLayout = dialog.findViewById<View>(R.id.google_maps_container_layout)


    // Kuwait Finder shows only when isKuwait and Urbi only when isUae, while Waze and
    // Google Maps always show.
    if(isKuwait) kuwaitFinderLayout.visibility = View.VISIBLE else kuwaitFinderLayout.visibility = View.GONE
    // The two flags are checked separately, so when both are true both regional rows show.
    if(isUae) urbiLayout.visibility = View.VISIBLE else urbiLayout.visibility = View.GONE


    // The last argument selects the navigation app that is opened
    kuwaitFinderLayout.setOnClickListener(NavigationClickListener(context, latitude, longitude, dialog, 0))
    urbiLayout.setOnClickListener(NavigationClickListener(context, latitude, longitude, dialog, 1))
    wazeLayout.setOnClickListener(NavigationClickListener(context, latitude, longitude, dialog, 2))
    googleMapsLayout.setOnClickListener(NavigationClickListener(context, latitude, longitude, dialog, 3))

    val cancelButton = dialog.findViewById<AppCompatButton>(R.id.cancel_button)
    cancelButton.setOnClickListener(DismissDialogListener(dialog, 1))

    return dialog

}
