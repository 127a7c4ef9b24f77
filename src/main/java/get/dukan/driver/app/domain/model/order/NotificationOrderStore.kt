/*
 * Holds a store's integer id with nullable name, address and timezone, made Parcelable by
 * @Parcelize.
 */
package get.dukan.driver.app.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationOrderStore(
    val id: Int,
    val name: String?,
    val address: String?,
    val timezone: String?
) : Parcelable
