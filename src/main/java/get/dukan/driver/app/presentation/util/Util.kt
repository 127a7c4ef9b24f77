/*
 * Provides small helpers for password fields and toasts.
 */
package get.dukan.driver.app.presentation.util

import android.text.method.PasswordTransformationMethod
import android.text.method.SingleLineTransformationMethod
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment

fun togglePasswordVisibility(inputView: EditText) {

    // Swaps between masked and plain single-line text, then puts the cursor back at the end.
    if (inputView.transformationMethod is PasswordTransformationMethod)
        inputView.transformationMethod = SingleLineTransformationMethod()
    else inputView.transformationMethod = PasswordTransformationMethod()
    inputView.setSelection(inputView.text.length)

}

/** Shows [message] (an error's own message) in a short toast. */
fun Fragment.showShortToast(message: Any?) {
    // A Throwable with a null message falls back to its toString, and a null message shows no
    // toast.
    val text = (message as? Throwable)?.message ?: message?.toString() ?: return
    Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
}
