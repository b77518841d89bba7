/*
 * Handles removal from a multi chat. A non-empty alert list opens the user out dialog with code
 * 4001. Otherwise a non-empty message opens a simple dialog, and with neither the chat is closed.
 */
package com.quariria.ui.chat

import com.quariria.R
import com.quariria.util.ConverterUtil

internal class ReceiveChatOutAction(private val alertList: ArrayList<String>?, private val fragment: MultiChatFragment, private val alertMessage: String) : () -> Unit {
    override fun invoke()
    {
        if (!alertList.isNullOrEmpty()) {
            // The first entry becomes the dialog text with "강퇴" highlighted, and entries 1 and 2
            // fill the remaining arguments.
            val spannedString = ConverterUtil.setSpannableText(
                fragment.requireContext(),
                alertList[0],
                R.color.multi_chat_span_color,
                "강퇴"
            )
            fragment.showUserOutDialog(
                4001,
                spannedString,
                alertList[1],
                alertList[2]
            )
        } else {
            if (alertMessage.isNotEmpty()) {
                fragment.showSimpleDialog4(alertMessage)
            } else {
                fragment.closeMultiChat()
            }
        }
    }
}
