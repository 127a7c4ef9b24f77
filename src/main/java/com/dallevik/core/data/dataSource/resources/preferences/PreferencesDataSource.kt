/*
 * Stores and reads app preferences: the signed-in user, the list of tracked orders, the selected
 * country id, the app URL and arbitrary strings by key. It also supports a bulk clear that keeps
 * chosen keys.
 */
package com.dallevik.core.data.dataSource.resources.preferences

import get.dukan.driver.app.domain.model.user.User

interface PreferencesDataSource {
    fun getUser(): User?
    fun saveUser(user: User)
    fun saveTrackingOrders(list: List<String>)
    fun clearTrackingOrders()
    fun setSelectedCountryId(countryId: Int)
    fun getSelectedCountryId(): Int
    fun getAppUrl(): String
    /**
     * Returns null when no tracking orders are stored.
     */
    fun getTrackingOrders(): List<String>?
    fun saveString(key: String, value: String)
    fun getString(key: String): String?
    fun clearAllExcept(vararg except: String)
}
