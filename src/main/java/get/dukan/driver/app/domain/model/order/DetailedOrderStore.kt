/*
 * Parcelable store record for an order; coordinates are kept as strings, and only the image may be
 * null.
 */
package get.dukan.driver.app.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailedOrderStore(
    val id: Int,
    val name: String,
    val image: String?,
    val phoneNumber: String,
    val lat: String,
    val lng: String,
    val address: String,
    val timezone: String
) : Parcelable
