/*
 * Holds the string keys used for extras on call service intents.
 */
package com.quariria.service.call

object ServiceIntentKey {
    const val PUSH_ORIGIN_DATA = "call_push_origin_data"
    const val ENTER_DATA = "call_enter_data"
    const val CALL_ACTION = "call_action"
    const val FLAG  = "service_result_flag"
    const val CALL_FROM_FLOATING = "call_from_floating"
}
