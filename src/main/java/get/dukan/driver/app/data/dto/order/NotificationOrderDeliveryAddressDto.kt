/*
 * Holds a delivery address that Gson reads from the "address" JSON key and converts it to the
 * domain model.
 */
package get.dukan.driver.app.data.dto.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import get.dukan.driver.app.domain.model.order.NotificationOrderDeliveryAddress
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel read and write code.
 */
@Parcelize
data class NotificationOrderDeliveryAddressDto(
    @SerializedName("address")
    val address: String
) : Parcelable{
    /**
     * Only the address crosses to the domain model.
     */
    fun toDomain() : NotificationOrderDeliveryAddress = NotificationOrderDeliveryAddress(address)
}
