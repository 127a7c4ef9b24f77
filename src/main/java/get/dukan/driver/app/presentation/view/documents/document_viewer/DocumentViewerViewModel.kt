/*
 * Adds nothing to BaseViewModel: it hands the user repository and coroutine context provider up
 * and types the base on DocumentViewerFragmentArgs.
 */
package get.dukan.driver.app.presentation.view.documents.document_viewer

import com.dallevik.core.util.CoroutineContextProvider
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.presentation.view.base.BaseViewModel

class DocumentViewerViewModel(
    userRepository: UserRepository,
    contextProvider: CoroutineContextProvider
) : BaseViewModel<DocumentViewerFragmentArgs>(userRepository, contextProvider)
