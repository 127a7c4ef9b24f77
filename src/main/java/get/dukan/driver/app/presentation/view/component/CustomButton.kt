/*
 * A button whose setEnabled override also swaps its background drawable and text colour, so the
 * enabled and disabled looks follow the enabled state.
 */
package get.dukan.driver.app.presentation.view.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import get.cari.driver.app.R

class CustomButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The superclass call runs first. True applies the rounded primary background with
        // neutral-10 text, and false applies the stroked outline with neutral-20 text.
        if (enabled) {
            setBackgroundResource(R.drawable.bg_rounded_primary)
            setTextColor(ContextCompat.getColor(context, R.color.text_neutral_10))
        } else {
            setBackgroundResource(R.drawable.bg_rounded_stroke)
            setTextColor(ContextCompat.getColor(context, R.color.text_neutral_20))
        }
    }
}
