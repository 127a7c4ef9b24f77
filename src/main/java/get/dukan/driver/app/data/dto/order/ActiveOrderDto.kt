/*
 * Mirrors the active-order JSON by nesting store, info and delivery-address DTOs under an id;
 * @Parcelize needs each nested property type to be parcelable as well.
 */
package get.dukan.driver.app.data.dto.order

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import get.dukan.driver.app.domain.model.order.ActiveOrder

import kotlinx.parcelize.Parcelize

@Parcelize
data class ActiveOrderDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("store")
    val store: ActiveOrderStoreDto,
    @SerializedName("info")
    val info: ActiveOrderInfoDto,
    @SerializedName("delivery_address")
    val deliveryAddress: ActiveOrderDeliveryAddressDto
) : Parcelable {
    /**
     * Builds the domain ActiveOrder by running each nested DTO through its own mapper, so any
     * change in those mappers flows into this result.
     */
    fun toActiveOrder() = ActiveOrder(
        id, store.toActiveOrderStore(), info.toActiveOrderInfo(), deliveryAddress.toActiveOrderDeliveryAddress()
    )
}
