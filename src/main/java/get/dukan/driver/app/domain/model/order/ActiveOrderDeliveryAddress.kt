/*
 * Holds the Parcelable delivery address, with its coordinates kept as strings rather than numbers.
 */
package get.dukan.driver.app.domain.model.order

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ActiveOrderDeliveryAddress(
    val address: String,
    val lat: String,
    val lng: String
): Parcelable
