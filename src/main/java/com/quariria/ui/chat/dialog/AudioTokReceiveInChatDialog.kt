/*
 * Shows an incoming audio call popup on top of a chat, filled with the partner's profile image and
 * nickname from ConversationEnterData. The navigator and that data come in through the
 * constructor, overriding the base dialog's properties. onCreate binds the profile, and each
 * onStart slides the push container down and starts the remaining-time countdown.
 */
package com.quariria.ui.chat.dialog

import android.content.Context
import android.os.Bundle
import com.quariria.R
import com.quariria.call.connect.audio.AudioTokReceiveNavigator
import com.quariria.data.model.ConversationEnterData
import com.quariria.databinding.DialogAudioReceiveInChatBinding
import com.quariria.util.image.ImageUtil

class AudioTokReceiveInChatDialog(
        context: Context,
        override var mNavigatorChat: AudioTokReceiveNavigator?,
        override val conversationEnterData: ConversationEnterData) : BaseCallReceiveInChatDialog<DialogAudioReceiveInChatBinding, AudioTokReceiveNavigator>(context) {



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.dialog = this
        setProfileUi()
    }

    override fun onStart() {
        super.onStart()
        slideDown(mBinding.pushContainer)
        startTimer(mBinding.remainTime, false)
    }


    override fun getLayoutResourceId(): Int {
        return R.layout.dialog_audio_receive_in_chat
    }

    private fun setProfileUi() {
        mBinding.apply {
            profileImage.apply {
                // A null profile URL becomes an empty string, and 25 is passed as the rounding
                // value.
                ImageUtil.setImageRound(this@AudioTokReceiveInChatDialog.context, this, conversationEnterData.partnerProfileImageUrl
                        ?: "", 25)
            }
            memName.text = conversationEnterData.partnerNickname
        }
    }
}
