/*
 * Base bottom-sheet dialog fragment that inflates the layout resource it is given and attaches a
 * DialogShowListener to its dialog. When the dialog is shown, that listener fills in behavior,
 * expands the sheet and locks dragging. On stop it hides the shared progress loader and dismisses
 * the shared DialogBuilder dialog, but only if that dialog is marked cancelable.
 */
package get.dukan.driver.app.presentation.view.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dallevik.core.util.DialogBuilder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import get.dukan.driver.app.presentation.util.ProgressLoadingHelper

open class BaseDialogFragment(private val layoutResId: Int) : BottomSheetDialogFragment() {
    /**
     * Fixed at true, so onCreateView always makes the sheet cancelable.
     */
    private val cancelable: Boolean = true
    /**
     * Set only by DialogShowListener.onShow, so reading it before the dialog is first shown throws
     * UninitializedPropertyAccessException.
     */
    lateinit var behavior: BottomSheetBehavior<FrameLayout>

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog.
        val bottomSheetDialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener(DialogShowListener(this))
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The superclass result is discarded; the view comes from layoutResId instead.
        super.onCreateView(inflater, container, savedInstanceState)
        isCancelable = cancelable
        return inflater.inflate(layoutResId, container, false)
    }

    final override fun onStop() {
        super.onStop()
        ProgressLoadingHelper.getInstance().hide()
        if (DialogBuilder.cancelable) {
            DialogBuilder.dialog?.dismiss()
            DialogBuilder.dialog = null
        }
    }
}
