/*
 * Builds the custom RemoteViews content for two kinds of notification: a partner request shown
 * heads-up (a layout-only variant, plus collapsed and expanded variants filled from
 * ConversationEnterData) and a general push (normal and expanded variants filled from
 * NotificationData). Layouts are chosen by whether the device runs Android S or later and by the
 * BuildConfig flavour flags. Text and visibility are then set on the chosen layout. The object
 * keeps no state: every builder returns a new RemoteViews. It also exposes the small-icon choice
 * and the app-level notification permission check.
 */
package com.quariria.service.notification

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.quariria.BuildConfig
import com.quariria.R
import com.quariria.data.model.ConversationEnterData
import com.quariria.data.model.NotificationData
import com.quariria.data.model.UserSex
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object NotificationUtil {

    /**
     * Chooses one of four layouts from two checks, SDK S-or-later and ISFUEGO, and returns it
     * without setting any text, so whatever it shows comes from the layout itself.
     */
    fun makeCustomReceiveTokRemoteViews(context: Context, conversationEnterData: ConversationEnterData?): RemoteViews {
        val remoteViews: RemoteViews = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (BuildConfig.ISFUEGO) {
                RemoteViews(
                    context.packageName,
                    R.layout.notification_push_custom_receive_tok_head_up_fuego_s_above
                )
            } else {
                RemoteViews(
                    context.packageName,
                    R.layout.notification_push_custom_receive_tok_heads_up_s_above
                )
            }
        } else {
            if (BuildConfig.ISFUEGO) {
                RemoteViews(
                    context.packageName,
                    R.layout.notification_push_custom_receive_tok_head_up_fuego
                )
            } else {
                RemoteViews(
                    context.packageName,
                    R.layout.notification_push_custom_receive_tok_heads_up
                )
            }
        }

        return remoteViews
    }

    fun makeCustomReceiveTokNotExpandedRemoteViews(context: Context, conversationEnterData: ConversationEnterData?): RemoteViews {
        val remoteViews: RemoteViews = RemoteViews(
            context.packageName,
            R.layout.notification_push_custom_receive_tok_heads_up_not_expanded
        )

        // With null data the bare layout is returned, keeping its default texts and visibilities.
        if (conversationEnterData != null) {
            // The label joins nickname and age with a slash, for example nickname "nick" and age
            // 25 give "nick/25".
            remoteViews.setTextViewText(
                R.id.text_partner_nickname,
                conversationEnterData.partnerNickname +
                        "/" + conversationEnterData.partnerAge
            )

            remoteViews.setTextColor(
                R.id.text_partner_nickname, ContextCompat.getColor(
                    context,
                    if (conversationEnterData.isPartnerMan) R.color.notification_missed_call_male_nickname else R.color.notification_missed_call_female_nickname
                )
            )

            remoteViews.setTextViewText(R.id.text_distance_value, conversationEnterData.partnerLocation)
            remoteViews.setTextViewText(R.id.text_promo, conversationEnterData.tip)

            // The promo view is only ever hidden here and never made visible. It stays at the
            // layout's default unless the build is ISQUICK, the member is male, or the tip is null
            // or empty.
            if (BuildConfig.ISQUICK || conversationEnterData.memberSex == UserSex.MALE) {
                remoteViews.setViewVisibility(R.id.text_promo, View.INVISIBLE)
            } else {
                if (conversationEnterData.tip.isNullOrEmpty()) {
                    remoteViews.setViewVisibility(R.id.text_promo, View.INVISIBLE)
                }
            }

            val distanceText = context.resources.getString(R.string.notification_receive_video_tok_distance)
            // The distance resource is used as a format string filled with distance_2.
            // String.format uses the default locale.
            var mainText = String.format(distanceText, conversationEnterData.distance_2)
            // A positive distance shows the formatted text with its description view. Zero or a
            // negative value hides the description with GONE, so it takes no space, and shows
            // partnerLocation instead, or an empty string if that is null.
            if (conversationEnterData.distance_2 > 0) {
                remoteViews.setViewVisibility(R.id.text_distance_desc, View.VISIBLE)
            } else {
                remoteViews.setViewVisibility(R.id.text_distance_desc, View.GONE)
                mainText = (conversationEnterData.partnerLocation ?: "")
            }
            // This write runs after the earlier one on the same view, so mainText is the value
            // that shows.
            remoteViews.setTextViewText(R.id.text_distance_value, mainText)
        }

        return remoteViews
    }

    fun makeCustomReceiveTokExpandedRemoteViews(context: Context, conversationEnterData: ConversationEnterData?): RemoteViews {
        val remoteViews: RemoteViews = RemoteViews(
            context.packageName,
            R.layout.notification_push_custom_receive_tok_heads_up_expanded
        )

        if (conversationEnterData != null) {
            // The badge icon follows the partner's sex, using the man or the woman drawable.
            remoteViews.setImageViewResource(
                R.id.image_dialog_video_badge_icon,
                if (conversationEnterData.isPartnerMan) R.drawable.q_pm_pop_man_ico else R.drawable.q_pm_pop_woman_ico
            )

            remoteViews.setTextViewText(
                R.id.text_partner_nickname,
                conversationEnterData.partnerNickname +
                        "/" + conversationEnterData.partnerAge
            )

            val distanceText = context.resources.getString(R.string.notification_receive_video_tok_distance)
            var mainText = String.format(distanceText, conversationEnterData.distance_2)
            // Same distance rule as the collapsed view, but it toggles an image view instead of a
            // text view.
            if (conversationEnterData.distance_2 > 0) {
                remoteViews.setViewVisibility(R.id.image_distance_desc, View.VISIBLE)
            } else {
                remoteViews.setViewVisibility(R.id.image_distance_desc, View.GONE)
                mainText = (conversationEnterData.partnerLocation ?: "")
            }
            remoteViews.setTextViewText(R.id.text_distance_value, mainText)

            val crystalText = context.resources.getString(R.string.dialog_video_request_crystal_amount)
            // The crystal string is formatted with the member's crystal amount. It is always
            // filled in, but shown here only for male members.
            val convertedCrystalText = String.format(crystalText, conversationEnterData.memberAmountOfCrystal)
            remoteViews.setTextViewText(R.id.text_crystal, convertedCrystalText)
            remoteViews.setTextViewText(R.id.text_promo, conversationEnterData.tip)

            // For male members, the crystal line is made visible and the promo is left at the
            // layout default. For other members, the promo is shown only outside ISQUICK builds
            // and only when a tip exists. Neither view is ever hidden here.
            if (conversationEnterData.memberSex == UserSex.MALE) {
                remoteViews.setViewVisibility(R.id.text_crystal, View.VISIBLE)
            } else {
                if (!BuildConfig.ISQUICK) {
                    if (!conversationEnterData.tip.isNullOrEmpty()) {
                        remoteViews.setViewVisibility(R.id.text_promo, View.VISIBLE)
                    }
                }
            }
        }

        return remoteViews
    }

    /**
     * The collapsed general push fills title, message and time. It shares field ids with
     * makeExpandRemoteViews, so both layouts must define noti_title, noti_content and text_time.
     */
    fun makeRemoteViews(context: Context, data: NotificationData): RemoteViews {
        val remoteViews: RemoteViews = RemoteViews(
                context.packageName,
                getNormalNotificationLayout()
        )

        remoteViews.setTextViewText(R.id.noti_title, data.title)
        remoteViews.setTextViewText(R.id.noti_content, data.message)
        // The time shown is the moment the view is built, not any time carried in data.
        remoteViews.setTextViewText(R.id.text_time, getPushDisplayTime())

        return remoteViews
    }

    fun makeExpandRemoteViews(context: Context, data: NotificationData): RemoteViews {
        val remoteViews: RemoteViews = RemoteViews(
                context.packageName,
                getExpandNotificationLayout()
        )

        remoteViews.setTextViewText(R.id.noti_title, data.title)
        remoteViews.setTextViewText(R.id.noti_content, data.message)
        remoteViews.setTextViewText(R.id.text_time, getPushDisplayTime())

        return remoteViews
    }

    /**
     * Android S and later get their own layout variant. getExpandNotificationLayout applies the
     * same split.
     */
    private fun getNormalNotificationLayout(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            R.layout.notification_push_custom_normal_s_above
        } else {
            R.layout.notification_push_custom_normal
        }
    }

    private fun getExpandNotificationLayout(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            R.layout.notification_push_custom_expand_s_above
        } else {
            R.layout.notification_push_custom_expanded
        }
    }

    private fun getPushDisplayTime(): String {
        val ms = System.currentTimeMillis()
        val sdf: SimpleDateFormat
        val date = Date(ms)
        // Morning times use the 0-11 hour field, afternoon times the 1-12 hour field
        sdf = if (SimpleDateFormat("a", Locale.getDefault()).format(date) == "오전") {
            // KK runs 00 to 11, so half past midnight prints as 00:30. With hh, the afternoon
            // branch prints half past noon as 12:30.
            SimpleDateFormat("a KK:mm", Locale.getDefault())
        } else {
            SimpleDateFormat("a hh:mm", Locale.getDefault())
        }

        return sdf.format(date)
    }

    /**
     * The small icon depends only on the ISFUEGO flag.
     */
    fun getNotificationIcon(): Int {
        return if (BuildConfig.ISFUEGO) {
            R.drawable.icon_launcher
        } else {
            R.drawable.stencil
        }
    }

    /**
     * Reports whether the user has notifications enabled for this app as a whole.
     */
    fun getNotificationStatus(context: Context): Boolean {
        val notificationManagerCompat: NotificationManagerCompat = NotificationManagerCompat.from(context)
        return notificationManagerCompat.areNotificationsEnabled()
    }
}
