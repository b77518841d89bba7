/*
 * A FrameLayout tile for one seat in a multi-user audio or video room. It inflates its own layout,
 * hosts an Agora renderer SurfaceView, and shows the occupant's name, sex icon, badge, photo,
 * frame and mute or voice indicators. Single and double taps are passed to a listener. Occupancy
 * lives in mUid: setUserInfo sets it from memNo and removeUserInfo clears it, so the "2" video
 * methods only bind the engine after setUserInfo has run. addVideo builds a fresh surface into
 * mSurface, which the remove and small-screen methods later detach or re-attach, and dispatchDraw
 * clips to rounded corners when rectCornerRadius is set.
 */
package com.quariria.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.quariria.R
import com.quariria.data.model.MultiConversationUserInfo
import com.quariria.data.model.RectCornerRadiusData
import com.quariria.data.model.RoomType
import com.quariria.databinding.ViewMultiVideoBinding
import com.quariria.util.CommonUtil
import com.quariria.util.OnDoubleClickListener
import com.quariria.util.setOnDoubleClickListener
import com.quariria.util.image.ImageUtil
import com.quariria.util.resource.ResourceHelper

import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("KDocUnresolvedReference")
class MultiMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent and attached in init with addView, so the root gets default
     * FrameLayout params from this tile.
     */
    private val binding = ViewMultiVideoBinding.inflate(LayoutInflater.from(context))
    private var mListener: MultiVideoViewListener? = null
    /**
     * Set once in init from getStatusBarHeightDP, which returns pixels because
     * Resources.getDimension yields pixels.
     */
    private var statusBarHeight: Int
    /**
     * The pending voice-indicator coroutine, kept so a newer sound event can cancel it before it
     * hides the icon early.
     */
    private var userVoiceIndicationJob: Job? = null

    /**
     * Null means dispatchDraw draws children without any clipping.
     */
    var rectCornerRadius: RectCornerRadiusData? = null
    /**
     * Decides whether borderSide is shown on an empty seat, after setSeatNumber, and while video
     * is muted.
     */
    var rectBorder: Boolean = false
    var mIndex: Int? = null
    /**
     * Agora uid of the seated user; the "2" add methods, removeRemoteVideoView and
     * setRemoteVideoStream skip the engine call while it is null.
     */
    var mUid: Int? = null
    var mSurface: SurfaceView? = null
    /**
     * Both handlers report this whole tile, not the tapped child, and return true whether or not a
     * listener is set.
     */
    private val doubleClickListener: OnDoubleClickListener = object : OnDoubleClickListener {
        override fun onSingleClick(v: View): Boolean {
            v?.let {
                mListener?.isClicked(this@MultiMediaView)
            }
            return true
        }

        override fun onDoubleClick(v: View): Boolean {
            v?.let {
                mListener?.isDoubleClicked(this@MultiMediaView)
            }
            return true
        }
    }

    init {
        addView(binding.root)
        statusBarHeight = getStatusBarHeightDP(context)

        binding.run {
            // The empty listener still makes the container clickable, as setOnClickListener does.
            containerMultiVideoView.setOnClickListener {

            }

            containerMultiVideoView.setOnDoubleClickListener(doubleClickListener)
        }
    }

    /**
     * Changes only the bottom constraint of the audio profile container, tying it to the parent's
     * bottom; other constraints stay as inflated.
     */
    fun setVideoDefaultProfileImageBottom() {
        val layoutParams =
            binding.containerAudioProfile.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
    }

    /**
     * Screen position moved 3 px left and up, then up by the status bar height; for example a view
     * at (100, 300) with a 72 px bar gives (97, 225).
     */
    fun getItemViewCoordinate(view: View): Point {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Point(location[0] - 3, location[1] - 3 - statusBarHeight)
    }

    /**
     * Looks the platform dimension up by name and returns 0 when the resource id is not found.
     */
    private fun getStatusBarHeightDP(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            context.resources.getDimension(resourceId).toInt()
        } else 0
    }

    /**
     * The clip is set before super.dispatchDraw so every child, the video surface's view included,
     * is drawn inside it.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        rectCornerRadius?.let { radius ->
            canvas?.let {
                // Path.addRoundRect takes x and y radii per corner clockwise from top left, so
                // each corner value is repeated; leftTop 20 gives 20, 20 as the first pair.
                val outerR = floatArrayOf(
                    radius.leftTop.toFloat(), radius.leftTop.toFloat(), // top left radius in px
                    radius.rightTop.toFloat(), radius.rightTop.toFloat(), // top right radius in px
                    radius.rightBottom.toFloat(), radius.rightBottom.toFloat(), // bottom right radius in px
                    radius.leftBottom.toFloat(), radius.leftBottom.toFloat()  // bottom left radius in px
                )

                val path = Path()
                // The rectangle uses the canvas size, not the view's own width and height.
                path.addRoundRect(RectF(0f, 0f, it.width.toFloat(), it.height.toFloat()), outerR, Path.Direction.CW)
                it.clipPath(path)
            }
        }


        super.dispatchDraw(canvas)
    }

    fun setIndex(index: Int) {
        mIndex = index
    }

    /**
     * Besides the label, re-applies the border visibility from rectBorder, since setUserInfo may
     * have hidden it.
     */
    fun setSeatNumber(sequence: String) {
        binding.multiVideoIndex.text = sequence

        binding.borderSide.visibility = if (rectBorder) View.VISIBLE else View.GONE
    }

    /**
     * Builds a new surface, then binds the local camera preview for the given uid;
     * RENDER_MODE_HIDDEN scales to fill and crops the overflow.
     */
    fun addLocalVideo(uid: Int, engine: RtcEngine) {
        addVideo()
        engine.setupLocalVideo(VideoCanvas(mSurface, VideoCanvas.RENDER_MODE_HIDDEN, uid))
    }

    /**
     * The surface is still created and attached when mUid is null, but no preview is bound to it.
     */
    fun addLocalVideo2(engine: RtcEngine) {
        addVideo()
        mUid?.let {
            engine.setupLocalVideo(VideoCanvas(mSurface, VideoCanvas.RENDER_MODE_HIDDEN, it))
        }
    }

    /**
     * Same as addRemoteVideo but uses the seat's mUid; nothing is bound when it is null.
     */
    fun addRemoteVideo2(engine: RtcEngine) {
        addVideo()
        mUid?.let {
            engine.setupRemoteVideo(
                VideoCanvas(mSurface, VideoCanvas.RENDER_MODE_HIDDEN, it, 1)
            )
        }
    }

    fun addRemoteVideo(uid: Int, engine: RtcEngine) {
        addVideo()
        engine.setupRemoteVideo(
            VideoCanvas(mSurface, VideoCanvas.RENDER_MODE_HIDDEN, uid, 1)
        )
    }

    /**
     * Called by all four add methods, so each call replaces any earlier surface in the container
     * and leaves one renderer child.
     */
    private fun addVideo() {
        mSurface = RtcEngine.CreateRendererView(context)
        // Both z-order flags are off so the surface sits below the window and the tile's overlays,
        // name, badges and icons, stay visible over it.
        mSurface?.setZOrderOnTop(false)
        mSurface?.setZOrderMediaOverlay(false)
        // A muted tile has its container hidden by muteVideo; adding video shows it again.
        if (binding.multiVideoView.visibility == GONE) binding.multiVideoView.visibility = View.VISIBLE
        binding.multiVideoView.removeAllViews()
        binding.multiVideoView.addView(mSurface, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * Detaches only while the surface has a parent; mSurface itself is kept.
     */
    fun removeVideoView() {
        if (mSurface?.parent != null) binding.multiVideoView.removeView(mSurface)
    }

    /**
     * Tests whether the container has any child, not whether mSurface is that child.
     */
    fun removeVideoView2() {
        if (binding.multiVideoView.childCount != 0) binding.multiVideoView.removeView(mSurface)
    }

    /**
     * Passing a null view to setupLocalVideo unbinds the preview before the surface is detached;
     * mSurface stays set so addVideoViewToSmallScreen can re-attach it.
     */
    fun removeLocalVideoView(uid: Int, engine: RtcEngine) {
        engine.setupLocalVideo(VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid))
        removeVideoView2()
    }

    /**
     * The engine is unbound only when mUid is set, but the surface is detached either way.
     */
    fun removeRemoteVideoView(engine: RtcEngine) {
        mUid?.let {
            engine.setupRemoteVideo(VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, it))
        }
        removeVideoView2()
    }

    /**
     * The stream type is passed through unchanged; nothing happens for an empty seat.
     */
    fun setRemoteVideoStream(engine: RtcEngine, type: Int) {
        mUid?.let { engine.setRemoteVideoStreamType(it, type) }
    }

    /**
     * Re-attaches the kept surface only when the container is empty, so a second call does not add
     * it twice.
     */
    fun addVideoViewToSmallScreen() {
        if (binding.multiVideoView.childCount != 0) return
        mSurface?.setZOrderMediaOverlay(false)
        binding.multiVideoView.addView(mSurface)
    }

    /**
     * The badge is cleared first because the me and manager badges below are set only
     * conditionally; the self-mute icon is only updated in video rooms.
     */
    fun setUserInfo(userInfo: MultiConversationUserInfo, localUid: Int, roomType: String) {
        binding.multiVideoUserBadge.setImageDrawable(null)
        binding.imageManagerMuteState.visibility = if (userInfo.isOwnerAudioMute || userInfo.isOwnerVideoMute) VISIBLE else GONE

        if (roomType == RoomType.VIDEO.roomType) {
            binding.imageMuteState.visibility = if (userInfo.isSelfAudioMute) VISIBLE else GONE
        }

        // Any memSex other than "m" gets the women icon.
        val memSex = userInfo.memSex == "m"
        val memType = userInfo.memType == "p"
        val isMyself = userInfo.memNo == localUid

        val sexImageResource = if (memSex) R.drawable.icon_type_men else R.drawable.icon_type_women

        val sexImage = ContextCompat.getDrawable(context, sexImageResource)
        binding.multiVideoUserInfo.run {
            visibility = View.VISIBLE
            setCompoundDrawablesRelativeWithIntrinsicBounds(sexImage, null, null, null)
            text = userInfo.chatName
        }

        binding.multiVideoUserBadge.visibility = View.VISIBLE
        binding.gradientBottom.visibility = View.VISIBLE

        // Video rooms hide the border for an occupied seat; removeUserInfo restores it from
        // rectBorder.
        if(RoomType.isVideoRoom(roomType)) binding.borderSide.visibility = View.GONE

        if (isMyself) {
            binding.multiVideoUserBadge.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bdg_me))
        }

        // Runs after the me badge, so a user who is both local and of type "p" shows the manager
        // badge.
        if (memType) {
            binding.multiVideoUserBadge.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bdg_manager))
        }

        mUid = userInfo.memNo

        // Clears the padding setUserImageSize adds for the empty placeholder.
        binding.multiVideoProfileImage.setPadding(0,0,0,0)
        userInfo.memPhoto?.let { ImageUtil.setImageRound(context, binding.multiVideoProfileImage, it, 28) }
        userInfo.frameItemCode?.let {
            // Launched on Main, so the frame is set after the current main-thread work finishes
            // rather than inside this call.
            CoroutineScope(Dispatchers.Main).launch {
                setUserProfileFrame(userInfo)
            }
        }
    }

    /**
     * Returns the tile to its empty state; videoCount picks the placeholder size through
     * setUserImageSize.
     */
    fun removeUserInfo(videoCount: Int) {
        val userInfo = binding.multiVideoUserInfo
        val userBadge = binding.multiVideoUserBadge
        userInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        userInfo.text = ""
        userBadge.setImageDrawable(null)

        binding.borderSide.visibility = if (rectBorder) VISIBLE else GONE
        binding.imageVoiceActive.visibility = GONE

        binding.multiVideoProfileImage.setImageDrawable(ContextCompat.getDrawable(binding.multiVideoProfileImage.context, R.drawable.icon_empty))
        setUserImageSize(videoCount)

        binding.imageMuteState.visibility = GONE
        binding.imageManagerMuteState.visibility = GONE

        // Posted to Main like the frame load in setUserInfo, so a frame load queued before this
        // call runs first and is then hidden.
        CoroutineScope(Dispatchers.Main).launch {
            binding.imageMultiMediaUserFrame.visibility = View.GONE
        }

        // With mUid null the "2" add methods and the remote remove and stream calls no longer
        // reach the engine.
        mUid = null
    }

    /**
     * Sizes the empty placeholder by seat count: 2 or 4 gives a 70 dp box with 23 dp padding, 6 or
     * 9 gives 60 dp with 20 dp, 12 gives 54 dp with 17 dp. For 9 seats that leaves 60 − 2×20 = 20
     * dp for the icon. Any other count keeps the current size and sets zero padding.
     */
    fun setUserImageSize(videoCount: Int) {
        var padding = 0
        when (videoCount) {
            2, 4 -> {
                padding = CommonUtil.doDpToPx(context, 23f)
                binding.multiVideoProfileImage.run{
                    val params = layoutParams
                    params.width = CommonUtil.doDpToPx(context, 70f)
                    params.height = CommonUtil.doDpToPx(context,70f)
                }
            }
            6, 9 -> {
                padding = CommonUtil.doDpToPx(context, 20f)
                binding.multiVideoProfileImage.run{
                    val params = layoutParams
                    params.width = CommonUtil.doDpToPx(context, 60f)
                    params.height = CommonUtil.doDpToPx(context,60f)
                }

            }
            12 -> {
                padding = CommonUtil.doDpToPx(context, 17f)
                binding.multiVideoProfileImage.run{
                    val params = layoutParams
                    params.width = CommonUtil.doDpToPx(context, 54f)
                    params.height = CommonUtil.doDpToPx(context,54f)
                }
            }
        }
        binding.multiVideoProfileImage.setPadding(padding, padding, padding, padding)
    }

    /**
     * The border only shows while video is muted and rectBorder is true, framing the now empty
     * video area.
     */
    fun muteVideo(isMuted: Boolean) {
        binding.multiVideoView.visibility = if (isMuted) View.GONE else View.VISIBLE
        binding.borderSide.visibility = if (isMuted && rectBorder) View.VISIBLE else View.GONE
    }

    fun setSelfMuteStateImage(isMuted: Boolean) {
        binding.imageMuteState.visibility = if (isMuted) VISIBLE else GONE
    }

    /**
     * Video rooms pick an icon from the four combinations of video and audio mute and hide it when
     * neither applies; audio rooms only consider audioMute.
     */
    fun setManagerMuteStateImage(roomType: String, audioMute: Boolean, videoMute: Boolean) {
        binding.imageManagerMuteState.visibility = VISIBLE

        if (roomType == RoomType.VIDEO.roomType) {
            if (videoMute && audioMute) {
                binding.imageManagerMuteState.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_all_off_ma))
            } else if (videoMute && !audioMute) {
                binding.imageManagerMuteState.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.state_video_off_ma))
            } else if (!videoMute && audioMute) {
                binding.imageManagerMuteState.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_sound_off_ma))
            } else {
                binding.imageManagerMuteState.visibility = GONE
            }
        }
        else if (roomType == RoomType.AUDIO.roomType) {
            if (audioMute) {
                binding.imageManagerMuteState.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_sound_off_ma))
            } else {
                binding.imageManagerMuteState.visibility = GONE
            }
        }
    }

    /**
     * A true call cancels the previous job and shows the icon for 700 ms, so calls at 0 and 500 ms
     * keep it visible until 1200 ms. The return value is the job's start() result or Unit.
     */
    fun setVolumeIndicationInVideoRoom(isSound: Boolean): Any? {
        return if (isSound) {
            cancelJob()
            userVoiceIndicationJob = CoroutineScope(Dispatchers.Main).launch {
                binding.imageVoiceActive.visibility = View.VISIBLE
                delay(700)
                binding.imageVoiceActive.visibility = View.GONE
            }
            // launch has already started the job, so start() here returns false.
            userVoiceIndicationJob?.start()
        }
        else {
            binding.imageVoiceActive.visibility = View.GONE
            Unit
        }

    }

    /**
     * A null frame code or an unresolved path both become "", which hides the frame. Otherwise the
     * local file is loaded with DiskCacheStrategy.NONE.
     */
    private fun setUserProfileFrame(userInfo: MultiConversationUserInfo) {
        val frameImage = userInfo.frameItemCode?.let {
            ResourceHelper.getResourcePathOrNull(it, ResourceHelper.ResourceType.USER_PROFILE_FRAME_IMAGE)
        } ?: ""


        if (frameImage == "") {
            binding.imageMultiMediaUserFrame.visibility = GONE
        } else {
            binding.imageMultiMediaUserFrame.visibility = View.VISIBLE
            val frameUri = Uri.fromFile(File(frameImage))

            ImageUtil.setImage(context, binding.imageMultiMediaUserFrame, frameUri, DiskCacheStrategy.NONE)
        }
    }

    private fun cancelJob() {
        userVoiceIndicationJob?.cancel()
        userVoiceIndicationJob = null
    }

    fun setMultiVideoViewListener(listener: MultiVideoViewListener) {
        mListener = listener
    }

    interface MultiVideoViewListener {
        fun isClicked(view: MultiMediaView)

        /**
         * Receives the MultiMediaView as a plain View, while isClicked receives it typed.
         */
        fun isDoubleClicked(view: View)
    }
}
