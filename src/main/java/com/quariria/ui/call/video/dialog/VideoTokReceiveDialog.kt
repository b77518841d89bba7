/*
 * Shows an incoming video call as a full-screen dialog, with its contents taken from one
 * ConversationEnterData. The dialog binds itself to the layout, so the layout can read the public
 * text and badge helpers below. onCreate sets up the window, the partner's profile image and the
 * center tip. onStart plays the receive ringtone and starts a 15-second countdown that ends by
 * calling doAutoReject on the navigator. dismiss cancels that countdown first.
 */
package com.quariria.ui.call.video.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.quariria.BuildConfig
import com.quariria.R
import com.quariria.call.connect.video.VideoTokReceiveNavigator
import com.quariria.data.model.ConversationEnterData
import com.quariria.data.model.UserSex
import com.quariria.databinding.DialogVideoReceiveBinding
import com.quariria.ui.call.BaseCallReceiveDialog
import com.quariria.util.RingtoneUtil
import com.quariria.util.image.ImageUtil

class VideoTokReceiveDialog(context: Context, navigatorTok: VideoTokReceiveNavigator?, val conversationEnterData: ConversationEnterData) :
    BaseCallReceiveDialog<DialogVideoReceiveBinding, VideoTokReceiveNavigator>(context) {

    val userName = conversationEnterData.partnerNickname

    /**
     * A null tip becomes an empty string here.
     */
    val tip = conversationEnterData.tip ?: ""

    /**
     * Receives doAutoReject when the countdown runs out.
     */
    override var mNavigatorTok: VideoTokReceiveNavigator? = navigatorTok
    private var countDownTimer: CountDownTimer? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = "video"
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        // Exposes this dialog to the layout's binding expressions, so they can call helpers such
        // as myCrystalCountText and locationInfoText.
        mBinding.dialog = this

        setPartnerProfileImage()
        setCenterTip()
    }

    private fun setPartnerProfileImage() {
        ImageUtil.setImageRound(
            context,
            mBinding.imageVideoPopupUpperProfile,
            conversationEnterData.newPartnerProfileImageUrl ?: "",
            getProfileImageDefault(conversationEnterData.isPartnerMan),
            20
        )
    }

    override fun onStart() {
        super.onStart()
        // When appSoundSetting is null, "n" is passed as the sound setting.
        RingtoneUtil.playRingtone(context, RingtoneUtil.RingtoneType.RECEIVE_CONVERSATION, conversationEnterData.appSoundSetting ?: "n")
        startTimer()
    }

    override fun dismiss() {
        // The timer is cancelled before the dialog closes, so onFinish cannot call doAutoReject on
        // a dialog that is already gone.
        countDownTimer?.cancel()
        super.dismiss()
    }

    /**
     * if member is man, show the crystal count
     *
     * otherwise, show the tip if it exists (not on quick builds)
     */
    private fun setCenterTip() {
        // A MALE member sees only the crystal count. For anyone else, an ISQUICK build returns at
        // once and the tip view stays hidden; otherwise the tip appears only when it is non-null
        // and non-empty.
        if (conversationEnterData.memberSex == UserSex.MALE) {
            //show the crystal
            mBinding.textDialogVideoCenterCrystalCount.visibility = View.VISIBLE
        } else {
            //if it is not quick , and tip is exist. else leave it hidden
            if (BuildConfig.ISQUICK) return
            else {
                conversationEnterData.tip?.let {
                    if (it.isNotEmpty()) {
                        mBinding.textDialogVideoReceiveTip.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Fills the resource's format placeholder with memberAmountOfCrystal.
     */
    fun myCrystalCountText() =
        String.format(context.resources.getString(R.string.dialog_video_request_crystal_amount), conversationEnterData.memberAmountOfCrystal)

    /**
     * For a partnerAge of 25 this gives "/25".
     */
    fun shortInfoText() = "/${conversationEnterData.partnerAge}"

    fun partnerSexBadge() = if (conversationEnterData.isPartnerMan) R.drawable.q_pm_pop_man_ico else R.drawable.q_pm_pop_woman_ico

    /**
     * A positive distance_2 is formatted into the distance string. Zero or a negative value falls
     * back to partnerLocation, which may be null, so the return type is nullable.
     */
    fun locationInfoText(): String? = if (conversationEnterData.distance_2 > 0f) {
        String.format(context.resources.getString(R.string.activity_video_distance), conversationEnterData.distance_2)
    } else conversationEnterData.partnerLocation

    fun partnerIntroductionMessage(): String = conversationEnterData.partnerIntroductionMessage ?: ""

    private fun startTimer() {
        // Sets the label to 15 right away, so it is correct before the timer's first tick.
        mBinding.textDialogVideoReceiveDescAutoCancel.text =
            String.format(context.resources.getString(R.string.dialog_video_receive_auto_reject), 15.toString())
        val formatText = context.resources.getString(R.string.dialog_video_receive_auto_reject)
        // Runs 15000 ms in total and ticks every 1000 ms. The division truncates, so 14999 ms left
        // shows as 14.
        countDownTimer = object : CountDownTimer((15 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                runOnMainThread {
                    mBinding.textDialogVideoReceiveDescAutoCancel.text = String.format(formatText, (millisUntilFinished / 1000).toString())
                }
            }

            override fun onFinish() {
                // If the navigator is null, the dialog stays open after the countdown ends.
                mNavigatorTok?.doAutoReject()
            }
        }.start()
    }


    /**
     * Chooses the placeholder shown while the image loads, or when the URL is empty, based on the
     * partner's sex.
     */
    private fun getProfileImageDefault(isMan: Boolean): Int = if (isMan) com.quariria.R.drawable.dialog_video_male_profile_placeholder else R.drawable.dialog_video_female_profile_placeholder

    override fun getLayoutResourceId(): Int = R.layout.dialog_video_receive
}
