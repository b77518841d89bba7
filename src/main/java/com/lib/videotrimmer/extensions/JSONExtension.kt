/*
 * Reads string and int fields from a Gson JsonObject, falling back when the key is absent.
 */
package com.lib.videotrimmer.extensions

import com.google.gson.JsonObject

internal fun JsonObject.getStringData(key : String) : String {
    return if (has(key)) get(key).asString ?: "" else ""
}
internal fun JsonObject.getIntData(key: String, defaultValue: Int? = null): Int? {
    return if (has(key)) get(key).asInt else defaultValue
}
