/*
 * Outcome of checkForgery; SIGN_MISMATCH outranks the root and emulator results.
 */
package com.quariria.util

enum class ForgeryResult {
    NONE, ROOT, EMULATOR, ROOT_N_EMULATOR, SIGN_MISMATCH
}
