/*
 * Gson body holding a single Firebase token under the firebase_token key.
 */
package get.dukan.driver.app.data.dto.auth

import com.google.gson.annotations.SerializedName

data class FirebaseAuthTokenDto(@SerializedName("firebase_token") val firebaseAuthToken: String)
