/*
 * Shows alertMessage in a dialog, highlighted when colorMessages has entries and plain otherwise.
 */
package com.quariria.ui.chat

import com.quariria.R
import com.quariria.util.ConverterUtil

// Alert 형태의 메시지를 보여준다.
internal class ShowAlertMessageAction(private val colorMessages: ArrayList<String>?, private val fragment: MultiChatFragment, private val alertMessage: String) : () -> Unit {
    override fun invoke() {
        if (!colorMessages.isNullOrEmpty()) {
            // Only the first color message is passed, with multi_chat_span_color, so for ["A","B"]
            // only "A" is given to setSpannableText.
            val spannableStringBuilder = ConverterUtil.setSpannableText(fragment.requireContext(), alertMessage.toString(), R.color.multi_chat_span_color, colorMessages[0])
            fragment.showSimpleDialog3(spannableStringBuilder)
        } else {
            fragment.showSimpleDialog2(alertMessage)
        }
    }
}
