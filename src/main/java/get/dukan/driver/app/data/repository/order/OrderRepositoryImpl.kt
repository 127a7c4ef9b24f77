/*
 * Wraps the order data source so callers get domain models or exceptions instead of Result values.
 * Every method calls the data source inside runCatching, rethrows whatever that call throws, and
 * then branches on the returned Result. An Error rethrows its carried exception. A Success either
 * maps the DTO, or each item of a paging response, to a domain type, or, for calls typed Void?,
 * ignores the body. The only state is the injected data source, so calls can be made in any order.
 */
package get.dukan.driver.app.data.repository.order

import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.PagingResponse
import com.dallevik.core.data.rest.response.Result
import get.dukan.driver.app.data.api.orders.OrderDataSource
import get.dukan.driver.app.data.dto.metrics.OrderMetricsDto
import get.dukan.driver.app.data.dto.order.ActiveOrderDto
import get.dukan.driver.app.data.dto.order.DetailedOrderDto
import get.dukan.driver.app.data.dto.order.FinishedOrderDto
import get.dukan.driver.app.data.dto.order.OrderStatusRequestDto
import get.dukan.driver.app.data.dto.order.dispute.OrderDisputeIssueDto
import get.dukan.driver.app.data.dto.order.dispute.OrderDisputeRequestDto
import get.dukan.driver.app.domain.model.metrics.OrderMetrics
import get.dukan.driver.app.domain.model.order.ActiveOrder
import get.dukan.driver.app.domain.model.order.DetailedOrder
import get.dukan.driver.app.domain.model.order.FinishedOrder
import get.dukan.driver.app.domain.model.order.dispute.OrderDisputeIssue
import get.dukan.driver.app.domain.repository.order.OrderRepository

/**
 * Callers only ever receive a domain value or a thrown exception, so no Result type leaks past
 * this class.
 */
class OrderRepositoryImpl(
    private val dataSource: OrderDataSource
) : OrderRepository{
    override suspend fun rejectOrder(orderId: Int) {
        // The getOrElse block rethrows the same throwable it caught, so any exception from the
        // data source, including coroutine cancellation, reaches the caller unchanged.
        val result = runCatching {
            dataSource.rejectOrder(orderId)
        }.getOrElse { e ->
            throw e
        }

        // For a Void? success the body carries nothing, so finishing without an exception is the
        // whole result.
        when (result) {
            is Result.Success<Void?> -> {

            }
            is Result.Error -> {
                throw result.exception
            }
        }

    }
    override suspend fun getOrderDetails(orderId: Int): DetailedOrder {
        val result = runCatching {
            dataSource.fetchOrderDetails(orderId)
        }.getOrElse { e ->
            throw e
        }

        return when (result) {
            is Result.Success<DetailedOrderDto?> -> {
                // DetailedOrder is non-null, so a successful response without a body is turned
                // into EmptyBodyException rather than returned as null.
                result.data?.toDetailedOrder()
                    ?: throw EmptyBodyException()
            }
            is Result.Error -> {
                throw result.exception
            }
        }
    }
    override suspend fun getActiveOrders(): List<ActiveOrder> {
        val result = runCatching {
            dataSource.fetchActiveOrders()
        }.getOrElse { e ->
            throw e
        }


        return when (result) {
            is Result.Success<PagingResponse<ActiveOrderDto>?> -> {
                // Only the items of the one page returned are mapped and any paging fields are
                // dropped, so an empty items list yields an empty result rather than an error.
                val page = result.data ?: throw EmptyBodyException()
                page.items.map { it.toActiveOrder() }
            }

            is Result.Error -> {
                throw result.exception
            }
        }
    }

    /**
     * The dates stay strings and page and perPage are forwarded as given; no parsing or range
     * check happens here.
     */
    override suspend fun getFinishedOrders(
        startDate: String,
        endDate: String,
        page: Int,
        perPage: Int
    ): List<FinishedOrder> {
        val result = runCatching {
            dataSource.fetchOrdersPage(startDate, endDate, page, perPage)
        }.getOrElse { e ->
            throw e
        }

        return when (result) {
            is Result.Success<PagingResponse<FinishedOrderDto>?> -> {
                // This local page shadows the Int parameter of the same name for the rest of this
                // branch.
                val page = result.data ?: throw EmptyBodyException()
                page.items.map { it.toFinishedOrder() }
            }

            is Result.Error -> {
                throw result.exception
            }
        }

    }

    override suspend fun getDriverOrderMetrics(startDate: String, endDate: String): OrderMetrics {
        val result = runCatching {
            dataSource.fetchOrderMetrics(startDate, endDate)
        }.getOrElse { e ->
            throw e
        }

        return when (result) {
            is Result.Success<OrderMetricsDto?> -> {
                result.data?.toOrderMetrics() ?: throw EmptyBodyException()
            }

            is Result.Error -> {
                throw result.exception
            }
        }
    }

    override suspend fun updateDeliveryStatus(orderId: Int, status: Int): DetailedOrder {
        val result = runCatching {
            // Building the request inside runCatching means any exception thrown while building it
            // follows the same rethrow path; the comment is always an empty string and status is
            // sent unchecked.
            val request = OrderStatusRequestDto(
                status = status,
                comment = ""
            )
            dataSource.updateOrderStatus(orderId, request)
        }.getOrElse { e ->
            throw e
        }

        return when (result) {
            is Result.Success<DetailedOrderDto?> -> {
                result.data?.toDetailedOrder()
                    ?: throw EmptyBodyException()
            }

            is Result.Error -> {
                throw result.exception
            }
        }
    }

    override suspend fun submitOrderDisputeIssue(
        orderId: String,
        issueId: Int,
        disputeDetails: String
    ) {
        val result = runCatching {
            // orderId is a String here, unlike the Int ids used by the accept, reject and status
            // calls.
            val request = OrderDisputeRequestDto(
                orderId = orderId,
                orderDisputeIssueId = issueId,
                description = disputeDetails
            )
            dataSource.createOrderDispute(request)
        }.getOrElse { e ->
            throw e
        }

        when (result) {
            is Result.Success<Void?> -> {

            }

            is Result.Error -> {
                throw result.exception
            }
        }

    }

    /**
     * Same flow as rejectOrder: success returns Unit, and an Error rethrows its exception.
     */
    override suspend fun acceptOrder(orderId: Int) {
        val result = runCatching {
            dataSource.acceptOrder(orderId)
        }.getOrElse { e ->
            throw e
        }

        when (result) {
            is Result.Success<Void?> -> {
            }

            is Result.Error -> {
                throw result.exception
            }
        }
    }

    override suspend fun getDisputeOrderIssues(orderId: String): List<OrderDisputeIssue> {
        val result = runCatching {
            dataSource.fetchDisputeOrderIssues(orderId)
        }.getOrElse { e ->
            throw e
        }

        return when (result) {
            is Result.Success<PagingResponse<OrderDisputeIssueDto>?> -> {
                // Dispute issues arrive wrapped in a paging response, and only that page's items
                // become OrderDisputeIssue values.
                val page = result.data ?: throw EmptyBodyException()
                page.items.map { it.toOrderDisputeIssue() }
            }

            is Result.Error -> {
                throw result.exception
            }
        }
    }

}
