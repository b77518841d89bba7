/*
 * Shows or hides video on the given seat view according to the muted flag fixed at construction.
 */
package com.quariria.ui.chat

import com.quariria.ui.widget.MultiMediaFloatingView

internal class UserMuteVideoAction(
    private val targetSeat: MultiMediaFloatingView,
    private val muted: Boolean,
) : () -> Unit {

    override fun invoke() {
        targetSeat.muteVideo(muted)
    }
}
