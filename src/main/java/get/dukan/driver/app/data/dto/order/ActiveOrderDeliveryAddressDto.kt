/*
 * Holds a delivery address whose coordinates are kept as strings, and maps it to the domain
 * address type; being Parcelable, it can be carried inside an ActiveOrderDto parcel.
 */
package get.dukan.driver.app.data.dto.order

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import get.dukan.driver.app.domain.model.order.ActiveOrderDeliveryAddress

import kotlinx.parcelize.Parcelize

@Parcelize
data class ActiveOrderDeliveryAddressDto(
    @SerializedName("address")
    val address: String,
    @SerializedName("lat")
    val lat: String,
    @SerializedName("lng")
    val lng: String
) : Parcelable {
    /**
     * Copies all three fields by position, so lat and lng stay strings here too.
     */
    fun toActiveOrderDeliveryAddress() = ActiveOrderDeliveryAddress(
        address, lat, lng
    )
}
