/*
 * Maps each named field of a billing result to its position index.
 */
package com.quariria.util.inappbilling

enum class RESULT_INDEX(var no: Int) {
    BILLING_TYPE(0), CHARGE_TYPE(1), MOVE_URL(2), ERR_CODE(3), MSG(4)
}
