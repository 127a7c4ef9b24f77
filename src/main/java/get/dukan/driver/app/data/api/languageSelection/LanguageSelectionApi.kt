/*
 * Retrofit endpoint that sends the chosen language as a PATCH request body and receives a
 * DriverDto back.
 */
package get.dukan.driver.app.data.api.languageSelection

import get.dukan.driver.app.data.dto.languageSelection.LanguageSelectionDto
import get.dukan.driver.app.data.dto.profile.DriverDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH

interface LanguageSelectionApi {
    @PATCH("driver/profile/language")
    suspend fun selectLanguage(@Body body: LanguageSelectionDto): Response<DriverDto>
}
