package com.quariria.util

/**
 * Back-press handler paired with a read-only onSuperBackPressed flag.
 */
interface OnBackPressedListener {
    val onSuperBackPressed: Boolean
    fun onBackPressed(): Unit
}
