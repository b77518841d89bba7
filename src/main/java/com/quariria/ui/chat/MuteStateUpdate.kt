/*
 * Refreshes a floating view's self-mute and manager-mute icons from the service's user item for
 * the view's mUid, and leaves them unchanged when no item is found.
 */
package com.quariria.ui.chat

import com.quariria.ui.widget.MultiMediaFloatingView

class MuteStateUpdate(private val fragment: MultiChatFragment, private val view: MultiMediaFloatingView) :
    () -> Unit {
    override fun invoke() {
        val item =
            fragment.mService?.getMultiConUserItemByMemNo(view.mUid!!)
        if (item != null) {
            view.setSelfAudioMuteStateImage(item.isSelfAudioMute)
            view.setManagerMuteStateImage(item.avStatus)
        }

    }
}
