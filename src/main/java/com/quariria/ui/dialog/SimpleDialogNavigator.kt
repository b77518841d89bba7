/*
 * Left and right button callbacks for the two-button MultiPurposeDialog, with its id.
 */
package com.quariria.ui.dialog

interface SimpleDialogNavigator {
    fun onClickLeftButton(id: Int)
    fun onClickRightButton(id: Int)
}
