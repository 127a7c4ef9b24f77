/*
 * Holds the payment method description that Gson reads from "payment_method_description" and
 * converts it to the domain payment model.
 */
package get.dukan.driver.app.data.dto.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import get.dukan.driver.app.domain.model.order.NotificationOrderPayment
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation from the constructor property.
 */
@Parcelize
data class NotificationOrderPaymentDto(
    @SerializedName("payment_method_description")
    val paymentMethodDescription: String
) : Parcelable{
    /**
     * Only the payment method description reaches the domain model.
     */
    fun toDomain() : NotificationOrderPayment = NotificationOrderPayment(paymentMethodDescription)
}
