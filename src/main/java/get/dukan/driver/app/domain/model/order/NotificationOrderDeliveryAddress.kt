/*
 * Wraps an order's delivery address as a single string that can be parcelled.
 */
package get.dukan.driver.app.domain.model.order

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class NotificationOrderDeliveryAddress(
    val address: String,
) : Parcelable
