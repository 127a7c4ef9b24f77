// Stand-in for the countdown text view library (not served): what the countdown reports.
package ir.samanjafari.easycountdowntimer

interface CountDownInterface {
    fun onTick(millisUntilFinished: Long)

    fun onFinish()
}
