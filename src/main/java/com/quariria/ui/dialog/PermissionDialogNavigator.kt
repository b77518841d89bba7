/*
 * Button callbacks for PermissionDialog; a cancel also arrives as left.
 */
package com.quariria.ui.dialog

interface PermissionDialogNavigator {
    fun onClickLeftButton(id: Int)
    fun onClickRightButton(id: Int)
}
