/*
 * Holds one country that Gson reads from JSON, and turns it into the domain Country. Parcelize
 * lets it be passed between Android components.
 */
package get.dukan.driver.app.data.dto.country

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import get.dukan.driver.app.domain.model.country.Country
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("iso_two_code")
    val isoTwoCode: String,
    @SerializedName("flag")
    val flagUrl: String?,
    @SerializedName("phone_code")
    val phoneCode: String
) : Parcelable {

    fun toCountry(): Country {
        // Arguments are positional. phoneCode and isoTwoCode are both Strings, so swapping them
        // would still compile; keep this order matched to Country's parameters.
        return Country(id, name, flagUrl, phoneCode, isoTwoCode)
    }

}
