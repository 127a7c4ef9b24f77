package get.dukan.driver.app.data.dto.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import get.dukan.driver.app.domain.model.order.DetailedOrderCustomer
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailedOrderCustomerDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("phone_number")
    val phone_number: String
): Parcelable{
    /**
     * This is a plain one-to-one copy. phone_number keeps its JSON snake_case name in this DTO
     * and becomes phoneNumber in the domain model.
     */
    fun toDetailedOrderCustomer(): DetailedOrderCustomer{
        return DetailedOrderCustomer(
            id = id,
            name = name,
            phoneNumber = phone_number
        )
    }
}
