package com.quariria.util

/**
 * Back-press handler paired with a read-only getOnSuperBackPressed flag.
 */
interface OnBackPressedListener {
    fun getOnSuperBackPressed(): Boolean
    fun onBackPressed(): Unit
}
