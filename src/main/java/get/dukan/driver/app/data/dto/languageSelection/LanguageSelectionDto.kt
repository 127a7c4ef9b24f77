/*
 * Holds one language string, which Gson reads and writes under the JSON key "language".
 */
package get.dukan.driver.app.data.dto.languageSelection

import com.google.gson.annotations.SerializedName

data class LanguageSelectionDto(
    @SerializedName("language")
    val language: String
)
