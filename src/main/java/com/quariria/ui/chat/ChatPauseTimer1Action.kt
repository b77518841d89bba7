/*
 * Draws one tick of a chat input ban countdown onto the input button as highlighted text, and
 * turns chat input back on when the count reaches zero.
 */
package com.quariria.ui.chat

import com.quariria.R
import com.quariria.databinding.FragmentMultiChatRoomBinding
import com.quariria.util.ConverterUtil

internal class ChatPauseTimer1Action(private val fragment: MultiChatFragment, private val banTime: Int) : () -> Unit {
    override fun invoke()
    {
        val alertText = fragment.requireContext().resources.getString(R.string.multi_chat_abuse_timer1)
        // Fills the count into the localized template, and then highlights that same count with
        // the "초" suffix inside the result.
        val formatInputText = String.format(alertText, banTime)
        val formatText = java.lang.String.format("%d초", banTime)
        val spannableText =  ConverterUtil.setSpannableText(fragment.requireContext(), formatInputText, R.color.multi_chat_span_color_edit_text, formatText)
        (fragment.mBinding as FragmentMultiChatRoomBinding).btnInputChat.text = spannableText
        fragment.mViewModel.setAbuseState(false)
        // At zero the abuse state is set to true and the button's countdown label is replaced with
        // fixed text.
        if(banTime == 0)
        {
            fragment.mViewModel.setAbuseState(true)
            (fragment.mBinding as FragmentMultiChatRoomBinding).btnInputChat.text = "채팅하기"
        }
    }
}
