/*
 * Groups one order's customer, store, info, address, payment and products into a Parcelable record
 * whose flags are recomputed on every read.
 */
package get.dukan.driver.app.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailedOrder(
    val id: Int,
    val customer: DetailedOrderCustomer,
    val store: DetailedOrderStore,
    val info: DetailedOrderInfo,
    val deliveryAddress: DetailedOrderDeliveryAddress,
    val payment: DetailedOrderPayment,
    val products: List<DetailedOrderProduct>
) : Parcelable {
    val isOrderInKuwait: Boolean
        get() = this.info.isoTwoCode == "KW"

    val isOrderInUae: Boolean
        get() = this.info.isoTwoCode == "AE"

    /**
     * Matches the raw method against PaymentTypes.CASH.value, not the enum.
     */
    val isPaidInCash: Boolean
        get() = this.payment.method == PaymentTypes.CASH.value
}
