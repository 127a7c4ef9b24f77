/*
 * View model for the location request screen; it adds only a permission-state event to the shared
 * base.
 */
package get.dukan.driver.app.presentation.view.location_request

import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.presentation.view.base.BaseViewModel

class LocationRequestViewModel(repository: UserRepository, appProvider: CoroutineContextProvider) :
    BaseViewModel<Any>(repository, appProvider) {
    /**
     * Stays null until something assigns it, and the fragment observes it through !!.
     */
    var permissionStateEvent: SingleLiveEvent<Any>? = null
}
