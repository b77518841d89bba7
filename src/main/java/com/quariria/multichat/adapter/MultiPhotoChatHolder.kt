/*
 * Binds one picture message in a multi-user chat list: the sender's profile header, the picture,
 * the bubble styling and an overlay that replaces the bubble when the message is blinded. bind
 * picks the normal and selected backgrounds from the room type, styles the bubble either as an
 * effect balloon (JSON gradient, text colors, corner images) or as a plain bubble, fills in the
 * profile fields, then attaches click and long-press listeners. The long-press listeners share the
 * gradientDrawable field with bind: bind replaces it on every call, and the listeners later stroke
 * it to highlight the bubble and clear the stroke when the blind dialog is dismissed.
 */
package com.quariria.multichat.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.quariria.R
import com.quariria.data.model.MultiChatData
import com.quariria.data.model.RoomType
import com.quariria.ui.chat.dialog.ChatBlindDialog
import com.quariria.util.CommonUtil
import com.quariria.util.image.ImageUtil

import org.json.JSONObject

class MultiPhotoChatHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.item_multi_chat_image_chat,
        parent,
        false
    )
) {

    companion object {
        /**
         * Shared by every holder of this class; each long-press that passes the checks in
         * setLongClickListener overwrites it with a newly created dialog.
         */
        var photoChatBlindDialog: ChatBlindDialog? = null
    }

    private val profileImage: ImageView = itemView.findViewById(R.id.image_multi_chat_profile)
    private val profileBadge: ImageView = itemView.findViewById(R.id.image_profile_badge)
    private val profileContainer: ConstraintLayout = itemView.findViewById(R.id.container_chat_profile)
    private val profileName: TextView = itemView.findViewById(R.id.text_multi_chat_profile_name)
    private val profileLocationName: TextView = itemView.findViewById(R.id.text_multi_image_chat_distance)
    private val profileAge: TextView = itemView.findViewById(R.id.text_multi_chat_age)
    private val photoChat: ImageView = itemView.findViewById(R.id.image_image_chat)
    private val photoChatContainer: ConstraintLayout = itemView.findViewById(R.id.container_chat_image)
    val chatWrapper: ConstraintLayout = itemView.findViewById(R.id.wrapper_chat)
    private val chatContainer: ConstraintLayout = itemView.findViewById(R.id.container_image_chat)
    val chatItemContainer: ConstraintLayout = itemView.findViewById(R.id.container_chatting_item)
    /**
     * Shown instead of chatWrapper when the message is blinded, either at bind time from
     * isBlindedChat or right after the user confirms blinding in the dialog.
     */
    val photoChatBlindContainer: ConstraintLayout = itemView.findViewById(R.id.container_blind_photo_chat)
    private val blindPhotoChat: TextView = itemView.findViewById(R.id.tv_blind_photo_chat)
    private val corner1: ImageView = itemView.findViewById(R.id.image_corner_1)
    private val corner2: ImageView = itemView.findViewById(R.id.image_corner_2)
    private val corner3: ImageView = itemView.findViewById(R.id.image_corner_3)
    private val corner4: ImageView = itemView.findViewById(R.id.image_corner_4)

    // 프로필/채팅박스 그라데이션
    var gradientDrawable = GradientDrawable()

    /**
     * Sets every view from chatData and the room state. roomType selects the background pair,
     * canBlindChat and isBlindedChat decide whether long-press offers blinding and whether the
     * overlay is shown, and the three nullable callbacks receive chatData on profile click,
     * picture click and blind confirmation.
     */
    fun bind(
        chatData: MultiChatData,
        roomType: String,
        canBlindChat: Boolean,
        isBlindedChat: Boolean,
        onClick: ((MultiChatData) -> Unit)?,
        onClickImage: ((MultiChatData) -> Unit)?,
        onClickBlind: ((MultiChatData) -> Unit)?
    ) {
        // 프로필 정보 컨테이너 여백
        profileImage.visibility = if (chatData.isContinue) View.GONE else View.VISIBLE
        // A continued message from the same sender hides the profile header. The first message in
        // a run instead gets a right padding that grows with the measured width of its profile
        // text, via getProfileAreaWidth, and is zero when that text is short.
        if (chatData.isContinue) {
            profileImage.visibility = View.GONE
            profileContainer.visibility = View.GONE
            photoChatContainer.setPadding(0, CommonUtil.doDpToPx(photoChatContainer.context, 5f), 0, 0)
        } else {
            profileImage.visibility = View.VISIBLE
            profileContainer.visibility = View.VISIBLE
            photoChatContainer.setPadding(0, CommonUtil.doDpToPx(photoChatContainer.context, 3f), CommonUtil.doDpToPx(photoChatContainer.context, getProfileAreaWidth(chatData.memberName, chatData.memberLocation, chatData.memberAge).toFloat()), 0)
        }

        // 로비/기본 채팅 타입 별 UI 처리
        val chatBoxBg = when (roomType) {
            RoomType.LOBBY.roomType -> R.drawable.fragment_multi_chat_lobby_bg
            RoomType.CHAT.roomType -> R.drawable.fragment_multi_chat_private_bg
            else -> R.drawable.fragment_multi_chat_media_bg
        }

        // Both the normal and the selected background are resolved here because the long-press
        // listeners switch between them.
        val chatBoxSelectedBg = when (roomType) {
            RoomType.LOBBY.roomType -> R.drawable.fragment_multi_chat_lobby_selected_bg
            RoomType.CHAT.roomType -> R.drawable.fragment_multi_chat_private_selected_bg
            else -> R.drawable.fragment_multi_chat_media_selected_bg
        }

        // Effect balloons keep the profile row only on the first message of a run and only while
        // the message is not blinded.
        if (chatData.isEffectChatting) {
            chatItemContainer.visibility = if (chatData.isContinue || isBlindedChat ) View.GONE else View.VISIBLE
            chatWrapper.visibility = if (isBlindedChat) View.GONE else View.VISIBLE
            photoChatBlindContainer.visibility = if (isBlindedChat) View.VISIBLE else View.GONE

            // A null color info becomes an empty JSON object. When the start or end value is
            // missing, the room's default background is used instead of a gradient.
            val gradientJson = if (chatData.chatBalloonColorInfo != null) JSONObject(chatData.chatBalloonColorInfo!!) else JSONObject()
            val gradientStartColor = CommonUtil.getJsonDataString("start", gradientJson)
            val gradientEndColor = CommonUtil.getJsonDataString("end",gradientJson)
            val gradientType = CommonUtil.getJsonDataString("type", gradientJson)
            // Both ends are required. The type may be empty or unknown, which
            // setGradientOrientation turns into LEFT_RIGHT.
            if (gradientStartColor.isNotEmpty() && gradientEndColor.isNotEmpty()) {
                gradientDrawable = setGradientBackStroke(gradientType, gradientStartColor, gradientEndColor)
                chatWrapper.background = gradientDrawable
            } else {
                // A fresh drawable keeps a later long-press highlight from stroking a gradient
                // left behind by a previous message bound to this recycled holder.
                gradientDrawable = GradientDrawable()
                chatWrapper.setBackgroundResource(chatBoxBg)
            }

            // This one balloon code switches the name, age, location text and location icon to
            // white; every other effect balloon uses dark gray.
            if (chatData.chatBalloonCode == "D03003") {
                profileName.setTextColor(ContextCompat.getColor(profileName.context, R.color.white))
                profileLocationName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_cps_chat_white, 0, 0, 0)
                profileLocationName.setTextColor(ContextCompat.getColor(profileLocationName.context, R.color.white))
                profileAge.setTextColor(ContextCompat.getColor(profileAge.context, R.color.white))
            } else {
                profileName.setTextColor(ContextCompat.getColor(profileName.context, R.color.color_gray_dark_6))
                profileLocationName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_cps_chat_black, 0, 0, 0)
                profileLocationName.setTextColor(ContextCompat.getColor(profileLocationName.context, R.color.color_gray_dark_6))
                profileAge.setTextColor(ContextCompat.getColor(profileAge.context, R.color.color_gray_dark_6))
            }

            // Corner images are routed by substring, checked in order _01 to _04, so the first
            // match wins. A name containing none of them is ignored.
            if (chatData.cornerImage != null) {
                chatData.cornerImage?.forEach {
                    when {
                        it.contains("_01") -> {
                            ImageUtil.setImage(corner1.context, corner1, it)
                        }
                        it.contains("_02") -> {
                            ImageUtil.setImage(corner2.context, corner2, it)
                        }
                        it.contains("_03") -> {
                            ImageUtil.setImage(corner3.context, corner3, it)
                        }
                        it.contains("_04") -> {
                            ImageUtil.setImage(corner4.context, corner4, it)
                        }
                    }
                }
            }
        } else {
            // Plain bubbles never show the profile row and use the room's default background and
            // colors.
            chatItemContainer.visibility = View.GONE
            chatWrapper.visibility = if (isBlindedChat) View.GONE else View.VISIBLE
            photoChatBlindContainer.visibility = if (isBlindedChat) View.VISIBLE else View.GONE

            chatWrapper.setBackgroundResource(chatBoxBg) // default
            profileLocationName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_cps_chat, 0, 0, 0) // default
            profileName.setTextColor(ContextCompat.getColor(profileName.context, R.color.multi_chat_user_name_color))
            profileLocationName.setTextColor(ContextCompat.getColor(profileLocationName.context, R.color.multi_chat_member_distance_color))
            profileAge.setTextColor(ContextCompat.getColor(profileAge.context, R.color.multi_chat_user_name_color))
        }

        chatData.memberPhoto?.let {
            ImageUtil.setImageRound(profileImage.context, profileImage, it, 8)
        }
        // Clearing the image stops a recycled view from still showing the previous member's photo.
        if (chatData.memberPhoto == null) profileImage.setImageDrawable(null)
        // Any value other than "m", including an empty one, gets the women icon.
        profileBadge.setImageResource(if (chatData.memberSex == "m") R.drawable.icon_type_men else R.drawable.icon_type_women)

        profileName.text = chatData.memberName
        profileAge.text = "· ${chatData.memberAge}세"
        // An empty distance shows the location name. Otherwise, for example, "1500" shows
        // memberLocation, "3.25" shows "3.3km" (decimal separator from the default locale) and
        // "0.4" shows "0km". A non-numeric, non-empty value makes toFloat throw
        // NumberFormatException.
        val distance = if (chatData.distance != "") chatData.distance.toFloat() else 0f
        val distanceFormat = String.format("%.1f", distance)
        if (chatData.distance != "") {
            if (distance >= 1000f) {
                profileLocationName.text = chatData.memberLocation
            } else if (distance >= 1f) {
                profileLocationName.text = "${distanceFormat}km"
            } else {
                profileLocationName.text = "0km"
            }
        } else {
            profileLocationName.text = chatData.memberLocation
        }

        // 채팅 이미지
        chatData.photo?.let { ImageUtil.setImageRound(photoChat.context, photoChat, it, 8) }
        // The overlay text comes from floatMessage, not from the picture.
        blindPhotoChat.text = chatData.floatMessage

        //클릭 리스너 설정
        profileImage.setOnClickListener { onClick?.invoke(chatData) }
        // Profile image and profile container both forward onClick and both get the blind
        // long-press. The picture container forwards onClickImage, and chatContainer only gets the
        // long-press.
        setLongClickListener(chatData, profileImage, canBlindChat, isBlindedChat, onClickBlind, chatBoxBg, chatBoxSelectedBg)

        profileContainer.setOnClickListener { onClick?.invoke(chatData) }
        setLongClickListener(chatData, profileContainer, canBlindChat, isBlindedChat, onClickBlind, chatBoxBg, chatBoxSelectedBg)

        photoChatContainer.setOnClickListener { onClickImage?.invoke(chatData) }
        setLongClickListener(chatData, photoChatContainer, canBlindChat, isBlindedChat, onClickBlind, chatBoxBg, chatBoxSelectedBg)

        setLongClickListener(chatData, chatContainer, canBlindChat, isBlindedChat, onClickBlind, chatBoxBg, chatBoxSelectedBg)
    }

    /**
     * Attaches a long-press that always consumes the event and does nothing else unless blinding
     * is allowed and the message is not already blinded. In that case it opens the blind dialog,
     * highlights the bubble while the dialog is open and restores the normal look when it is
     * dismissed.
     */
    private fun setLongClickListener(data: MultiChatData, targetLayout: View, canBlind: Boolean, isBlindedChat: Boolean, onClickBlind: ((MultiChatData) -> Unit)?, chatBoxBg: Int, chatBoxSelectedBg: Int) {
        // 클릭 리스너 설정
        targetLayout.setOnLongClickListener {
            if (canBlind && !isBlindedChat) {
                // Confirming in the dialog reports the message through onClickBlind and swaps to
                // the overlay straight away, without waiting for the adapter to rebind.
                photoChatBlindDialog = ChatBlindDialog(
                    it.context,
                    5001,
                    object : ChatBlindDialog.OnClickListener {
                        override fun onClickBlind(blindTime: Int) {
                            onClickBlind?.invoke(data)
                            chatWrapper.visibility = View.GONE
                            chatItemContainer.visibility = View.GONE
                            photoChatBlindContainer.visibility = View.VISIBLE
                        }
                    })
                photoChatBlindDialog?.let {
                    it.show()
                    // Dismissal undoes the highlight: the stroke is set to zero width on effect
                    // balloons, or the normal room background is restored otherwise.
                    it.setOnDismissListener {
                        if (data.isEffectChatting) {
                            gradientDrawable.setStroke(0, 0)
                            chatWrapper.background = gradientDrawable
                        } else {
                            chatWrapper.setBackgroundResource(chatBoxBg)
                        }
                    }
                }

                // The highlight is applied after show(): a 2-pixel white stroke on whatever
                // gradientDrawable bind last stored, or the room's selected background for plain
                // bubbles.
                if (data.isEffectChatting) {
                    gradientDrawable.setStroke(2, ContextCompat.getColor(chatContainer.context, R.color.white))
                    chatWrapper.background = gradientDrawable
                } else {
                    chatWrapper.setBackgroundResource(chatBoxSelectedBg)
                }
            }

            // Returning true marks the long-press as handled.
            true
        }
    }

    /**
     * Adds the pixel widths of name, location and raw age text (without the "· " prefix and "세"
     * suffix bind adds), adds 15dp and subtracts 95dp, clamping at 0. At density 2, text widths
     * 60+50+40 give 150+30-190 = -10, returned as 0; widths 120+80+40 give 240+30-190 = 80.
     */
    private fun getProfileAreaWidth(memberName: String, memberLocation: String, memberAge: String): Int {
        val nameTextLength = profileName.paint.measureText(memberName)
        val locationTextLength = profileLocationName.paint.measureText(memberLocation)
        val ageTextLength = profileAge.paint.measureText(memberAge)

        val width = (nameTextLength + locationTextLength + ageTextLength).toInt() + CommonUtil.doDpToPx(itemView.context, 15f) - CommonUtil.doDpToPx(itemView.context, 95f)

        // 음수일 경우 0을 반환
        return if (width < 0) 0 else width
    }

    /**
     * "tb" runs top to bottom and "trb" runs diagonally from top-left to bottom-right. Every other
     * string runs left to right.
     */
    private fun setGradientOrientation(orientation: String): GradientDrawable.Orientation {
        return when (orientation) {
            "tb" -> GradientDrawable.Orientation.TOP_BOTTOM
            "trb" -> GradientDrawable.Orientation.TL_BR
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }
    }

    private fun parseGradientColor(color: String): Int {
        // Color.parseColor accepts #RRGGBB, #AARRGGBB and a few color names, and throws
        // IllegalArgumentException for anything else, which would propagate out of bind.
        return Color.parseColor(color)
    }

    /**
     * Builds a two-stop gradient with a 16-pixel corner radius and no stroke; the stroke is added
     * only by the long-press highlight.
     */
    private fun setGradientBackStroke(type: String, startColor: String, endColor: String): GradientDrawable {
        val orientation = setGradientOrientation(type)
        val colors = intArrayOf(parseGradientColor(startColor), parseGradientColor(endColor))
        return GradientDrawable(orientation, colors).apply {
            cornerRadius = 16f
        }
    }
}
