/*
 * Parcelable record of an order's customer: numeric id, name and phone number.
 */
package get.dukan.driver.app.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailedOrderCustomer(
    val id: Int,
    val name: String,
    val phoneNumber: String
) : Parcelable
