package com.dallevik.core.util

import android.app.Dialog
import android.view.View

/**
 * Click listener of a dialog's button; the index picks the body. 2: hands the dialog to the action
 * (which dismisses it when done).
 */
class DialogActionClickListener(
    private val index: Int,
    private val action: (Dialog) -> Any?,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            2 -> action(dialog)
        }
    }
}
