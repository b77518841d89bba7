/*
 * A FrameLayout that hosts a TextureView created elsewhere inside a VideoParentView, and shows a
 * pause overlay while the other user's video is stopped. Only the constructors that take an
 * AttributeSet call initView, which inflates the layout, looks up the child views and reads the
 * styled attributes; the context-only constructor leaves those references null. Assigning any of
 * the three flags videoInit, playVideo or videoIsMine recomputes the visibility of the overlay and
 * the container, and getState and updateState copy these flags to and from an AgoraVideoState. The
 * container's visibility listener shows or hides the attached TextureView as the container is
 * shown or hidden.
 */
package com.quariria.ui.call.video.agora

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.quariria.R
import com.quariria.ui.call.video.opentok.views.VideoParentView
import com.quariria.ui.call.video.opentok.views.VideoParentVisibilityListener

class AgoraVideoView : FrameLayout {

    var videoView: TextureView? = null
    var videoViewParent: VideoParentView? = null
    private var mPauseView: ConstraintLayout? = null
    private var mPauseImageView : ImageView? = null

    /**
     * The property is nullable only so that a null assignment is ignored; a non-null value is
     * stored and also swaps the pause image.
     */
    var videoBig : Boolean ?= false
        set(value) {
            if (value != null) {
                field = value
                updatePauseResource(value)
            }
        }

    /**
     * Each of these setters passes its new value, together with the other two current flags, to
     * videoAvailable.
     */
    var videoInit = true
        set(value) {
            field = value
            videoAvailable(playVideo, field, videoIsMine)
        }

    var playVideo = false
        set(value) {
            field = value
            videoAvailable(field, videoInit, videoIsMine)
        }

    //내 영상
    var videoIsMine = false
        set(value) {
            field = value
            videoAvailable(playVideo, videoInit, field)
        }


    /**
     * Keeps the attached texture view's visibility in step with its container: VISIBLE when the
     * container is shown, otherwise GONE.
     */
    private val onParentVisibilityChanged = object : VideoParentVisibilityListener {
        override fun onVideoParentVisibilityChanged(isShown: Boolean) {
            if (isShown) {
                videoView?.visibility = View.VISIBLE
            } else {
                videoView?.visibility = View.GONE
            }
        }
    }

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView(attrs)
    }

    fun initView(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view_video_call_live, this)
        val styleAttrs = context.obtainStyledAttributes(
            attrs, R.styleable.videoCallAttr
        )

        videoViewParent = findViewById<VideoParentView>(R.id.live_cloud_view)
        videoViewParent?.setListener(onParentVisibilityChanged)

        mPauseView = findViewById<ConstraintLayout>(R.id.container_pause)
        mPauseImageView = findViewById<ImageView>(R.id.image_pause)

        // Both values are read by index 0 and 1 of the videoCallAttr styleable. Assigning
        // videoInit here triggers videoAvailable, so visibility is set once during inflation.
        videoBig = styleAttrs.getBoolean(0, false)
        videoInit = styleAttrs.getBoolean(1, true)
    }

    // The pause overlay shows only for the other user's initialized, not-playing video.
    private fun videoAvailable(videoAvailable: Boolean, videoInit: Boolean, videoIsMine : Boolean) {
        mPauseView?.visibility = if (videoIsMine || !videoInit  || videoAvailable) View.INVISIBLE else View.VISIBLE
        // The container is visible only for the user's own video or while playing. Example:
        // mine=false, init=true, play=false makes the overlay VISIBLE and the container INVISIBLE.
        videoViewParent?.visibility = if (videoIsMine || videoAvailable) View.VISIBLE else View.INVISIBLE
    }

    private fun updatePauseResource(videoBig : Boolean){
        mPauseImageView?.setImageResource(if(videoBig) R.drawable.user_cam_none else R.drawable.mine_cam_none)
    }

    /**
     * Does nothing if either the container or the given view is null. Otherwise it clears earlier
     * children, so the container holds only this view.
     */
    fun attachVideoView(agoraView: TextureView?) {
        if (videoViewParent != null && agoraView != null) {
            videoView = agoraView
            videoViewParent?.apply {
                this.removeAllViews()
                this.addView(videoView)
            }
            // The starting visibility follows the same rule as the container's visibility
            // listener.
            videoView?.visibility = if (videoViewParent?.isShown == true) View.VISIBLE else View.GONE
        }

    }

    /**
     * Hides and removes the current texture view and drops its reference. The container's own
     * visibility is left unchanged.
     */
    fun detachVideoView() {
        videoView?.visibility = View.GONE
        videoViewParent?.removeView(videoView)
        videoView = null
    }


    fun getState(): AgoraVideoState {
        return AgoraVideoState(videoIsMine, videoInit, playVideo)
    }

    /**
     * A null state is ignored. Each assignment runs videoAvailable, so the last run sees all three
     * new values.
     */
    fun updateState(state: AgoraVideoState?) {
        state?.let {
            videoIsMine = state.isMine
            videoInit = state.isInit
            playVideo = state.isPlay
        }
    }
}
