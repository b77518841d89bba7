/*
 * Each status maps an optional current flag to its new value.
 */
package com.quariria.data

enum class ActiveStatus(val checkStatus: (Boolean?) -> Boolean) {
    ACTIVE({ true }),
    INACTIVE({ false }),
    STAY({ it ?: false }),
    /**
     * Null input gives false for STAY and TOGGLE; TOGGLE turns true into false.
     */
    TOGGLE({ it?.let { !it } ?: false }),
}
