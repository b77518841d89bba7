/*
 * Holds one ObjectAnimator inside a ConstraintLayout and lets layout attributes or bound
 * properties configure it. The property name and the start and end values rebuild the animator
 * through the subclass's settingAnimation. Duration, repeat count, repeat mode, play and cancel
 * act on whichever animator exists at that moment. Once a subclass adds the view as the animator's
 * listener, the view relays start, end, cancel and repeat to one CustomAnimationListener and
 * tracks isPlaying from them.
 */
package com.quariria.ui.widget.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.quariria.R

abstract class BaseObjectAnimationView<T> : ConstraintLayout, BindingCustomAnimationListener, Animator.AnimatorListener {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    private var playing = false

    /**
     * Null until a subclass builds one in settingAnimation, and every setter that touches it does
     * nothing while it is null; a duration or repeat value set before the animator exists, or
     * before it is rebuilt, does not reach the new one.
     */
    protected var mObjectAnimator: ObjectAnimator? = null
    protected var mInterpolator: TimeInterpolator? = null
    protected var mAnimationListener: CustomAnimationListener? = null

    open fun initView(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.objectAnimationAttr)
        attributeObjectAnimation = ta.getString(0)
        durationObjectAnimation = ta.getInt(1, 0)
        // Defaults: duration 0, repeat count 1 (one extra pass) and repeat mode 1, which is
        // ValueAnimator.RESTART.
        repeatCountObjectAnimation = ta.getInt(5, 1)
        repeatModeObjectAnimation = ta.getInt(6, 1)
        // Read last, so play starts the animator that the attribute above has set up.
        playObjectAnimation = ta.getBoolean(4, false)
    }

    var playObjectAnimation: Boolean? = null
        set(value) {
            playAnimation(value)
            field = value
        }

    fun playAnimation(isPlay: Boolean?) {
        isPlay?.run {
            if (this) {
                // Starts only an animator that already exists; without one, true is stored and
                // nothing plays.
                mObjectAnimator?.start()
            }
        }
    }

    var attributeObjectAnimation: String? = null
        set(attrName) {
            // An equal value returns before anything is rebuilt, so setting the same name again
            // keeps the current animator along with its duration and repeat settings.
            if (field == attrName) return
            settingAnimation(attrName, startValueObjectAnimation, endValueObjectAnimation)
            field = attrName
        }

    var startValueObjectAnimation: String? = null
        set(startValue) {
            if (field == startValue) return
            settingAnimation(attributeObjectAnimation, startValue, endValueObjectAnimation)
            field = startValue
        }

    var endValueObjectAnimation: String? = null
        set(endValue) {
            if (field == endValue) return
            // The backing field still holds the old value, so the new one is passed explicitly.
            // Example: with name alpha, setting start to 0 calls settingAnimation(alpha, 0, null),
            // and setting end to 1 then calls settingAnimation(alpha, 0, 1), the first call with
            // all three values.
            settingAnimation(attributeObjectAnimation, startValueObjectAnimation, endValue)
            field = endValue
        }

    var durationObjectAnimation: Int? = null
        set(duration) {
            settingDuration(duration)
            field = duration
        }

    var repeatCountObjectAnimation: Int? = null
        set(repeatTimes) {
            settingRepeatCount(repeatTimes)
            field = repeatTimes
        }

    var repeatModeObjectAnimation: Int? = null
        set(repeatTimes) {
            settingRepeatMode(repeatTimes)
            field = repeatTimes
        }

    abstract fun settingAnimation(attributeName: String?, startValue: String?, endValue: String?)

    abstract fun convertValue(value: String): T?

    fun settingDuration(durationObjectAnimation: Int?) {
        durationObjectAnimation?.run {
            // ObjectAnimator takes its duration as a Long in milliseconds.
            mObjectAnimator?.duration = toLong()
        }
    }

    fun settingRepeatCount(repeatCountObjectAnimation: Int?) {
        repeatCountObjectAnimation?.run {
            mObjectAnimator?.repeatCount = this
        }
    }

    fun settingRepeatMode(repeatModeObjectAnimation: Int?) {
        repeatModeObjectAnimation?.run {
            mObjectAnimator?.repeatMode = this
        }
    }

    fun cancelAnimation(isCancel: Boolean?) {
        isCancel?.run {
            if (this) {
                // If the animator was running, Android calls onAnimationCancel and then
                // onAnimationEnd, so a bound listener hears onCancelAnimation followed by
                // onEndAnimation.
                mObjectAnimator?.cancel()
            }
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
