/*
 * Binds one multi-chat message to a recycled row view. It decides which parts are visible, picks
 * the background by room type, sets text colors and corner images, and fills the profile and
 * distance text. bind is the single entry point; for effect balloons it builds a gradient drawable
 * through setGradientBackStroke, which relies on setGradientOrientation and parseGradientColor.
 * The long-click listener later adds a white stroke to that same drawable and removes it again.
 * The companion chatBlindDialog is shared by every holder and keeps only the most recently opened
 * dialog.
 */
package com.quariria.multichat.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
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
import com.quariria.util.CommonUtil.doDpToPx
import com.quariria.util.CommonUtil.getJsonDataString
import com.quariria.util.image.ImageUtil.setImage
import com.quariria.util.image.ImageUtil.setImageRound

import org.json.JSONObject

/**
 * Inflates item_multi_chat_chat without attaching it to the parent, because RecyclerView attaches
 * the row itself.
 */
class BasicMultiChatHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_multi_chat_chat, parent, false)
    ) {

    /**
     * Each view is looked up once per holder and reused on every bind.
     */
    private val profileImage: ImageView = itemView.findViewById(R.id.image_multi_chat_profile)
    private val profileBadge: ImageView = itemView.findViewById(R.id.image_profile_badge)
    private val chatContainer: ConstraintLayout = itemView.findViewById(R.id.container_chat)
    private val chatWrapper: ConstraintLayout = itemView.findViewById(R.id.wrapper_chat)
    private val profileName: TextView =
        itemView.findViewById(R.id.text_multi_chat_profile_name)
    private val profileLocationName: TextView = itemView.findViewById(R.id.text_multi_chat_distance)
    private val profileAge: TextView = itemView.findViewById(R.id.text_multi_chat_age)
    private val chat: TextView = itemView.findViewById(R.id.text_multi_chat)
    private val profileWrapper: ConstraintLayout = itemView.findViewById(R.id.wrapper_profile)
    private val chatItemContainer: ConstraintLayout = itemView.findViewById(R.id.container_chatting_item)
    private val blindChatContainer: ConstraintLayout = itemView.findViewById(R.id.container_blind_chat)
    private val blindChat: TextView = itemView.findViewById(R.id.tv_blind_chat)
    /**
     * Only effect balloons fill these four corner views, from cornerImage entries whose names
     * contain _01 to _04.
     */
    private val corner1: ImageView = itemView.findViewById(R.id.image_corner_1)
    private val corner2: ImageView = itemView.findViewById(R.id.image_corner_2)
    private val corner3: ImageView = itemView.findViewById(R.id.image_corner_3)
    private val corner4: ImageView = itemView.findViewById(R.id.image_corner_4)

    companion object {
        // Shared by all holders; each allowed long press replaces it with a new dialog, so it
        // refers only to the latest one.
        var chatBlindDialog: ChatBlindDialog? = null
    }

    fun bind(
        chatData: MultiChatData,
        roomType: String,
        canBlindChat: Boolean,
        isBlindedChat : Boolean = false,
        onClick: ((chatData: MultiChatData) -> Unit)? = null,
        onClickBlind: ((chatData: MultiChatData) -> Unit)? = null
    ) {
        // Starts as a plain drawable and is replaced by the gradient only when both colors exist;
        // the long-press and dismiss listeners capture this variable and stroke whichever drawable
        // bind ended with.
        var itemBg = GradientDrawable()
        // A continued message hides the avatar and name row and sets the balloon's minimum width
        // to 0dp; the first message of a run gets a 120dp minimum width.
        if (chatData.isContinue) {
            profileImage.visibility = GONE
            profileWrapper.visibility = GONE
            chat.setPadding(0, doDpToPx(chat.context, 3f), 0, 0)
            chatWrapper.minWidth = doDpToPx(chatWrapper.context, 0f)
        } else {
            profileImage.visibility = VISIBLE
            profileWrapper.visibility = VISIBLE
            chat.setPadding(0, doDpToPx(chat.context, 3f), 0, 0)
            chatWrapper.minWidth = doDpToPx(chatWrapper.context, 120f)
        }

        // 일반 채팅일 때
        val chatMode: Int = if (roomType == RoomType.LOBBY.roomType) {
            R.drawable.fragment_multi_chat_lobby_bg
        } else if (roomType == RoomType.CHAT.roomType) {
            R.drawable.fragment_multi_chat_private_bg
        } else {
            R.drawable.fragment_multi_chat_media_bg
        }

        // 선택된 일반 채팅일 때
        val selectedChatMode: Int = if (roomType == RoomType.LOBBY.roomType) {
            R.drawable.fragment_multi_chat_lobby_selected_bg
        } else if (roomType == RoomType.CHAT.roomType) {
            R.drawable.fragment_multi_chat_private_selected_bg
        } else {
            R.drawable.fragment_multi_chat_media_selected_bg
        }

        // 채팅말풍선일 경우
        if (chatData.isEffectChatting) {
            // The item container is shown only for the first message of a run that is not blinded.
            chatItemContainer.visibility = if (chatData.isContinue || isBlindedChat) GONE else VISIBLE
            chatWrapper.visibility = if (isBlindedChat) GONE else VISIBLE
            blindChatContainer.visibility = if (isBlindedChat) VISIBLE else GONE
            // A null color info gives an empty object. When the start or end value is missing,
            // the room's default background is used instead of a gradient.
            val jsonBalloonColor =
                chatData.chatBalloonColorInfo?.let { JSONObject(it) } ?: JSONObject()
            val colorStart = getJsonDataString("start", jsonBalloonColor)
            val colorEnd = getJsonDataString("end", jsonBalloonColor)

            // Both colors must be non-empty, so {"start":"#FF0000"} alone falls back to the room
            // background.
            if (colorStart.isNotEmpty() && colorEnd.isNotEmpty()) {
                itemBg = setGradientBackStroke(
                    getJsonDataString("type", jsonBalloonColor),
                    colorStart,
                    colorEnd
                )
                chatWrapper.background = itemBg
            } else {
                chatWrapper.setBackgroundResource(chatMode)
            }

            // This one balloon code switches the name, age, distance and message to white with the
            // white location icon; every other effect balloon uses dark gray and the black icon.
            if (chatData.chatBalloonCode == "D03003") {
                profileName.setTextColor(ContextCompat.getColor(profileName.context, R.color.white))
                profileLocationName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icon_cps_chat_white,
                    0,
                    0,
                    0
                )
                profileLocationName.setTextColor(
                    ContextCompat.getColor(
                        profileLocationName.context,
                        R.color.white
                    )
                )
                profileAge.setTextColor(
                    ContextCompat.getColor(
                        profileAge.context,
                        R.color.white
                    )
                )
                chat.setTextColor(ContextCompat.getColor(chat.context, R.color.white))
            } else {
                profileName.setTextColor(
                    ContextCompat.getColor(
                        profileName.context,
                        R.color.color_gray_dark_6
                    )
                )
                profileLocationName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icon_cps_chat_black,
                    0,
                    0,
                    0
                )
                profileLocationName.setTextColor(
                    ContextCompat.getColor(
                        profileLocationName.context,
                        R.color.color_gray_dark_6
                    )
                )
                profileAge.setTextColor(
                    ContextCompat.getColor(
                        profileAge.context,
                        R.color.color_gray_dark_6
                    )
                )
                chat.setTextColor(ContextCompat.getColor(chat.context, R.color.color_gray_dark_6))
            }

            if (chatData.cornerImage != null) {
                // Each name goes to the first suffix it contains, checked in the order _01, _02,
                // _03, _04; a name with none of them is ignored.
                chatData.cornerImage?.forEach { image ->
                    when {
                        image.contains("_01") -> {
                            setImage(corner1.context, corner1, image)
                        }
                        image.contains("_02") -> {
                            setImage(corner2.context, corner2, image)
                        }
                        image.contains("_03") -> {
                            setImage(corner3.context, corner3, image)
                        }
                        image.contains("_04") -> {
                            setImage(corner4.context, corner4, image)
                        }

                    }
                }
            }
        } else {
            // Plain messages never show the item container and always use the room background,
            // fixed name and distance colors, and white message text.
            chatItemContainer.visibility = GONE
            chatWrapper.visibility = if (isBlindedChat) GONE else VISIBLE
            blindChatContainer.visibility = if (isBlindedChat) VISIBLE else GONE
            // Set in both branches, so a recycled row that last held an effect balloon loses its
            // gradient.
            chatWrapper.setBackgroundResource(chatMode)

            profileName.setTextColor(
                ContextCompat.getColor(
                    profileName.context,
                    R.color.multi_chat_user_name_color
                )
            )
            profileLocationName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icon_cps_chat,
                0,
                0,
                0
            )
            profileLocationName.setTextColor(
                ContextCompat.getColor(
                    profileLocationName.context,
                    R.color.multi_chat_member_distance_color
                )
            )
            profileAge.setTextColor(
                ContextCompat.getColor(
                    profileAge.context,
                    R.color.multi_chat_user_name_color
                )
            )
            chat.setTextColor(ContextCompat.getColor(chat.context, R.color.white))
        }

        chatContainer.setOnClickListener {
            // Forwards the tap whether or not the message is blinded.
            onClick?.invoke(chatData)
        }

        chatContainer.setOnLongClickListener {
            // Returning true consumes the long press, so no dialog opens when blinding is not
            // allowed or the message is already blinded.
            if (!canBlindChat || isBlindedChat) return@setOnLongClickListener true
            val blindDialogClick = object : ChatBlindDialog.OnClickListener {
                // Runs the caller's callback first, then switches this row to the blinded view at
                // once instead of waiting for a rebind.
                override fun onClickBlind(id: Int) {
                    onClickBlind?.invoke(chatData)
                    chatWrapper.visibility = GONE
                    chatItemContainer.visibility = GONE
                    blindChatContainer.visibility = VISIBLE
                }

            }
            // The dialog is built with the holder's context, the fixed value 5001 and the listener
            // above.
            chatBlindDialog = ChatBlindDialog(
                chatContainer.context,
                5001,
                blindDialogClick
            )
            chatBlindDialog?.show()
            // On dismiss the unselected look comes back: stroke width 0 on the captured drawable,
            // or the plain room background.
            chatBlindDialog?.setOnDismissListener {
                if (chatData.isEffectChatting) {
                    itemBg.setStroke(0, 0)
                    chatWrapper.background = itemBg
                } else {
                    chatWrapper.setBackgroundResource(chatMode)
                }
            }

            // While the dialog is open the row is highlighted, with a 2px white stroke for effect
            // balloons or the selected room drawable otherwise.
            if (chatData.isEffectChatting) {
                itemBg.setStroke(2, ContextCompat.getColor(chatContainer.context, R.color.white))
                chatWrapper.background = itemBg
            } else {
                chatWrapper.setBackgroundResource(selectedChatMode)
            }

            return@setOnLongClickListener true
        }
        // 프로필 이미지 처리
        chatData.memberPhoto?.let {
            // Loads the photo rounded, passing 8 as the rounding value.
            setImageRound(profileImage.context, profileImage, it, 8)
        }
        // Clearing the image keeps a recycled row from showing the previous sender's photo.
        if (chatData.memberPhoto == null) profileImage.setImageDrawable(null)

        // 성별 뱃지 처리
        profileBadge.setImageResource(
            if (chatData.memberSex == "m") {
                // Only the exact value "m" gives the men icon; any other value, null included,
                // shows the women icon.
                R.drawable.icon_type_men
            } else {
                R.drawable.icon_type_women
            }
        )

        // 이름, 나이, 거리 표시
        profileName.text = chatData.memberName
        // Prefixes the age with a middle dot; for example age 25 shows "· 25세".
        profileAge.text = "\u00b7 ${chatData.memberAge}세"

        // An empty distance becomes 0f; a non-numeric string makes toFloat throw
        // NumberFormatException.
        val floatDistance = if (chatData.distance != "") chatData.distance.toFloat() else 0f
        // Rounds to one decimal using the default locale, so some locales print a comma as the
        // decimal separator.
        val strDistance = "%.1f".format(floatDistance)

        // Example values: "3.456" shows "3.5km", "0.4" shows "0km", and both "1500" and "" show
        // memberLocation instead.
        profileLocationName.text = if (chatData.distance != "" && floatDistance < 1000f) {
            if (floatDistance >= 1f) {
                "${strDistance}km"
            } else {
                "0km"
            }
        } else {
            chatData.memberLocation
        }

        chat.text = chatData.message
        // The blinded text gets the same message, so it is ready if the row switches to the blind
        // view without a rebind.
        blindChat.text = chatData.message
    }

    private fun setGradientOrientation(type: String): GradientDrawable.Orientation {
        // "tr" and any unknown type both map to LEFT_RIGHT; "trb" gives a top-left to bottom-right
        // diagonal.
        return when (type) {
            "tr" -> GradientDrawable.Orientation.LEFT_RIGHT
            "tb" -> GradientDrawable.Orientation.TOP_BOTTOM
            "trb" -> GradientDrawable.Orientation.TL_BR
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }
    }

    /**
     * Color.parseColor accepts #RRGGBB, #AARRGGBB and a few color names, and throws
     * IllegalArgumentException for anything else, including an empty string.
     */
    private fun parseGradientColor(color: String) = Color.parseColor(color)

    private fun setGradientBackStroke(
        type: String,
        startColor: String,
        endColor: String
    ): GradientDrawable {
        // Builds a two-stop gradient from start to end in the chosen direction, with a 16px corner
        // radius applied to every corner.
        return GradientDrawable(
            setGradientOrientation(type),
            intArrayOf(
                parseGradientColor(startColor),
                parseGradientColor(endColor)
            )
        ).apply {
            cornerRadius = 16f
        }
    }
}
