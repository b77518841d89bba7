/*
 * Runs a call as a floating overlay window inside a foreground service, with subclasses supplying
 * the binding, instance data, window size and callbacks. onCreate attaches the binding root to the
 * window manager, takes a timed screen wake lock, starts the phone-call and network monitors,
 * creates the view, enters the foreground, listens for screen-off and unlock, then resumes
 * sessions. Each onStartCommand reloads the enter data, initialises the view, reconnects sessions
 * and restarts the timer. The service ends through either startFullModeActivity or endUpCall. Each
 * of these is guarded by a flag so it runs once, and the full-view flag makes onDestroy skip the
 * common session teardown.
 */
package com.quariria.service.call.base

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.core.app.NotificationCompat
import androidx.core.content.IntentCompat
import androidx.databinding.ViewDataBinding

import com.quariria.R
import com.quariria.call.ConversationHelper
import com.quariria.call.ConversationTimer
import com.quariria.call.data.AudioInstance
import com.quariria.call.data.base.BaseInstance
import com.quariria.call.session.SessionHelper
import com.quariria.call.session.base.BaseControlSession
import com.quariria.data.model.ConversationEnterData
import com.quariria.util.LogHistoryUtil
import com.quariria.util.monitor.CallStateMonitor
import com.quariria.util.monitor.NetworkStateMonitor

import org.json.JSONObject

/**
 * VDB is the binding whose root becomes the overlay view.
 */
abstract class BaseOpenTokFloatingForegroundService<VDB: ViewDataBinding> : Service() {
    private val TAG = "BaseOpenTokFloatingForegroundService"
    /**
     * Started by startFullModeActivity just before the service stops itself.
     */
    abstract fun getFullModeActivityIntent(): Intent
    protected abstract val mBinding: VDB
    /**
     * Nullable, so every timer, speaker and mic step below is skipped when it is null.
     */
    protected abstract val mInstantData : BaseInstance?
    var mConversationEnterData: ConversationEnterData? = null
        protected set
    protected abstract val mTimerListener: ConversationTimer.TimerListener?
    abstract fun onNetworkConnected()
    abstract fun onNetworkDisconnected()

    protected val mInflater: LayoutInflater by lazy {
        getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
    /**
     * Resolved lazily and first used by setLayout during onCreate.
     */
    protected val mWindowManager: WindowManager by lazy {
        getSystemService(WINDOW_SERVICE) as WindowManager
    }
    /**
     * Assigned in setLayout, so reading it before onCreate has run throws.
     */
    protected lateinit var mLayoutParams: WindowManager.LayoutParams

    private var mWakeLock: PowerManager.WakeLock? = null
    protected abstract val mLayoutWidth: Int
    protected abstract val mLayoutHeight: Int

    /**
     * Both handlers are cleared in onDestroy, so actions that are still pending never run on a
     * destroyed service.
     */
    private val mDelayUIHandler = Handler(Looper.getMainLooper())
    private val mUIHandler = Handler(Looper.getMainLooper())


    override fun onBind(intent: Intent?): IBinder? {

        return null
    }

    private val NOTIFICATION_ID = 2
    private var mCallStateMonitor: CallStateMonitor? = null
    private var mNetworkStateMonitor: NetworkStateMonitor? = null
    /**
     * Makes endUpCall run its body at most once.
     */
    private var mEndUpCall = false

    /**
     * Called at the end of onCreate and on unlock; pauseTimer(false) lets the timer run again.
     */
    protected open fun onResume() {
        SessionHelper.onResume()
        mInstantData?.pauseTimer(false)
    }

    protected open fun onPause() {
        mInstantData?.pauseTimer(true)
        SessionHelper.onPause()
    }

    override fun onCreate() {
        super.onCreate()
        setLayout()
        val powerManager = applicationContext.getSystemService(POWER_SERVICE) as PowerManager
        mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "TAG: Keep on screen")
        // The timeout is 10 × 60 × 1000 = 600,000 ms, after which the lock releases itself.
        mWakeLock?.acquire(10 * 60 * 1000L /*10 minutes*/)
        // The monitors call back through these function references, so subclasses react by
        // overriding the hooks.
        mCallStateMonitor = CallStateMonitor(applicationContext, ::onCallStarted, ::onCallEnded)
        mNetworkStateMonitor = NetworkStateMonitor(applicationContext, ::onNetworkConnected, ::onNetworkDisconnected)
        createView()
        startForeground()
        registerReceiver(receiver, intentFilter)
        onResume()
    }

    abstract fun createView()

    protected open fun setLayout(){
        // Picks the overlay type by API level, for example TYPE_SYSTEM_ALERT on API 25 and
        // TYPE_APPLICATION_OVERLAY on 26 or higher.
        val layoutFlag = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 -> WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            else -> WindowManager.LayoutParams.TYPE_PHONE
        }

        // Not focusable and not touch-modal, so keys and outside touches reach other windows;
        // secure blocks screenshots, and the window shows over the lock screen.
        mLayoutParams = WindowManager.LayoutParams(
            mLayoutWidth,
            mLayoutHeight,
            layoutFlag,
            (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    or WindowManager.LayoutParams.FLAG_SECURE
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED),
            PixelFormat.TRANSLUCENT)
        mLayoutParams.gravity = Gravity.CENTER

        mWindowManager.addView(mBinding.root, mLayoutParams)
    }

    private var mGoToFullView = false
    protected open fun startFullModeActivity() {
        // Besides blocking repeat calls, setting the flag turns endUpCall into a no-op and makes
        // onDestroy skip destroyServiceInCommon.
        if (mGoToFullView) {
            return
        }
        mGoToFullView = true
        // Sessions are stopped rather than destroyed, and the timer is stopped before the activity
        // starts and the service stops.
        SessionHelper.stopConnectedSessions()
        mInstantData?.stopTimer()

        LogHistoryUtil.addLog("startFullModeActivity $mConversationEnterData")
        startActivity(getFullModeActivityIntent())
        stopSelf()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            // If the intent lacks this extra, the field becomes null.
            mConversationEnterData = IntentCompat.getParcelableExtra(
                intent,
                "extra_conversation_enter_data",
                ConversationEnterData::class.java
            )
        }
        initView()
        reconnectSessions()
        mInstantData?.restartTimer(mTimerListener)

        // A killed service is not recreated by the system.
        return START_NOT_STICKY
    }

    abstract fun reconnectSessions()

    open fun initView() {

    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        mUIHandler.removeCallbacksAndMessages(null)
        mDelayUIHandler.removeCallbacksAndMessages(null)
        // Skipped on the way to full view, so SessionHelper.onDestroy is not called.
        if (!mGoToFullView) {
            destroyServiceInCommon()
        }
        mWindowManager.removeView(mBinding.root)
        mCallStateMonitor?.unregisterCallStateMonitor()
        mCallStateMonitor = null
        mNetworkStateMonitor?.unregisterConnectionMonitor()
        mNetworkStateMonitor = null
        // the wake lock may already have been released by its timeout
        if (mWakeLock?.isHeld == true) {
            mWakeLock?.release()
        }
        // Mirrors startForeground, which only promotes the service on API 26 or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true)
        }
        super.onDestroy()
    }

    private fun startForeground() {
        // Below API 26 the service is not promoted to the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.app_name)
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
            manager!!.deleteNotificationChannel("알림")
            var mChannel = manager.getNotificationChannel("서비스")
            // Lights, sound and lock-screen visibility are set only when the channel is first
            // created.
            if (mChannel == null) {
                mChannel = NotificationChannel("서비스", name, NotificationManager.IMPORTANCE_LOW)
                mChannel.enableLights(true)
                mChannel.setSound(null, null)
                mChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            }
            manager.createNotificationChannel(mChannel)
            val notification =
                NotificationCompat.Builder(this, "서비스")
                    .build()
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    open fun endUpCall() {
        if (mGoToFullView) return
        if (mEndUpCall) {
            return
        }
        mEndUpCall = true
        // Posted even when already on the main thread. stopSelf does not destroy the service at
        // once, so the reward check, time report and cleanup after it still run.
        runOnMainThread {
            SessionHelper.disconnectSessions()
            SessionHelper.destroyEngines()
            mInstantData?.stopTimer()
            stopSelf()
            if (mInstantData?.checkShowReward() == true) {
                startRewardActivity()
            }
            // Reports 0 as the time when there is no instance data.
            ConversationHelper.getInstance().callFromAppEndUpTok(mInstantData?.getTime() ?: 0, true)
            ConversationHelper.getInstance().clearConversation()
        }
    }

    /**
     * Hook run from onDestroy unless the call moved to full view.
     */
    protected open fun destroyServiceInCommon() {
        SessionHelper.onDestroy()
    }

    protected fun runOnMainThread(action: () -> Unit) {
        mUIHandler.post {
            action()
        }
    }

    /**
     * Delayed posts go to their own handler; the delay defaults to 0.
     */
    protected fun postRunOnMainThread(delayMillis: Long = 0, action: () -> Unit) {
        mDelayUIHandler.postDelayed({
            action()
        }, delayMillis)
    }

    abstract fun startRewardActivity()

    open fun onCallStarted() {
        // The peer is told whenever a session is connected, even if the local pause below is
        // skipped.
        SessionHelper.sendIfConnected(BaseControlSession.SendMessage.PHONE_CALL_RECEIVED, JSONObject())
        // Pauses only during a conversation whose session is connecting.
        if (!ConversationHelper.getInstance().checkIsInConversation()) return
        if (!SessionHelper.IsSessionConnecting()) return
        SessionHelper.onPause()
        mInstantData?.pauseTimer(true)
    }

    open fun onCallEnded() {
        // Same guards as onCallStarted, but resumes the session instead.
        SessionHelper.sendIfConnected(BaseControlSession.SendMessage.PHONE_CALL_END, JSONObject())
        if (!ConversationHelper.getInstance().checkIsInConversation()) return
        if (!SessionHelper.IsSessionConnecting()) return
        SessionHelper.onResume()
        // Restores the saved speaker and mic state. Both default to off when there is no instance
        // data. An Agora audio call keeps its speaker choice in mIsSpeakerMode.
        SessionHelper.setSpeakerOn((mInstantData as? AudioInstance)?.takeIf { it.agoraInfo?.engine == "Agora" }?.mIsSpeakerMode ?: mInstantData?.mIsOnSpeaker ?: false, mConversationEnterData?.partnerMembershipNumber)
        // Example: an Agora audio instance with mIsSpeakerMode true turns the speaker on even when
        // mIsOnSpeaker is false; the mic falls back to off.
        SessionHelper.setMicOn(mInstantData?.mIsOnMic ?: false)
        mInstantData?.pauseTimer(false)
    }

    private val intentFilter: IntentFilter
    private val receiver: BroadcastReceiver
    /**
     * Built in init so both exist before onCreate registers the receiver; screen-off pauses and
     * unlock resumes.
     */
    init {
        intentFilter = IntentFilter(Intent.ACTION_SCREEN_OFF).apply {
            addAction(Intent.ACTION_USER_PRESENT)
        }

        receiver = object : BroadcastReceiver() {
            override fun onReceive(p0: Context?, intent: Intent?) {
                when (intent?.action) {
                    Intent.ACTION_SCREEN_OFF -> {
                        onPause()
                    }
                    Intent.ACTION_USER_PRESENT -> {
                        onResume()
                    }
                }
            }
        }
    }
}
