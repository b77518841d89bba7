package com.quariria.ui.call.video.opentok.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.quariria.R
import com.quariria.data.model.Chat
import com.quariria.data.model.ChatData
import com.quariria.util.CommonUtil
import com.quariria.util.ConverterUtil
import com.quariria.util.image.ImageUtil

/**
 * 이미지 채팅 메시지를 위한 ViewHolder
 * 
 * 기능:
 * - 이미지 표시
 * - 뱃지 표시/숨김 (MY_IMAGE_MESSAGE에만 표시)
 * - 클릭 이벤트 처리
 * - 닉네임 표시
 */
class ImageChatHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
    .inflate(R.layout.item_video_call_image_chat,
        parent, false)) {

    /**
     * Clicks are attached to this container rather than to the image itself.
     */
    private val backgroundView: ConstraintLayout = itemView.findViewById(R.id.container_background)
    private val badgeView: ImageView = itemView.findViewById(R.id.badge_my)
    private val nicknameView: TextView = itemView.findViewById(R.id.text_nickname)
    private val imageView: ImageView = itemView.findViewById(R.id.image)

    /**
     * ViewHolder 데이터 바인딩
     * 
     * @param chatData 이미지 채팅 ChatData
     * @param onClick 클릭 시 실행될 콜백 함수
     */
    fun bind(chatData: ChatData, onClick: ((ChatData) -> Unit)?) {
        // 내 메시지에만 뱃지 표시
        badgeView.isVisible = chatData.chatType == Chat.MY_IMAGE_MESSAGE.type

        // 클릭 이벤트 설정
        backgroundView.setOnClickListener { onClick?.invoke(chatData) }
        // Nickname comes from the sender field of the chat data.
        nicknameView.text = chatData.from
        
        // Base64 인코딩된 이미지를 Bitmap으로 변환하여 표시
        val image = ConverterUtil.convertBase64StringToImage(chatData.photo)
        // If decoding returns null, imageView is not touched and keeps whatever image a previous
        // bind left in it.
        image?.let {
            // The corner radius is 3.5dp, converted to pixels for the current screen density.
            ImageUtil.setImageRound(
                imageView.context,
                imageView,
                it,
                CommonUtil.doDpToPx(imageView.context, 3.5f),
                false
            )
        }
    }
}
