/*
 * Groups a finished order's id with its info and payment details.
 */
package get.dukan.driver.app.domain.model.order

data class FinishedOrder(
    val id: Int,
    val info: FinishedOrderInfo,
    val payment: FinishedOrderPayment,
)
