/*
 * Loads the dispute issues for an order and submits a chosen issue through two use cases. Each
 * call runs in the base class's launch and is wrapped in showLoading and hideLoading. Results go
 * out as single-delivery events for the fragment to observe.
 */
package get.dukan.driver.app.presentation.view.order.dispute

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.driver.app.domain.model.order.dispute.OrderDisputeIssue
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.domain.usecase.help_center.orderDispute.GetDisputeOrderIssuesUseCase
import get.dukan.driver.app.domain.usecase.help_center.orderDispute.SubmitOrderDisputeIssueUseCase
import get.dukan.driver.app.presentation.view.base.BaseViewModel

/**
 * Order Dispute View model
 */
class OrderDisputeHelpCenterViewModel(
    private val getDisputeOrderIssuesUseCase : GetDisputeOrderIssuesUseCase,
    private val submitOrderDisputeIssueUseCase: SubmitOrderDisputeIssueUseCase,
    userRepository: UserRepository,
    dispatcher: CoroutineContextProvider
) : BaseViewModel<OrderDisputeHelpCenterDialogFragmentArgs>(userRepository, dispatcher) {

    /**
     * Emits the issue list that the fragment's handler with code 1 receives.
     */
    val disputeIssuesEvent = SingleLiveEvent<List<OrderDisputeIssue>>()
    val submitSuccessEvent = SingleLiveEvent<Boolean>()

    fun getDisputeOrderIssues(orderId: String) {
        launch {
            showLoading()
            // hideLoading runs only after the use case returns, so the indicator stays up for the
            // whole request.
            disputeIssuesEvent.value = getDisputeOrderIssuesUseCase(orderId)
            hideLoading()
        }
    }

    fun submitDisputeIssue(orderId: String,issueId : Int,description : String) {
        launch {
            showLoading()
            submitOrderDisputeIssueUseCase(orderId,issueId,description)
            // Set only if the submission call returns without throwing, so true always means the
            // call completed.
            submitSuccessEvent.value = true
            hideLoading()
        }
    }
}
