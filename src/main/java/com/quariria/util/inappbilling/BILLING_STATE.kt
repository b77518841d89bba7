/*
 * Lists four connection states used by the in-app billing code.
 */
package com.quariria.util.inappbilling

enum class BILLING_STATE {
    WAIT,
    CONNECTED,
    FAIL,
    DISCONNECTED
}
