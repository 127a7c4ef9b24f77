package get.dukan.driver.app.data.dto.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import get.dukan.driver.app.domain.model.order.NotificationOrder
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationOrderDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("info")
    val info: NotificationOrderInfoDto,
    @SerializedName("store")
    val store: NotificationOrderStoreDto,
    @SerializedName("payment")
    val payment: NotificationOrderPaymentDto,
    @SerializedName("delivery_address")
    val deliveryAddress: NotificationOrderDeliveryAddressDto,
) : Parcelable{
    /**
     * Arguments are positional in the order id, store, info, address, payment, which is not the
     * order the fields are declared in here.
     */
    fun toDomain() : NotificationOrder = NotificationOrder(
        id,
        store.toDomain(),
        info.toDomain(),
        deliveryAddress.toDomain(),
        payment.toDomain()
    )
}
