/*
 * Holds an order's payment total, method and description as strings, passable in a Parcel.
 */
package get.dukan.driver.app.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailedOrderPayment(
    val totalAmount: String,
    val method: String,
    val paymentMethodDescription: String
) : Parcelable
