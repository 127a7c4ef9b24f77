// Stand-in for the countdown text view library (not served): a TextView that counts down from
// the layout's app:minutes / app:seconds (one minute when none is given) once it is shown,
// showing mm:ss and reporting each second and the end. It runs on the main looper, so the
// Robolectric clock drives it in tests.
package ir.samanjafari.easycountdowntimer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

class EasyCountDownTextview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val handler = Handler(Looper.getMainLooper())
    private var totalMillis: Long
    private var remainingMillis = 0L
    private var listener: CountDownInterface? = null

    init {
        val appNs = "http://schemas.android.com/apk/res-auto"
        val minutes = attrs?.getAttributeIntValue(appNs, "minutes", 0) ?: 0
        val seconds = attrs?.getAttributeIntValue(appNs, "seconds", 0) ?: 0
        totalMillis = ((minutes * 60L + seconds).takeIf { it > 0 } ?: 60L) * 1000L
    }

    private val tick = object : Runnable {
        override fun run() {
            remainingMillis -= 1000L
            show()
            if (remainingMillis > 0) {
                listener?.onTick(remainingMillis)
                handler.postDelayed(this, 1000L)
            } else {
                listener?.onFinish()
            }
        }
    }

    fun setOnTick(listener: CountDownInterface) {
        this.listener = listener
    }

    /** Sets the time counted down from; [startTimer] starts it. */
    fun setTime(days: Int, hours: Int, minutes: Int, seconds: Int) {
        totalMillis = (((days * 24L + hours) * 60L + minutes) * 60L + seconds) * 1000L
    }

    /** Starts again from the full time. */
    fun startTimer() {
        handler.removeCallbacks(tick)
        remainingMillis = totalMillis
        show()
        handler.postDelayed(tick, 1000L)
    }

    private fun show() {
        val seconds = remainingMillis / 1000
        text = String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startTimer()
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
