/*
 * Holds a string payload with separate web and app callback identifiers, plus a mutable option.
 */
package com.quariria.data.model

data class BridgeData(
        val data: String,
        val webCallbackID: String,
        val appCallbackID: String,
        val isCallScript: Boolean,
        var option: String = ""
)
