/*
 * Gson fills this class from a page's JSON; a key missing from the JSON keeps its default, and
 * results() returns the same list as items.
 */
package com.dallevik.core.data.rest.response

import com.google.gson.annotations.SerializedName

/**
 * A page of a list endpoint: its items and the paging counters.
 */
data class PagingResponse<T>(
    @SerializedName("results") val items: List<T> = emptyList(),
    @SerializedName("count") val count: Int? = null,
    @SerializedName("next") val next: String? = null,
) {
    fun results(): List<T> = items
}
