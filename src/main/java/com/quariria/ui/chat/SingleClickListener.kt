/*
 * Single-click listener whose button callback ignores the id and does nothing.
 */
package com.quariria.ui.chat

import com.quariria.ui.dialog.OnSingleClickListener

class SingleClickListener : OnSingleClickListener {

    override fun onSingleBtnClick(id: Int) = Unit
}
