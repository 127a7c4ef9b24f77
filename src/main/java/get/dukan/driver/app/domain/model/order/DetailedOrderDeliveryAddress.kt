/*
 * Parcelable delivery address whose coordinates are kept as strings, not numbers.
 */
package get.dukan.driver.app.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailedOrderDeliveryAddress(
    val address: String,
    val lat: String,
    val lng: String
) : Parcelable
