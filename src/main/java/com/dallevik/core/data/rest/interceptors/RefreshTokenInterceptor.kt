/*
 * intercept watches each response code, and refresh makes the token call on its own client. The
 * new tokens go to the preferences under the same access_token key that AuthInterceptor reads for
 * later requests.
 */
package com.dallevik.core.data.rest.interceptors

import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * When a request comes back 401, trades the stored refresh token for new tokens at
 * [refreshTokenUrl], saves them, and sends the request again with the new access token. When the
 * refresh fails, the 401 goes back to the caller.
 */
class RefreshTokenInterceptor(
    private val preferences: PreferencesDataSource,
    private val gson: Gson,
    loggingInterceptor: Interceptor,
    private val refreshTokenUrl: String,
    private val versionName: String,
) : Interceptor {
    /**
     * Only the logging interceptor is added, so the refresh call never passes through this
     * interceptor and cannot start another refresh.
     */
    private val client = OkHttpClient.Builder().addInterceptor(loggingInterceptor).build()

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code != 401) return response
        val refreshToken = preferences.getString("refresh_token") ?: return response
        val tokens = refresh(refreshToken) ?: return response
        // A missing or JSON-null access_token leaves the 401 unchanged and saves nothing.
        val accessToken = tokens.get("access_token")?.takeUnless { it.isJsonNull }?.asString ?: return response
        preferences.saveString("access_token", accessToken)
        // The stored refresh token is replaced only when the answer includes a new one.
        tokens.get("refresh_token")?.takeUnless { it.isJsonNull }?.let { preferences.saveString("refresh_token", it.asString) }
        // The 401 is closed before the retry to free its body and connection; the retry's response
        // is returned as it is, even when it is a second 401.
        response.close()
        return chain.proceed(
            chain.request().newBuilder().header("Authorization", "Bearer $accessToken").build()
        )
    }

    @Synchronized
    private fun refresh(refreshToken: String): JsonObject? {
        val body = gson.toJson(mapOf("refresh_token" to refreshToken))
            .toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(refreshTokenUrl).post(body)
            .header("Accept", "application/json")
            .header("App-Version", versionName)
            .build()
        // A network error, a non-2xx answer, a null body or JSON that is not an object all give
        // null; use closes the answer in every case.
        return runCatching {
            client.newCall(request).execute().use { answer ->
                if (!answer.isSuccessful) null else gson.fromJson(answer.body?.string(), JsonObject::class.java)
            }
        }.getOrNull()
    }
}
