/*
 * Loads a Lottie composition from the app's assets by name whenever the source property is set.
 * Once loading succeeds, it attaches the composition to this view, rewinds it and reports
 * onLoadedAnimation.
 */
package com.quariria.ui.widget.animation

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieCompositionFactory
import com.quariria.R

class CustomAssetLottieAnimationView : BaseLottieAnimationView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    override fun initView(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.lottieAnimationAttr)
        sourceLottieAnimation = ta.getString(4)
    }

    override fun setAnimationResource(source: String?) {
        // A null or empty name skips loading entirely, keeping the current composition and sending
        // no onLoadedAnimation.
        source?.takeIf { it.isNotEmpty() }?.run {
            val animationView: CustomAssetLottieAnimationView = this@CustomAssetLottieAnimationView
            LottieCompositionFactory.fromAsset(context, this).addListener {
                // Clearing every animator listener before re-adding this view leaves exactly one
                // registration after repeated loads, so each callback is relayed once; any
                // listener added from outside is dropped as well.
                animationView.removeAllAnimatorListeners()
                animationView.addAnimatorListener(animationView)
                animationView.setComposition(it)
                animationView.progress = 0f
                mAnimationListener?.run { this.onLoadedAnimation() }
            }
        }
    }
}
