/*
 * Lists the call events and user commands that travel between call components.
 */
package com.quariria.service.call

enum class CallAction {
    RECEIVED,
    CANCELED,
    DO_ACCEPT,
    DO_REJECT,
    DO_AUTO_REJECT,
    DO_BLOCK,
}
