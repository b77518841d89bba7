package com.quariria.ui.call

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.quariria.call.connect.base.BaseRequestNavigator
import com.quariria.data.model.ConversationEnterData
import com.quariria.service.notification.NotificationActivity
import com.quariria.ui.base.BaseNavigator
import com.quariria.ui.call.video.dialog.VideoTokRecommendUserDialog
import com.quariria.ui.call.video.opentok.VideoTokApi
import com.quariria.ui.dialog.BaseDialogFragment
import com.quariria.util.RingtoneUtil
import com.quariria.util.monitor.HardwareKeyMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 영상/음성 전화 수락 및 취소 팝업을 위한 베이스 다이얼로그
 */

abstract class BaseCallRequestDialog<DB : ViewDataBinding, BRN : BaseRequestNavigator, BN : BaseNavigator>(context: Context) : Dialog(context) {

    /**
     * 데이타 바인딩 객체
     */
    lateinit var mBinding: DB
        /**
         * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        protected set

    /**
     * 하드웨어 키 모니터링 객체
     */
    private var mHardwareKeyMonitor: HardwareKeyMonitor? = null

    /**
     * 추천 사용자 다이알로그
     */
    var mRecommendUserDialog: BaseDialogFragment<*>? = null

    /**
     * 디버깅용 Tag
     */
    private val TAG = "BaseCallRequestDialog"

    /**
     * 시간 지연 명령어를 처리하기위한 핸들러 객체
     */
    private val mDelayUIHandler = Handler(Looper.getMainLooper())

    /**
     * UI 쓰레드 명령을 처리하기 위한 핸들러 객체
     */
    private val mUIHandler = Handler(Looper.getMainLooper())

    /**
     * BaseRequestNavigator 객체
     */
    protected abstract var mNavigatorTok: BRN?

    /**
     * BaseNavigator 객체
     */
    protected abstract var mNavigator: BN?

    /**
     * 다이얼로그 Layout Res Id 반환
     */
    abstract fun getLayoutResourceId(): Int

    /**
     * Dialog 생성 시 호출
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate main layout
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            getLayoutResourceId(),
            null,
            false
        )
        // The root was inflated with no parent, so it becomes the dialog's content view here.
        setContentView(mBinding.root)

        // Exclude cancel by outside touch
        setCanceledOnTouchOutside(false)

        // Monitor hardware button events
        mHardwareKeyMonitor = HardwareKeyMonitor(
            context,
            { mNavigatorTok?.doCancel() },
            { mNavigatorTok?.doCancel() }
        )
    }

    /**
     * 다이얼로그 Start 시 호출
     */
    override fun onStart() {
        super.onStart()

        // Notify the reward activity finish monitor.
        context.sendBroadcast(Intent("open_tok_reward_activity_finish_monitor"))

        // Start ringtone playing
        CoroutineScope(Dispatchers.Main).launch {
            // Dispatchers.Main posts this block rather than running it at once, so addOnStart()
            // runs before the ringtone starts.
            RingtoneUtil.playRingtone(context, RingtoneUtil.RingtoneType.REQUEST_CONVERSATION)
        }

        addOnStart()
    }

    /**
     * Start 시 호출되는 Callback
     */
    protected open fun addOnStart() {
        // Providing functional advantage that base dialog can do something more the derived dialog needs when
        // dialog start.
    }

    /**
     * 다이얼로그 dismiss 시 호출
     */
    override fun dismiss() {

        // Clear all posted commands
        mUIHandler.removeCallbacksAndMessages(null)
        // Delayed actions live on a separate handler, so both handlers must be cleared or a
        // pending action could run after dismiss.
        clearPostCommands()

        // Remove hardware button monitoring
        mHardwareKeyMonitor?.unregisterHardwareKeyMonitor()
        // Setting this to null makes a second dismiss() skip unregistering.
        mHardwareKeyMonitor = null

        // Stop ringtone playing
        RingtoneUtil.stopRingtone()

        if (null != mRecommendUserDialog) {
            mRecommendUserDialog?.dismiss()
            // The recommendation dialog is closed together with this one.
            mRecommendUserDialog = null
        }

        // Called last so that handlers, key monitoring and the ringtone are stopped before the
        // window goes away.
        super.dismiss()
    }

    /**
     * 지연시간 명령어 제거
     */
    private fun clearPostCommands() {
        mDelayUIHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Back key listener
     */
    override fun onBackPressed() {
        // super is not called, so Back never closes the dialog directly; the navigator's cancel
        // decides what happens.
        mNavigatorTok?.doCancel()

    }

    /**
     * UI 쓰레드 처리
     */
    protected fun runOnMainThread(action: () -> Unit) {
        mUIHandler.post {
            action.invoke()
        }
    }

    /**
     * 지연시간 명령 처리 : UI 쓰레드 처리
     */
    protected fun postRunOnMainThread(delayMillis: Long, action: () -> Unit) {
        mDelayUIHandler.postDelayed({
            action.invoke()
        }, delayMillis)
    }

    /**
     * 추천 사용자 다이알로그창 호출
     */
    open fun showRecommendUserDialog(conversationEnterData: ConversationEnterData) {

        // Only a male member calling a female partner gets a recommendation; every other pairing
        // returns without a request.
        if (!(conversationEnterData.stringMemberSex == "m" && conversationEnterData.partnerSex == "f")) {
            return
        }

        VideoTokApi.requestRecommendUser(
            conversationEnterData.partnerMembershipNumber,
            conversationEnterData.partnerSex,
            conversationEnterData.partnerAge,
        ) {

            /**
             * 추천 사용자 결과 처리
             */
            // Pass recommended user info to the dialog.
            val extras = Bundle().apply {
                putParcelable("recommendUserInfo", it)
            }
            // Stays null when there is no navigator, so dismiss() has nothing to close.
            mRecommendUserDialog =
                mNavigator?.showDialogFragment(VideoTokRecommendUserDialog.TAG, VideoTokRecommendUserDialog::class.java, extras)
            (mRecommendUserDialog as? VideoTokRecommendUserDialog)?.let { recommendUserDialog ->
                recommendUserDialog.dismissCallback = {
                    // Clearing the reference here stops dismiss() from dismissing a dialog that
                    // has already closed.
                    mRecommendUserDialog = null
                }
                recommendUserDialog.requestVideoTok = {

                    // Cancel current video call.
                    mNavigatorTok?.doCancel()

                    // Request video-tok to friend recommended.
                    Intent(recommendUserDialog.context, NotificationActivity::class.java).also { intent ->
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        // The extra is one comma-and-space separated string in this order: member
                        // number, recommended member number, log number.
                        intent.putExtra("recommendUser", "${conversationEnterData.memberMembershipNumber}, ${it.recommendedMemNo}, ${it.logNo}")
                        // If the fragment has no context, nothing starts, but the current call has
                        // already been cancelled above.
                        recommendUserDialog.context?.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * 취소 버튼 Listener
     */
    val onClickCancel = View.OnClickListener {

        /** Cancel current video call. */
        mNavigatorTok?.doCancel()
    }
}
