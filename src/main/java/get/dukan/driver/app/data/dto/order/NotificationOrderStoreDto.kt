/*
 * Holds a store's id, name, address and timezone as Gson maps them from JSON, is Parcelable for
 * passing between Android components, and copies each field unchanged into NotificationOrderStore.
 */
package get.dukan.driver.app.data.dto.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import get.dukan.driver.app.domain.model.order.NotificationOrderStore
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationOrderStoreDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("timezone")
    val timezone: String?
) : Parcelable {
    fun toDomain(): NotificationOrderStore = NotificationOrderStore(id, name, address, timezone)
}
