/*
 * Gson reads an ordered product into three nested DTOs: the product, its variant and the variant's
 * options. Each DTO's conversion method builds the matching domain model, and the product's call
 * runs down through the variant to every option. @Parcelize makes all three Parcelable, so they
 * can travel in a Bundle or Intent.
 */
package get.dukan.driver.app.data.dto.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import get.dukan.driver.app.domain.model.order.DetailedOrderProduct
import get.dukan.driver.app.domain.model.order.DetailedOrderProductOption
import get.dukan.driver.app.domain.model.order.DetailedOrderProductVariant
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailedOrderProductDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("unit_price")
    val unitPrice: Double,
    @SerializedName("variant")
    val variant: DetailedOrderProductVariantDto
) : Parcelable {
    fun toDetailedOrderProduct(): DetailedOrderProduct {
        // Quantity and unit price are copied unchanged; quantity 2 at 1.5 stays 2 and 1.5, and no
        // total is worked out here.
        return DetailedOrderProduct(id, name, quantity, unitPrice, variant.toDetailedOrderProductVariant())
    }
}

@Parcelize
data class DetailedOrderProductVariantDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("options")
    val options: List<DetailedOrderProductOptionDto>
) : Parcelable {
    fun toDetailedOrderProductVariant(): DetailedOrderProductVariant {
        // map keeps the options' order, and an empty options array gives an empty list.
        return DetailedOrderProductVariant(id, name, options.map { it.toDetailedOrderProductOption() })
    }
}

@Parcelize
data class DetailedOrderProductOptionDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("unit_price")
    val unitPrice: Double
) : Parcelable {
    fun toDetailedOrderProductOption(): DetailedOrderProductOption {
        return DetailedOrderProductOption(id, name, quantity, unitPrice)
    }
}
