/*
 * Forwards an order id, issue id and description to the order repository's dispute submission and
 * returns its result unchanged.
 */
package get.dukan.driver.app.domain.usecase.help_center.orderDispute

import get.dukan.driver.app.domain.repository.order.OrderRepository

class SubmitOrderDisputeIssueUseCase(val orderRepository : OrderRepository) {
    suspend operator fun invoke(orderId: String, issueId: Int, description: String) =
        orderRepository.submitOrderDisputeIssue(orderId, issueId, description)
}
