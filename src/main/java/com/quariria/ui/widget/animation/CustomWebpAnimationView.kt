/*
 * Spawns floating image animations inside an inflated ConstraintLayout. Each tick of an Rx
 * interval on the main thread picks a random file path for an item code, adds an ImageView at the
 * bottom of the container, and runs a randomized set of move, scale, rotate and fade animations on
 * it. In consecutive mode a per-item-code counter marks a run as active from its first tick to its
 * last tick. Requests that arrive while a run for that item code is active are queued and started
 * one at a time. setAnimationType must be called before any tick loads an image, and stopAnimation
 * or detaching cancels streams, pending posts and running animations.
 */
package com.quariria.ui.widget.animation

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.quariria.R
import com.quariria.util.CommonUtil
import com.quariria.util.image.ImageUtil
import com.quariria.util.resource.ResourceHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.TimeUnit

import kotlin.random.Random

class CustomWebpAnimationView : ConstraintLayout, BindingCustomAnimationListener {

    /**
     * A deferred consecutive request kept in the waiting queue until the active run for its item
     * code emits its last tick.
     */
    data class WebpAnimation(val itemCode: String, val comboCount: Int)

    /**
     * Read by loadAnimation and moveAni, so a tick arriving before setAnimationType throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAnimationType: WebpAnimationType

    private var mContainer: ConstraintLayout? = null
    private var mGuideLine1: Guideline? = null
    private var mGuideLine2: Guideline? = null
    private var mGuideLine3: Guideline? = null

    private var mAnimationListener: CustomAnimationListener? = null
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Memoizes dp-to-pixel results keyed by the dp value, because each tick converts the same
     * range bounds again.
     */
    private val mConvertedSizeMap = mutableMapOf<Int, Int>()

    /**
     * Holds animation sets that have started and not yet ended; when it becomes empty, the
     * listener is told the whole batch is over.
     */
    val mAnimationList = mutableListOf<Animation>()
    private val mUIHandler = Handler(Looper.getMainLooper())
    /**
     * Per item code, the number of consecutive runs that have emitted their first tick but not
     * their last; a missing key means zero.
     */
    private val mPlayingAnimationCount = mutableMapOf<String, Int>()
    /**
     * Per item code, a FIFO of requests deferred because a run for that code was active.
     */
    private val mWaitingAnimationQueue = mutableMapOf<String, Queue<WebpAnimation>>()

    // 콤보 하나당 생성되는 애니메이션 수
    val ANI_ITEMCOUNT_PER_COMBO: Int = 12
    // 애니컨트롤 수치
    private val SCALE_DN: Int = -1
    private val SCALE_NO: Int = 0
    private val SCALE_UP: Int = 1

    private val ROTATE_LEFT: Int = -1
    private val ROTATE_NO: Int = 0
    private val ROTATE_RIGHT: Int = 1

    /**
     * Becomes true when the first animation set starts, and false when the tracked list empties or
     * stopAnimation runs.
     */
    override var isPlaying = false


    companion object {
        const val ANI_MOVE_STEP = 4       // 애니메이션 이동 단계 수
        const val DURATION = 3000L
        const val REPLAY_TIME = 6000L
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, style: Int) : super(context, attrs, style) {
        initView(attrs)
    }

    fun initView(attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_video_gift_webp_animation, this).apply {
            mContainer = findViewById(R.id.container_webp)
            mGuideLine1 = findViewById(R.id.guide_first)
            mGuideLine2 = findViewById(R.id.guide_second)
            mGuideLine3 = findViewById(R.id.guide_third)
        }
    }

    override fun bindAnimationListener(listener: CustomAnimationListener?) {
        mAnimationListener = listener
        // The listener is notified as soon as it is bound, before anything plays.
        mAnimationListener?.onLoadedAnimation()
    }

    fun setAnimationType(animationType: WebpAnimationType) {
        mAnimationType = animationType
    }

    /**
     * Consecutive mode defers a request behind an active run of the same item code; the other mode
     * starts emitting right away whatever is playing.
     */
    fun setupAndPlayAnimation(itemCode: String, comboCount: Int, delay: Long = 0L, inConsecutiveOrder: Boolean = true) {
        if (inConsecutiveOrder) {
            setupAndPlayAnimationInConsecutiveOrder(itemCode, comboCount, delay)
        } else {
            setupAndPlayAnimationImmediately(itemCode, comboCount, delay)
        }
    }

    private fun setupAndPlayAnimationImmediately(itemCode: String, comboCount: Int, delay: Long = 0L) {
        val resourcePathList = ResourceHelper.getResourcePathList(itemCode, 1)
        // No paths means nothing plays and nothing is queued.
        if (resourcePathList.isEmpty()) return

        mCompositeDisposable.add(
            Observable.intervalRange(0, comboCount.toLong(), delay, 300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe {
                val index = it.toInt()
                val resourcePath = resourcePathList[Random.nextInt(0, resourcePathList.size)]
                loadAnimation(resourcePath, index)
            }
        )
    }

    private fun setupAndPlayAnimationInConsecutiveOrder(itemCode: String, comboCount: Int, delay: Long = 0L) {
        // A request for an item code whose run is already counted as active is queued and not
        // started.
        if (isPlayingSameAnimation(itemCode)) {
            addWaitingItem(WebpAnimation(itemCode, comboCount))
            return
        }

        val resourcePathList = ResourceHelper.getResourcePathList(itemCode, 1)
        if (resourcePathList.isEmpty()) return

        // A combo outside 1..999 yields 0, so no tick fires and the counter is left untouched.
        val maxPlayCount = calculatePlayCount(comboCount).toLong()
        mCompositeDisposable.add(
            Observable.intervalRange(0, maxPlayCount, delay, 300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe { index ->
                if (isFirstItem(index)) {
                    onCreateFirstItem(itemCode)
                } else if (isLastItem(index, maxPlayCount)) {
                    onCreateLastItem(itemCode)
                }

                val resourcePath = resourcePathList[Random.nextInt(0, resourcePathList.size)]
                loadAnimation(resourcePath, index.toInt())
            }
        )
    }

    private fun isPlayingSameAnimation(itemCode: String): Boolean = (mPlayingAnimationCount[itemCode] ?: 0) > 0

    private fun addWaitingItem(lastAnimationItem: WebpAnimation) {
        if (!mWaitingAnimationQueue.containsKey(lastAnimationItem.itemCode)) {
            mWaitingAnimationQueue[lastAnimationItem.itemCode] = LinkedList<WebpAnimation>()
        }

        mWaitingAnimationQueue[lastAnimationItem.itemCode]?.add(lastAnimationItem)
    }

    private fun isFirstItem(index: Long) = index.toInt() == 0

    private fun onCreateFirstItem(itemCode: String) {
        mPlayingAnimationCount[itemCode] = (mPlayingAnimationCount[itemCode] ?: 0) + 1
    }

    private fun isLastItem(index: Long, maxPlayCount: Long) = index.toInt() == maxPlayCount.toInt() - 1

    private fun onCreateLastItem(itemCode: String) {
        // Only when the counter falls to zero or below is one waiting request polled. It restarts
        // 300 ms later and raises the counter again on its own first tick.
        mPlayingAnimationCount[itemCode] = (mPlayingAnimationCount[itemCode] ?: 0) - 1
        if ((mPlayingAnimationCount[itemCode] ?: 0) <= 0) {
            if ((mWaitingAnimationQueue[itemCode]?.size ?: 0) > 0) {
                val lastAnimationInfo = mWaitingAnimationQueue[itemCode]?.poll()
                lastAnimationInfo?.let {
                    setupAndPlayAnimationInConsecutiveOrder(lastAnimationInfo.itemCode, lastAnimationInfo.comboCount, 300L)
                }
            }
        }
    }

    /**
     * Maps a combo count to the number of images to spawn. For example, 5 gives 12*5=60; 35 gives
     * 12*((35-10)/10)+70=94; 250 gives 12*(151/100)+126=138; 900 gives 12*(400/200)+154=178. Zero,
     * negatives and 1000 or more give 0.
     */
    private fun calculatePlayCount(comboCount: Int): Int {
        return when {
            comboCount in 1..10 -> {
                val repeatCount = comboCount

                ANI_ITEMCOUNT_PER_COMBO * repeatCount
            }
            comboCount in 11..99 -> {
                val repeatCount = ((comboCount - 10) / 10)

                ANI_ITEMCOUNT_PER_COMBO * repeatCount + 70
            }
            comboCount in 100..500 -> {
                val repeatCount = ((comboCount - 99) / 100)

                ANI_ITEMCOUNT_PER_COMBO * repeatCount + 126
            }
            comboCount in 501..999 -> {
                val repeatCount = (comboCount - 500) / 200

                ANI_ITEMCOUNT_PER_COMBO * repeatCount + 154
            }
            else -> 0
        }
    }

    private fun loadAnimation(resourcePath: String, index: Int) {
        // The tick is dropped if the file is gone or the container is not shown.
        if (!File(resourcePath).exists()) return
        if (mContainer == null || !mContainer!!.isShown) return

        // Odd indices use the big size range and even ones the small range. Random.nextInt
        // excludes the upper bound and throws unless the converted upper bound exceeds the lower
        // one.
        val size = when {
            (index % 2 == 1) -> {
                val from = convertDpToPx(mAnimationType.bigSizeRange.first.toInt())
                val to = convertDpToPx(mAnimationType.bigSizeRange.second.toInt())

                Random.nextInt(from, to)
            }
            else -> {
                val from = convertDpToPx(mAnimationType.smallSizeRange.first.toInt())
                val to = convertDpToPx(mAnimationType.smallSizeRange.second.toInt())
                Random.nextInt(from, to)
            }
        }

        val image = ImageView(context).apply {
            ImageUtil.setImage(this.context, this, resourcePath, diskCacheFlag = DiskCacheStrategy.NONE)
            scaleType = ImageView.ScaleType.FIT_CENTER
            // A square of the chosen pixel size, pinned to the parent's bottom with its left edge
            // on one of three guidelines chosen at random.
            layoutParams = ConstraintLayout.LayoutParams(size, size).apply {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                // 세 가이드라인 중 한 곳에서 시작
                leftToLeft = when (Random.nextInt(0, 3)) {
                    0 -> mGuideLine1!!.id
                    1 -> mGuideLine2!!.id
                    else -> mGuideLine3!!.id
                }
            }
        }

        mContainer?.addView(image)
        // The image stays in the container until its animation set ends and the posted removal
        // runs.
        startAnimation(image)
    }

    private fun convertDpToPx(size: Int): Int {
        if (!mConvertedSizeMap.containsKey(size)) {
            val convertedSize = CommonUtil.doDpToPx(context, size)
            mConvertedSizeMap[size] = convertedSize
        }

        return mConvertedSizeMap[size]!!
    }

    fun stopAnimation() {
        isPlaying = false
        // Stops the view animations of every child currently in the container.
        mContainer?.apply { for (i in 0 until childCount) getChildAt(i).run { clearAnimation(); animate().cancel() } }
        mCompositeDisposable.clear()
        // Drops pending removal posts as well, so images whose end callback had already posted are
        // not removed by that post.
        mUIHandler.removeCallbacksAndMessages(null)
        // With the counters reset, the next consecutive request for any item code starts at once
        // instead of being queued.
        mPlayingAnimationCount.clear()
        // onAnimationEnd defers its list removal through the handler, so the list is not modified
        // during this loop.
        mAnimationList.forEach { animation -> animation.cancel() }
        mAnimationListener?.onCancelAnimation()
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        // Clearing rather than disposing keeps this CompositeDisposable usable after the view is
        // attached again.
        mCompositeDisposable.clear()
        mAnimationList.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Builds one set of four steps. Each step adds a move, a scale and a rotation whose duration
     * grows by 3000 ms (3000, 6000, 9000, 12000). All children start together, so their effects
     * overlap and the set lasts 12000 ms.
     */
    private fun startAnimation(imageView: ImageView) {
        var playedAni4Cnt = 0
        var currentScaleFlag = SCALE_NO
        var currentRotateFlag = ROTATE_NO
        var duration = 0L

        // Passing false lets each child keep its own interpolator; fillAfter holds the final
        // transform until the view is removed.
        val animationSet = AnimationSet(false).apply {
            interpolator = AccelerateDecelerateInterpolator()
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(_animation: Animation?) {
                    _animation ?: return
                    // Only the first set to start in a batch notifies the listener.
                    if (!isPlaying) {
                        mAnimationListener?.onStartAnimation()
                        isPlaying = true
                    }
                    mAnimationList.add(_animation)
                }

                override fun onAnimationRepeat(_animation: Animation?) = Unit

                override fun onAnimationEnd(_animation: Animation?) {
                    _animation ?: return
                    // Posted to the main handler, so the removal runs after this callback returns.
                    runOnMainThread {
                        mAnimationList.remove(_animation)
                        mContainer?.removeView(imageView)
                        // The end is reported once, when the last tracked set finishes.
                        if (mAnimationList.size == 0 && isPlaying) {
                            isPlaying = false
                            mAnimationListener?.onEndAnimation()
                        }
                    }
                }
            })
        }

        for (step in 0 until ANI_MOVE_STEP) {
            duration += DURATION

            animationSet.addAnimation(moveAni(duration))
            // Starting from SCALE_NO, each step moves to one of the other two states with equal
            // chance, so two steps in a row never share a scale.
            currentScaleFlag = when (currentScaleFlag) {
                SCALE_DN -> when (Random.nextInt(0, 2)) {
                    0 -> SCALE_NO
                    else -> SCALE_UP
                }
                SCALE_NO -> when (Random.nextInt(0, 2)) {
                    0 -> SCALE_DN
                    else -> SCALE_UP
                }
                SCALE_UP -> when (Random.nextInt(0, 2)) {
                    0 -> SCALE_DN
                    else -> SCALE_NO
                }
                else -> SCALE_NO
            }
            animationSet.addAnimation(scaleAni(duration, currentScaleFlag))
            currentRotateFlag = when (currentRotateFlag) {
                ROTATE_LEFT -> when (Random.nextInt(0, 2)) {
                    0 -> ROTATE_NO
                    else -> ROTATE_RIGHT
                }
                ROTATE_NO -> when (Random.nextInt(0, 2)) {
                    0 -> ROTATE_LEFT
                    else -> ROTATE_RIGHT
                }
                ROTATE_RIGHT -> when (Random.nextInt(0, 2)) {
                    0 -> ROTATE_LEFT
                    else -> ROTATE_NO
                }
                else -> ROTATE_NO
            }
            // playedAni4Cnt counts right-rotation picks; the second and later ones become
            // ROTATE_NO, so a set has at most one right rotation.
            if (currentRotateFlag == ROTATE_RIGHT) {
                playedAni4Cnt++
                if (playedAni4Cnt > 1) {
                    currentRotateFlag = ROTATE_NO
                }
            }
            animationSet.addAnimation(rotateAni(duration, currentRotateFlag))

            // Only steps 2 and 3 add fades (9000 and 12000 ms). Both start at zero, so the image
            // fades out while it is still moving.
            if (step >= 2) {
                animationSet.addAnimation(alphaAni(duration))
            }
        }

        imageView.startAnimation(animationSet)
    }

    private fun moveAni(_duration: Long): TranslateAnimation {
        // The horizontal drift is random within moveRange, upper bound excluded.
        val xDelta = Random.nextInt(mAnimationType.moveRange.first.toInt(), mAnimationType.moveRange.second.toInt()).toFloat()
        // Leaves 300 px of the container height unused and splits the rest over four steps. With a
        // height of 1300, each move is -250 px, for a total rise of 1000 px.
        val yDelta = -(mContainer!!.height.toFloat() - 150 - 150) / ANI_MOVE_STEP

        return TranslateAnimation(0f, xDelta, 0f, yDelta).apply {
            duration = _duration
            interpolator = AnimationUtils.loadInterpolator(context, android.R.anim.decelerate_interpolator)
        }
    }

    private fun scaleAni(_duration: Long, _scaleFlag: Int): ScaleAnimation {
        val scaleFactor = when (_scaleFlag) {
            SCALE_DN -> 0.8f
            SCALE_NO -> 1.0f
            SCALE_UP -> 1.2f
            else -> 0.0f
        }

        // Without pivot arguments, scaling is about the view's top-left corner.
        return ScaleAnimation(1f, scaleFactor, 1f, scaleFactor).apply { duration = _duration }
    }

    private fun rotateAni(_duration: Long, _rotationFlag: Int): RotateAnimation {
        val rotationFactor = when (_rotationFlag) {
            ROTATE_LEFT -> -10.0f
            ROTATE_NO -> 0.0f
            ROTATE_RIGHT -> 10.0f
            else -> 0.0f
        }

        // Rotation also pivots on the top-left corner, by at most 10 degrees either way.
        return RotateAnimation(0f, rotationFactor).apply { duration = _duration }
    }

    private fun alphaAni(_duration: Long): AlphaAnimation {
        return AlphaAnimation(1f, 0.0f).apply { duration = _duration }
    }

    private fun runOnMainThread(action: () -> Unit) {
        // Goes through mUIHandler so that stopAnimation can drop any callbacks still pending.
        mUIHandler.post { action() }
    }
}
