/*
 * Shows an incoming push message as a heads-up banner at the top of the chat screen. It slides in
 * when started, and a 3-second auto-dismiss coroutine is launched from the slide-in animation's
 * callback. The window is transparent, full width, non-modal and non-focusable, so the screen
 * beneath stays usable. A swipe up cancels that coroutine and slides the banner out. A tap cancels
 * it, may open the redirect page, calls goToFloating and dismisses. The shared headUpVisibleState
 * flag is set in onStart and cleared by the dismiss listener on every dismissal path.
 */
package com.quariria.ui.chat.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.quariria.R
import com.quariria.data.model.PushMessageData
import com.quariria.databinding.DialogPushInChatBinding
import com.quariria.ui.base.BaseNavigator
import com.quariria.util.AnimationUtil
import com.quariria.util.AppConfig
import com.quariria.util.ConverterUtil
import com.quariria.util.OnSwipeTouchListener
import com.quariria.util.image.ImageUtil
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PushInChatDialog(context: Context, val data: PushMessageData, val mNavigator: BaseNavigator) : Dialog(context) {
    private var mBinding: DialogPushInChatBinding? = null

    /**
     * Holds the Job of the pending auto-dismiss so a swipe or tap can cancel it. It stays null
     * until the slide-down callback launches that coroutine.
     */
    private var coroutineContext : CoroutineContext? = null
    /**
     * Resets the shared flag whichever path closes the dialog: the timer, a swipe or a tap.
     */
    private val dismissListener = DialogInterface.OnDismissListener {
        headUpVisibleState = false
    }

    val onSwipeTouchListener = object : OnSwipeTouchListener() {
        override fun onSwipeToTop() {
            slideUp()
        }

        override fun onClick() {
            coroutineContext?.cancel()
            data.redirectUrl?.takeIf { it.isNotEmpty() }?.let {
                // Drops the first character of redirectUrl before appending it to URL_WEB; an
                // empty redirectUrl opens no page.
                mNavigator.goToPaperPage(AppConfig.URL_WEB + it.removeRange(0, 1))
            }
            // Runs on every tap, whether or not a redirect page was opened.
            mNavigator.goToFloating()
            dismiss()
        }
    }


    companion object {
        /**
         * Shared by all instances: true from onStart until the dismiss listener runs.
         */
        var headUpVisibleState = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_push_in_chat, null, false
        )
        mBinding!!.apply {
            this.dialog = this@PushInChatDialog
            setContentView(root)
            // Back presses and outside taps cannot close the banner, so only the timer, a swipe or
            // a tap ends it.
            setCanceledOnTouchOutside(false)
            setCancelable(false)

            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                // Touches outside the window go to the windows behind it, so the chat stays usable
                // while the banner shows.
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
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                setGravity(Gravity.TOP)
            }
        }
        setOnDismissListener(dismissListener)
        setUI()
    }

    override fun onStart() {
        super.onStart()
        // The flag is raised before the slide-in, so it is already true while the animation runs.
        headUpVisibleState = true
        slideDown()
    }

    private fun setUI() {
        mBinding!!.let {bind ->
            bind.pushTitleMain.text = messageContentsFilter(context, data.msgTitle, data.ptrMemNick, data.msgTitleHighlight)
            // A null msgConts still shows the ": " prefix.
            bind.pushTitleSub.text = ": ${data.msgConts ?: ""}"
            ImageUtil.setImageRound(context, bind.profileImage, data.ptrMemPhotoUrl ?: "", 36)
        }
    }

    /**
     * 푸시알림 텍스트 중에 일부 색상을 변경
     */
    private fun messageContentsFilter(context: Context, contents: String, nickName: String, highLightText: String): SpannableStringBuilder {
        // The search skips the first nickName.length characters, so a nickname at the start is not
        // matched. For example, contents "Amy sent Amy a gift" with nickname and highlight both
        // "Amy" gives indexOf 6 in " sent Amy a gift", so the position is 9 and the span is 9..12.
        // contents must be at least as long as nickName, or substring throws.
        val highLightTextPosition = nickName.length + contents.substring(nickName.length).indexOf(highLightText)
        return ConverterUtil.setSpannableTextWithRange(context, contents, R.color.multi_chat_push_accent_color, highLightTextPosition, highLightTextPosition + highLightText.length)
    }

    private fun slideDown() {
        mBinding!!.let {
            AnimationUtil.slideDown(it.pushContainer, 400, 50f) {
                // Uses a fresh Main-thread scope that is not tied to the dialog. Storing the Job
                // is the only way the swipe and tap handlers can stop it.
                coroutineContext = CoroutineScope(Dispatchers.Main).launch {
                    delay(3000L)
                    dismiss()
                }
            }
        }
    }

    private fun slideUp() {
        // Cancelled before sliding out, so the timer cannot dismiss the dialog mid-animation.
        coroutineContext?.cancel()
        mBinding!!.let {
            AnimationUtil.slideUp(it.pushContainer, 400, 50f) {
                dismiss()
            }
        }
    }


}
