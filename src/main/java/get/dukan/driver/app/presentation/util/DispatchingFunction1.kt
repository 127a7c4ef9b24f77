package get.dukan.driver.app.presentation.util

// mode 0 -> forwards the value and returns Unit; any other mode -> returns the created Throwable
// only when its message matches the original one, else null
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
class DispatchingFunction1<in T, out R>(open val mode: Int, open val block: Function1<T, R>) : Function1<T, R> {
    override operator fun invoke(p1: T): R  {
        when (mode) {
            0 -> {
                block(p1)
                return Unit as R
            }
            else -> {
                // A null p1 makes the !! below throw, and the catch turns that into null.
                val olderError = p1 as Throwable?
                return try {
                    val newError = block(p1) as Throwable
                    if(
                        olderError!!.message == newError.message ||
                        newError.message == olderError.toString()
                    ) {
                        newError as R
                    } else null as R
                }catch (error: Throwable){
                    null as R
                }
            }
        }
    }
}
