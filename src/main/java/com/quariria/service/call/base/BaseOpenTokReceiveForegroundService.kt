/*
 * Runs an incoming-call alert as an Android foreground service that shows a custom notification,
 * plays a ringtone, counts down to an automatic reject, and reacts to the notification's buttons.
 * The companion functions build an intent carrying a CallAction and start the concrete subclass.
 * onCreate immediately goes foreground with a placeholder notification. onStartCommand then
 * dispatches on the action: RECEIVED fills in the call data, rings and starts the timer, and the
 * other actions broadcast a status and tear everything down. Process-wide volatile flags record
 * whether an instance is alive. Subclasses supply the call type, countdown length, title colour,
 * button intent and conversation screen.
 */
package com.quariria.service.call.base

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.IntentCompat

import com.bumptech.glide.request.target.NotificationTarget
import com.quariria.BuildConfig
import com.quariria.R
import com.quariria.data.model.ConversationEnterData
import com.quariria.service.call.CallAction
import com.quariria.service.notification.NotificationActivity
import com.quariria.service.notification.NotificationUtil
import com.quariria.util.CommonUtil
import com.quariria.util.ConverterUtil
import com.quariria.util.DebugLog
import com.quariria.util.RingtoneUtil
import com.quariria.util.image.ImageUtil

import org.json.JSONObject

/**
 * Subclasses must give mCallType a value by construction, because onCreate already reads it to
 * build the first notification.
 */
abstract class BaseOpenTokReceiveForegroundService : Service() {

  companion object {

    /**
     * startForeground, every notify() and every image target all post under this one id, so each
     * update replaces the same notification instead of adding another.
     */
    const val NOTIFICATION_ID = 1
    const val NOTIFICATION_CHANNEL_NAME = "open_tok_noti_channel_name"
    const val NOTIFICATION_CHANNEL_ID = "open_tok_noti_channel_id_1"

    /**
     * Distinct request codes keep the accept, block and reject PendingIntents from being treated
     * as the same intent, since extras alone do not make them differ.
     */
    const val REQUEST_CODE_ACCEPT = 0
    const val REQUEST_CODE_BLOCK = 1
    const val REQUEST_CODE_REJECT = 2
    const val REQUEST_CODE_OPEN_APP = 4

    /**
     * Lives in the companion, so the flag is shared by every subclass in the process; onCreate
     * sets it and forceStopService clears it.
     */
    @Volatile
    private var isRunning = false

    @Volatile
    private var isRunningForeground = false

    fun isRunning(): Boolean {
      return isRunning
    }

    /**
     * The JSON payload travels as a string extra, and onStartCommand reads it back into
     * mOriginData for the notification text and the activity intents.
     */
    fun <T> startService(
      applicationContext: Context,
      enterData: ConversationEnterData,
      originData: JSONObject,
      service: Class<T>
    ) {
      val intent = Intent().apply {
        putExtra("call_action", CallAction.RECEIVED)
        putExtra("call_enter_data", enterData)
        putExtra("call_push_origin_data", originData.toString())
      }

      startIntentService(applicationContext, intent, service)
    }

    /**
     * Returns early when no instance is alive, so a late cancel does not create a service only to
     * stop it again.
     */
    fun <T> canceledTok(applicationContext: Context, service: Class<T>) {
      if (!isRunning()) return

      val intent = Intent().apply {
        putExtra("call_action", CallAction.CANCELED)
      }

      startIntentService(applicationContext, intent, service)
    }

    /**
     * The explicit component routes the intent to the given subclass. On O and above
     * startForegroundService obliges the service to call startForeground promptly, which onCreate
     * does before any command is handled.
     */
    private fun <T> startIntentService(context: Context, intent: Intent, service: Class<T>) {
      intent.component = ComponentName(context, service)

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Handler(Looper.getMainLooper()).post { context.startForegroundService(intent) }
      } else {
        context.startService(intent)
      }
    }
  }

  /**
   * Open so each subclass can log under its own tag.
   */
  protected open val TAG = BaseOpenTokReceiveForegroundService::class.java.simpleName

  /**
   * Both stay null until a RECEIVED command arrives, so the first notification is built without
   * partner data and with an empty JSON message.
   */
  protected var mConversationEnterData: ConversationEnterData? = null
  protected var mOriginData: String? = null
  abstract var mCallType: String

  private var mOpenTokNotificationManager: NotificationManager? = null
  /**
   * Only one countdown exists at a time; initTimer cancels any previous one before replacing it.
   */
  private var countDownTimer: CountDownTimer? = null

  override fun onCreate() {
    super.onCreate()
    DebugLog.d(TAG, "onCreate")

    // Set before going foreground so canceledTok sees the service as running as early as possible.
    isRunning = true

    // Must run here rather than in onStartCommand, because startForegroundService requires the
    // foreground call soon after start and onCreate runs first.
    createReceiveTokForegroundService()
  }

  override fun onBind(intent: Intent?): IBinder? {
    return null
  }

  override fun onDestroy() {
    super.onDestroy()
    DebugLog.d(TAG, "onDestroy")
  }

  /**
   * A null intent, or a missing or unlisted action, leaves the service in whatever state it
   * already had.
   */
  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    intent?.let {
      // API 33 and above use the typed overload, and older versions use the untyped call plus a
      // cast.
      val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent.getSerializableExtra("call_action", CallAction::class.java)
      } else {
        intent.getSerializableExtra("call_action") as CallAction
      }

      action?.let {
        when (action) {
          // Stores the call data, replaces the placeholder notification, rings, starts the
          // countdown, and then asks any reward screen listening for the broadcast to close.
          CallAction.RECEIVED -> {
            mConversationEnterData =
              IntentCompat.getParcelableExtra(intent, "call_enter_data", ConversationEnterData::class.java)
            mOriginData = intent.getStringExtra("call_push_origin_data") ?: ""
            startReceiveTokForegroundService()

            /** 리워드 화면이 있을 경우 종료시킨다. */
            sendBroadcast(Intent("open_tok_reward_activity_finish_monitor"))
          }
          // The caller hung up, so no status broadcast is sent and the service only tears down.
          CallAction.CANCELED -> killService() // Caller 가 전화를 끊었을 경우
          // The accept broadcast goes out before the subclass opens the conversation screen, and
          // the service stops last.
          CallAction.DO_ACCEPT -> {
            sendOpenTokStatusBroadcast(action)
            startConversationActivity()
            killService()
          }
          // Block and reject share the same path; listeners tell them apart by the action in the
          // broadcast.
          CallAction.DO_REJECT, CallAction.DO_BLOCK -> {
            sendOpenTokStatusBroadcast(action)
            killService()
          }
          else -> Unit
        }
      }
    }

    // After the process is killed the system does not recreate the service, so a stale incoming
    // call is never shown again.
    return START_NOT_STICKY
  }

  abstract fun startConversationActivity()

  private fun createReceiveTokForegroundService() {
    // 1. Notification Manager 생성
    if (mOpenTokNotificationManager == null) {
      mOpenTokNotificationManager = createNotificationManager()
    }

    // 2. initial Notification
    startForeground(NOTIFICATION_ID, getNotification(null, getMillisInFuture(), mCallType))
    isRunningForeground = true
  }

  private fun startReceiveTokForegroundService() {
    // 1. Receive Tok Notification
    updateNotification(getMillisInFuture())

    // 2. Play Ringtone
    RingtoneUtil.playRingtone(
      applicationContext,
      RingtoneUtil.RingtoneType.RECEIVE_CONVERSATION,
      mConversationEnterData?.appSoundSetting ?: "n"
    )

    // 3. Start Count Down
    initTimer()
  }

  /**
   * Called once on RECEIVED and then once per timer tick, so every second the whole notification,
   * including its image loads, is rebuilt and reposted.
   */
  private fun updateNotification(remindTime: Long) {
    if (mOpenTokNotificationManager == null) {
      mOpenTokNotificationManager = createNotificationManager()
    }

    mOpenTokNotificationManager?.notify(
      NOTIFICATION_ID,
      getNotification(mConversationEnterData, remindTime, mCallType)
    )
  }

  /**
   * Builds the collapsed, expanded and, on API 28 and below, not-expanded views from the push JSON
   * and the call data. It converts the remaining time to whole seconds by integer division, so 29
   * 600 ms shows as 29.
   */
  @SuppressLint("ResourceType")
  private fun getNotification(conversationEnterData: ConversationEnterData?, remindTime: Long, callType: String): Notification {
    // With no origin data yet, the title and message lookups run against an empty object.
    val jsonObjectMessage = if (mOriginData != null) JSONObject(mOriginData!!) else JSONObject()

    val title = CommonUtil.getJsonDataString("title", jsonObjectMessage)
    val msg = CommonUtil.getJsonDataString("msg", jsonObjectMessage)
    val prtChatName = conversationEnterData?.partnerNickname ?: ""
    val content = conversationEnterData?.partnerIntroductionMessage ?: ""

    // 2. Push Notification RemoteViews
    val receiveTokRemoteViews = getReceiveTokRemoteViews(conversationEnterData, title, msg, prtChatName, callType)

    // 3. Expanded RemoteViews
    val receiveTokExpandedRemoteViews =
      getReceiveTokExpandedRemoteViews(conversationEnterData, title, content, (remindTime / 1000).toInt(), callType)

    // 4. Not Expanded RemoteViews, api option 28 이하시에만 적용됨
    val receiveTokNotExpandedRemoteViews: RemoteViews? = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
      getReceiveTokNotExpandedRemoteViews(conversationEnterData, title, content, (remindTime / 1000).toInt(), callType)
    } else null

    // Each PendingIntent inside the views is created again with the same request codes, so the
    // latest build replaces the earlier ones.
    val builder =
      getNotificationBuilder(title, content, receiveTokRemoteViews, receiveTokExpandedRemoteViews, receiveTokExpandedRemoteViews)
        .setChannelId(NOTIFICATION_CHANNEL_ID)
    val noti = builder.build()

    // Reads the field rather than the parameter, so the profile image is fetched only after
    // RECEIVED has stored the call data.
    mConversationEnterData?.let {
      if (!it.newPartnerProfileImageUrl.isNullOrEmpty()) {
        // A 55 dp square, converted to pixels, sizes both the Glide request and its target.
        val notificationImageSize = Pair(CommonUtil.doDpToPx(this, 55.0f), CommonUtil.doDpToPx(this, 55.0f))

        ImageUtil.setImageToNotificationTarget(
          this,
          it.newPartnerProfileImageUrl!!,
          R.drawable.icon_launcher_push,
          notificationImageSize,
          if (BuildConfig.ISFUEGO) 30 else 6
        ) { requestManger, _ ->
          val target = NotificationTarget(
            this,
            notificationImageSize.first,
            notificationImageSize.second,
            R.id.noti_image,
            receiveTokRemoteViews,
            noti,
            NOTIFICATION_ID,
            null
          )
          // When the image is ready, NotificationTarget sets the bitmap into its RemoteViews and
          // reposts noti under NOTIFICATION_ID.
          requestManger.into(target)
        }

        // The not-expanded views exist only on API 28 and below, so this load is skipped on newer
        // devices.
        if (receiveTokNotExpandedRemoteViews != null) {
          ImageUtil.setImageToNotificationTarget(
            this,
            it.newPartnerProfileImageUrl!!,
            R.drawable.icon_launcher_push,
            notificationImageSize,
            6
          ) { requestManger, _ ->
            val target = NotificationTarget(
              this,
              notificationImageSize.first,
              notificationImageSize.second,
              R.id.noti_image,
              receiveTokNotExpandedRemoteViews,
              noti,
              NOTIFICATION_ID,
              null
            )
            requestManger.into(target)
          }
        }

        // This load for the expanded view uses the overloads without an explicit size.
        ImageUtil.setImageToNotificationTarget(
          this,
          it.newPartnerProfileImageUrl!!,
          R.drawable.icon_launcher_push
        ) { requestManger, _ ->
          val target = NotificationTarget(
            this,
            R.id.noti_image,
            receiveTokExpandedRemoteViews,
            noti,
            NOTIFICATION_ID
          )
          requestManger.into(target)
        }
      }
    }

    return noti
  }

  // 1. Receive Video Tok RemoteView
  private fun getReceiveTokRemoteViews(
    conversationEnterData: ConversationEnterData?,
    title: String,
    msg: String,
    prtChatName: String,
    callType: String
  ): RemoteViews {
    val views = NotificationUtil.makeCustomReceiveTokRemoteViews(this, conversationEnterData)
    // With ISFUEGO the title shows the push msg and the second line the partner nickname;
    // otherwise they show the push title and the push msg.
    views.setTextViewText(R.id.text_title, if (BuildConfig.ISFUEGO) msg else title)
    views.setTextViewText(R.id.text_partner_nickname, if (BuildConfig.ISFUEGO) prtChatName else msg)

    // Accept may open an activity through getOpenTokPendingIntent, while block and reject always
    // go back to the service with a one-shot intent.
    views.setOnClickPendingIntent(R.id.action_accept, getOpenTokPendingIntent(REQUEST_CODE_ACCEPT, CallAction.DO_ACCEPT, callType))
    views.setOnClickPendingIntent(R.id.action_block, getOpenTokActionPendingIntentService(REQUEST_CODE_BLOCK, CallAction.DO_BLOCK))
    views.setOnClickPendingIntent(R.id.action_reject, getOpenTokActionPendingIntentService(REQUEST_CODE_REJECT, CallAction.DO_REJECT))
    return views
  }

  // 2. Not Expanded RemoteView => API option <= 28 only
  @SuppressLint("DefaultLocale")
  private fun getReceiveTokNotExpandedRemoteViews(
    conversationEnterData: ConversationEnterData?,
    title: String,
    message: String,
    remindTime: Int,
    callType: String
  ): RemoteViews {
    val views = NotificationUtil.makeCustomReceiveTokNotExpandedRemoteViews(this, conversationEnterData)
    views.setTextViewText(R.id.text_title, title)
    views.setTextViewText(R.id.text_content, message)

    // 자동 거절까지 남은 시간 표시
    val txtAutoReject =
      String.format(resources.getString(R.string.notification_receive_video_tok_auto_reject_not_expand), remindTime)
    views.setTextViewText(R.id.text_timer, txtAutoReject)

    // The title background image comes from the subclass, so each call type can use its own
    // colour.
    views.setImageViewResource(R.id.image_background_title, getTitleColorResId())

    views.setOnClickPendingIntent(R.id.action_accept, getOpenTokPendingIntent(REQUEST_CODE_ACCEPT, CallAction.DO_ACCEPT, callType))
    views.setOnClickPendingIntent(R.id.action_block, getOpenTokActionPendingIntentService(REQUEST_CODE_BLOCK, CallAction.DO_BLOCK))
    views.setOnClickPendingIntent(R.id.action_reject, getOpenTokActionPendingIntentService(REQUEST_CODE_REJECT, CallAction.DO_REJECT))
    return views
  }

  // 3. Expanded RemoteView
  @SuppressLint("DefaultLocale")
  private fun getReceiveTokExpandedRemoteViews(
    conversationEnterData: ConversationEnterData?,
    title: String,
    message: String,
    remindTime: Int,
    callType: String
  ): RemoteViews {
    val views = NotificationUtil.makeCustomReceiveTokExpandedRemoteViews(this, conversationEnterData)

    val name = conversationEnterData?.partnerNickname
    // The title is spanned with the colour resource around the partner's name. When either the
    // data or the nickname is null, the title view receives null.
    val sb = if (conversationEnterData != null && name != null) {
      ConverterUtil.setSpannableText(applicationContext, title, R.color.dialog_profile_male_sex_text_color, name)
    } else null

    views.setTextViewText(R.id.text_title, sb)
    views.setTextViewText(R.id.text_content, message)

    // 자동 거절까지 남은 시간 표시
    val txtAutoReject = String.format(resources.getString(R.string.notification_receive_video_tok_auto_reject), remindTime)
    views.setTextViewText(R.id.text_timer, txtAutoReject)

    views.setOnClickPendingIntent(R.id.action_accept, getOpenTokPendingIntent(REQUEST_CODE_ACCEPT, CallAction.DO_ACCEPT, callType))
    views.setOnClickPendingIntent(R.id.action_block, getOpenTokActionPendingIntentService(REQUEST_CODE_BLOCK, CallAction.DO_BLOCK))
    views.setOnClickPendingIntent(R.id.action_reject, getOpenTokActionPendingIntentService(REQUEST_CODE_REJECT, CallAction.DO_REJECT))
    return views
  }

  private fun getNotificationBuilder(
    title: String,
    message: String,
    remoteViews: RemoteViews,
    expandedRemoteViews: RemoteViews,
    headsUpRemoteViews: RemoteViews
  ): NotificationCompat.Builder {
    // Builds a max-priority call-category notification whose body tap opens NotificationActivity.
    // The collapsed views also serve as the heads-up view, and auto-cancel is off so tapping does
    // not dismiss it.
    return NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
      .setSmallIcon(NotificationUtil.getNotificationIcon()) // small icon (only for status bar (상단), NOT for notification bar (화면 위의 작은 noti)
      .setContentTitle(title)
      .setContentText(message)
      .setVisibility(NotificationCompat.VISIBILITY_PUBLIC) // 기타기기 (잠금화면포함)
      .setPriority(NotificationCompat.PRIORITY_MAX)
      .setCategory(NotificationCompat.CATEGORY_CALL) // 전화 이므로
      .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
      .setContentIntent(getMainActivityPendingIntent())
      .setCustomContentView(remoteViews)
      .setCustomBigContentView(expandedRemoteViews)
      .setCustomHeadsUpContentView(remoteViews)
      .setAutoCancel(false)
  }

  /**
   * On O and above the channel is deleted and then looked up, so it comes back null and is
   * recreated with these settings on every call.
   */
  private fun createNotificationManager(): NotificationManager {
    val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // clean old data
      notificationManager.deleteNotificationChannel(NOTIFICATION_CHANNEL_ID)

      var notiChannel = notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID)

      if (notiChannel == null) {
        notiChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
        notiChannel.enableLights(true)
        // Channel sound is off because RingtoneUtil plays the ringtone separately.
        notiChannel.setSound(null, null) // sound 나오지 않도록 null 처리
        notiChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE // 잠금 화면에서는 내용 숨김
      }
      notificationManager.createNotificationChannel(notiChannel)
    }
    return notificationManager
  }

  /**
   * FLAG_UPDATE_CURRENT replaces the pushMessage extra with the current mOriginData each time the
   * notification is rebuilt.
   */
  private fun getMainActivityPendingIntent(): PendingIntent {
    val appIntent = Intent(applicationContext, NotificationActivity::class.java)
    appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)

    appIntent.putExtra("pushMessage", mOriginData)
    return PendingIntent.getActivity(
      this,
      REQUEST_CODE_OPEN_APP,
      appIntent,
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
  }

  // Pending Intent Activity for api >= 31
  private fun getOpenTokPendingIntent(requestCode: Int, callAction: CallAction, callType: String): PendingIntent {
    // From API 31, accept launches NotificationActivity directly, so the service gets no DO_ACCEPT
    // command from this button and keeps running until its timer ends or another action arrives.
    return if (Build.VERSION.SDK_INT >= 31) {
      getOpenTokPendingIntentActivity(callType)
    } else {
      getOpenTokActionPendingIntentService(requestCode, callAction)
    }
  }

  private fun getOpenTokPendingIntentActivity(callType: String): PendingIntent {
    val appIntent = Intent(applicationContext, NotificationActivity::class.java)
    appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
    // The call type itself serves as the extra key, and the origin JSON string is the value.
    appIntent.putExtra(callType, mOriginData)
    // Request code 0 keeps this intent apart from the open-app intent, which targets the same
    // activity with code 4.
    return PendingIntent.getActivity(this, 0, appIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
  }

  /**
   * FLAG_ONE_SHOT lets each button fire only once. On O and above the tap restarts the service as
   * a foreground service, which works because onCreate calls startForeground whenever a new
   * instance is created.
   */
  private fun getOpenTokActionPendingIntentService(requestCode: Int, callAction: CallAction): PendingIntent {
    val serviceIntent = getServiceActionIntent(callAction)
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      PendingIntent.getForegroundService(
        this,
        requestCode,
        serviceIntent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
      )
    } else {
      PendingIntent.getService(
        this,
        requestCode,
        serviceIntent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
      )
    }
  }

  // clickable notification 클릭시 동작을 수행할 Service에 전달할 Intent
  abstract fun getServiceActionIntent(callAction: CallAction): Intent

  protected abstract fun getMillisInFuture(): Long
  protected abstract fun getTitleColorResId(): Int

  /**
   * Listeners receive the CallAction under the same call_action key used for service commands.
   */
  protected fun sendOpenTokStatusBroadcast(status: CallAction) {
    DebugLog.d(TAG, "openTok status :: $status")
    Intent("open_tok_status_change").apply {
      putExtra("call_action", status)
      sendBroadcast(this)
    }
  }

  /**
   * Ticks every 1000 ms for getMillisInFuture. CountDownTimer delivers a first tick right at
   * start, so the countdown text refreshes immediately.
   */
  protected open fun initTimer() {
    countDownTimer?.cancel()
    countDownTimer = object : CountDownTimer(getMillisInFuture(), 1000) {
      override fun onTick(millisUntilFinished: Long) {
        updateNotification(millisUntilFinished)
      }

      // When time runs out it counts as an automatic reject, so that status is broadcast before
      // teardown.
      override fun onFinish() {
        sendOpenTokStatusBroadcast(CallAction.DO_AUTO_REJECT)
        killService()
      }
    }
    countDownTimer?.start()
  }

  /**
   * The timer is cancelled first so no later tick reposts the notification after teardown, then
   * the ringtone stops, then the service stops.
   */
  protected open fun killService() {
    countDownTimer?.cancel()
    RingtoneUtil.stopRingtone()
    forceStopService()
  }

  /**
   * The flags make repeated calls harmless. stopForeground(true) also removes the notification,
   * and clearing isRunning makes canceledTok ignore later cancels.
   */
  private fun forceStopService() {
    if (isRunningForeground) {
      isRunningForeground = false
      stopForeground(true)
    }
    if (isRunning) {
      isRunning = false
      stopSelf()
    }
  }
}
