/*
 * Callback that opens the soft keyboard through the activity's showKeyboard.
 */
package com.quariria.ui.call.video.opentok


internal class ShowKeyboardAction(
    private val activity: VideoTokActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.showKeyboard()
    }
}
