/*
 * Carries the order's payment block from the server and converts it to the domain
 * DetailedOrderPayment.
 */
package get.dukan.driver.app.data.dto.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import get.dukan.driver.app.domain.model.order.DetailedOrderPayment
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailedOrderPaymentDto(
    @SerializedName("total_amount")
    val totalAmount: String,
    @SerializedName("method")
    val method: String,
    @SerializedName("payment_method_description")
    val paymentMethodDescription: String
) : Parcelable {
    /**
     * Copies the three strings as they are. totalAmount is never parsed into a number here, so any
     * formatting the server sends is kept.
     */
    fun toDetailedOrderPayment(): DetailedOrderPayment {
        return DetailedOrderPayment(
            totalAmount = totalAmount,
            method = method,
            paymentMethodDescription = paymentMethodDescription
        )
    }
}
