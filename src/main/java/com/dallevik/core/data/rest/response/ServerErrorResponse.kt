package com.dallevik.core.data.rest.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON body of a failed request.
 */
data class ServerErrorResponse(
    @SerializedName("message") val message: String? = null,
    @SerializedName("error_code") val errorCode: String? = null,
    @SerializedName("entity") val entity: String = "",
)
