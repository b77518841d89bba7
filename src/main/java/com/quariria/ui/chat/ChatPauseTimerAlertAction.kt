/*
 * Splits the ban length into minutes and seconds for the screen block dialog.
 */
package com.quariria.ui.chat

internal class ChatPauseTimerAlertAction(private val banTime: Int, private val fragment: MultiChatFragment, private val alertMessage: String) : () -> Unit {
    override fun invoke()
    {
        // For example, 125 gives minute "2" and second "5", with no zero padding.
        val minute = (banTime / 60).toString()
        val second = (banTime % 60).toString()

        fragment.showScreenBlockDialog(alertMessage, minute, second)
    }
}
