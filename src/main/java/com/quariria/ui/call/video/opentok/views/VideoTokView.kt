/*
 * Wraps a call video tile: it inflates a layout with a VideoParentView container and a pause
 * overlay, and lets callers attach or detach a GLSurfaceView inside the container. Setting
 * videoInit, videoIsMine or playVideo recomputes which of the overlay and the container is
 * visible, and videoBig picks the pause image. A listener on the container copies its reported
 * visibility onto the attached surface. getState and updateState copy the three flags out and
 * back.
 */
package com.quariria.ui.call.video.opentok.views

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.quariria.R

class VideoTokView : FrameLayout {

    /**
     * Inflates nothing, so the child view fields stay null and later setters reach no views
     * through their safe calls.
     */
    constructor(context: Context) : super(context)

    /**
     * Property initializers, including onParentVisibilityChanged, run before this body, so
     * initView can register the listener and its assignments are not reset.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(attrs)
    }

    private var mPauseView: ConstraintLayout? = null
    private var mPauseImageView: ImageView? = null

    fun initView(attrs: AttributeSet) {

        LayoutInflater.from(context).inflate(R.layout.view_video_call_live, this)
        val attrTypeArray = context.obtainStyledAttributes(attrs, R.styleable.videoCallAttr)

        videoViewParent = findViewById(R.id.live_cloud_view)

        if (videoViewParent != null) {
            videoViewParent!!.setListener(onParentVisibilityChanged)
        }

        mPauseView = findViewById(R.id.container_pause)
        mPauseImageView = findViewById(R.id.image_pause)

        // Indexes 0 and 1 are the first two attributes of the styleable. They are assigned through
        // the setters, so the pause views and container must be looked up first.
        videoBig = attrTypeArray.getBoolean(0, false)
        this.videoInit = attrTypeArray.getBoolean(1, true)


    }

    // The pause overlay is shown only for the remote video once it is initialised and not playing.
    private fun videoAvailable(play: Boolean, init: Boolean, isMine: Boolean?) {
        // Example: remote (false), initialised and not playing gives an overlay that is VISIBLE
        // and a container that is INVISIBLE. A null isMine matches neither test, so the overlay
        // stays hidden and the container shows only while playing.
        mPauseView?.visibility = if (isMine == false && init && !play) View.VISIBLE else View.INVISIBLE
        videoViewParent?.visibility =
            if (isMine == true || play) View.VISIBLE else View.INVISIBLE
    }

    private fun updatePauseResource(videoBig: Boolean) {
        val mineSrc = if (videoBig) {
            R.drawable.user_cam_none
        } else {
            R.drawable.mine_cam_none
        }
        mPauseImageView?.setImageResource(mineSrc)
    }

    private val onParentVisibilityChanged = object : VideoParentVisibilityListener {
        override fun onVideoParentVisibilityChanged(isShown: Boolean) {
            if (isShown) {
                videoView?.visibility = View.VISIBLE
            } else {
                videoView?.visibility = View.GONE
            }
        }
    }

    var videoViewParent: VideoParentView? = null
    var videoView: GLSurfaceView? = null

    fun attachVideoView(view: GLSurfaceView?) {
        // Does nothing when the layout had no container or no surface is given. The surface starts
        // visible only if the container and all its ancestors are shown.
        if (videoViewParent == null || view == null) {
            return
        }
        videoView = view

        videoViewParent?.addView(videoView)
        if (videoViewParent?.isShown == true) {
            videoView?.visibility = View.VISIBLE
        } else {
            videoView?.visibility = View.GONE
        }
    }

    fun detachVideoView() {
        videoView?.visibility = View.GONE
        videoViewParent?.removeView(videoView)
        videoView = null
    }

    fun getState(): VideoViewState {
        return VideoViewState(videoIsMine, videoInit, playVideo)
    }

    /**
     * A null state is ignored. Otherwise each assignment triggers videoAvailable, so the views
     * pass through intermediate states before ending on the full new set.
     */
    fun updateState(state: VideoViewState?) {
        state?.also {
            videoIsMine = it.isMine
            videoInit = it.isInit
            playVideo = it.isPlay
        }
    }

    var videoBig: Boolean? = false
        set(value) {
            value?.also {
                field = it
                updatePauseResource(it)
            }
        }
    var videoInit: Boolean = true
        set(value) {
            field = value
            videoAvailable(this.playVideo, value, this.videoIsMine)
        }
    var videoIsMine: Boolean = false
        set(value) {
            field = value
            videoAvailable(this.playVideo, this.videoInit, value)
        }
    var playVideo: Boolean = false
        set(value) {
            field = value
            videoAvailable(value, this.videoInit, this.videoIsMine)
        }
}
