/*
 * Holds the Parcelable store record: id, name, optional image, string coordinates, address and
 * timezone.
 */
package get.dukan.driver.app.domain.model.order

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ActiveOrderStore(
    val id: Int,
    val name: String,
    val image: String?,
    val lat: String,
    val lng: String,
    val address: String,
    val timezone: String
): Parcelable
