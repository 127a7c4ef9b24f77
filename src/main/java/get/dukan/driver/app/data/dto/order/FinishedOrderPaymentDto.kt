/*
 * Holds the payment block of a finished order and maps it field for field to the domain
 * FinishedOrderPayment.
 */
package get.dukan.driver.app.data.dto.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import get.dukan.driver.app.domain.model.order.FinishedOrderPayment
import kotlinx.parcelize.Parcelize

@Parcelize
data class FinishedOrderPaymentDto(
    @field:SerializedName("total_amount")
    val totalAmount: String,

    @field:SerializedName("method")
    val method: String,

    @field:SerializedName("payment_method_description")
    val paymentMethodDescription: String
) : Parcelable {
    /**
     * totalAmount is passed on as its JSON text; nothing here parses it to a number.
     */
    fun toFinishedOrderPayment(): FinishedOrderPayment {
        return FinishedOrderPayment(
            totalAmount = totalAmount,
            method = method,
            paymentMethodDescription = paymentMethodDescription
        )
    }
}
