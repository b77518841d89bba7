/*
 * Shows the outgoing audio-call dialog while the partner is being called: it displays the
 * partner's picture, name colour, distance and the crystal texts that the layout reads through the
 * binding. onStart starts a 30-second countdown and then the request ringtone; dismiss cancels the
 * countdown. When the countdown ends without a dismiss, the navigator given to the constructor
 * receives doAutoCancel; a null navigator means nothing is called.
 */
package com.quariria.ui.call.audio.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.quariria.R
import com.quariria.call.connect.audio.AudioTokRequestNavigator
import com.quariria.data.model.ConversationEnterData
import com.quariria.databinding.DialogAudioRequestBinding
import com.quariria.ui.base.BaseNavigator
import com.quariria.ui.call.BaseCallRequestDialog
import com.quariria.util.RingtoneUtil
import com.quariria.util.image.ImageUtil

class AudioTokRequestDialog(context: Context, private val navigatorTok: AudioTokRequestNavigator?, private val conversationEnterData: ConversationEnterData
) : BaseCallRequestDialog<DialogAudioRequestBinding, AudioTokRequestNavigator, BaseNavigator>(context) {

    private val TAG = javaClass.simpleName

    override var mNavigatorTok: AudioTokRequestNavigator? = navigatorTok
    /**
     * This dialog does not set a base navigator, so this field stays null.
     */
    override var mNavigator: BaseNavigator? = null
    val userName: String? = conversationEnterData.partnerNickname


    //타이머
    private var countDownTimer: CountDownTimer? = null
    override fun getLayoutResourceId() = R.layout.dialog_audio_request

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val window = window
        if (window != null) {
            //background Dim

            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Transparent background, full-screen layout and a cleared dim flag leave only the
            // layout's own views drawn over the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)    // MATCH_PARENT

            // Dim 제거
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        //Databinding Dialog
        mBinding.dialog = this

        setTextColor()

        setPartnerProfileImage()
    }

    override fun onStart() {
        super.onStart()

        //타이머 시작
        startTimer()

        //기본적인 다이얼로그 생성시 링톤과 타이머를 제어한다.
        RingtoneUtil.playRingtone(context, RingtoneUtil.RingtoneType.REQUEST_CONVERSATION)
    }

    override fun dismiss() {
        // Cancelling first keeps onFinish from calling doAutoCancel after the dialog is gone.
        countDownTimer?.cancel()        //타이머 종료
        super.dismiss()
    }

    private fun setPartnerProfileImage() {
        // The same placeholder drawable is used whatever the partner's sex; a null URL is passed
        // as an empty string.
        ImageUtil.setImageRound(context,
                mBinding.imgDialogAudioRequestUserProfile,
                conversationEnterData.partnerProfileImageUrl ?: "",
                getProfileImageDefault(), 50)
    }

    fun isPartnerMan() = conversationEnterData.isPartnerMan

    fun needCrystalCountText() : String {
        // The per-minute crystal cost is turned into a string before being inserted into the
        // resource format.
        return String.format(context.resources.getString(R.string.dialog_audio_request_crystal_need_desc), conversationEnterData.useCrystalPerMinute.toString())
    }

    fun myCrystalCountText() : String {
        return String.format(context.resources.getString(R.string.dialog_audio_request_crystal_amount), conversationEnterData.memberAmountOfCrystal.toString())
    }

    fun shortInfoText() : String {
        val sex = if (conversationEnterData.isPartnerMan) {
            "남"
        } else {
            "여"
        }
        return  "($sex/${conversationEnterData.partnerAge}세)"
    }

    /**
     * The name and info views both get one colour, picked from isPartnerMan.
     */
    private fun setTextColor() {

        val sex = if (conversationEnterData.isPartnerMan) {
            R.color.dialog_audio_receive_male_info
        } else {
            R.color.dialog_audio_receive_female_info
        }
        mBinding.textDialogAudioRequestUserName.setTextColor(ContextCompat.getColor(context, sex))
        mBinding.textDialogAudioRequestUserInfo.setTextColor(ContextCompat.getColor(context, sex))

    }

    fun getDistance(): String {
        // A positive distance_2 is formatted; zero or a negative value shows partnerLocation, or
        // an empty string when that is null.
        return if (conversationEnterData.distance_2 > 0) {
            String.format(context.resources.getString(R.string.activity_video_distance), conversationEnterData.distance_2)
        } else {
            //거리 정보가 없다면 지역 정보만 표시한다.
            conversationEnterData.partnerLocation ?: ""
        }
    }

    val onClickPurchase = View.OnClickListener {

    }

    private fun getProfileImageDefault(): Int {
        return R.drawable.dialog_audio_request_user_profile_placeholder
    }

    private fun startTimer() {
        // No text is set before the first tick, so the remaining-time view shows whatever the
        // layout holds until then; after that it shows whole seconds without a format string, e.g.
        // 29_990 ms shows as 29.
        countDownTimer = object : CountDownTimer(30_000, 1_000) {

            override fun onTick(millisUntilFinished: Long) {
                runOnMainThread {
                    mBinding.textDialogAudioRequestTimeRemaining.text = (millisUntilFinished / 1_000).toString()
                }

            }

            override fun onFinish() {
                // Reads the constructor's navigatorTok directly rather than mNavigatorTok, so a
                // later change to mNavigatorTok does not change who receives the auto-cancel.
                navigatorTok?.doAutoCancel()
            }

        }.start()
    }
}
