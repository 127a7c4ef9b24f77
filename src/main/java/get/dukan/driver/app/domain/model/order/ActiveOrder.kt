/*
 * Bundles an order's store, info and delivery address into one Parcelable, and reads country and
 * tracking flags from the info.
 */
package get.dukan.driver.app.domain.model.order

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ActiveOrder(
    val id: Int,
    val store: ActiveOrderStore,
    val info: ActiveOrderInfo,
    val deliveryAddress: ActiveOrderDeliveryAddress
): Parcelable {

    /**
     * Exact, case-sensitive match on the ISO two-letter code.
     */
    val isOrderInKuwait
        get() = info.isoTwoCode == "KW"

    val isOrderInUae
        get() = info.isoTwoCode == "AE"

    val isTrackable: Boolean
        get() = info.trackable
}
