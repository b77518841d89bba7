/*
 * Shows a score label that drifts upward, wobbles sideways and fades out over this layout.
 * setUpAndPlayAnimation waits the given delay on the main thread, then loadAnimation builds a
 * TextView whose color comes from the rank icon, anchors it to a guideline and starts an
 * AnimationSet on it. The set's start and end callbacks keep mAnimationList and isPlaying in step,
 * so the listener hears onStartAnimation when the first label starts and onEndAnimation when the
 * last one finishes. Detaching from the window cancels pending delays and running animations
 * through stopAnimation.
 */
package com.quariria.ui.widget.animation

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat

import com.quariria.R
import com.quariria.data.model.RankStatsData
import com.quariria.util.CommonUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * isPlaying is shared by every label on this view, so it tracks the whole group of labels rather
 * than one animation.
 */
class CustomRankingScoreAnimationView : ConstraintLayout, BindingCustomAnimationListener {
    // <editor-fold desc="⦂‥‥ =====> Constructor Variable <===== ‥‥⦂">

    // Boolean >>> 애니메이션 동작 유무 판단
    override var isPlaying: Boolean = false

    // 애니메이션 리스너
    var mAnimationListener: CustomAnimationListener? = null

    // 애니메이션 부모 컨테이너
    private var mContainer: ConstraintLayout? = null

    // 위치값에 대한 비율
    private var mGuideLine1: Guideline? = null
    /**
     * Together with mGuideLine1, these are horizontal anchor points read from the inflated layout;
     * loadAnimation dereferences them with !!, so it must run after initView has found them.
     */
    private var mGuideLine2: Guideline? = null
    private var mGuideLine3: Guideline? = null

    // 라이브 사이클에서 한번에 끊어줄 라인을 관리 하는 객체
    private val mCompositeDisposable = CompositeDisposable()

    // 동작 되는 애니메이션을 담고 있는 리스트
    val mAnimationList = mutableListOf<Animation>()



    // UI 스레드
    private val mUIHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Random.nextInt(first, second) in moveAni excludes the upper bound, so each step drifts
     * between -20 and 4 on the x axis.
     */
    val moveRange = -20 to 5

    // </editor-fold>

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }

    private fun initView() {
        // Because the layout is inflated with this as root, the views are attached here and the
        // lookups below search this view's own tree.
        val view = View.inflate(context, R.layout.view_video_gift_webp_animation, this)
        mContainer = view.findViewById(R.id.container_webp)
        mGuideLine1 = view.findViewById(R.id.guide_first)
        mGuideLine2 = view.findViewById(R.id.guide_second)
        mGuideLine3 = view.findViewById(R.id.guide_third)
    }

    /**
     * The views are inflated in the constructor, so a listener is told right away that loading is
     * done; a null listener is stored and nothing is called.
     */
    override fun bindAnimationListener(listener: CustomAnimationListener?) {
        mAnimationListener = listener

        // 리소스 준비 완료가 되면 로딩 끝났다고 알려주고, 로직 작동하도록 처리
        listener?.onLoadedAnimation()
    }


    /**
     * intervalRange with a count of 1 emits once after delay, so the 300 ms period never applies;
     * the subscription is kept in mCompositeDisposable so a detach can cancel a pending label.
     */
    fun setUpAndPlayAnimation(score: String, rankData: RankStatsData, delay: Long = 0) {
        val intervalMillis = 300L
        val observable = Observable.intervalRange(
            0, 1, delay, intervalMillis,
            TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()
        )
        mCompositeDisposable.add(observable.subscribe {
            loadAnimation(score, rankData)
        })
    }

    private fun loadAnimation(score: String, rankData: RankStatsData) {

        // text 레이아웃 생성 라인
        val paddingVertical = CommonUtil.doDpToPx(context, 1f)
        val paddingHorizontal = CommonUtil.doDpToPx(context, 4f)
        val string = resources.getString(R.string.ranking_score)
        // The ranking_score resource is a format string that takes score as its single argument.
        val scoreText = String.format(string, score)

        val layout = TextView(context).apply {
            setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
            background = ContextCompat.getDrawable(context, R.drawable.activity_video_tok_score_ani_background)
            gravity = Gravity.CENTER
            textSize = 12f
            setTypeface(null, Typeface.BOLD)
            text = scoreText
            setTextColor(ContextCompat.getColor(context, setTextColorByScorePosition(rankData)))
        }

        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            bottomToBottom = LayoutParams.PARENT_ID
        }


        // The label's left edge is tied to a guideline chosen with Random.nextInt(0, 2), whose
        // upper bound is exclusive.
        params.leftToLeft = when (Random.nextInt(0, 2)) {
            0 -> mGuideLine1!!.id
            1 -> mGuideLine2!!.id
            else -> mGuideLine3!!.id
        }

        // Lets the label draw past this layout's bounds while it moves.
        setClipChildren(false)
        layout.layoutParams = params
        mContainer?.addView(layout)
        startAnimation(layout)
    }

    /**
     * rankIcon values 1 to 4 each map to their own color, and any other value falls back to the
     * first color.
     */
    private fun setTextColorByScorePosition(rankData: RankStatsData): Int = when(rankData.rankIcon) {
        1 -> R.color.color_ranking_score_text1
        2 -> R.color.color_ranking_score_text2
        3 -> R.color.color_ranking_score_text3
        4 -> R.color.color_ranking_score_text4
        else -> R.color.color_ranking_score_text1
    }

    private fun startAnimation(animationView: TextView) {
        // Passing false means the set does not share one interpolator, so each child's
        // interpolator stays in effect.
        val animationSet = AnimationSet(false).apply {
            interpolator = AccelerateDecelerateInterpolator()
            fillAfter = true
            setAnimationListener(object: Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    animation?.let {
                        // Only the first label to start while idle fires onStartAnimation; every
                        // set is added to the list so the end callback can count what is still
                        // running.
                        if(!isPlaying) {
                            mAnimationListener?.onStartAnimation()
                            isPlaying = true
                        }
                        mAnimationList.add(it)
                    }
                }

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.let {
                        // List removal, view removal and the end check are sent through the Main
                        // dispatcher, so they run after this callback returns instead of inside
                        // it.
                        CoroutineScope(Dispatchers.Main).launch{
                            mAnimationList.remove(animation)
                            mContainer?.removeView(animationView)

                            if (mAnimationList.size == 0 && isPlaying ) {
                                isPlaying = false
                                mAnimationListener?.onEndAnimation()
                            }
                        }
                    }

                }

                override fun onAnimationRepeat(animation: Animation?) {
                    // nothing
                }
            })

            var duration = 0.toLong()
            // Each step adds 3000 ms, giving move children of 3000, 6000, 9000 and 12000 ms; alpha
            // is added only for i = 2 and 3 (9000 and 12000 ms), so the fade runs with the later
            // moves.
            for (i in 0 until ANI_MOVE_STEP) {
                duration += DURATION
                addAnimation(moveAni(duration))
                if (ANI_MOVE_STEP / 2 <= i) {
                    addAnimation(alphaAni(duration))
                }
            }
        }

        animationView.startAnimation(animationSet)

    }

    private fun moveAni(duration: Long): TranslateAnimation {
        val getRandomX = Random.nextInt(moveRange.first, moveRange.second).toFloat()
        val translateXAni = getRandomX
        // The container height is read when the set is built, so with a height of 450 each step
        // moves -100 and the four steps add up to -400; a height of 0 gives +12.5 per step, which
        // is downward.
        val translateYAni = -(mContainer!!.height.toFloat() - 50) / ANI_MOVE_STEP
        val animation = TranslateAnimation(0f, translateXAni, 0f, translateYAni)
        animation.apply {
            this.duration = duration
            interpolator = AnimationUtils.loadInterpolator(context,
                android.R.anim.decelerate_interpolator)
        }
        return animation
    }

    private fun scaleAni(duration: Long): ScaleAnimation {
        val scale = 1.2f
        val animation = ScaleAnimation(1f, scale, 1f, scale)
        animation.duration = duration
        return animation
    }

    private fun alphaAni(duration: Long): AlphaAnimation {
        val animation = AlphaAnimation(1f, 0f)
        animation.duration = duration
        return animation
    }

    private fun stopAnimation() {

        // isPlaying is reset first, so any end callback that runs later will not fire
        // onEndAnimation.
        this.isPlaying = false

        mContainer?.let {
            // Every child of the container loses its view animation and any property animator, not
            // only the score labels.
            for(i in 0 until it.childCount) {
                it.getChildAt(i).apply {
                    clearAnimation()
                    animate().cancel()
                }
            }
        }


        // clear() disposes pending delays but keeps the container usable, also after the view is
        // detached and attached again.
        mCompositeDisposable.clear()
        mUIHandler.removeCallbacksAndMessages(null)

        mAnimationList.forEach {
            it.cancel()
        }

        mAnimationListener?.onCancelAnimation()

    }



    override fun onDetachedFromWindow() {
        stopAnimation()

        // 컴포지션 시키된 애니메이션 종료
        mCompositeDisposable.clear()
        // 애니메이션 저장된 리스트 클리어 시키기
        mAnimationList.clear()

        // The list is emptied before the super call, so the view can later be attached again and
        // start from an empty state.
        super.onDetachedFromWindow()
    }

    companion object {
        const val ANI_MOVE_STEP = 4
        const val DURATION = 3000.toLong()
    }
}
