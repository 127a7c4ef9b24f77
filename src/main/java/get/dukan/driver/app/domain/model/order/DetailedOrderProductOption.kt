/*
 * Parcelable variant option whose unitPrice times quantity adds to each product unit's price.
 */
package get.dukan.driver.app.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailedOrderProductOption(
    val id: String,
    val name: String,
    val quantity: Int,
    val unitPrice: Double
) : Parcelable
