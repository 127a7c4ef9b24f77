package get.dukan.driver.app.presentation.util

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Events are untyped, so collectors must check the type themselves.
 */
class EventBus{

    /**
     * A new collector first receives up to the last five events.
     */
    private val _events = MutableSharedFlow<Any>(
        replay = 5, // how many of the old items to be sent for the people who are interested after they start looking
        extraBufferCapacity = 2 // extra buffer to hold old items if the collect is busy processing. 0 means suspend when
        // other process is running
    )
    val events = _events.asSharedFlow()

    /**
     * Suspends only when a slow collector leaves all seven slots (replay plus extra buffer) full.
     */
    suspend fun postEvent(event: Any){
        _events.emit(event)
    }
}
