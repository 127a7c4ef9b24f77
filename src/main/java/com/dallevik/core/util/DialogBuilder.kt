/*
 * Builds themed message and yes/no dialogs from app layouts. show keeps a single message dialog in
 * the shared dialog field. When called again for the same context, it reuses that dialog and
 * refills its title, message, OK action and cancelability through updateDialog. showYesNoDialog
 * builds a new dialog on every call and keeps no reference to it. Neither method calls
 * Dialog.show, so the caller must display the returned dialog.
 */
package com.dallevik.core.util

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.dallevik.core.enum_.ChoiceOption
import get.cari.driver.app.R

object DialogBuilder {
    /**
     * Last message dialog built by show; it is null until the first call and is replaced when a
     * different context arrives.
     */
    var dialog: Dialog? = null
    /**
     * Set by updateDialog to the cancelable flag last applied to the shared dialog.
     */
    var cancelable: Boolean = true // Default value

    /*
     * Shows the shared message dialog, creating it on first use
     * */
    @JvmStatic
    @JvmOverloads
    fun show(
        context: Context,
        cancelable: Boolean = true,
        title: String = context.getString(R.string.error),
        message: String?,
        onOk: (() -> Any?)? = null
    ): Dialog {
        // The dialog is reused only on the activity it was built for; another screen gets a new one.
        if (dialog != null && (dialog!!.context as ContextWrapper).baseContext === context) {
            // For the same context only the texts, flags and listener are refreshed, so no second
            // window is built.
            updateDialog(context, title, message, onOk, cancelable)
            return dialog!!
        }
        // requestWindowFeature must run before setContentView, because requesting a feature after
        // content is set throws.
        dialog = Dialog(context, R.style.DialogTheme).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.layout_custom_dialog)
            // Clears the window background so only the layout's own drawing is visible.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // updateDialog relies on the layout having titleTextView, descriptionTextView and
        // okButton; if one is missing, its !! throws NullPointerException.
        updateDialog(context, title, message, onOk, cancelable)
        return dialog!!
    }

    /*
    * Dialog for Yes No selection
    * */
    @JvmStatic
    fun showYesNoDialog(
        context: Context,
        title: String?,
        message: String?,
        onResult: (ChoiceOption) -> Unit
    ): Dialog {
        // The local val shadows the object's dialog field, so within this method dialog always
        // means this new instance, and nothing is cached.
        val dialog = Dialog(context, R.style.DialogTheme).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setContentView(R.layout.layout_dialog_yes_no)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val titleTextView: AppCompatTextView = dialog.findViewById(R.id.titleTextView)
        val descriptionTextView: AppCompatTextView = dialog.findViewById(R.id.descriptionTextView)
        val yesButton: AppCompatButton = dialog.findViewById(R.id.yesButton)
        val noButton: AppCompatButton = dialog.findViewById(R.id.noButton)
        titleTextView.text = title
        // A null or blank title hides the title view instead of leaving an empty row.
        titleTextView.visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE
        descriptionTextView.text = message
        // onResult fires with YES before dismissal; the No button and the back press close the
        // dialog without calling onResult.
        yesButton.setOnClickListener {
            onResult(ChoiceOption.YES)
            dialog.dismiss()
        }
        noButton.setOnClickListener {
            dialog.dismiss()
        }
        return dialog
    }

    private fun updateDialog(
        context: Context,
        title: String,
        message: String?,
        onOk: (() -> Any?)? = null,
        cancelable: Boolean
    ) {
        // Called only after show has set dialog, so these lookups run on the current shared
        // dialog.
        val titleTextView: TextView? = dialog?.findViewById(R.id.titleTextView)
        val descriptionTextView: TextView? = dialog?.findViewById(R.id.descriptionTextView)
        val okButton: AppCompatButton? = dialog?.findViewById(R.id.okButton)
        titleTextView!!.text = title
        // A null message falls back to the un_expected_error string.
        descriptionTextView!!.text =
            message ?: context.getString(R.string.un_expected_error)
        // Touch-outside and back-press dismissal both follow the same cancelable flag.
        dialog?.setCanceledOnTouchOutside(cancelable)
        dialog?.setCancelable(cancelable)
        DialogBuilder.cancelable = cancelable
        // Each reuse replaces the previous listener, so only the latest onOk runs; the dialog is
        // dismissed before onOk is invoked.
        okButton!!.setOnClickListener {
            dialog?.dismiss()
            onOk?.invoke()
        }
    }
}
