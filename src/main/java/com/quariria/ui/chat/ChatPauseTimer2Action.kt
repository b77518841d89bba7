/*
 * Sends the remaining ban seconds to the block dialog. At zero it dismisses the dialog and clears
 * the fragment's reference to it.
 */
package com.quariria.ui.chat

import com.quariria.ui.dialog.ScreenBlockDialog

internal class ChatPauseTimer2Action(private val fragment: MultiChatFragment, private val banTime: Int) : () -> Unit {
    override fun invoke()
    {
        (fragment.mDialog2 as ScreenBlockDialog).setTimer(banTime)
        if(banTime == 0)
        {
            (fragment.mDialog2 as ScreenBlockDialog).dismiss()
            fragment.mDialog2 = null
        }
    }
}
