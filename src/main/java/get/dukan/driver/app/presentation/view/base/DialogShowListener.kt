/*
 * When a bottom-sheet dialog is shown, finds its sheet container, stores that container's behavior
 * on the owning BaseDialogFragment, disables dragging and fully expands the sheet.
 */
package get.dukan.driver.app.presentation.view.base

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import get.cari.driver.app.R

class DialogShowListener(private val fragment: BaseDialogFragment) :
    DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        // Assumes a BottomSheetDialog, as BaseDialogFragment.onCreateDialog supplies; the !!
        // throws if the design_bottom_sheet view is absent.
        val bottomSheetBehaviour =
            BottomSheetBehavior.from(
                (dialog as BottomSheetDialog).findViewById<FrameLayout>(
                    R.id.design_bottom_sheet
                )!!
            )
        fragment.behavior = bottomSheetBehaviour
        bottomSheetBehaviour.isDraggable = false
        fragment.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
