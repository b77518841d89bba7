/*
 * Dialog navigator that runs the given action on a right-button click and ignores left-button
 * clicks, whatever the id.
 */
package com.quariria.ui.chat

import com.quariria.ui.dialog.SimpleDialogNavigator

class SimpleDialogCallback(
    private val act: () -> Unit,
) : SimpleDialogNavigator {

    override fun onClickRightButton(id: Int) = act()

    override fun onClickLeftButton(id: Int) = Unit
}
