/*
 * Button handler for the video tok prompt. The left button dismisses the multipurpose dialog; the
 * right button opens crystal purchase and then closes the profile dialog.
 */
package com.quariria.ui.chat.dialog

import com.quariria.ui.dialog.MultiPurposeDialog
import com.quariria.ui.dialog.SimpleDialogNavigator

class VideoTokDialogNavigator(private val dialog: ProfileInChatDialog) : SimpleDialogNavigator {
    override fun onClickLeftButton(id: Int) {
        dialog.mMultiPurposeDialog?.dismiss()
    }

    override fun onClickRightButton(id: Int) {
        dialog.goToCrystalBuyPage.invoke()
        dialog.dismiss()
    }
}
