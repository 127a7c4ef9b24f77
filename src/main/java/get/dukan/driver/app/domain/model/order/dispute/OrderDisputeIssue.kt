/*
 * Holds one selectable dispute reason; isSelected is mutable and starts false.
 */
package get.dukan.driver.app.domain.model.order.dispute

data class OrderDisputeIssue(
    val id: Int,
    val name: String,
    var isSelected: Boolean = false,
)
