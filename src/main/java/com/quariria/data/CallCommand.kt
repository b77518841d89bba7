/*
 * Fixed set of call command values, starting with NONE.
 */
package com.quariria.data

enum class CallCommand {
    NONE, REQUEST, RECEIVED, ACCEPTED, REJECTED, BLOCKED, CANCELED, SHOW_REWARD
}
