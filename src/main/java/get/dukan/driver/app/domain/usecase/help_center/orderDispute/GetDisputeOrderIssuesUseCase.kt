package get.dukan.driver.app.domain.usecase.help_center.orderDispute

import get.dukan.driver.app.domain.repository.order.OrderRepository

class GetDisputeOrderIssuesUseCase(val orderRepository : OrderRepository) {
}
