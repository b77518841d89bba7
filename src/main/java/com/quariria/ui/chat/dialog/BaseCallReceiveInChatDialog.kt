/*
 * Shows an incoming-call banner at the top of the chat screen without blocking the chat beneath
 * it. Subclasses supply the layout, the navigator and the conversation data. onCreate inflates and
 * styles the window, onStart starts the ringtone, and startTimer runs a visible countdown that
 * ends in an auto-reject. The click and swipe listeners pass the user's choice to the navigator.
 * The ringtone and countdown are stopped only in dismiss.
 */
package com.quariria.ui.chat.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.quariria.call.connect.base.BaseReceiveNavigator
import com.quariria.data.model.ConversationEnterData
import com.quariria.util.AnimationUtil
import com.quariria.util.OnSwipeTouchListener
import com.quariria.util.RingtoneUtil

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * DB is the binding type generated for the subclass's layout, and BRN is the navigator that
 * receives accept, reject, block and auto-reject.
 */
abstract class BaseCallReceiveInChatDialog<DB : ViewDataBinding, BRN : BaseReceiveNavigator>(context: Context) :
    Dialog(context) {
    private val TAG = "BaseCallReceiveInChatDialog"
    private var countDownTimer: CountDownTimer? = null

    private var isOpen: Boolean = false
    private var mUIHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Holds the Job launched after the slide-down animation, so every user action can cancel it;
     * it stays null until slideDown finishes animating.
     */
    private var coroutineContext: CoroutineContext? = null
    /**
     * Set only by slideDown, so a swipe before slideDown has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var animationView: View

    protected lateinit var mBinding: DB

    abstract fun getLayoutResourceId(): Int

    protected abstract var mNavigatorChat: BRN?

    abstract val conversationEnterData: ConversationEnterData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = LayoutInflater.from(context)

        // Inflated with no parent, so the window layout set below decides the size rather than the
        // root view's own layout params.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutResourceId(), null, false)
        setContentView(mBinding.root)
        // ko dc dong neu touch ben ngoai dialog
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // NOT_TOUCH_MODAL lets touches outside the banner reach the activity behind it, and
            // NOT_FOCUSABLE keeps key input with that activity.
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            setFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            )
            // Without the dim the chat stays fully visible, and TOP gravity pins the full-width,
            // wrap-height banner to the top edge.
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setGravity(Gravity.TOP)
        }
    }

    override fun onStart() {
        super.onStart()

        RingtoneUtil.playRingtone(
            context,
            RingtoneUtil.RingtoneType.RECEIVE_CONVERSATION,
            conversationEnterData.appSoundSetting ?: "n"
        )
    }

    /**
     * Stops the ringtone and countdown before closing, so no tick or auto-reject fires after the
     * banner is gone.
     */
    override fun dismiss() {
        RingtoneUtil.stopRingtone()
        countDownTimer?.cancel()
        super.dismiss()
    }

    /**
     * Each button cancels the pending post-animation job first, then delegates the decision to the
     * navigator; if the navigator is null, nothing happens.
     */
    val onClickAccept = View.OnClickListener {
        coroutineContext?.cancel()
        mNavigatorChat?.doAccept()
    }

    val onClickReject = View.OnClickListener {
        coroutineContext?.cancel()
        mNavigatorChat?.doReject()
    }

    val onClickBlock = View.OnClickListener {
        coroutineContext?.cancel()
        mNavigatorChat?.doBlock()
    }

    /**
     * Swiping up animates the banner out and rejects only once the animation calls back.
     */
    val onSwipeTouchListener = object : OnSwipeTouchListener() {
        override fun onSwipeToTop() {
            slideUp(animationView) {
                mNavigatorChat?.doReject()
            }
        }
    }

    /**
     * Same effect as the reject button, for callers closing the window from code.
     */
    fun doRejectByCloseWin() {
        coroutineContext?.cancel()
        mNavigatorChat?.doReject()
    }

    /**
     * Posts to the main looper, so view updates are safe even when called off the UI thread.
     */
    protected fun runOnMainThread(action: () -> Unit) {
        mUIHandler.post { action() }
    }

    protected fun slideDown(view: View) {
        animationView = view
        AnimationUtil.slideDown(view, 400, 50f) {
            // Starts a 25-second main-thread job once the banner has slid in; the job is cancelled
            // by any accept, reject, block or swipe.
            coroutineContext = CoroutineScope(Dispatchers.Main).launch {
                delay(25 * 1000)
            }
        }
    }

    private fun slideUp(view: View, onDone: (() -> Unit)? = null) {
        coroutineContext?.cancel()
        AnimationUtil.slideUp(view, 400, 50f, onDone)
    }

    protected fun startTimer(view: TextView, isVideoTok: Boolean) {
        // A video call counts from 15 s, any other call from 25 s, ticking every 1000 ms.
        val timeMaxToModeCall = if (isVideoTok) 15L else 25L
        object : CountDownTimer(timeMaxToModeCall * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                runOnMainThread {
                    view.text =
                        (millisUntilFinished / 1000).toString() // Chuyển sang giây
                }
            }

            /**
             * Reaching zero auto-rejects but does not dismiss here; closing is left to the
             * navigator.
             */
            override fun onFinish() {
                mNavigatorChat?.doAutoReject()
            }
        }.apply {
            // The timer is kept so dismiss can cancel it.
            countDownTimer = this
            countDownTimer?.start()
        }
    }
}
