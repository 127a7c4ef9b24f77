/*
 * Order totals held as strings and not Parcelable; only totalCash may be null.
 */
package get.dukan.driver.app.domain.model.metrics

data class OrderMetrics(
    val totalCancelled: String,
    val totalCompleted: String,
    val totalDeliveries: String,
    val totalCash: String?
)
