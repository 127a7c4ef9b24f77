/*
 * Backs PreferencesDataSource with a private SharedPreferences file named after the app package.
 * User objects and order lists are written as JSON with Gson. Readers check hasKey first and
 * return null when the key is absent. clearAllExcept always keeps the "lang" key along with any
 * keys the caller names. Each edit block commits through the androidx edit extension.
 */
package com.dallevik.core.data.dataSource.resources.preferences

import android.content.Context
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import get.dukan.driver.app.domain.model.user.User

internal class SharedPreferencesDataSource(
    context: Context,
    private val gson: Gson
) : PreferencesDataSource {

    /**
     * Using the package name as the file name gives one shared file per app. MODE_PRIVATE keeps it
     * to this app's user id.
     */
    private val preferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    /**
     * clearAllExcept never removes this key, even when the caller does not list it.
     */
    private val languageKey = "lang"

    override fun getUser(): User? {
        return if (hasKey(USER)) {
            // Gson parses the stored JSON back into a User. Malformed JSON makes Gson throw.
            preferences.getString(USER, null)?.let { stringValue ->
                gson.fromJson(stringValue, User::class.java)
            }
        } else null
    }

    override fun saveUser(user: User) {
        preferences.edit { putString(USER, gson.toJson(user)) }
    }

    override fun saveString(key: String, value: String) {
        preferences.edit { putString(key, value) }
    }

    override fun getString(key: String): String? {
        return preferences.getString(key, null)
    }

    override fun clearAllExcept(vararg except: String) {
        // Removes every other key. With keys user, lang and TRACKING_ORDERS and except = "user",
        // only TRACKING_ORDERS is removed.
        preferences.edit { preferences.all.keys.filter { it != languageKey && !except.contains(it) }
                .forEach { remove(it) } }
    }

    override fun saveTrackingOrders(list: List<String>) {
        preferences.edit { putString(TRACKING_ORDERS, gson.toJson(list)) }
    }

    override fun clearTrackingOrders() {
        preferences.edit { remove(TRACKING_ORDERS) }
    }

    override fun setSelectedCountryId(countryId: Int) {
        preferences.edit { putInt(SELECTED_COUNTRY_ID_KEY, countryId) }
    }

    override fun getSelectedCountryId(): Int {
        // Returns 73 when no country id has been saved.
        return preferences.getInt(SELECTED_COUNTRY_ID_KEY, 73)
    }

    override fun getAppUrl(): String {
        // The stored URL is used if present, otherwise DEFAULT_URL. The elvis keeps the return
        // type non-null.
        return preferences.getString(APP_URL, DEFAULT_URL) ?: DEFAULT_URL

    }

    fun hasKey(key: String): Boolean {
        // Copies the whole key set from preferences.all on each call, so every guarded read scans
        // all the keys.
        return preferences.all.keys.toList().filter { it == key }.isNotEmpty()
    }

    override fun getTrackingOrders(): List<String>? {
        return if (hasKey(TRACKING_ORDERS)) {
            preferences.getString(TRACKING_ORDERS, null)?.let { stringValue ->
                val typeFactory = TypeToken.getParameterized(MutableList::class.java, String::class.java)
                // This parses with a fresh Gson instance instead of the injected one, so any
                // adapters registered on the injected Gson do not apply here.
                Gson().fromJson<List<String>>(stringValue, typeFactory.type)
            }
        } else null
    }

    companion object {
        const val USER = "user"
        const val TRACKING_ORDERS = "TRACKING_ORDERS"
        const val SELECTED_COUNTRY_ID_KEY = "SELECTED_COUNTRY_ID_KEY"
        const val APP_URL = "APP_URL"
        const val DEFAULT_URL = "https://api.shop.example/"
    }
}
