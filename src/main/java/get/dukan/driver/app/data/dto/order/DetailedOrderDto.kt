/*
 * Mirrors the server's detailed order JSON, each @SerializedName naming the key Gson reads, and
 * turns it into the domain DetailedOrder. Nested DTOs carry their own converters, so this class
 * only delegates to them and assembles the result. @Parcelize requires every nested DTO type to be
 * Parcelable too.
 */
package get.dukan.driver.app.data.dto.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import get.dukan.driver.app.domain.model.order.DetailedOrder
import get.dukan.driver.app.domain.model.order.DetailedOrderCustomer
import get.dukan.driver.app.domain.model.order.DetailedOrderDeliveryAddress
import get.dukan.driver.app.domain.model.order.DetailedOrderInfo
import get.dukan.driver.app.domain.model.order.DetailedOrderPayment
import get.dukan.driver.app.domain.model.order.DetailedOrderProduct
import get.dukan.driver.app.domain.model.order.DetailedOrderStore
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailedOrderDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("customer")
    val customer: DetailedOrderCustomerDto,
    @SerializedName("store")
    val store: DetailedOrderStoreDto,
    @SerializedName("info")
    val info: DetailedOrderInfoDto,
    @SerializedName("delivery_address")
    val deliveryAddress: DetailedOrderDeliveryAddressDto,
    @SerializedName("payment")
    val payment: DetailedOrderPaymentDto,
    @SerializedName("products")
    val products: List<DetailedOrderProductDto>
) : Parcelable {
    /**
     * Builds the domain order by calling each child's converter. The product list is mapped
     * element by element in its original order, so an empty products array gives an empty list.
     */
    fun toDetailedOrder(): DetailedOrder {
        return DetailedOrder(
            id = id,
            customer = customer.toDetailedOrderCustomer(),
            store = store.toDetailedOrderStore(),
            info = info.toDetailedOrderInfo(),
            deliveryAddress = deliveryAddress.toOrderDeliveryAddress(),
            payment = payment.toDetailedOrderPayment(),
            products = products.map { it.toDetailedOrderProduct() }
        )
    }
}
