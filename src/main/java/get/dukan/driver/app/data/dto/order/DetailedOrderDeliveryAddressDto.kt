/*
 * Holds a delivery address parsed from JSON and, through toOrderDeliveryAddress, copies it
 * one-to-one into the domain DetailedOrderDeliveryAddress.
 */
package get.dukan.driver.app.data.dto.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import get.dukan.driver.app.domain.model.order.DetailedOrderDeliveryAddress
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailedOrderDeliveryAddressDto(
    @SerializedName("address")
    val address: String,
    @SerializedName("lat")
    val lat: String,
    @SerializedName("lng")
    val lng: String
) : Parcelable {
    /**
     * lat and lng stay strings here; nothing is parsed or checked.
     */
    fun toOrderDeliveryAddress(): DetailedOrderDeliveryAddress {
        return DetailedOrderDeliveryAddress(
            address = address,
            lat = lat,
            lng = lng
        )
    }
}
