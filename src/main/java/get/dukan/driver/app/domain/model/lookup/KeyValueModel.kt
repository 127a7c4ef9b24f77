/*
 * Parcelable id/name pair with both fields non-null; data-class equality compares both.
 */
package get.dukan.driver.app.domain.model.lookup

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KeyValueModel(
    val id: String,
    val name: String,
) : Parcelable
