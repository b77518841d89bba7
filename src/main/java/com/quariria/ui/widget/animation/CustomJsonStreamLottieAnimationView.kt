/*
 * Loads a Lottie composition from a JSON file path whenever the source property is set, using
 * hardware rendering. When the path matches the last composition applied, it skips the reload and
 * reports only that loading is done.
 */
package com.quariria.ui.widget.animation

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.RenderMode
import com.quariria.R
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream

class CustomJsonStreamLottieAnimationView : BaseLottieAnimationView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    open override fun initView(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.lottieAnimationAttr)
        sourceLottieAnimation = ta.getString(4)
        setRenderMode(RenderMode.HARDWARE)
    }
    /**
     * Path of the last composition actually applied. It changes only in the load callback, so a
     * load that has not finished does not count as the same source.
     */
    private var lastSource: String? = ""
    override fun setAnimationResource(source: String?) {
        //Asset 대신 fileStream으로 로드한다는 점 외에는 CustomAssetLottieAnimationView와 같음
        source?.takeIf { it.isNotEmpty() }
                ?.run { File(source) }
                ?.takeIf { it.exists() }
                ?.run {
                    // 경로가 같으면 다시 로드하지 않고 로드 완료만 알려준다.
                    if (lastSource == source) {
                        mAnimationListener?.run { this.onLoadedAnimation() }
                        return@run
                    }

                    val animationView: CustomJsonStreamLottieAnimationView = this@CustomJsonStreamLottieAnimationView
                    // Only an empty path or a missing file is filtered out above. The file is read
                    // through a 1024-byte buffer, and a file that is not valid Lottie JSON never
                    // reaches this success listener, so no onLoadedAnimation is sent.
                    LottieCompositionFactory.fromJsonInputStream(BufferedInputStream(FileInputStream(source), 1024), null).addListener {
                        // Listeners are cleared and this view is re-added so that each animator
                        // callback is relayed exactly once.
                        animationView.removeAllAnimatorListeners()
                        animationView.addAnimatorListener(animationView)
                        animationView.setComposition(it)
                        // Rewinding to progress 0 shows the first frame until playback starts.
                        animationView.progress = 0f

                        // 마지막 경로까지 저장 해 주면서 끝내려는 형식.
                        lastSource = source

                        mAnimationListener?.run { this.onLoadedAnimation() }
                    }
                }
    }
}
