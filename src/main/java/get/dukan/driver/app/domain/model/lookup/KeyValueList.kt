/*
 * Wraps id/name pairs in one Parcelable so the whole list passes as a single value.
 */
package get.dukan.driver.app.domain.model.lookup

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KeyValueList(
    val list: List<KeyValueModel>
) : Parcelable
