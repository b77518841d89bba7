/*
 * Shows the incoming audio-call dialog: it fills in the caller's picture, tip and text from
 * ConversationEnterData, and the layout reaches those texts through the binding's dialog variable.
 * onCreate sets up the window and views, onStart starts the ringtone and a 25-second countdown,
 * and dismiss cancels that countdown. Reject, block and accept taps, and the countdown running
 * out, are passed to the navigator, which decides what happens next; when the navigator is null,
 * all of them do nothing.
 */
package com.quariria.ui.call.audio.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.quariria.R
import com.quariria.call.connect.audio.AudioTokReceiveNavigator
import com.quariria.data.model.ConversationEnterData
import com.quariria.data.model.UserSex
import com.quariria.databinding.DialogAudioReceiveBinding
import com.quariria.ui.call.BaseCallReceiveDialog
import com.quariria.util.RingtoneUtil
import com.quariria.util.image.ImageUtil

/**
 * The navigator passed in is stored in the overridden mNavigatorTok, which both the click listener
 * and the timer read.
 */
class AudioTokReceiveDialog(context: Context, navigatorTok: AudioTokReceiveNavigator?,
                            val conversationEnterData: ConversationEnterData
) : BaseCallReceiveDialog<DialogAudioReceiveBinding, AudioTokReceiveNavigator>(context) {

    override var mNavigatorTok: AudioTokReceiveNavigator? = navigatorTok

    //타이머
    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutResourceId() = R.layout.dialog_audio_receive

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tags the base dialog with the call kind before any other setup runs.
        type = "audio"

        // The window is set to a transparent background, full-screen size and no dimming, so only
        // the layout's own views are drawn over the screen beneath.
        val window = window
        if (window != null) {
            //background Dim

            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // Dim 제거
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // Gives the layout's binding expressions a reference to this dialog, so they can call its
        // public text methods such as getTitleText and getDistance.
        mBinding.dialog = this@AudioTokReceiveDialog

        setPartnerProfileImage()
        setCenterTip()
    }

    override fun onStart() {
        super.onStart()

        //기본적인 다이얼로그 생성시 링톤과 타이머를 제어한다.
        RingtoneUtil.playRingtone(context, RingtoneUtil.RingtoneType.RECEIVE_CONVERSATION, conversationEnterData.appSoundSetting ?: "n")
        startTimer()
    }

    override fun dismiss() {
        // Cancelling before super.dismiss stops further onTick updates and keeps onFinish from
        // calling doAutoReject after the dialog has closed.
        countDownTimer?.cancel()        //타이머 종료

        super.dismiss()
    }

    fun getTitleText() : SpannableStringBuilder {
        val spannable = SpannableStringBuilder()

        val startBold = spannable.length
        // Kotlin evaluates the arguments left to right, so the start is read as 0 before the
        // append and the end is the length after it; the colour span therefore covers exactly the
        // appended phrase.
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.dialog_audio_receive_title_point)),
            spannable.length,
            spannable.append("빠른통화 플러스").length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // startBold is also 0, so the bold span covers the same range as the colour span; the text
        // appended next lies past the exclusive end and stays plain.
        spannable.setSpan(StyleSpan(Typeface.BOLD), startBold, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        spannable.append("에서 \n 전화왔습니다.")

        return spannable
    }

    fun userInfoText() : String {
        // Chooses one of two fixed labels from isPartnerMan, then wraps it with partnerAge in
        // parentheses.
        val sex = if (conversationEnterData.isPartnerMan) {
            "남"
        } else {
            "여"
        }
        return  "($sex/${conversationEnterData.partnerAge}세)"
    }

    fun getDistance(): String {
        // Only a positive distance_2 goes through the distance format string; zero or a negative
        // value falls back to partnerLocation, and to an empty string when that is null.
        return if (conversationEnterData.distance_2 > 0) {
            String.format(context.resources.getString(R.string.activity_video_distance), conversationEnterData.distance_2)
        } else {
            //거리 정보가 없다면 지역 정보만 표시한다.
            conversationEnterData.partnerLocation ?: ""
        }
    }

    private fun setPartnerProfileImage() {
        // An empty URL is passed when partnerProfileImageUrl is null; the default drawable is
        // chosen from the partner's sex, and 50 is passed as the last argument.
        ImageUtil.setImageRound(context,
                mBinding.imgDialogAudioReceiveUserProfile,
                conversationEnterData.partnerProfileImageUrl ?: "",
                getProfileImageDefault(conversationEnterData.isPartnerMan), 50)
    }

    private fun setCenterTip() {
        // The tip view is only ever made visible, and only when the member's sex is not MALE and
        // the tip is non-empty; otherwise it keeps the visibility set in the layout.
        if (conversationEnterData.memberSex != UserSex.MALE) {
            if (!conversationEnterData.tip.isNullOrEmpty()) {
                mBinding.textDialogAudioReceiveTip.visibility = android.view.View.VISIBLE
            }
        }
    }

    /**
     * Sends each of the three button ids to a different navigator call; a click from any other
     * view id is ignored.
     */
    val onClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.btn_dialog_audio_receive_reject -> {
                mNavigatorTok?.doReject()
            }

            R.id.btn_dialog_audio_receive_block -> {
                mNavigatorTok?.doBlock()
            }

            R.id.btn_dialog_audio_receive_call -> {
                mNavigatorTok?.doAccept()
            }
        }
    }


    private fun getProfileImageDefault(isMan: Boolean): Int {
        return if (isMan) {
            R.drawable.dialog_video_request_male_profile_default
        } else {
            R.drawable.dialog_video_request_female_profile_default
        }
    }

    private fun startTimer() {
        val originMessage = context.resources.getString(R.string.dialog_video_receive_auto_reject)
        // Although named in seconds, this value is in milliseconds: 25_000 / 1_000 gives 25, and
        // that is shown before the first tick arrives.
        val autoRejectSecond = 25_000L
        val msg = String.format(originMessage, (autoRejectSecond / 1_000).toInt().toString())
        mBinding.textDialogAudioReceiveTimeRemaining.text = msg

        // Ticks every 1_000 ms; integer division truncates, so 24_990 ms remaining shows as 24.
        countDownTimer = object : CountDownTimer(autoRejectSecond, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                runOnMainThread {
                    val msg = String.format(originMessage, (millisUntilFinished / 1_000).toInt().toString())
                    mBinding.textDialogAudioReceiveTimeRemaining.text = msg
                }

            }

            override fun onFinish() {
                mNavigatorTok?.doAutoReject()
            }
        }.start()
    }
}
