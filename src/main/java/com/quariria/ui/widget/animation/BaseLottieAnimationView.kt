/*
 * Turns a LottieAnimationView into a view whose playback, cancel, repeat count and source can be
 * driven by layout attributes or bound properties. It relays the animator's start, end, cancel and
 * repeat callbacks to one CustomAnimationListener. Each property setter acts on the view first and
 * then stores the value, and subclasses decide how a source string becomes a composition. The
 * relays and the isPlaying flag change only while the view is registered as its own animator
 * listener, which the subclasses arrange after each load.
 */
package com.quariria.ui.widget.animation

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.quariria.R

abstract class BaseLottieAnimationView : LottieAnimationView, BindingCustomAnimationListener, Animator.AnimatorListener {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    private var playing = false

    protected var mAnimationListener: CustomAnimationListener? = null

    //하위 클래스가 source로부터 애니메이션을 어떻게 로드할지 구현한다.
    abstract fun setAnimationResource(source: String?)

    open fun initView(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.lottieAnimationAttr)
        playLottieAnimation = ta.getBoolean(2, false)
        cancelLottieAnimation = ta.getBoolean(0, false)
        // Repeat count defaults to 1, which means one extra pass after the first.
        repeatCountLottieAnimation = ta.getInt(3, 1)
    }

    var playLottieAnimation: Boolean? = null
        set(isPlay) {
            // Only true starts playback; false or null is stored but leaves a running animation
            // alone.
            playAnimation(isPlay)
            field = isPlay
        }

    fun playAnimation(isPlay: Boolean?) {
        isPlay?.run {
            if (this) {
                playAnimation()
            }
        }
    }

    var cancelLottieAnimation: Boolean? = null
        set(isCancel) {
            cancelAnimation(isCancel)
            field = isCancel
        }

    fun cancelAnimation(isCancel: Boolean?) {
        isCancel?.run {
            if (this) {
                cancelAnimation()
            }
        }
    }

    //로드하는 쪽에서 Asset으로부터 할지 file path로부터 할지에 따라 이 값을 사용해 애니메이션을 다시 로드한다.
    var sourceLottieAnimation: String? = null
        set(source) {
            // The loader runs before the field changes, so while it works the getter still returns
            // the previous source.
            setAnimationResource(source)
            field = source
        }

    var repeatCountLottieAnimation: Int? = null
        set(repeatTimes) {
            setRepeatTimes(repeatTimes)
            field = repeatTimes
        }

    fun setRepeatTimes(repeatTimes: Int?) {
        repeatTimes?.run {
            repeatCount = this
        }
    }

    override var isPlaying: Boolean
        get() = playing
        set(isPlaying) {
            playing = isPlaying
        }

    override fun bindAnimationListener(listener: CustomAnimationListener?) {
        mAnimationListener = listener
    }

    override fun onAnimationStart(animation: Animator) {
        isPlaying = true
        mAnimationListener?.run { onStartAnimation() }
    }

    override fun onAnimationEnd(animation: Animator) {
        // The listener runs before the flag is cleared, so isPlaying still reads true inside
        // onEndAnimation; cancel follows the same order, while start raises the flag before
        // notifying.
        mAnimationListener?.run { onEndAnimation() }
        isPlaying = false
    }

    override fun onAnimationCancel(animation: Animator) {
        mAnimationListener?.run { onCancelAnimation() }
        isPlaying = false
    }

    override fun onAnimationRepeat(animation: Animator) {
        mAnimationListener?.run { onRepeatAnimation() }
    }
}
