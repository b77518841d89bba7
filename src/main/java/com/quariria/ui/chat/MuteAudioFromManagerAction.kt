/*
 * Applies a manager's audio mute by setting the mic state to the inverse of muted.
 */
package com.quariria.ui.chat

internal class MuteAudioFromManagerAction(private val fragment: MultiChatFragment, private val muted: Boolean) : () -> Unit {
    override fun invoke()
    {
        fragment.mViewModel.setMicOn(!muted)
    }
}
