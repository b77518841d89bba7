/*
 * Hides the profile dialog's tooltip alert image with GONE, which also removes its layout space.
 */
package com.quariria.ui.chat.dialog

import android.view.View

class TooltipHideAction(private val dialog: ProfileInChatDialog) : () -> Unit {
    override fun invoke() {
        dialog.mBinding.imgTooltipAlert.visibility = View.GONE
    }
}
