/*
 * Shows an incoming video call as a banner pinned to the top of the screen, filled from one
 * ConversationEnterData. onCreate binds the dialog and fills in the nickname and info line.
 * onStart sets up a non-dimming, non-modal window and slides the banner down; the 15-second
 * auto-reject countdown starts only once that animation ends. The start button asks for
 * permission, then accepts if granted or rejects if denied. The end button rejects directly, a
 * swipe to the top slides the banner up and then rejects, and dismiss cancels the countdown.
 */
package com.quariria.ui.call.video.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import com.quariria.R
import com.quariria.call.connect.video.VideoTokReceiveNavigator
import com.quariria.data.model.ConversationEnterData
import com.quariria.databinding.DialogVideoTokReceiveHeadUpBinding
import com.quariria.ui.base.BaseActivity
import com.quariria.ui.call.BaseCallReceiveDialog
import com.quariria.util.AnimationUtil
import com.quariria.util.OnSwipeTouchListener
import com.quariria.util.permission.PermissionListener

class VideoTokReceiveHeadUpDialog(private val mContext: Context, navigatorChat: VideoTokReceiveNavigator?, val conversationEnterData: ConversationEnterData) :
    BaseCallReceiveDialog<DialogVideoTokReceiveHeadUpBinding, VideoTokReceiveNavigator>(mContext) {
    override var mNavigatorTok: VideoTokReceiveNavigator? = navigatorChat;

    private var countDownTimer: CountDownTimer? = null;

    val defaultImage = R.drawable.img_default_fuego

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = "video"
        mBinding.dialog = this
        setUiData()
    }

    override fun onStart() {
        super.onStart()
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // WRAP_CONTENT height together with TOP gravity keeps the window a strip at the top
            // instead of covering the screen.
            it.setLayout(MATCH_PARENT, WRAP_CONTENT)
            // FLAG_NOT_TOUCH_MODAL sends touches outside the banner to the windows behind it, so
            // the screen underneath stays usable.
            it.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            it.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            it.setGravity(Gravity.TOP)
        }
        slideDown()
        addOnClickListener()
    }

    override fun dismiss() {
        countDownTimer?.cancel()
        super.dismiss()
    }

    private fun addOnClickListener() {
        mBinding.apply {
            btnStart.setOnClickListener {
                // mContext must be a BaseActivity, otherwise this cast throws ClassCastException
                // when the button is tapped.
                checkPermission(mContext as BaseActivity<*>, object : PermissionListener {
                    override fun onPermissionGranted() {
                        mNavigatorTok?.doAccept()
                    }

                    override fun onPermissionDenied() {
                        mNavigatorTok?.doReject()
                    }
                })
            }

            btnEnd.setOnClickListener {
                mNavigatorTok?.doReject()
            }
        }
    }

    private fun setUiData() {
        mBinding.tvNickName.text = conversationEnterData.partnerNickname
        // For age 25 and location "Seoul" this reads "25 · Seoul".
        mBinding.tvInfo.text = "${conversationEnterData.partnerAge} · ${conversationEnterData.partnerLocation}"
    }

    fun partnerSexBadge() = if (conversationEnterData.isPartnerMan) R.drawable.badge_male else R.drawable.badge_female

    private fun startTimer() {
        mBinding.tvTimer.text = 15.toString()
        // The timing matches the full-screen dialog: 15000 ms with 1000 ms ticks, and the seconds
        // shown are truncated.
        countDownTimer = object : CountDownTimer((15 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                runOnMainThread {
                    mBinding.tvTimer.text = (millisUntilFinished / 1000).toString()
                }
            }

            override fun onFinish() {
                mNavigatorTok?.doAutoReject()
            }
        }.start()
    }

    private fun slideDown() {
        // startTimer runs in the completion callback, so the countdown does not begin until the
        // 400 ms slide-down has finished.
        AnimationUtil.slideDown(mBinding.headUpContainer, 400, 50f) {
            startTimer()
        }
    }

    private fun slideUp() {
        AnimationUtil.slideUp(mBinding.headUpContainer, 400, 50f) {
            // The reject is sent only after the slide-up animation completes, so the banner leaves
            // the screen before the navigator acts.
            mNavigatorTok?.doReject()
        }
    }

    override fun getLayoutResourceId() = R.layout.dialog_video_tok_receive_head_up
    /**
     * A public field, so it can be reached through the bound dialog. Only an upward swipe is
     * handled, and it leads to slideUp and then a reject.
     */
    val onSwipeTouchListener: OnSwipeTouchListener = object : OnSwipeTouchListener() {
        override fun onSwipeToTop() {
            slideUp()
        }
    }
}
