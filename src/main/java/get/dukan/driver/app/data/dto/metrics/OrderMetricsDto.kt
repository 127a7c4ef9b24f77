/*
 * Receives four delivery and cash totals from JSON as strings and turns them into the domain
 * OrderMetrics model.
 */
package get.dukan.driver.app.data.dto.metrics

import com.google.gson.annotations.SerializedName

import get.dukan.driver.app.domain.model.metrics.OrderMetrics

data class OrderMetricsDto(
    @SerializedName("total_cancelled_deliveries") val total_cancelled_deliveries: String,
    @SerializedName("total_completed_deliveries") val total_completed_deliveries: String,
    @SerializedName("total_deliveries") val total_deliveries: String,
    @SerializedName("total_cash_collected") val total_cash_collected: String,
) {
    /**
     * Passes the fields by position, so their order must match the OrderMetrics constructor; the
     * values stay strings and are not parsed.
     */
    fun toOrderMetrics() = OrderMetrics(
        total_cancelled_deliveries,
        total_completed_deliveries,
        total_deliveries,
        total_cash_collected
    )
}
