/*
 * Bundles an order's id, store, info and delivery address into one value that can be parcelled.
 */
package get.dukan.driver.app.domain.model.order

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Payment is nullable, so an order may have no payment details.
 */
@Parcelize
data class NotificationOrder(
    val id: Int,
    val store: NotificationOrderStore,
    val info: NotificationOrderInfo,
    val deliveryAddress: NotificationOrderDeliveryAddress,
    val payment: NotificationOrderPayment?,
) : Parcelable
