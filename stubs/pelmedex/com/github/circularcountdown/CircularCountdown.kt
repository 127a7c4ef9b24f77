// Stand-in for the circular countdown library (not served): a ring that empties as the seconds
// run out, with the seconds left written in its middle. c() sets it up (30 seconds unless given),
// j is its listener, start() runs it on the main looper, so the Robolectric clock drives it.
package pelmedex.com.github.circularcountdown

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import pelmedex.com.github.circularcountdown.listener.CircularListener

class CircularCountdown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    @JvmField
    var j: CircularListener? = null

    private val handler = Handler(Looper.getMainLooper())
    private var totalSeconds = 30
    private var secondsLeft = 30
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 12f
        color = Color.rgb(0x1E, 0x6F, 0xD9)
    }
    private val label = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0x1F, 0x1F, 0x1F)
        textAlign = Paint.Align.CENTER
        textSize = 48f
    }

    private val tick = object : Runnable {
        override fun run() {
            secondsLeft--
            invalidate()
            if (secondsLeft > 0) {
                j?.onTick(secondsLeft)
                handler.postDelayed(this, 1000L)
            } else {
                j?.onFinish(isAttachedToWindow)
            }
        }
    }

    /** Sets the countdown up for [seconds] and shows it full. */
    fun c(seconds: Int = 30) {
        handler.removeCallbacks(tick)
        totalSeconds = seconds
        secondsLeft = seconds
        invalidate()
    }

    fun start() {
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, 1000L)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = ring.strokeWidth
        val bounds = RectF(inset, inset, width - inset, height - inset)
        canvas.drawArc(bounds, -90f, 360f * secondsLeft / totalSeconds, false, ring)
        canvas.drawText(secondsLeft.toString(), width / 2f, height / 2f - (label.ascent() + label.descent()) / 2, label)
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
