/*
 * Plays a gift-sending animation over a grid of slot image views: the sender slot and its receiver
 * slots grow to a shared centre, then the receivers shrink back to their own slots showing the end
 * image. Setting itemViewData builds the slot views and the Lottie view. Setting animationData
 * then chooses the path (a Lottie resource name gives the high-cost path, none gives the low-cost
 * one) and precomputes the centre scale and position, and setting playAnimation to true starts it.
 * On the high-cost path the Lottie listener links the phases, while the low-cost path uses a
 * coroutine delay; cancelAnimation stops everything and removes all children.
 */
package com.quariria.ui.widget.animation

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Point
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.quariria.R
import com.quariria.data.model.MultiGiftAnimationData
import com.quariria.data.model.MultiGiftItemViewData
import com.quariria.util.AnimationUtil
import com.quariria.util.CommonUtil
import com.quariria.util.image.ImageUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 다중 아이템 애니메이션 기능을 제공하는 커스텀 뷰
 * 1. 특정 아이템 이미지의 애니메이션 기능 제공, 여러개 뷰 포함
 * 2. Lottie 를 사용한 애니메이션 기능 제공
 */
class CustomMultiGiftAnimationView : ConstraintLayout, BindingCustomMultiGiftAnimationListener {
    /**
     * Subtracted from the composition's frame count in initLottieView, e.g. a 120-frame
     * composition plays frames 0..100.
     */
    private val LOTTIEVIEW_IMAGEVIEW_SYNC_FRAME_GAP = 20f // 이미지뷰 애니메이션과 싱크를 맞추기 위해 Lottie 재생 끝에서 제외하는 프레임 수
    /**
     * Read once at construction; the horizontal centre target for expanded slots is derived from
     * it.
     */
    private var mDeviceViewWidth: Int = 0
    private var mItemViewWidth: Int = 0
    private var mItemViewHeight: Int = 0
    /**
     * Passed in the same argument position as a slot's own point when the slot is restored, so
     * they are target coordinates for the expanded slot.
     */
    private var mTranslateX = 0.0f
    private var mTranslateY = 0.0f
    /**
     * Scale that slots grow to at the centre, computed in setItemAnimateData once the path is
     * known.
     */
    private var mExpandScale = 0.0f
    private var mLottieDurationFrame = 0.0f
    private var mLottieDurationTime = 0.0f
    /**
     * Used as an index into itemImageViewArray; stays -1 until animationData is set.
     */
    internal var senderSeatNumber: Int = -1 // 발신(sender) 위치 슬롯
    /**
     * Set by setAnimationInfo: true exactly when the data has no Lottie resource name.
     */
    internal var isLowCostItem: Boolean = false
    private var startAniImage: Uri? = null // 발신(sender) 슬롯 이미지
    private var endAniImage: Uri? = null // 수신(receiver) 슬롯 이미지
    private var lottieFileName: String? = null // Lottie 리소스 이름
    /**
     * Must be set through animationData before playback, since every animation phase iterates it.
     */
    internal lateinit var receiverSeatNumbers: ArrayList<Int> // 수신(receiver) 대상 위치 슬롯
    private lateinit var itemImageViewArray: ArrayList<ImageView> // 애니메이션이 적용되는 아이템슬롯 이미지
    /**
     * Holds one view id per slot index; initItemView assigns them and getImageViewById looks them
     * up again.
     */
    lateinit var idArray: TypedArray
    /**
     * Bound to the Lottie view in initLottieView; its start and end callbacks drive the middle of
     * the high-cost sequence.
     */
    private val mLottieAnimationListener = object : CustomAnimationListener {
        override fun onStartAnimation() {
            // While the Lottie plays, the sender fades out and returns to its slot.
            reduceScaleSenderView()
            mAnimationListener?.onStartLottieAnimation()
        }

        override fun onRepeatAnimation() { }

        // Hides the Lottie view and clears its play flag, then starts the receiver phase, which is
        // the only route into the high-cost end.
        override fun onEndAnimation() {
            mLottieAnimationView.visibility = INVISIBLE
            mLottieAnimationView.playLottieAnimation = false
            mAnimationListener?.onEndLottieAnimation()
            playHighCostItemEndAnimation()
        }

        override fun onLoadedAnimation() { mAnimationListener?.onLoadedLottieAnimation() }

        override fun onCancelAnimation() { mAnimationListener?.onCancelAnimation() }
    }
    /**
     * Low-cost delay job; cancelAnimation cancels it and nulls it.
     */
    internal var mJobAnimation: Job? = null

    lateinit var mLottieAnimationView: CustomJsonStreamLottieAnimationView
    var mAnimationListener: CustomMultiGiftAnimationListener? = null

    /**
     * No attributes are read here, so playAnimation, cancelAnimation and initChildViews stay null.
     */
    constructor(context: Context) : super(context) {
        idArray = context.resources.obtainTypedArray(R.array.multi_gift_item_id_group)
        getDeviceViewWidth()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) { initView(attrs) }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    /**
     * Stops both legacy view Animations and ViewPropertyAnimator runs on every child, including
     * the Lottie view.
     */
    private fun mClearAnimation() {
        for (child in 0 until childCount) {
            if (getChildAt(child) != null) {
                getChildAt(child).apply {
                    clearAnimation()
                    animate().cancel()
                }
            }
        }
    }

    /**
     * Set true in playAnimation and set false only when the last receiver finishes its return.
     */
    override var isPlaying: Boolean = false
    override fun bindAnimationListener(listener: CustomMultiGiftAnimationListener?) { mAnimationListener = listener }

    /**
     * Each attribute goes through its property setter, so a true play attribute starts playback
     * while the view is being inflated.
     */
    private fun initView(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.multiGiftAnimationAttr).run {
            playAnimation = getBoolean(4, false)
            cancelAnimation = getBoolean(1, false)
            initChildViews = getBoolean(2, false)

            idArray = context.resources.obtainTypedArray(R.array.multi_gift_item_id_group)

            getDeviceViewWidth()
        }
    }

    private fun getDeviceViewWidth() {
        mDeviceViewWidth = resources.displayMetrics.widthPixels
    }

    /**
     * Null is ignored; each non-null value discards and rebuilds all child views.
     */
    var itemViewData: MultiGiftItemViewData? = null
        set(value) {
            if (value != null){
                initItemViewData(value)
                field = value
            }
        }
    private lateinit var itemPointerList : ArrayList<Point>
    private var itemViewCount = 0
    private fun initItemViewData(itemViewData: MultiGiftItemViewData) {
        mItemViewWidth = itemViewData.itemViewWidth
        mItemViewHeight = itemViewData.itemViewHeight
        itemPointerList = itemViewData.itemViewPointerList
        itemViewCount = itemViewData.itemViewCount

        // Removing first keeps repeated assignments from stacking old slot and Lottie views.
        removeAllViews()

        initItemView()
        initLottieView()
    }

    /**
     * Needs itemViewData to be set first, because setAnimationInfo touches mLottieAnimationView
     * and the slot views.
     */
    var animationData: MultiGiftAnimationData? = null
        set(value) { if (value != null) { setAnimationInfo(value); field = value } }
    private fun setAnimationInfo(data: MultiGiftAnimationData) {
        senderSeatNumber = data.senderSeatNumber
        receiverSeatNumbers = data.receiverSeatNumbers
        startAniImage = data.lottieStartImage
        endAniImage = data.lottieEndImage
        // A non-null resource name selects the high-cost path and loads it into the Lottie view;
        // null falls to the run block and the low-cost path.
        lottieFileName = data.lottieResName?.apply {
            isLowCostItem = false
            mLottieAnimationView.sourceLottieAnimation = this
            mLottieAnimationView.repeatCountLottieAnimation = data.lottieRepeatCount

            // measuredHeight is only valid after layout, so otherwise the calculation waits for
            // one layout pass; the listener removes itself so it runs once.
            if(ViewCompat.isLaidOut(mLottieAnimationView) && !mLottieAnimationView.isLayoutRequested) setItemAnimateData()
            else mLottieAnimationView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    setItemAnimateData()
                }

            })
        } ?: run { isLowCostItem = true; setItemAnimateData(); null }
        // The sender slot shows the start image, or the default slot drawable when none is given.
        changeStartImage(senderSeatNumber, startAniImage)
    }

    /**
     * Both values depend on the path, so this runs after isLowCostItem is decided, e.g. at density
     * 3 with 200px slots the low-cost scale is 480/200 = 2.4.
     */
    private fun setItemAnimateData() {
        mExpandScale = if(isLowCostItem) {
            CommonUtil.doDpToPx(context, 160f) / mItemViewWidth.toFloat()
        }
        else {
            (mLottieAnimationView.measuredHeight) / mItemViewHeight * 0.97f
        }

        // Horizontal centre, e.g. 1080px display and 200px slot gives 440.
        mTranslateX =  (mDeviceViewWidth - mItemViewWidth) / 2f

        if(isLowCostItem) {
            // Low-cost vertical target uses the display width plus the status bar height.
            mTranslateY = (mDeviceViewWidth - mItemViewHeight) / 2f +
                    getStatusBarHeightDP(context)
        }
        else {
            // Centres the slot vertically inside the Lottie view, e.g. y 300, height 1650, slot
            // 200 gives 1025.
            mTranslateY =  mLottieAnimationView.y +
                          (mLottieAnimationView.measuredHeight - mItemViewHeight) / 2
        }
    }

    /**
     * Looks the platform status bar dimension up by name and returns getDimension truncated to
     * Int, or 0 when the resource is absent.
     */
    private fun getStatusBarHeightDP(context: Context): Int {
        (context.resources.getIdentifier("status_bar_height", "dimen", "android")).run {
            return if(this > 0) {
                 context.resources.getDimension(this).toInt()
            } else { 0 }
        }
    }

    private fun changeStartImage(sender: Int, imageUri: Uri?) {
        imageUri?.apply {
            ImageUtil.setImage(context, getImageView(sender), this, DiskCacheStrategy.RESOURCE)
        } ?: apply {
            ImageUtil.setImage(context, getImageView(sender), R.drawable.image_default_item_slot)
        }
    }

    /**
     * Every receiver gets the same end image, or the default drawable when it is null.
     */
    private fun changeEndImage(receivers: ArrayList<Int>, imageUri: Uri?) {
        receivers.forEach { receiver ->
            imageUri?.also {
                ImageUtil.setImage(context, getImageView(receiver), it, DiskCacheStrategy.RESOURCE)
            } ?: ImageUtil.setImage(context, getImageView(receiver), R.drawable.image_default_item_slot)
        }
    }
    /**
     * Each slot starts GONE at its own point and is fetched back by its idArray id, so ids must be
     * distinct for findViewById to return the new view.
     */
    private fun initItemView() {
        // 아이템 슬롯 이미지뷰 생성 및 배열 초기화
        itemImageViewArray = ArrayList()

        for (sync in 0 until itemViewCount) {
            ImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(mItemViewWidth, mItemViewHeight)
                id = idArray.getResourceId(sync, -1)
                visibility = GONE
                x = getItemPointX(sync)
                y = getItemPointY(sync)
                this@CustomMultiGiftAnimationView.addView(this)
            }.run {
                itemImageViewArray.add(getImageViewById(sync))
            }
        }
    }
    /**
     * An index past itemPointerList yields 0f, placing the slot at the layout origin; same for
     * getItemPointY.
     */
    internal fun getItemPointX(index: Int) : Float {
        var result = 0f

        try { result = itemPointerList[index].x.toFloat() } catch(e: IndexOutOfBoundsException) { }

        return result
    }
    internal fun getItemPointY(index: Int) : Float {
        var result = 0f

        try { result = itemPointerList[index].y.toFloat() } catch(e: IndexOutOfBoundsException) { }

        return result
    }
    /**
     * The Lottie view spans the full width with height = width × 1.527, centred vertically, e.g.
     * 1080 wide gives about 1649 high.
     */
    private fun initLottieView() {
        CustomJsonStreamLottieAnimationView(context).apply {
            visibility = INVISIBLE
            layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            ).apply {
                dimensionRatio = "1:1.527"
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            id = View.generateViewId()
            bindAnimationListener(mLottieAnimationListener)

            mLottieAnimationView = this
            mLottieAnimationView.addLottieOnCompositionLoadedListener { composition ->
                mLottieDurationTime = composition.duration
                mLottieDurationFrame = composition.durationFrames - LOTTIEVIEW_IMAGEVIEW_SYNC_FRAME_GAP // 마지막 일부 프레임을 제외하고 재생
                // Limits playback to the trimmed range so the Lottie end lines up with the
                // receiver phase.
                mLottieAnimationView.setMinAndMaxFrame(0, mLottieDurationFrame.toInt())
            }
            addView(mLottieAnimationView)
        }
    }

    /**
     * Only true starts playback; false or null does nothing, and no check is made on isPlaying.
     */
    private fun playAnimation(isPlay: Boolean?) {
        if(isPlay == true) {
            isPlaying = true
            mAnimationListener?.onStartAnimation()

            if(isLowCostItem) playLowCostItemStartAnimation()
            else playHighCostItemStartAnimation()
        }
    }

    // 저가 아이템의 애니메이션재생 - 시작
    private fun playLowCostItemStartAnimation() {
        // Low-cost order: shrink the sender to half, expand all slots to the centre, wait 800ms,
        // then run the receiver phase.
        reduceSenderLowCostItem {
            expandScaleItemViews {
                mJobAnimation = CoroutineScope(Dispatchers.Main).launch {
                    delay(800)
                    // The end phase is skipped if cancelAnimation has already nulled the job
                    // field.
                    mJobAnimation?.also { playLowCostItemEndAnimation() }
                }
            }
        }
    }

    // 저가 아이템의 애니메이션재생 - 끝
    internal fun playLowCostItemEndAnimation() {
        changeEndImage(receiverSeatNumbers, endAniImage)
        reduceScaleReceiverViews()
    }

    // 고가 아이템의 애니메이션재생 - 시작
    private fun playHighCostItemStartAnimation() {
        // High-cost order: expand all slots, then the Lottie listener's start and end callbacks
        // carry the sequence on.
        expandScaleItemViews {
            playLottieAnimation() // 애니메이션싱크 확대완루후, 대상에 전송된다는 가르키는 애니메이션싱크 송출
        }
    }

    // 고가 아이템의 애니메이션재생 - 끝
    private fun playHighCostItemEndAnimation() {
        changeEndImage(receiverSeatNumbers, endAniImage)
        reduceScaleReceiverViews()
    }
    private fun playLottieAnimation() {
        // Guards against a call before initLottieView has created the view.
        if(::mLottieAnimationView.isInitialized) {
            mLottieAnimationView.visibility = VISIBLE
            mLottieAnimationView.playLottieAnimation = true
        }
    }

    private fun getImageViewById(id: Int): ImageView = findViewById(idArray.getResourceId(id, -1))
    private fun getImageView(index: Int): ImageView = itemImageViewArray[index]

    private fun reduceSenderLowCostItem(onDone: () -> Unit) {
        AnimationUtil.scale(getImageView(senderSeatNumber), 0.5f) { onDone() }
    }

    // 아이템뷰(발신+수신 대상) 확대
    private fun expandScaleItemViews(onDone: () -> Unit) {
        // The range includes size, and that extra index means the sender, which is animated last,
        // so only its completion calls onDone, e.g. receivers [2, 5] give seats 2, 5, sender; an
        // empty list animates only the sender.
        AnimationUtil.fadeIn(getImageView(senderSeatNumber), 50) {
            (0..receiverSeatNumbers.size).forEach { index ->
                val targetSeat = if(index >= receiverSeatNumbers.size) senderSeatNumber else receiverSeatNumbers[index]
                AnimationUtil.scaleAndTranslate(
                        getImageView(targetSeat), mExpandScale, mTranslateX, mTranslateY,
                    if(isLowCostItem) 1100 else 600) {
                    if(index >= receiverSeatNumbers.size) { onDone() }
                }
            }
        }
    }

    // 발신 사라짐 / 발신 크기 원복
    private fun reduceScaleSenderView() {
        // After fading out, the sender is reset to scale 1.0 at its own slot while invisible,
        // ready for the next play.
        getImageView(senderSeatNumber).also { target ->
            AnimationUtil.fadeOut(target, if(isLowCostItem) 100 else 600) {
                AnimationUtil.scaleAndTranslate(target, 1.0f,
                    getItemPointX(senderSeatNumber), getItemPointY(senderSeatNumber))
            }
        }
    }

    // 수신 나타남 / 수신 크기 원복 / 발신 사라짐
    private fun reduceScaleReceiverViews() {
        // In the low-cost path the sender fades out when the first receiver has faded in; in the
        // high-cost path the Lottie start callback already did this.
        receiverSeatNumbers.forEach { receiveId ->
                getImageView(receiveId).also { target ->

                    AnimationUtil.fadeIn(target, if(isLowCostItem) 400 else 100) {
                        if(isLowCostItem && receiveId == receiverSeatNumbers.first()) reduceScaleSenderView()

                        reduceScaleReceiverViews(target, receiveId)
                    }
                }
            }
    }

    /**
     * The end is reported when the callback runs for the seat equal to receiverSeatNumbers.last(),
     * keyed on seat value rather than finishing order; with no receivers, no end callback is
     * reached.
     */
    private fun reduceScaleReceiverViews(view: ImageView, receiveId: Int) {
        AnimationUtil.scaleAndTranslate(view, if(isLowCostItem) 0.5f else 1.0f,
            getItemPointX(receiveId), getItemPointY(receiveId), if(isLowCostItem) 1100 else 600) {

            AnimationUtil.fadeOut(view) {
                if(isLowCostItem) {
                    AnimationUtil.scale(view, 1.0f) {
                        if(receiveId == receiverSeatNumbers.last()) {
                            isPlaying = false
                            mAnimationListener?.onEndAnimation()
                        }
                    }
                }
                else {
                    if(receiveId == receiverSeatNumbers.last()) {
                        isPlaying = false
                        mAnimationListener?.onEndAnimation()
                    }
                }
            }
        }
    }

    /**
     * Rebuilds slot and Lottie views without removing existing children, which restores the view
     * after cancelAnimation has cleared it.
     */
    var initChildViews: Boolean? = null
        set(value) {
            if (value == true && itemViewData != null) {
                initItemView()
                initLottieView()
            }
            field = value
        }

    var playAnimation: Boolean? = null
        set(value) {
            // The action runs before the field is stored, so assigning true again replays the
            // animation.
            playAnimation(value) // [Method Call] playAnimation Boolean Parameter || 애니메이션 실행
            field = value
        }
    var cancelAnimation: Boolean? = null
        set(value) {
            if(value == true) {
                // Removes every child, including the Lottie view; itemViewData is kept, so
                // initChildViews = true or a new itemViewData rebuilds the views.
                mClearAnimation()
                mJobAnimation?.cancel()
                mJobAnimation = null
                removeAllViews()
            }
            field = value
        }
}
