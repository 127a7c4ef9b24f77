/*
 * Holds a finished order's total amount and payment method, all as strings.
 */
package get.dukan.driver.app.domain.model.order

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class FinishedOrderPayment(
    val totalAmount: String,
    val method: String,
    val paymentMethodDescription: String,
) : Parcelable
