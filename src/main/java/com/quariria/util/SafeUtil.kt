package com.quariria.util

import org.json.JSONObject

object SafeUtil {

    @PublishedApi internal val TAG = SafeUtil::class.java.simpleName

    /**
     * containsKey is used, so a key mapped to null returns null, not the default.
     */
    fun <K, V> getOrDefault(map: Map<K, V>, key: K, default: V): V = if (map.containsKey(key)) {
        map.getValue(key)
    } else {
        default
    }

    /**
     * A missing key returns the default. A value of another type than V fails the cast, which is
     * logged, and the default is then returned.
     */
    inline fun <reified V> JSONObject.getOrDefault(key: String, default: V): V {
        var defaultV = default
        if (has(key)) {
            try {
                defaultV = this.get(key) as V
            } catch (e: Exception) {
                DebugLog.e(TAG, "Type Error : $e")
            }
        }
        return defaultV
    }

}
