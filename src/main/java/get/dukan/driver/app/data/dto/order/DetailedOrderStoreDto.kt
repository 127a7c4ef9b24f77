/*
 * An order's store as Gson reads it, Parcelable through @Parcelize; toDetailedOrderStore copies
 * all eight fields, in order, into the domain model. lat and lng stay strings, so any numeric use
 * needs parsing, and image alone may be null.
 */
package get.dukan.driver.app.data.dto.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import get.dukan.driver.app.domain.model.order.DetailedOrderStore
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailedOrderStoreDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("phone_number")
    val phoneNumber: String,
    @SerializedName("lat")
    val lat: String,
    @SerializedName("lng")
    val lng: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("timezone")
    val timezone: String
) : Parcelable {
    fun toDetailedOrderStore(): DetailedOrderStore {
        return DetailedOrderStore(id, name, image, phoneNumber, lat, lng, address, timezone)
    }
}
