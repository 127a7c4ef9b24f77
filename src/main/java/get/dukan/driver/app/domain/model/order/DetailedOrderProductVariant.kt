/*
 * Parcelable product variant grouping the options that DetailedOrderProduct lists and prices.
 */
package get.dukan.driver.app.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailedOrderProductVariant(
    val id: String,
    val name: String,
    val options: List<DetailedOrderProductOption>
) : Parcelable
