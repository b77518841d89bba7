/*
 * Receives the single-button click with the dialog's id.
 */
package com.quariria.ui.dialog

interface OnSingleClickListener {
    fun onSingleBtnClick(id: Int)
}
