/*
 * Shows a short message dialog in which given phrases are drawn bold and in a highlight color, and
 * which closes itself after a set number of seconds. initData needs both the message and the
 * bold-phrase list in its arguments and dismisses otherwise. With both present, it builds the
 * styled text into message and starts a CountDownTimer whose finish dismisses the dialog. The
 * timer is cancelled on dismiss and on view destruction, so a pending finish does not run after
 * the dialog is gone.
 */
package com.quariria.ui.call.video.dialog

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.quariria.R
import com.quariria.databinding.DialogLikeToastBinding
import com.quariria.ui.dialog.BaseDialogFragment

/**
 * 心願顯示的dialog
 */
class LikeToastDialog : BaseDialogFragment<DialogLikeToastBinding>() {

    //提示
    private var toastMessage: String = ""

    /**
     * Phrases to highlight; every non-overlapping, case-sensitive occurrence in toastMessage is
     * styled.
     */
    private var boldMessageList : ArrayList<String> = arrayListOf()

    //時間
    private var duration = 0

    //計時器
    private var countDownTimer: CountDownTimer? = null

    //字串
    var message: SpannableStringBuilder = SpannableStringBuilder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_INPUT keeps the dialog from taking touches or input focus, so it sits over the
        // screen like a toast.
        setStyle(
            STYLE_NO_INPUT,
            R.style.CustomNoAnimationDialog
        )
    }

    override fun initView() {
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.dialog = this
    }

    //取得資料
    override fun initData(args: Bundle?) {

        args?.let { bundle ->

            bundle.getString(KEY_LIKE_TOAST_MESSAGE)?.let {
                toastMessage = it
                bundle.getStringArrayList(KEY_BOLD_MESSAGE_LIST)?.let { list ->
                    boldMessageList = list
                    // A missing duration reads as -1; a non-positive length makes
                    // CountDownTimer.start call onFinish at once, which dismisses the dialog.
                    duration = bundle.getInt(KEY_LIKE_TOAST_DURATION, -1)
                    setSpannableMessage()
                    startTimer()
                } ?: dismissAllowingStateLoss()
            } ?: dismissAllowingStateLoss()

        }

    }

    //設定可以拉粗字
    private fun setSpannableMessage() {
        // Without a context, message is left unchanged, since the highlight color needs one.
        context ?: return
        message = SpannableStringBuilder(toastMessage)
        val highlightLength = boldMessageList.size
        for (index in 0 until highlightLength) {
            var searchStart = 0
            var foundIndex = toastMessage.indexOf(boldMessageList[index], searchStart, false)
            // The first pass repeats the initial search from 0, and each hit moves searchStart to
            // its end; "cat" in "a cat and a cat" styles 2..5 and 12..15, then the miss sets
            // foundIndex to -1 and ends the loop.
            while (foundIndex > -1) {
                foundIndex = toastMessage.indexOf(boldMessageList[index], searchStart, false)
                searchStart = foundIndex + boldMessageList[index].length
                if (foundIndex > -1) {
                    message.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(requireContext(), R.color.dialog_like_toast_bold_color)
                        ),
                        foundIndex, searchStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    message.setSpan(
                        StyleSpan(Typeface.BOLD),
                        foundIndex,
                        searchStart,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    //開始數字器
    private fun startTimer() {
        // Ticks are ignored; only the end of duration seconds matters.
        countDownTimer = object : CountDownTimer((duration * 1000).toLong(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                dismissAllowingStateLoss()
            }
        }.start()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cancelling here stops a running timer from calling dismiss again on a dialog that is
        // already dismissed.
        countDownTimer?.cancel()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    override fun getLayoutResourceId(): Int = R.layout.dialog_like_toast

    companion object {
        val TAG = "LikeToastDialog"
        /**
         * Bundle keys read by initData; the duration value is in seconds.
         */
        const val KEY_LIKE_TOAST_MESSAGE = "likeToastMessage"
        const val KEY_BOLD_MESSAGE_LIST = "boldMessageList"
        const val KEY_LIKE_TOAST_DURATION = "likeToastDuration"
    }
}
