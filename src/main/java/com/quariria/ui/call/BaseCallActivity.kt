/*
 * Base for call screens. It builds the Bluetooth, network and call-cancel monitors, runs one-time
 * setup on the first resume, and pauses, resumes or destroys the shared session through
 * SessionHelper, depending on lifecycle and three flags. goToFloatingScreen hands the call to a
 * floating service once overlay permission is granted. Gift, mission and ranking dialogs share the
 * single mDialogFragment slot, so each update helper casts it and acts only when the matching
 * dialog is open. endUpCall tears the call down once: disconnect, stop the timer, maybe show
 * rewards, report the time, finish.
 */
package com.quariria.ui.call

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.quariria.R
import com.quariria.call.ConversationHelper
import com.quariria.call.ConversationTimer
import com.quariria.call.data.VideoInstance
import com.quariria.call.data.base.BaseInstance
import com.quariria.call.session.SessionHelper
import com.quariria.call.session.base.BaseControlSession
import com.quariria.data.model.MissionStatsData
import com.quariria.data.model.MissionType
import com.quariria.data.model.RankStatsData
import com.quariria.service.notification.NotificationActivity
import com.quariria.ui.base.BaseActivity
import com.quariria.ui.call.video.dialog.GiftItemBottomDialog
import com.quariria.ui.call.video.dialog.MissionBottomDialog
import com.quariria.ui.call.video.dialog.NewRankingBoosterDialog
import com.quariria.ui.call.video.dialog.NewRankingStatusDialog
import com.quariria.ui.call.video.dialog.NewRankingUseBoosterDialog
import com.quariria.ui.call.video.opentok.VideoTokApi
import com.quariria.ui.dialog.BaseDialogFragment
import com.quariria.util.AppConfig
import com.quariria.util.BlueToothMonitor
import com.quariria.util.CommonUtil
import com.quariria.util.DebugLog
import com.quariria.util.ReduceToast
import com.quariria.util.monitor.CallCancelMonitor
import com.quariria.util.monitor.CallStateMonitor
import com.quariria.util.monitor.NetworkStateMonitor
import com.quariria.util.permission.PermissionListener
import org.json.JSONObject

/**
 * Subclasses supply the call-state monitor, instance data, dialog slots, timer listener, floating
 * service intent and the connect or reconnect steps; this class decides when each one is used.
 */
@Suppress("PropertyName")
abstract class BaseCallActivity<DB : ViewDataBinding> : BaseActivity<DB>()
    , BaseCallNavigator
    , CallCancelMonitor.CallCancelMonitorListener
    , BlueToothMonitor.BlueToothMonitorListener {
    private val TAG: String = "BaseCallActivity"
    // Set at the end of initActivity, so connecting or reconnecting sessions happens on the first
    // onResume only and not on every return from the background.
    private var mInit: Boolean = false

    // Provided by the subclass; onDestroy unregisters it and then sets it to null, so it must not
    // be used after destroy.
    protected abstract var mCallStateMonitor: CallStateMonitor?
    private var mNetworkStateMonitor: NetworkStateMonitor? = null
    // Built in initView and released in onDestroy, like the Bluetooth monitor below.
    private var mCallCancelMonitor: CallCancelMonitor? = null
    private var mBlueToothMonitor: BlueToothMonitor? = null

    // Per-call state read here: timers, crystal count, gift item info and list, booster buy URL
    // and caller flag. Every access is null-safe, so a null instance silently skips timer work and
    // leaves dialog values at their defaults.
    abstract var mInstantData: BaseInstance?
    abstract var mDialogFragment: BaseDialogFragment<*>?
    protected abstract var mDoubleChargeDialog: Dialog?

    protected var mGoToFloating: Boolean = false
    // True when the intent extra call_from_floating is set. initActivity runs before the flag
    // check in onResume, and initActivityFromFloating as written here clears this flag, so the
    // first resume after coming back from floating already resumes the session.
    protected var mFromFloating: Boolean = false

    // 읽기는 하위 클래스에서만, 쓰기는 외부에서도 가능
    private var mFlagWorkOut: Boolean = false

    // While true, onResume and onPause skip the shared session resume and pause. Only subclasses
    // can read it, but setMFlagWorkOut is public so other code can set it.
    protected fun getMFlagWorkOut(): Boolean = mFlagWorkOut

    fun setMFlagWorkOut(mFlagWorkOut: Boolean) {
        this.mFlagWorkOut = mFlagWorkOut
    }

    // Guards endUpCall so that the teardown runs at most once per activity.
    protected var mEndUpCall = false
    // Read only in the overlay-permission grant path of goToFloatingScreen, which opens
    // NotificationActivity and then clears it. A denied permission also clears it.
    protected var mGoToPurchase = false
    // Same role as mGoToPurchase, but for the booster purchase web view opened from
    // rankBoosterBuyUrl.
    private var mGoToPurchaseBooster = false

    // Set by the first back press and reset 2000 ms later by a posted Handler callback.
    private var doubleBackToExitPressedOnce = false

    override fun initView() {
        mFromFloating = intent.getBooleanExtra("call_from_floating", false)

        // Keep screen on and block screen capture when activity started
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_SECURE)
        // Allow screen capture on the One Store build
        if (AppConfig.isOneStoreApp)
            // FLAG_SECURE was added just above, so screen capture stays blocked unless
            // AppConfig.isOneStoreApp is true.
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

        // All three monitors get the application context. This class implements the Bluetooth and
        // call-cancel listener interfaces, and the network monitor's lambdas forward to
        // onNetworkConnected and onNetworkDisconnected.
        mBlueToothMonitor = BlueToothMonitor(applicationContext, this as BlueToothMonitor.BlueToothMonitorListener)
        mNetworkStateMonitor = NetworkStateMonitor(applicationContext,
            { onNetworkConnected() },
            { onNetworkDisconnected() })
        mCallCancelMonitor = CallCancelMonitor(applicationContext, this as CallCancelMonitor.CallCancelMonitorListener)
    }

    protected open fun initActivityInCommon() {}

    override fun onResume() {
        super.onResume()
        if (!mInit) {
            // On the first resume this connects a new session or reconnects after floating. The
            // resume check below then decides whether the session and timer also resume.
            initActivity()
        }

        // Floating, WorkOut 에서 돌아왔을 때 재개하도록
        if (!mGoToFloating and !mFromFloating and !mFlagWorkOut) {
            // Skipped while leaving for floating, while still marked as coming from floating, or
            // while mFlagWorkOut is set; in those states neither SessionHelper nor the instance
            // timer is resumed.
            resumeActivityInCommon()
        }
    }

    override fun onPause() {
        super.onPause()

        // Floating 상태로 돌아갔을 경우 일시정지 하지 않음
        if (!mGoToFloating and !mFromFloating and !mFlagWorkOut) {
            // Mirrors onResume, so a pause caused by finish() after going to floating leaves the
            // session running for the floating service.
            pauseActivityInCommon()
        }
    }

    override fun onDestroy() {
        // Floating 상태로 돌입한 경우 세션을 제거하지 않도록 함
        if (!mGoToFloating) {
            // After a hand-off to floating, the session must outlive this activity, so only
            // SessionHelper.onDestroy is skipped; the monitors below are still released in every
            // case.
            destroyActivityInCommon()
        }

        // 전화 상태 이벤트에 대한 모니터 해제 등록 / 반드시 null 처리 필요
        mCallStateMonitor?.unregisterCallStateMonitor()
        mCallStateMonitor = null

        // 네트워크 상태 이벤트에 대한 모니터 해제 등록 / 반드시 null 처리 필요
        mNetworkStateMonitor?.unregisterConnectionMonitor()
        mNetworkStateMonitor = null

        // 통화 취소 이벤트에 대한 모니터 해제 등록 / 반드시 null 처리 필요
        mCallCancelMonitor?.unregisterOpenTokCancelMonitor()
        mCallCancelMonitor = null

        // 블루투스 이벤트에 대한 모니터 해제 등록 / 반드시 null 처리 필요
        mBlueToothMonitor?.unregisterBlueToothMonitor()
        mBlueToothMonitor = null

        // Only the references are dropped here. This code does not dismiss the dialogs.
        mDialogFragment = null
        mDoubleChargeDialog = null

        // super.onDestroy runs last, after all call-specific teardown.
        super.onDestroy()
    }

    // The session resumes before the timer restarts. pauseActivityInCommon uses the reverse order:
    // the timer stops first, then the session.
    protected open fun resumeActivityInCommon() {
        // Session 재개
        SessionHelper.onResume()

        // 화면이 복구된 후 Instance 타이머 재개
        mInstantData?.pauseTimer(false)
    }

    protected open fun pauseActivityInCommon() {
        // 화면이 일시 정지되었을 때 Instance 타이머 일시정지
        mInstantData?.pauseTimer(true)

        // Session 일시 정지
        SessionHelper.onPause()
    }

    protected open fun destroyActivityInCommon() {
        // Session 제거
        SessionHelper.onDestroy()
    }

    // ======================================
    // Override from base activity
    // ======================================
    override fun onBackPressed() {
        // A second back press within 2000 ms of the first ends the call. A first press only shows
        // a toast.
        if (doubleBackToExitPressedOnce) {
            endUpCall()
            return
        }

        doubleBackToExitPressedOnce = true
        ReduceToast.showToast(applicationContext, resources.getString(R.string.activity_video_tok_back_pressed))

        // Handler() is tied to the looper of the calling thread, the main thread here. Once the
        // delay passes, a single press again only shows the toast.
        Handler().postDelayed({
            doubleBackToExitPressedOnce = false
        }, 2000)
    }

    // ======================================
    // Abstract functions
    // ======================================
    protected abstract fun bindMessageRecyclerView()

    protected abstract fun bindMissionViewPager()

    // Called only from initActivityFromNew, so only on the first resume of a call that did not
    // come from floating.
    protected abstract fun connectCallControlSession()

    // Called from initActivityFromFloating to restore sessions that were stopped when the call
    // moved to the floating service.
    protected abstract fun reconnectSessions()

    // Passed to restartTimer when overlay permission is denied, because the timer was stopped
    // before the permission request.
    protected abstract val mTimerListener: ConversationTimer.TimerListener

    // Started with startForegroundService or startService in the permission-granted path of
    // goToFloatingScreen, just before finish().
    abstract fun getFloatingServiceIntent(): Intent

    // Chooses the new-call or the from-floating path, then runs the common hook. Subclass
    // overrides of these hooks run only once per activity instance.
    private fun initActivity() {
        if (!mFromFloating) {
            initActivityFromNew()
        } else {
            initActivityFromFloating()
        }

        initActivityInCommon()

        // 액티비티 생성 시 딱 한번만 수행되도록
        mInit = true
    }

    protected open fun initActivityFromNew() {
        // Control Session 연결
        connectCallControlSession()
    }

    protected open fun initActivityFromFloating() {
        // Sessions are reconnected first; the flag is cleared afterwards so the onResume check
        // right after can resume the session.
        reconnectSessions()
        mFromFloating = false
    }

    // Subclass gate checked first in goToFloatingScreen. When it returns false, a pending purchase
    // flag stays set.
    abstract fun isAbleToGoOut(): Boolean

    override fun goToFloatingScreen() {
        if (!isAbleToGoOut())
            return

        // 실행중일 경우 다시 실행하지 않음
        if (mGoToFloating) {
            return
        }
        // Set before the asynchronous permission request, so repeated calls return early until the
        // request is granted or denied.
        mGoToFloating = true

        // 타이머 중단
        mInstantData?.stopTimer()

        // 워터마크 숨김
        (mInstantData as? VideoInstance)?.hideWaterMark()

        // Subclass hook that runs after the timer has stopped and before the permission outcome is
        // known. onFailGoToFloating is its counterpart on denial.
        onTryGoToFloating()

        requestOverlayPermission(object : PermissionListener {
            override fun onPermissionGranted() {
                // 연결된 세션 중지
                SessionHelper.stopConnectedSessions()

                // 크리스탈 구매를 위해 NotificationActivity 로 이동
                if (mGoToPurchase) {
                    // These flags bring an existing NotificationActivity to the top or start it in
                    // a new task, because the application context is used.
                    Intent(applicationContext, NotificationActivity::class.java).let { intent ->
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    or Intent.FLAG_ACTIVITY_NEW_TASK
                                    or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.putExtra("itemBuyMessage", "1")
                        startActivity(intent)
                    }
                    mGoToPurchase = false
                }

                // 부스터 구매 웹뷰로 이동
                if (mGoToPurchaseBooster) {
                    // When the instance or its URL is null, no page opens, but the flag is still
                    // cleared below.
                    mInstantData?.rankBoosterBuyUrl?.let { url ->
                        callWebViewActivity(url, AppConfig.ACTIVITY_NAME_SUB, "", "", "")
                    }
                    mGoToPurchaseBooster = false
                }

                // 플로팅 서비스 시작
                val serviceIntent = getFloatingServiceIntent()
                // From API 26, startForegroundService is needed to start the service here, and the
                // service must then promote itself to the foreground.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serviceIntent)
                } else {
                    startService(serviceIntent)
                }
                // mGoToFloating stays true, so the pause and onDestroy that follow keep the
                // session alive for the floating service.
                finish()
            }

            override fun onPermissionDenied() {
                ReduceToast.showToast(applicationContext, R.string.permission_denied_overlay)

                // 구매, 부스터 구매 등을 위해 호출되었지만 권한이 없기 때문에 해제
                mGoToPurchase = false
                mGoToPurchaseBooster = false

                // Resetting the flag lets the user retry. The timer is restarted because it was
                // stopped before the request.
                mGoToFloating = false
                mInstantData?.restartTimer(mTimerListener)
                onFailGoToFloating()
            }
        })
    }

    open fun onTryGoToFloating() {}

    open fun onFailGoToFloating() {}

    // ======================================
    // Build gift item dialog
    // ======================================
    protected fun showGiftDialog(defaultPage: Int? = 0
                                 , suggestItemCode: String? = ""
                                 , partnerMemberName: String? = ""
                                 , fromVideoTok: Boolean = true
                                 , callback: ((Bundle) -> Unit)? = null
                                 , style: Int = R.style.CustomDialog
                                 , isFirstOpen: Boolean = true) {
        DebugLog.d("woong", mInstantData?.giftItemInfo.toString())

        // The size defaults to 0, so null or empty gift info fetches first: for example, null
        // gives 0 > 0, which is false, and leads to the request. Cached info opens the dialog at
        // once.
        if (mInstantData?.giftItemInfo?.size ?: 0 > 0) {
            showGiftDialogWithGiftItemInfo(defaultPage
                , suggestItemCode
                , partnerMemberName
                , fromVideoTok
                , callback = callback
                , style = style
                , isFirstOpen = isFirstOpen)
        } else {
            // The dialog opens only for a non-null response. The error lambda is empty, so a
            // failed request shows nothing.
            VideoTokApi.requestGiftItemInfo(
                { response ->
                    response?.let {
                        mInstantData?.setGiftItemInfo(response)
                        showGiftDialogWithGiftItemInfo(defaultPage
                            , suggestItemCode
                            , partnerMemberName
                            , fromVideoTok
                            , callback = callback
                            , style = style
                            , isFirstOpen = isFirstOpen)
                    }
                }, {
                }
            )
        }
    }

    /**
     * defaultPage : 최초 보여질 페이지
     * suggestItemCode : 채팅을 통해 설정 된 특정 구매아이템 코드
     * partnerMemberName : 설정된 특정 구매아이템이 적용된 파트너
     * fromVideoTok : 브라우저 구매 창이 아닌 비디오톡 내에서 나오는 구매창이 띄워졌는가? (이용권 타입 구매 창인지 결정 확인용)
     * callback : 다이얼로그 사용 종료 후 호출 되는 콜백 함수
     * style : 스타일 지정
     */
    protected fun showGiftDialogWithGiftItemInfo(defaultPage: Int? = 0
                                                 , suggestItemCode: String? = ""
                                                 , partnerMemberName: String? = ""
                                                 , fromVideoTok: Boolean = false
                                                 , callback: ((Bundle) -> Unit)? = null
                                                 , style: Int = R.style.CustomDialog
                                                 , isFirstOpen: Boolean = true) {
        // 초기 선물 다이얼로그 창 정보 설정
        val bundle = Bundle().apply {
            // Bundle arguments read by GiftItemBottomDialog. Missing instance data falls back to
            // false, 0 or null.
            putBoolean("isCaller", mInstantData?.getIsCaller() ?: false)
            putInt("defaultPage", defaultPage ?: 0)
            putInt("userCrystalCount", mInstantData?.crystalCount ?: 0)
            putParcelableArrayList("giftList", mInstantData?.giftItemList)
            putBoolean("fromVideoTok", fromVideoTok)
            putString("memberSex", mInstantData?.mMemberSex?.stringValue)
            putString("suggestItemCode", suggestItemCode)
            putString("partnerMemberName", partnerMemberName)
            // Video instances add the remaining tease time and askInterval. Other instances pass 0
            // and no askInterval key.
            putInt("suggestRemainTime", (mInstantData as? VideoInstance)?.mRemainTeaseTime ?: 0)
            putBoolean("isFirstOpen", isFirstOpen)
            (mInstantData as? VideoInstance)?.let { instance ->
                putInt("askInterval", instance.mAskInterval)
            }
        }

        // show gift bottom dialog
        mDialogFragment = showDialogFragment(
            GiftItemBottomDialog.getTAG(),
            GiftItemBottomDialog::class.java,
            bundle,
            callback,
            style
        )

        // 선물 전송
        (mDialogFragment as? GiftItemBottomDialog)?.sendGift = { isSponsor, itemCode, remainItemCount, totalItemCount ->
            SessionHelper.sendIfConnected(
                BaseControlSession.SendMessage.SEND_GIFT_JEWEL,
                JSONObject().put("itemCode", itemCode).put("combo", remainItemCount)
            ) {
                // The reply's first element is read as a JSONObject. Success means success equals
                // "y".
                val result = it[0] as JSONObject
                val isSuccess = CommonUtil.getJsonDataString("success", result) == "y"
                // errCode defaults to 1 when missing, so a failed reply without a code matches
                // neither error branch and does nothing.
                val errCode = CommonUtil.getJsonDataInt("errCode", result, 1)
                if (isSuccess) {
                    // remainJewelCnt defaults to -1, and that value goes straight to
                    // updateCrystalData when the field is missing.
                    val remainJewelCount = CommonUtil.getJsonDataInt("remainJewelCnt", result, -1)
                    updateCrystalData(remainJewelCount)
                } else if (errCode == -2) {
                    ReduceToast.showToast(applicationContext, resources.getString(R.string.activity_video_tok_crystal_error_by_db))
                } else if (errCode == -1) {
                    // Only this alert is posted through runOnUiThread. The toast and
                    // updateCrystalData above run on whichever thread delivers the reply.
                    runOnUiThread {
                        AlertDialog.Builder(this).apply {
                            setTitle(mInstantData?.tokTypeTitle)
                            val string = String.format(resources.getString(R.string.dialog_gift_item_lack_of_crystal))
                            setMessage(string)
                            setCancelable(true)
                            // Confirming starts goToCrystalPurchase, which goes through the
                            // overlay-permission path to the floating service.
                            setPositiveButton("확인") { dialog, _ ->
                                goToCrystalPurchase()
                                dialog.dismiss()
                            }
                            setNegativeButton("취소") { dialog, _ ->
                                dialog.dismiss()
                            }
                        }.create().show()
                    }
                }
            }
        }

        // 크리스탈 구매 창으로 이동 콜백 설정
        (mDialogFragment as? GiftItemBottomDialog)?.goToPurchaseCrystal = {
            goToCrystalPurchase()
        }

        // 다이얼로그 종료 후 반드시 null 로 설정
        (mDialogFragment as? GiftItemBottomDialog)?.dismissCallback = {
            mDialogFragment = null
        }

        // 선물 요청 콜백 설정
        (mDialogFragment as? GiftItemBottomDialog)?.askGift = { itemName: String, itemCode: String ->
            // send ask message
            SessionHelper.sendIfConnected(
                BaseControlSession.SendMessage.SEND_ASK_MESSAGE,
                JSONObject().apply {
                    // The ask message carries both the item name and the code. sendIfConnected is
                    // given no reply handler here.
                    put("itemName", itemName)
                    put("itemCode", itemCode)
                }
            )

            // 타이머 시작
            val videoInstance = mInstantData as? VideoInstance
            videoInstance?.let {
                // Both jobs run in lifecycleScope, so they are cancelled with the activity. Each
                // tick pushes the remaining value into the gift dialog only while it still holds
                // the slot.
                it.startAskJob(lifecycleScope)
                it.setTimer(lifecycleScope) { remainValue ->
                    (mDialogFragment as? GiftItemBottomDialog)?.setSuggestTime(remainValue)
                }
            }
        }
    }

    // ======================================
    // Control gift item dialog
    // ======================================
    protected open fun updateCrystalData(crystalCount: Int) {
        // The instance count is always updated. The dialog is refreshed only while a gift dialog
        // occupies the slot.
        mInstantData?.crystalCount = crystalCount
        (mDialogFragment as? GiftItemBottomDialog)?.updateCrystalInfo(crystalCount)
    }

    // ======================================
    // Crystal purchase
    // ======================================
    protected fun goToCrystalPurchase() {
        // Runs on the UI thread because gift replies may arrive elsewhere. The flag is set before
        // goToFloatingScreen reads it in the grant callback. If that call returns early, the flag
        // stays set until a later grant or denial.
        runOnUiThread {
            mGoToPurchase = true
            goToFloatingScreen()
        }
    }

    // ======================================
    // Build mission dialog
    // ======================================
    protected open fun showMissionDialog(missionType: MissionType
                                         , missionStatsData: MissionStatsData
                                         , missionEvent: Boolean
                                         , discountMissionEvent: Boolean
                                         , totalReward: Int?
                                         , userName: String?) {
        // The reward and user name are added only when non-null, so the dialog sees those keys as
        // absent rather than as defaults.
        val bundle = Bundle().apply {
            putSerializable("missionType", missionType)
            putParcelable("missionData", missionStatsData)
            putBoolean("isOnEvent", missionEvent)
            putBoolean("isOnDiscountEvent", discountMissionEvent)
            totalReward?.let { putInt("userTotalReward", it) }
            userName?.let { putString("userName", it) }
        }
        // Replaces whatever dialog reference the shared slot held. The previous dialog is not
        // dismissed here.
        mDialogFragment = showDialogFragment(
            MissionBottomDialog.TAG,
            MissionBottomDialog::class.java,
            bundle)

        // 다이얼로그 종료 후 반드시 null 로 설정 (다른 종류의 다이얼로그가 활용 될 수 있음을 고려)
        mDialogFragment?.dismissCallback = {
            mDialogFragment = null
        }
    }

    // ======================================
    // Control mission dialog
    // ======================================
    protected fun updateMissionStatsData(missionStats: MissionStatsData) {
        (mDialogFragment as? MissionBottomDialog)?.updateMissionStatsData(missionStats)
    }

    // Sent to all three dialog types; only the one currently in the slot, if any, reacts.
    protected fun updateTotalRewardInfo(totalReward: Int) {
        (mDialogFragment as? MissionBottomDialog)?.updateTotalRewardInfo(totalReward)
        (mDialogFragment as? NewRankingUseBoosterDialog)?.updateTotalRewardInfo(totalReward)
        (mDialogFragment as? NewRankingBoosterDialog)?.updateTotalRewardInfo(totalReward)
    }

    // ======================================
    // Build ranking dialog
    // ======================================
    protected fun showNewRankingScoreDialog(rankData: RankStatsData) {
        // The status dialog gets only the rank data. Later score changes reach it through
        // updateRankingScore.
        val bundle = Bundle().apply {
            putParcelable("rankData", rankData)
        }
        mDialogFragment = showDialogFragment(
            NewRankingStatusDialog.TAG,
            NewRankingStatusDialog::class.java,
            bundle)

        // 다이얼로그 종료 후 반드시 null 로 설정 (다른 종류의 다이얼로그가 활용 될 수 있음을 고려)
        (mDialogFragment as? NewRankingStatusDialog)?.dismissCallback = {
            mDialogFragment = null
        }
    }

    // ======================================
    // Control ranking booster dialog
    // ======================================
    protected fun showUseBoosterDialog(rankData: RankStatsData
                                       , isBoosterOn: Boolean
                                       , boosterRemainCnt: Int
                                       , boosterRemainTime: String
                                       , remainReservesCount: Int
                                       , boosterBuyUrl: String
                                       , boosterBasePrice: Int
                                       , fastSlct: String) {
        // The booster state and purchase info come from the caller, not from mInstantData.
        val bundle = Bundle().apply {
            putParcelable("rankData", rankData)
            putBoolean("isBoosterOn", isBoosterOn)
            putInt("remainBoosterCount", boosterRemainCnt)
            putString("remainBoosterTime", boosterRemainTime)
            putInt("remainReservesCount", remainReservesCount)
            putString("boosterBuyUrl", boosterBuyUrl)
            putInt("boosterBasePrice", boosterBasePrice)
            putString("fastSlct", fastSlct)
        }
        // The buy callback sets mGoToPurchaseBooster and starts the floating hand-off, whose grant
        // path opens rankBoosterBuyUrl.
        mDialogFragment = showDialogFragment(
            NewRankingUseBoosterDialog.TAG,
            NewRankingUseBoosterDialog::class.java,
            bundle)

        // 부스터 구매 페이지 이동 콜백 설정
        (mDialogFragment as? NewRankingUseBoosterDialog)?.goToBuyBoosterPage = {
            mGoToPurchaseBooster = true
            goToFloatingScreen()
        }
        // 다이얼로그 종료 후 반드시 null 로 설정 (다른 종류의 다이얼로그가 활용 될 수 있음을 고려)
        (mDialogFragment as? NewRankingUseBoosterDialog)?.dismissCallback = {
            mDialogFragment = null
        }
    }

    // ======================================
    // Update ranking booster dialog
    // ======================================
    protected fun updateRankingBoosterCount(boosterCnt: Int) {
        (mDialogFragment as? NewRankingUseBoosterDialog)?.updateRankingBoosterCount(boosterCnt)
        (mDialogFragment as? NewRankingBoosterDialog)?.updateRankingBoosterCount(boosterCnt)
    }

    // Like the count update, this targets both booster dialog types.
    protected fun updateRankingBoosterTime(boosterTime: String) {
        (mDialogFragment as? NewRankingUseBoosterDialog)?.updateRankingBoosterTime(boosterTime)
        (mDialogFragment as? NewRankingBoosterDialog)?.updateRankingBoosterTime(boosterTime)
    }

    // The use-booster dialog gets only totalScore as a string. The status and booster dialogs get
    // the full stats object.
    protected fun updateRankingScore(rankStats: RankStatsData) {
        (mDialogFragment as? NewRankingUseBoosterDialog)?.updateRankingScore(rankStats.totalScore.toString())
        (mDialogFragment as? NewRankingStatusDialog)?.updateRankingStatsData(rankStats)
        (mDialogFragment as? NewRankingBoosterDialog)?.updateRankingStatsData(rankStats)
    }

    // As in the other booster updates, the call does nothing when neither booster dialog is open.
    protected fun updateBoosterUsingState(isBoosterOn: Boolean) {
        (mDialogFragment as? NewRankingUseBoosterDialog)?.updateBoosterUsingState(isBoosterOn)
        (mDialogFragment as? NewRankingBoosterDialog)?.updateBoosterUsingState(isBoosterOn)
    }

    // Only the use-booster dialog receives the purchase URL and base price.
    protected fun updateBoosterBaseInfo(boosterBuyUrl: String, boosterBasePrice: Int) {
        (mDialogFragment as? NewRankingUseBoosterDialog)?.updateBoosterBaseInfo(boosterBuyUrl, boosterBasePrice)
    }

    // Posted to the UI thread so callers on any thread can ask for confirmation. Cancel only
    // dismisses the dialog.
    override fun checkEndUpCall(messageResId: Int) {
        runOnUiThread {
            AlertDialog.Builder(this).apply {
                setMessage(messageResId)
                setCancelable(true)
                setNegativeButton("취소") { dialog, _ ->
                    dialog.dismiss()
                }
                // Ending the call finishes the activity, and the dialog is dismissed afterwards.
                setPositiveButton("종료") { dialog, _ ->
                    endUpCall()
                    dialog.dismiss()
                }
            }.create().show()
        }
    }

    // Started from endUpCall before the activity finishes, only when checkShowReward returns true.
    abstract fun startRewardActivity()

    override fun endUpCall() {
        // 이미 종료되었는데 다시 진입하지 않도록 제거
        if (mEndUpCall)
            return
        mEndUpCall = true

        // Session Disconnect
        SessionHelper.disconnectSessions()
        // Engines are destroyed after the sessions disconnect.
        SessionHelper.destroyEngines()

        // 타이머 중단
        mInstantData?.stopTimer()

        // 종료 된 이후 보상 화면 돌입이 필요한 기록이 있다면 실행
        if (mInstantData?.checkShowReward() == true) {
            // The reward screen starts before finishActivity, so it comes up as this screen
            // closes.
            startRewardActivity()
        }

        // 대화 기록 결과 전송
        ConversationHelper.getInstance().run {
            // A null instance reports 0 as the time, and the conversation is cleared right after
            // the report.
            callFromAppEndUpTok(mInstantData?.getTime() ?: 0, false)
            clearConversation()
        }

        // Activity 종료
        finishActivity()
    }
}
