/*
 * View model for the lookup dialog; it adds to the shared base one event that carries the items to
 * show.
 */
package get.dukan.driver.app.presentation.view.lookup_fragment

import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.driver.app.domain.model.lookup.KeyValueModel
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.presentation.view.base.BaseViewModel

class LookupViewModel(repository: UserRepository, appProvider: CoroutineContextProvider) :
    BaseViewModel<LookupFragmentArgs>(repository, appProvider) {
    /**
     * Elements are nullable, but the unchecked cast in LookupFragmentCallback lets null items pass
     * into the adapter.
     */
    val dataListEvent: SingleLiveEvent<List<@JvmSuppressWildcards KeyValueModel?>> = SingleLiveEvent()
}
