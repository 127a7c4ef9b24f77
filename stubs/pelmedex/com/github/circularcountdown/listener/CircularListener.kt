// Stand-in for the circular countdown library (not served): what the countdown reports.
package pelmedex.com.github.circularcountdown.listener

interface CircularListener {
    fun onTick(secondsUntilFinished: Int)

    fun onFinish(updateUI: Boolean)
}
