/*
 * Pairs a JSONObject payload with sender and receiver ids taken from the HANDLER_* constants.
 */
package com.quariria.data.model

import org.json.JSONObject

data class EventBusData(val fromHandlerName:Int, val toHandlerName:Int, val data: JSONObject)
{
    companion object{
        const val HANDLER_ACTIVITY = 1
        const val HANDLER_PUSH = 2
        const val HANDLER_SERVICE = 3

    }
}
