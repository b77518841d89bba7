/*
 * Shows a full-screen, transparent, undimmed dialog for a pending video request, built from one
 * ConversationEnterData. onCreate binds the layout to this instance, whose public text and badge
 * methods read the partner's data, and loads the partner's rounded profile image. Each onStart
 * runs a fifteen-second countdown that updates the timer label. When seven whole seconds remain,
 * the countdown calls showRecommendUserDialog, and when it ends it asks the navigator to
 * auto-cancel. dismiss cancels the countdown, so no later tick or auto-cancel fires after
 * dismissal.
 */
package com.quariria.ui.call.video.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.WindowManager
import com.quariria.R
import com.quariria.call.connect.video.VideoTokRequestNavigator
import com.quariria.data.model.ConversationEnterData
import com.quariria.databinding.DialogVideoRequestBinding
import com.quariria.ui.base.BaseNavigator
import com.quariria.ui.call.BaseCallRequestDialog
import com.quariria.util.image.ImageUtil

class VideoTokRequestDialog(
    context: Context,
    override var mNavigatorTok: VideoTokRequestNavigator?,
    private val conversationEnterData: ConversationEnterData,
    override var mNavigator: BaseNavigator?
) : BaseCallRequestDialog<DialogVideoRequestBinding, VideoTokRequestNavigator, BaseNavigator>(context) {

    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutResourceId(): Int {
        return R.layout.dialog_video_request
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // Clearing FLAG_DIM_BEHIND keeps the activity behind undarkened despite the
            // full-screen size.
            it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        mBinding.dialog = this
        setPartnerProfileImage()
    }

    private fun setPartnerProfileImage() {
        mBinding.run {
            // A null image URL becomes an empty string, passed together with the placeholder
            // picked by the partner's sex.
            ImageUtil.setImageRound(context, imageVideoPopupUpperProfile, conversationEnterData.newPartnerProfileImageUrl ?: "", getProfileImageDefault(conversationEnterData.isPartnerMan), 20)
        }
    }

    override fun onStart() {
        super.onStart()
        startTimer()
    }

    override fun dismiss() {
        countDownTimer?.cancel()
        super.dismiss()
    }

    fun needCrystalCountText(): String {
        // Crystals per minute are converted to text before formatting, while the member's balance
        // below goes to the format as is.
        return String.format(context.resources.getString(R.string.dialog_video_request_crystal_need_desc), conversationEnterData.useCrystalPerMinute.toString())
    }

    fun myCrystalCountText(): String {
        return String.format(context.resources.getString(R.string.dialog_video_request_crystal_amount), conversationEnterData.memberAmountOfCrystal)
    }

    /**
     * Read once when the dialog is constructed, not each time the layout binds.
     */
    val userName = conversationEnterData.partnerNickname
    /**
     * Yields only the slash and age, e.g. partnerAge 25 gives "/25".
     */
    fun shortInfoText(): String = "/${conversationEnterData.partnerAge}"
    fun partnerSexBadge(): Int = if (conversationEnterData.isPartnerMan) R.drawable.q_pm_pop_man_ico else R.drawable.q_pm_pop_woman_ico

    // 거리가 있는 경우 거리 표시
    fun locationInfoText(): String? {
        // Only a positive distance goes through the distance format; zero or negative falls back
        // to partnerLocation, which may be null.
        return if (conversationEnterData.distance_2 > 0f) {
            val formatText: String = context.resources.getString(R.string.activity_video_distance)
            String.format(formatText, conversationEnterData.distance_2)
        } else {
            conversationEnterData.partnerLocation
        }
    }

    fun partnerIntroductionMessage(): String {
        return conversationEnterData.partnerIntroductionMessage ?: ""
    }

    private fun startTimer() {
        // The auto-reject notice states the same 15 seconds as the countdown below.
        mBinding.textDialogVideoReceiveDescAutoCancel.text = String.format(context.resources.getString(R.string.dialog_video_receive_auto_reject), 15.toString())
        val formatText: String = context.resources.getString(R.string.dialog_video_request_timer)
        countDownTimer = object : CountDownTimer(15000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                runOnMainThread {
                    mBinding.textDialogVideoRequestTimer.text = String.format(formatText, (millisUntilFinished / 1000).toString())
                    // Whole seconds come from integer division, so a tick at 7990 ms gives 7; with
                    // one-second ticks this usually matches in a single tick.
                    if (millisUntilFinished / 1000 == 7L) showRecommendUserDialog(conversationEnterData)
                }
            }

            override fun onFinish() {
                // With a null navigator the countdown ends without any cancel action.
                mNavigatorTok?.doAutoCancel()
            }
        }.start()
    }

    private fun getProfileImageDefault(isMan: Boolean): Int {
        return if (isMan) R.drawable.dialog_video_male_profile_placeholder else R.drawable.dialog_video_female_profile_placeholder
    }
}
