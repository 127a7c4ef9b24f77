/*
 * Holds the store of an active order as parsed from JSON and copies it one-to-one into the domain
 * ActiveOrderStore; @Parcelize makes it Parcelable.
 */
package get.dukan.driver.app.data.dto.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import get.dukan.driver.app.domain.model.order.ActiveOrderStore
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActiveOrderStoreDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("lat")
    val lat: String,
    @SerializedName("lng")
    val lng: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("timezone")
    val timezone: String,
): Parcelable{
    /**
     * Coordinates stay strings and image may stay null; all fields pass through as they are, with
     * no parsing, checking or default value.
     */
    fun toActiveOrderStore(): ActiveOrderStore{
        return ActiveOrderStore(
            id = id,
            name = name,
            image =image,
            lat = lat,
            lng = lng,
            address = address,
            timezone = timezone
        )
    }
}
