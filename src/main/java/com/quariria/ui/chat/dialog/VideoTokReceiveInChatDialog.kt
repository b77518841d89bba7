/*
 * Shows an incoming video call inside the chat on top of BaseCallReceiveInChatDialog, supplying
 * its layout and the partner's photo and nickname. onCreate binds this dialog into the layout and
 * fills the profile. Each onStart then slides the container in and starts the remaining-time
 * countdown on the remainTime view.
 */
package com.quariria.ui.chat.dialog

import android.content.Context
import android.os.Bundle
import com.quariria.R
import com.quariria.call.connect.video.VideoTokReceiveNavigator
import com.quariria.data.model.ConversationEnterData
import com.quariria.databinding.DialogVideoReceiveInChatBinding
import com.quariria.util.image.ImageUtil

class VideoTokReceiveInChatDialog(context: Context, override var mNavigatorChat: VideoTokReceiveNavigator?, override val conversationEnterData: ConversationEnterData) : BaseCallReceiveInChatDialog<DialogVideoReceiveInChatBinding, VideoTokReceiveNavigator>(context) {

    override fun getLayoutResourceId(): Int {
        return R.layout.dialog_video_receive_in_chat
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.apply {
            dialog = this@VideoTokReceiveInChatDialog

        }
        setProfileUi()

    }

    override fun onStart() {
        super.onStart()
        slideDown(mBinding.pushContainer)
        startTimer(mBinding.remainTime, true)
    }

    private fun setProfileUi() {
        // A null image URL is passed as an empty string, and 25 is given where the push banner
        // passes 36.
        ImageUtil.setImageRound(context, mBinding.profileImage, conversationEnterData.partnerProfileImageUrl ?: "", 25)
        mBinding.memName.text = conversationEnterData.partnerNickname
    }


}
