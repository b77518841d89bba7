/*
 * Shows one member's tile in a multi-party call: profile image, mute badges, a short
 * voice-activity flash and an Agora video surface, all inside the inflated binding layout.
 * setUserInfo stores the member number in mUid, which addLocalVideo, addRemoteVideo and
 * removeRemoteVideoView read later, so it must run before them or they skip the engine call. Each
 * add method builds a fresh renderer view, replaces the container's contents with it and keeps it
 * in mSurface. removeVideoView detaches only that latest surface. removeUserInfo resets the tile
 * to a sized placeholder image with every badge hidden.
 */
package com.quariria.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.quariria.R
import com.quariria.data.model.MultiConversationUserInfo
import com.quariria.databinding.ViewMultiMediaFloatingBinding
import com.quariria.util.AvStatusHelper
import com.quariria.util.CommonUtil
import com.quariria.util.image.ImageUtil

import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MultiMediaFloatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent, so the init block must add its root as this layout's only child.
     */
    private val binding = ViewMultiMediaFloatingBinding.inflate(LayoutInflater.from(context))

    /**
     * Slot position stored by setIndex; no method here reads it.
     */
    var mIndex: Int? = null
    /**
     * Null until setUserInfo runs and again after removeUserInfo; while null, addLocalVideo and
     * addRemoteVideo return null without touching the engine.
     */
    var mUid: Int? = null
    /**
     * Overwritten by every add method, so removeVideoView can only detach the most recent surface.
     */
    var mSurface: SurfaceView? = null
    /**
     * Holds the voice flash started by setVolumeIndicationInVideoRoom so a newer flash can cancel
     * it.
     */
    private var userVoiceIndicationJob: Job? = null

    init {
        addView(binding.root)
    }

    fun setVideoFrameBorder() {
        binding.containerMultiMediaFloatingView.setBackgroundResource(R.drawable.multi_video_floating_border)
    }

    fun setUserInfo(userInfo: MultiConversationUserInfo) {

        binding.containerMultiVideoFloatingAudioMuteStatus.visibility =
            if (userInfo.isSelfAudioMute) View.VISIBLE else View.GONE
        binding.imageMultiVideoFloatingAudioMuteStatusByManager.visibility = if (userInfo.isOwnerAudioMute) View.VISIBLE else View.GONE
        binding.imageMultiVideoFloatingVideoMuteStatusByManager.visibility = if (userInfo.isOwnerVideoMute) View.VISIBLE else View.GONE

        // Clears placeholder padding so a real photo fills the image area; removeUserInfo puts
        // padding back through setUserImageSize.
        binding.multiMediaFloatingProfileImage.setPadding(0, 0, 0, 0)
        // With no photo, the image view keeps whatever drawable it already had.
        userInfo.memPhoto?.let { ImageUtil.setImageRound(context, binding.multiMediaFloatingProfileImage, it, 16) }

        mUid = userInfo.memNo
    }

    fun setIndex(index: Int) {
        mIndex = index
    }

    /**
     * uidを消す
     */
    fun removeUserInfo(videoCount: Int) {
        binding.multiMediaFloatingProfileImage.setImageDrawable(
            ContextCompat.getDrawable(binding.multiMediaFloatingProfileImage.context, R.drawable.empty_floating)
        )
        // The placeholder's size follows the number of tiles in the grid.
        setUserImageSize(videoCount)
        mUid = null
        binding.containerMultiVideoFloatingAudioMuteStatus.visibility = View.GONE
        binding.imageMultiVideoFloatingAudioMuteStatusByManager.visibility = View.GONE
        binding.imageMultiVideoFloatingVideoMuteStatusByManager.visibility = View.GONE
        binding.imageVoiceActiveFloatingVideo.visibility = View.GONE
    }

    fun setUserImageSize(videoCount: Int) {
        // A count of 2 or 4 gives a 42dp box with 14dp padding, so 14dp remains for the drawable.
        // Any other count, 0 and 3 included, gives a 36dp box with 11dp padding, which also leaves
        // 14dp.
        val padding: Int = when (videoCount) {
            2, 4 -> {
                val padding = CommonUtil.doDpToPx(context, 14f)
                val layoutParams = binding.multiMediaFloatingProfileImage.layoutParams
                layoutParams.width = CommonUtil.doDpToPx(context, 42f)
                layoutParams.height = CommonUtil.doDpToPx(context, 42f)
                padding
            }
            else -> {
                val padding = CommonUtil.doDpToPx(context, 11f)
                val layoutParams = binding.multiMediaFloatingProfileImage.layoutParams
                layoutParams.width = CommonUtil.doDpToPx(context, 36f)
                layoutParams.height = CommonUtil.doDpToPx(context, 36f)
                padding
            }
        }
        binding.multiMediaFloatingProfileImage.setPadding(padding, padding, padding, padding)
    }

    // multi media view set
    fun addLocalVideo(engine: RtcEngine): Int? {
        // Builds a new renderer every call; removeAllViews below drops any surface that was there
        // before.
        mSurface = RtcEngine.CreateRendererView(context)
        binding.multiMediaFloatingView.apply {
            // muteVideo may have set the container to GONE, so adding video shows it again.
            if (visibility == View.GONE) {
                visibility = View.VISIBLE
            }
            removeAllViews()
            addView(mSurface, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        // Returns the engine's result code, or null with no engine call when mUid is unset.
        return mUid?.let {
            engine.setupLocalVideo(
                VideoCanvas(
                    mSurface, VideoCanvas.RENDER_MODE_HIDDEN, it
                )
            )
        }
    }

    /**
     * Same as addLocalVideo, but the caller passes the uid and mUid is ignored, so the engine is
     * always called.
     */
    fun addLocalVideo2(uid: Int, engine: RtcEngine) :Int{
        mSurface = RtcEngine.CreateRendererView(context)
        binding.multiMediaFloatingView.apply {
            if (visibility == View.GONE) {
                visibility = View.VISIBLE
            }
            removeAllViews()
            addView(mSurface, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        return engine.setupLocalVideo(
            VideoCanvas(
                mSurface, VideoCanvas.RENDER_MODE_HIDDEN, uid
            )
        )
    }

    fun addRemoteVideo(engine: RtcEngine): Int? {
        mSurface = RtcEngine.CreateRendererView(context)
        binding.multiMediaFloatingView.apply {
            if (visibility == View.GONE) {
                visibility = View.VISIBLE
            }
            removeAllViews()
            addView(mSurface, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        return mUid?.let {
            // The remote canvas carries the extra argument 1, which the remove methods do not
            // pass.
            engine.setupRemoteVideo(
                VideoCanvas(
                    mSurface, VideoCanvas.RENDER_MODE_HIDDEN, it, 1
                )
            )
        }
    }

    fun addRemoteVideo2(uid: Int, engine: RtcEngine): Int {
        mSurface = RtcEngine.CreateRendererView(context)
        binding.multiMediaFloatingView.apply {
            if (visibility == View.GONE) {
                visibility = View.VISIBLE
            }
            removeAllViews()
            addView(mSurface, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        return engine.setupRemoteVideo(
            VideoCanvas(
                mSurface, VideoCanvas.RENDER_MODE_HIDDEN, uid, 1
            )
        )
    }

    fun removeLocalVideoView(uid: Int, engine: RtcEngine){
        // The engine gets a canvas with no view for this uid before the surface leaves the layout.
        engine.setupLocalVideo(VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid))
        removeVideoView()
    }


    fun removeRemoteVideoView(engine: RtcEngine) {
        // When mUid is null only the surface is detached.
        mUid?.let { engine.setupRemoteVideo(VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, it)) }
        removeVideoView()
    }

    fun removeVideoView() {
            // Guards against an empty container; any children other than mSurface stay in place.
            if (binding.multiMediaFloatingView.childCount != 0) {
                binding.multiMediaFloatingView.removeView(mSurface)
            }

    }

    fun muteVideo(isMuted: Boolean) {
        // Only toggles visibility, so the engine binding and the surface are untouched; the add
        // methods make the container visible again.
        binding.multiMediaFloatingView.visibility = if (isMuted) View.GONE else View.VISIBLE
    }

    fun setSelfAudioMuteStateImage(isMuted: Boolean) {
        binding.containerMultiVideoFloatingAudioMuteStatus.visibility =
            if (isMuted) View.VISIBLE else View.GONE
    }

    fun setManagerMuteStateImage(avStatus: Int, fromServer: Boolean = false) {
        // Both branches update the same two manager badges. fromServer picks AvStatusHelper's
        // self-mute checks, and otherwise its owner-mute checks.
        if (fromServer) {
            binding.imageMultiVideoFloatingAudioMuteStatusByManager.visibility =
                if (AvStatusHelper.isSelfAudioMute(avStatus)) View.VISIBLE else View.GONE
            binding.imageMultiVideoFloatingVideoMuteStatusByManager.visibility =
                if (AvStatusHelper.isSelfVideoMute(avStatus)) View.VISIBLE else View.GONE
        } else {
            binding.imageMultiVideoFloatingAudioMuteStatusByManager.visibility =
                if (AvStatusHelper.isOwnerAudioMute(avStatus)) View.VISIBLE else View.GONE
            binding.imageMultiVideoFloatingVideoMuteStatusByManager.visibility =
                if (AvStatusHelper.isOwnerVideoMute(avStatus)) View.VISIBLE else View.GONE
        }
    }

    fun setVolumeIndicationInVideoRoom(isSound: Boolean): Boolean? {
        if (isSound) {
            // Each sound report cancels the pending hide and starts a new one, so the icon stays
            // lit while reports keep arriving within 700 ms. It goes out 700 ms after the last
            // one.
            cancelJob()
            userVoiceIndicationJob = CoroutineScope(Dispatchers.Main).launch {
                binding.imageVoiceActiveFloatingVideo.visibility = View.VISIBLE
                delay(700)
                binding.imageVoiceActiveFloatingVideo.visibility = View.GONE
            }
        } else {
            // Hides at once, but a flash job still pending is not cancelled and will run its own
            // hide.
            binding.imageVoiceActiveFloatingVideo.visibility = View.GONE
        }
        // Null if no flash has ever been launched; otherwise the result of start() on the latest
        // job.
        return userVoiceIndicationJob?.start()
    }

    private fun cancelJob() {
        userVoiceIndicationJob?.cancel()
        userVoiceIndicationJob = null
    }

}
