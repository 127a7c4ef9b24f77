/*
 * Loads the dispute issues for one order by delegating straight to the order repository, with no
 * filtering or error handling added.
 */
package get.dukan.driver.app.domain.usecase.help_center.orderDispute

import get.dukan.driver.app.domain.model.order.dispute.OrderDisputeIssue
import get.dukan.driver.app.domain.repository.order.OrderRepository

class GetDisputeOrderIssuesUseCase(val orderRepository : OrderRepository) {
    suspend operator fun invoke(orderId: String): List<OrderDisputeIssue> =
        orderRepository.getDisputeOrderIssues(orderId)
}
