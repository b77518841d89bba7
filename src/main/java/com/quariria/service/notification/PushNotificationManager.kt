/*
 * Builds and posts push notifications from a NotificationData payload. On Android O and later the
 * constructor registers one channel group and seven channels, whose short ids are what getAlarm
 * and getChannel return. makeNotificationBuilder resolves the alarm mode against the device ringer
 * mode, picks a channel from that mode, the head-up flag and the push area, and builds a
 * NotificationCompat with custom RemoteViews and a style. Below O it also sets sound and vibration
 * on the builder, trims old active notifications, and posts. When the payload has an image URL,
 * Glide NotificationTargets load the image and repost under the same id.
 */
package com.quariria.service.notification

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.bumptech.glide.request.target.NotificationTarget
import com.quariria.R
import com.quariria.data.model.NotificationData
import com.quariria.data.model.PushArea
import com.quariria.util.DebugLog
import com.quariria.util.image.ImageUtil

import org.json.JSONObject

class PushNotificationManager private constructor(context: Context) :
    BaseNotificationManager(context) {

    /**
     * Channels are a platform feature only from O on, so older devices skip this, and sound and
     * vibration are set per builder in getPhoneMode instead.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannelGroup()
        }
    }

    private fun createChannelGroup() {
        val channelGroup = NotificationChannelGroup("club5678", "알림그룹")
        notificationManager.createNotificationChannelGroup(channelGroup)

        // Builds an android.resource URI from the package name and the numeric id of R.raw.push,
        // which addresses the raw sound without a file path.
        val notiPushSound = Uri.parse(RESOURCE_PATH + _context.packageName + "/" + R.raw.push)
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
            .setUsage(10)
            .build()

        // Each h-prefixed channel is the IMPORTANCE_HIGH heads-up twin of the plain s/n/v channel
        // with the same sound or vibration setup. "sa" is the low-importance channel for the
        // silent area. These ids must match the strings getChannel returns.
        val channels = listOf(
            NotificationChannel("hs", "헤드업 소리", NotificationManager.IMPORTANCE_HIGH).apply {
                group = "club5678"
                enableLights(true)
                lightColor = Color.GREEN
                setSound(notiPushSound, audioAttributes)
                lockscreenVisibility = 1
            },
            NotificationChannel("hn", "헤드업 무음", NotificationManager.IMPORTANCE_HIGH).apply {
                group = "club5678"
                enableLights(true)
                lightColor = Color.GREEN
                setSound(null, null)
                lockscreenVisibility = 1
            },
            NotificationChannel("hv", "헤드업 진동", NotificationManager.IMPORTANCE_HIGH).apply {
                group = "club5678"
                enableLights(true)
                lightColor = Color.GREEN
                setSound(null, null)
                enableVibration(true)
                vibrationPattern = longArrayOf(100L, 500L)
                lockscreenVisibility = 1
            },
            NotificationChannel("s", "소리", NotificationManager.IMPORTANCE_DEFAULT).apply {
                group = "club5678"
                enableLights(true)
                lightColor = Color.GREEN
                setSound(notiPushSound, audioAttributes)
                lockscreenVisibility = 0
            },
            NotificationChannel("n", "무음", NotificationManager.IMPORTANCE_DEFAULT).apply {
                group = "club5678"
                enableLights(true)
                lightColor = Color.GREEN
                setSound(null, null)
                lockscreenVisibility = 0
            },
            NotificationChannel("v", "진동", NotificationManager.IMPORTANCE_DEFAULT).apply {
                group = "club5678"
                enableLights(true)
                lightColor = Color.GREEN
                setSound(null, null)
                enableVibration(true)
                vibrationPattern = longArrayOf(100L, 500L)
                lockscreenVisibility = 0
            },
            NotificationChannel("sa", "무음영역", NotificationManager.IMPORTANCE_LOW).apply {
                group = "club5678"
                enableLights(true)
                lightColor = Color.GREEN
                setSound(null, null)
                lockscreenVisibility = 0
            },
        )

        // Once a channel exists, the platform keeps its sound, vibration and importance, so
        // editing the settings above has no effect on devices that already created these ids.
        channels.forEach { channel ->
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Posts a notification and returns nothing. If the title or message is empty, nothing is
     * posted. The id is BASE_NOTI_ID + _type, so _type 3 gives 10003, and a later call with the
     * same _type replaces the earlier notification.
     */
    fun makeNotificationBuilder(notificationData: NotificationData, data: JSONObject, _type: Int, isExpandable: Boolean) {
        if (notificationData.title.isEmpty() || notificationData.message.isEmpty()) {
            return
        }

        val phoneMode = getAlarm(notificationData.alarm)
        // Worked trace: alarm "v" with a normal ringer gives phoneMode "v". With isHeadUp true and
        // a non-silent area, that becomes channel "hv".
        val noti_channel = getChannel(phoneMode, notificationData.isHeadUp, notificationData.pushArea)
        val notificationId = BASE_NOTI_ID + _type
        val title = notificationData.title
        val message = notificationData.message

        val remoteViews = NotificationUtil.makeRemoteViews(_context, notificationData)
        val expandRemoteViews = NotificationUtil.makeExpandRemoteViews(_context, notificationData)

        val builder = NotificationCompat.Builder(_context, noti_channel)
            .setSmallIcon(NotificationUtil.getNotificationIcon())
            .setContentIntent(createPendingIntent(notificationId, data.toString()))
            .setContentTitle(title)
            .setContentText(message)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCustomContentView(remoteViews)
            .setCustomHeadsUpContentView(remoteViews)
            .setAutoCancel(true)

        // For expandable payloads this sets the big custom view and a BigPictureStyle, which needs
        // the bitmap now.
        if (isExpandable) {
            builder.setCustomBigContentView(expandRemoteViews)
            builder.setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(ImageUtil.urlToBitmap(_context, notificationData.imageUrl))
            )
        }

        // setStyle replaces any earlier style. So the BigPictureStyle above survives only when the
        // area is not ConversationArea and isCustomLayout is true.
        if (notificationData.pushArea == PushArea.ConversationArea) {
            builder.setStyle(getMessageStyle(title, message))
        } else if (notificationData.isCustomLayout.not()) {
            builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        }

        // 전화기 설정에 따른 알림 설정
        getPhoneMode(phoneMode, builder)

        DebugLog.i("noti", "activeNotiSize : " + notificationManager.activeNotifications.size)

        // Too many active notifications: drop the oldest one that isn't this id
        if (notificationManager.activeNotifications.size >= 20) {
            // The array is sorted in place by postTime, oldest first. At most one notification is
            // cancelled per call, so a count already above 20 only drops by one.
            val activeNotis = notificationManager.activeNotifications

            if (activeNotis.size > 1) {
                activeNotis.sortBy { it.postTime }
            }

            for (noti in activeNotis) {
                if (noti.id != notificationId) {
                    notificationManager.cancel(noti.id)
                    break
                }
            }
        }

        // The check includes O itself. On these versions, a notification with an image is posted
        // only by the Glide targets once loading finishes. Above O it is posted at once without
        // the image, and the targets later repost it under the same id.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            if (notificationData.imageUrl.isNotEmpty()) {
                updateNotificationImage(remoteViews, expandRemoteViews, isExpandable, builder, notificationId, notificationData)
            } else {
                notificationManager.notify(notificationId, builder.build())
            }
        } else {
            if (notificationData.imageUrl.isNotEmpty()) {
                updateNotificationImage(remoteViews, expandRemoteViews, isExpandable, builder, notificationId, notificationData)
            }
            notificationManager.notify(notificationId, builder.build())
        }
    }

    /**
     * Builds a one-message conversation with the fixed sender name "Sender", stamped with the
     * current time, and uses the title as the conversation title.
     */
    private fun getMessageStyle(title: String, message: String): NotificationCompat.MessagingStyle {
        // also, not apply: Style has a member apply(builder) that a lambda would be taken for
        return NotificationCompat.MessagingStyle("Sender").also {
            it.setConversationTitle(title)
            it.addMessage(message, System.currentTimeMillis(), "Sender")
        }
    }

    /**
     * Both targets write to the same noti_image view id, one in the collapsed layout and one in
     * the expanded layout. Each holds a Notification built from the builder at this point, and
     * reposts it under notificationId when the bitmap arrives. Any exception ends the method
     * silently.
     */
    private fun updateNotificationImage(normalRemoteViews: RemoteViews, expandRemoteViews: RemoteViews, isExpandable: Boolean, builder: NotificationCompat.Builder, notificationId: Int, notificationData: NotificationData) {
        try {
            val notificationTarget = NotificationTarget(this, R.id.noti_image, normalRemoteViews, builder.build(), notificationId)
            val expandNotificationTarget = NotificationTarget(this, R.id.noti_image, expandRemoteViews, builder.build(), notificationId)

            // icon_launcher_push is passed as the placeholder or fallback drawable. The expanded
            // target is fed only for expandable notifications.
            ImageUtil.setCircleImageToNotificationTarget(this, notificationData.imageUrl, R.drawable.icon_launcher_push) { manager, _ ->
                manager.into(notificationTarget)
                if(isExpandable) {
                    manager.into(expandNotificationTarget)
                }
            }
        }catch (e:Exception) {}
    }

    /**
     * The silent area overrides everything. Otherwise the isExpand argument, which receives
     * isHeadUp, chooses between the plain mode id and its "h" twin. An unknown mode falls back to
     * "hs".
     */
    private fun getChannel(phoneMode: String, isExpand: Boolean, area: PushArea): String {
        return if(area == PushArea.SilentArea) {
            "sa"
        }else if(!isExpand) {
            phoneMode
        }else {
            when(phoneMode) {
                "s" -> "hs"
                "v" -> "hv"
                "n" -> "hn"
                else -> "hs"
            }
        }
    }

    // 폰이 무음인데 방송무음 하면 무음으로 표현,
    private fun getAlarm(mode: String) : String {
        // An empty payload mode counts as "s". All comparisons below ignore case.
        var tempMode = mode
        var alarm = "n"

        if(tempMode.isEmpty()) {
            tempMode = "s"
        }

        try {
            val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

            // The device ringer limits the payload mode. Silent always gives "n". Vibrate gives
            // "v" unless the payload asked for "n". Normal passes "n" and "v" through and turns
            // anything else into "s". An unlisted ringer value or an exception leaves the default
            // "n".
            when(audioManager.ringerMode) {
                AudioManager.RINGER_MODE_SILENT -> {
                    alarm = "n" //묵음
                }
                AudioManager.RINGER_MODE_VIBRATE -> {
                    if(tempMode.equals("n", true) == false) {
                        alarm = "v" //진동
                    } else {
                        alarm = "n" //묵음
                    }
                }
                AudioManager.RINGER_MODE_NORMAL -> {
                    if(tempMode.equals("n", true)) {
                        alarm = "n" //묵음
                    } else if(tempMode.equals("v", true) == false) {
                        alarm = "s" //소리
                    } else {
                        alarm = "v" //진동
                    }
                }
            }

        }catch (e: Exception) {
            e.printStackTrace()
        }

        return alarm
    }

    /**
     * From O on it returns right away without touching the builder, because the channel supplies
     * sound and vibration. A silent ringer leaves the builder unchanged.
     */
    private fun getPhoneMode(mode: String, builder: NotificationCompat.Builder) : Int {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return NotificationManager.IMPORTANCE_HIGH
        }

        var returnValue = 4
        var tmpMode = ""

        if(mode.isEmpty()) {
            tmpMode = "s"
        }else {
            // Lowercasing lets the exact == checks in the normal-ringer branch match "N" or "V" as
            // well.
            tmpMode = mode.lowercase()
        }

        try {
            val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

            when(audioManager.ringerMode) {
                AudioManager.RINGER_MODE_SILENT -> { //무음
                }
                AudioManager.RINGER_MODE_VIBRATE -> { //진동
                    if(tmpMode.equals("n", true)) {
                        returnValue  = 4
                    }else {
                        builder.setVibrate(longArrayOf(100,500))
                        returnValue  = 6
                    }
                }
                AudioManager.RINGER_MODE_NORMAL -> { //벨소리
                    if(tmpMode == "n") {
                        returnValue  = 4
                    }else if(tmpMode == "v") {
                        builder.setVibrate(longArrayOf(100,500))
                        returnValue  = 6
                    }else {
                        builder.setSound(Uri.parse(RESOURCE_PATH + _context.packageName + "/" + R.raw.push))
                        returnValue  = 5
                    }
                }
                else ->  {
                    builder.setVibrate(longArrayOf(100,500))
                    builder.setSound(Uri.parse(RESOURCE_PATH + _context.packageName + "/" + R.raw.push))
                    returnValue  = -1
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return 4
        }
        return returnValue
    }

    companion object {
        /**
         * The constructor is private, so every instance comes from this factory.
         */
        fun create(_context: Context) : PushNotificationManager {
            return PushNotificationManager(_context)
        }
    }
}
