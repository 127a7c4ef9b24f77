/*
 * Holds a finished order parsed by Gson from the annotated JSON keys and maps it to the domain
 * model.
 */
package get.dukan.driver.app.data.dto.order

import com.google.gson.annotations.SerializedName
import get.dukan.driver.app.domain.model.order.FinishedOrder

data class FinishedOrderDto(
    @field:SerializedName("id")
    val id: Int,

    @field:SerializedName("info")
    val info: FinishedOrderInfoDto,

    @field:SerializedName("payment")
    val payment: FinishedOrderPaymentDto,
) {
    /**
     * Delegates the nested parts to their own converters; id passes through unchanged.
     */
    fun toFinishedOrder(): FinishedOrder {
        return FinishedOrder(
            id = id,
            info = info.toFinishedOrderInfo(),
            payment = payment.toFinishedOrderPayment(),
        )
    }
}
