/*
 * Parcelable order line whose getters list its variant options as text and price the line by
 * adding option costs to the unit price, then multiplying by quantity.
 */
package get.dukan.driver.app.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailedOrderProduct(
    val id: String,
    val name: String,
    val quantity: Int,
    val unitPrice: Double,
    val variant: DetailedOrderProductVariant
) : Parcelable {

    val productVariantOptionsDescription: String
        get() {
            // An empty variant name yields "-" even if options exist.
            if (variant.name.isNotEmpty()) {
                val builder = StringBuilder()
                builder.append(variant.name + "\n")
                variant.options.forEach { option ->
                    builder.append(option.quantity.toString() + " x " + option.name + "\n")
                }
                return builder.toString()
            }
            return "-"
        }

    val totalPrice
        get() : Double {
            var price: Double = unitPrice
            variant.options.forEach { option ->
                price += option.unitPrice * option.quantity
            }
            // E.g. unit 5.0 with option 2 x 1.5 gives 8.0; quantity 3 makes 24.0.
            return price * quantity
        }
}
