/*
 * True when Gson's lenient parser reads the string; only JsonSyntaxException maps to false.
 */
package com.dallevik.core.util

import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException

fun String.isValidJson(): Boolean {
    return try {
        JsonParser.parseString(this)
        true
    } catch (e: JsonSyntaxException) {
        false
    }
}
