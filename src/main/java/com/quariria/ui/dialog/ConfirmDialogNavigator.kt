/*
 * Callback that a ConfirmDialog calls with its dialog id when confirmed.
 */
package com.quariria.ui.dialog

interface ConfirmDialogNavigator {
    /**
     * 클릭 버튼
     */
    fun onClickButton(id: Int)
}
