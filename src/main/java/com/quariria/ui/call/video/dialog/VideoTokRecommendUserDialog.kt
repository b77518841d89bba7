/*
 * Shows a bottom-sliding, dimmed dialog for one recommended user, read from the arguments bundle,
 * with a seven-second countdown label. initData binds the layout to this instance and reads the
 * user data. It then fills either the Fuego or the default info block and loads a rounded profile
 * image. initView starts the countdown, which only updates text and is cancelled when the dialog
 * is dismissed. Callers must set requestVideoTok and put the user data under KEY_USER_INFO before
 * showing the dialog, because both are lateinit.
 */
package com.quariria.ui.call.video.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import com.quariria.BuildConfig
import com.quariria.R
import com.quariria.data.model.RecommendUserData
import com.quariria.databinding.DialogVideoTokRecommendUserBinding
import com.quariria.ui.dialog.BaseDialogFragment
import com.quariria.util.image.ImageUtil

class VideoTokRecommendUserDialog() : BaseDialogFragment<DialogVideoTokRecommendUserBinding>() {

    init {
        bottomSlideAnimation = true
        dimBehind = true
    }

    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Assigned only in initData; if the arguments lack a RecommendUserData under KEY_USER_INFO, it
     * stays uninitialized and the first read in setUserInfo throws.
     */
    private lateinit var mRecommendUserData: RecommendUserData
    /**
     * Invoked by the request button before the dialog dismisses itself; reading it before
     * assignment throws.
     */
    lateinit var requestVideoTok: () -> Unit

    override fun getLayoutResourceId(): Int {
        return R.layout.dialog_video_tok_recommend_user
    }

    override fun initView() {
        startTimer()
    }

    override fun initData(args: Bundle?) {
        mBinding.apply {
            // Hands this instance to the layout so its binding expressions can reach public
            // members such as onClickListener.
            lifecycleOwner = viewLifecycleOwner
            dialog = this@VideoTokRecommendUserDialog
        }
        args?.let { BundleCompat.getParcelable(it, KEY_USER_INFO, RecommendUserData::class.java)?.run { mRecommendUserData = this } }
        setUserInfo()
    }

    private fun setUserInfo() {
        mBinding.apply {
            // Fuego 빌드 여부에 따라 사용자 정보 및 프로필이미지 업데이트
            if (BuildConfig.ISFUEGO) {
                fuegoUserInfoContainer.visibility = View.VISIBLE
                userInfoContainer.visibility = View.GONE

                textUserNickname.text = mRecommendUserData.chatName
                textUserSexAge.text = mRecommendUserData.memAge
                textUserLocation.text = mRecommendUserData.userLocation
                fuegoRecommendedUserContent.text = mRecommendUserData.chatContent
            } else {
                fuegoUserInfoContainer.visibility = View.GONE
                userInfoContainer.visibility = View.VISIBLE

                // Joins nickname and age with a slash and the Korean age suffix, e.g. chatName
                // "abc" and memAge "25" give "abc/25세".
                val userInfoText: String = mRecommendUserData.chatName + "/" + mRecommendUserData.memAge + "세"
                // In this branch the start badge is always the female icon, whatever the user's
                // data says.
                recommendedUserInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.q_pm_pop_woman_ico, 0, 0, 0)
                recommendedUserInfo.text = userInfoText
                recommendedUserLocation.text = mRecommendUserData.userLocation
                recommendedUserContent.text = mRecommendUserData.chatContent
            }
            setUserProfileImage(BuildConfig.ISFUEGO)
        }
    }

    /**
     * Close only dismisses, while the request button runs requestVideoTok before dismissal begins.
     */
    val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.closeButton -> dismiss()
            R.id.requestVideoTokButton -> {
                requestVideoTok()
                dismiss()
            }
        }
    }

    private fun setUserProfileImage(isFuego: Boolean) {
        mBinding.apply {
            if (!mRecommendUserData.photoUrl.isNullOrBlank()) {
                ImageUtil.setImageRound(recommendedUserImage.context, recommendedUserImage, "https:" + mRecommendUserData.photoUrl, 40, true)
            } else {
                val imgDf: Int = if (isFuego) {
                    R.drawable.default_img
                } else {
                    R.drawable.activity_quick_video_female_profile_placeholder
                }
                val drawable: Drawable? = ContextCompat.getDrawable(recommendedUserImage.context, imgDf)
                // If the placeholder drawable cannot be loaded, the image view is left as it was.
                drawable?.let { ImageUtil.setImageRound(recommendedUserImage.context, recommendedUserImage, it, 40)}
            }
        }
    }

    private fun startTimer() {
        // Falls back to an empty format when the fragment has no context, which leaves the label
        // blank.
        val formatText: String = context?.resources?.getString(R.string.dialog_video_request_timer) ?: ""
        // Shows 7 before any tick; later ticks truncate by integer division, so 6999 ms shows 6.
        mBinding.remainCount.text = String.format(formatText, 7.toString())

        mCountDownTimer = object : CountDownTimer(7000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                runOnMainThread {
                    mBinding.remainCount.text = String.format(formatText, (millisUntilFinished / 1000).toString())
                }
            }

            // Reaching zero does nothing, so the dialog stays open until it is dismissed
            // elsewhere.
            override fun onFinish() {}
        }.start()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cancelling before super stops any further tick from writing to the binding after
        // dismissal.
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        super.onDismiss(dialog)
    }


    companion object {
        val TAG = "VideoTokRecommendUserDialog"
        const val KEY_USER_INFO = "recommendUserInfo"
    }

}
