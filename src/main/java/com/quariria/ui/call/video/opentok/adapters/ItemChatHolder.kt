package com.quariria.ui.call.video.opentok.adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.quariria.R
import com.quariria.data.model.ChatData
import com.quariria.util.image.ImageUtil
import com.quariria.util.resource.ResourceHelper
import java.io.File

/**
 * 선물 채팅 메시지를 위한 ViewHolder
 * 
 * 기능:
 * - 보낸 사람 프로필 이미지 표시 (동그란 모양으로 크롭)
 * - 성별별 프로필 프레임 적용
 * - 선물 아이템 이미지 표시
 * - 선물 이름 및 콤보 수 표시
 * - 음성 통화 여부에 따른 텍스트 색상 및 배경 변경
 */
class ItemChatHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
    .inflate(R.layout.item_video_call_item_chat,
        parent, false)) {

    private val profileBoarderView: ImageView = itemView.findViewById(R.id.image_boarder)  // 성별 프레임
    private val profileView: ImageView = itemView.findViewById(R.id.image_profile)         // 보낸 사람 프로필
    private val nicknameView: TextView = itemView.findViewById(R.id.text_nickname)         // 보낸 사람 닉네임
    private val itemTitleView: TextView = itemView.findViewById(R.id.text_item_title)      // 선물 이름
    private val imageItemView: ImageView = itemView.findViewById(R.id.image_item)          // 선물 이미지
    private val comboTextView: TextView = itemView.findViewById(R.id.text_combo)           // 콤보 수
    private val backgroundView: ConstraintLayout = itemView.findViewById(R.id.background_icon_chat)  // 배경

    /**
     * ViewHolder 데이터 바인딩
     * 
     * @param chatData 선물 채팅 ChatData
     * @param isAudioCall 음성 통화 화면인지 여부
     */
    fun bind(chatData: ChatData, isAudioCall: Boolean = false) {
        // This colour is shared by the nickname and the item title. It is black on the audio-call
        // screen and white otherwise.
        val textColor = ContextCompat.getColor(nicknameView.context, if (isAudioCall) R.color.black else R.color.white)

        // 음성 통화 여부에 따른 배경 설정
        backgroundView.setBackgroundResource(if (isAudioCall) R.drawable.activity_audio_call_item_chat_background
        else R.drawable.activity_video_call_item_chat_background)

        // 성별에 따른 프로필 프레임 설정
        if (isAudioCall) {
            // Only the exact value "m" selects the male frame. Any other value, including null or
            // "M", gets the female frame.
            profileBoarderView.setImageResource(if (chatData.fromMemSex == "m") R.drawable.profile_frame_male
            else R.drawable.profile_frame_female)
        } else {
            profileBoarderView.setImageResource(if (chatData.fromMemSex == "m") R.drawable.boarder_video_call_profile_male
            else R.drawable.boarder_video_call_profile_female)
        }
        
        // 보낸 사람 프로필 이미지 업데이트
        updateImageUrl(chatData.fromMemPhoto, 0)

        // The nickname text and colour are both reset on every bind, so a recycled row never keeps
        // the previous sender.
        nicknameView.apply {
            text = chatData.from
            setTextColor(textColor)
        }

        // 콤보 수 설정
        val comboTextColor = ContextCompat.getColor(
            nicknameView.context,
            if (isAudioCall) R.color.dialog_quick_audio_combo_text_color else R.color.white
        )
        comboTextView.apply {
            // Shows a combo count of 3 as "x3".
            text = "x${chatData.itemCombo}"
            setTextColor(comboTextColor)
        }
        
        // 선물 아이템 정보 설정
        chatData.giftData?.let {
            // Looks up the gift image file by item code. A null or empty result falls back to the
            // default slot image.
            val localPath = ResourceHelper.getResourcePathOrNull(it.itemCode, ResourceHelper.ResourceType.GIFT_ITEM_IMAGE_SLOT)
            if (!localPath.isNullOrEmpty()) {
                val imageUrl = Uri.fromFile(File(localPath))
                // The image is already a local file, so Glide is told not to write it to its disk
                // cache.
                ImageUtil.setImage(imageItemView.context, imageItemView, imageUrl, DiskCacheStrategy.NONE)
            } else {
                // This fallback image is shown when the gift image file is not available locally.
                ImageUtil.setImage(imageItemView.context, imageItemView, R.drawable.image_default_item_slot)
            }

            itemTitleView.apply {
                text = it.itemName
                setTextColor(textColor)
            }
        }
    }

    /**
     * 프로필 이미지 URL 업데이트
     * 
     * @param url 이미지 URL (null 또는 빈 문자열인 경우 빈 문자열로 요청)
     * @param profile 기본 프로필 이미지 리소스
     */
    private fun updateImageUrl(url: String?, profile: Int) {
        // A null or an empty url both end in the second call, which passes an empty string.
        url?.takeIf { it.isNotEmpty() }?.let {
            ImageUtil.setCircleCropImage(profileView.context, profileView, it, profile)
        } ?: ImageUtil.setCircleCropImage(profileView.context, profileView, "", profile)
    }
}
