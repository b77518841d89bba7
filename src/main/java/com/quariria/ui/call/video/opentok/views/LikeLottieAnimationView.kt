/*
 * A Lottie view that plays a timed progress animation and then a pump animation once liking is
 * allowed. playProgress takes the time already elapsed, maps it to a start frame between 9 and 41,
 * and drives frames with a linear ValueAnimator for the remaining time. When that animator ends,
 * playEndProgressLottie sets canLike and plays frames 61 to 95. getElapsedTime reports progress,
 * resetAnimation cancels the progress and can restart it, and the view is its own LifecycleOwner
 * whose ON_DESTROY handler clears listeners.
 */
package com.quariria.ui.call.video.opentok.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent

import com.airbnb.lottie.LottieAnimationView

class LikeLottieAnimationView : LottieAnimationView, LifecycleOwner, LifecycleObserver {

    private val TAG = "LikeLottieAnimationView"
    private val lifecycleRegistry = LifecycleRegistry(this)
    private var progressAnimator: ValueAnimator? = null

    var initLike = false
    var canLike = false
    var interval: Long = DEFAULT_INTERVAL

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(attrs)
    }

    fun initView(attrs: AttributeSet?) {
        //插入動畫結束
        addAnimatorListener(lottieAnimatorListener)
    }

    fun playProgress(startTime: Long) {
        // A start time already at or past interval skips the progress segment and goes straight to
        // the pump animation.
        if (startTime >= interval) {
            //時間超過，到終點
            //到最死，跑到的動畫
            playEndProgressLottie()
        } else {
            canLike = false

            //計算出startTime的初始值
            val startFrame = calculateStartFrame(startTime)
            // Restricts Lottie to the progress segment so the frames set by the animator stay
            // inside it.
            setMinAndMaxFrame(startFrame, PROGRESS_END_FRAME)
            progressAnimator = ValueAnimator.ofInt(startFrame, PROGRESS_END_FRAME).apply {
                //時間，透過剩多少時間，繼動畫上去
                duration = interval - startTime
                interpolator = LinearInterpolator()
                addUpdateListener { it: ValueAnimator -> setFrame((it.animatedValue as Int)) }
                addListener(progressAnimatorListener)
            }
            progressAnimator?.start()
        }
    }

    /**
     * While liking is not yet allowed, this is the animator's own play time, measured from when
     * playProgress started it; with no animator it is 0.
     */
    fun getElapsedTime(): Long {
        return if (canLike) {
            //只要能like就代表中時間是超過的
            interval
        } else {
            //progress時間是已經過的時間
            progressAnimator?.currentPlayTime ?: 0L
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        removeAllAnimatorListeners()
        resetAnimation()
    }

    //播放最後的p帕斯
    fun playEndProgressLottie() {
        canLike = true
        //到最死，跑到的動畫
        setMinAndMaxFrame(PUMP_START_FRAME, MAX_FRAME)
        //播動畫
        playAnimation()
    }

    fun resetAnimation(restart: Boolean = false) {
        canLike = false
        progressAnimator?.apply {
            // Listeners are removed before cancel because ValueAnimator.cancel also fires
            // onAnimationEnd, which would otherwise call playEndProgressLottie and set canLike
            // back to true.
            removeAllListeners()
            removeAllUpdateListeners()
            cancel()
        }
        progressAnimator = null

        if (restart) {
            playProgress(0L)
        }
    }

    //計算當起始時間，可以知道畫面的幀
    //progressAnimator的設定
    private fun calculateStartFrame(startTime: Long):Int{
        // For example, 1500 ms of a 6000 ms interval gives 0.25 × 32 = 8, plus 9, so frame 17.
        return (startTime.toFloat() / interval * PROGRESS_FRAME).toInt() + PROGRESS_START_FRAME
    }

    override fun getLifecycle() = lifecycleRegistry


    private val lottieAnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {

        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationStart(animation: Animator) {
            initLike = true
        }
    }

    private val progressAnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            playEndProgressLottie()
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationStart(animation: Animator) {
            initLike = true
        }
    }

    companion object {
        const val PROGRESS_START_FRAME = 9
        //可以like之後，最後動畫拚房的初始值
        const val PUMP_START_FRAME = 61
        const val MAX_FRAME = 95
        //progress 的長度
        const val PROGRESS_FRAME = 32
        //progress是透過時間計算開始的動畫幀 progress的結束
        const val PROGRESS_END_FRAME = PUMP_START_FRAME - 20
        //預設好的爆表時間，倒計時
        const val DEFAULT_INTERVAL = 6000L
    }

}
