/*
 * Holds the values the layout binds to for gift animations and drives a first-in, first-out queue
 * of gift item codes. addLottieAnimation fills the queue and playGiftLottieAnimation starts it;
 * each played item publishes its name, crystal value, Lottie JSON path and repeat count, and the
 * Lottie listener's callbacks slide the name tag in and out and pull the next code. init must run
 * first: without a navigator nothing plays, and without a context no path or name-tag values are
 * set.
 */
package com.quariria.ui.call.video.opentok.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quariria.data.model.GiftData
import com.quariria.data.model.RankStatsData
import com.quariria.ui.call.BaseTokNavigator
import com.quariria.ui.widget.animation.CustomAnimationListener
import com.quariria.ui.widget.animation.CustomRankingScoreAnimationView
import com.quariria.ui.widget.animation.CustomWebpAnimationView
import com.quariria.util.CommonUtil
import com.quariria.util.asLiveData
import com.quariria.util.resource.ResourceHelper
import java.util.LinkedList
import java.util.Queue
import pyxis.uzuki.live.richutilskt.utils.runOnUiThread

/**
 * Gift, name-tag, ranking-score and gift-box animations of the one-to-one call screens
 * (video and audio). The layouts bind to the LiveData and listeners below.
 */
class AnimationViewModel : ViewModel() {
    /**
     * Set only by init; until then the navigator-dependent playback does nothing and the
     * context-dependent steps are skipped.
     */
    private var mContext: Context? = null
    private var mNavigator: BaseTokNavigator? = null

    // 로딩 스피너
    private val _showSpinner = MutableLiveData(true)
    val showSpinner = _showSpinner.asLiveData()

    fun showLoadingSpinner(show: Boolean) {
        // postValue can be called from any thread; if several posts land before the main thread
        // runs, only the last one is delivered.
        _showSpinner.postValue(show)
    }

    // 아이템 애니메이션 관련
    private val _playLottieAnimation = MutableLiveData(false)
    val playLottieAnimation = _playLottieAnimation.asLiveData()

    private val _showLottieAnimation = MutableLiveData(true)
    val showLottieAnimation = _showLottieAnimation.asLiveData()

    private val _filePathLottieAnimation = MutableLiveData("")
    val filePathLottieAnimation = _filePathLottieAnimation.asLiveData()

    private val _repeatCountLottieAnimation = MutableLiveData(0)
    val repeatCountLottieAnimation = _repeatCountLottieAnimation.asLiveData()

    private val _giftItemName = MutableLiveData("")
    val giftItemName = _giftItemName.asLiveData()

    private val _giftItemCrystal = MutableLiveData(0)
    val giftItemCrystal = _giftItemCrystal.asLiveData()

    private val _playItemNameTagAnimation = MutableLiveData(false)
    val playItemNameTagAnimation = _playItemNameTagAnimation.asLiveData()

    private val _itemNameTagStartValue = MutableLiveData("0")
    val itemNameTagStartValue = _itemNameTagStartValue.asLiveData()

    private val _itemNameTagEndValue = MutableLiveData("0")
    val itemNameTagEndValue = _itemNameTagEndValue.asLiveData()

    // 선물 상자 애니메이션
    private val _playGiftBoxLottieAnimation = MutableLiveData(false)
    val playGiftBoxLottieAnimation = _playGiftBoxLottieAnimation.asLiveData()

    /**
     * onEndAnimation runs the exit first, which sets this to false whenever mContext is set, so
     * the next queued code is pulled right after each gift ends. Without a context it keeps its
     * starting true and no further code is pulled.
     */
    private var isEnterNameTagAnimation = true
    /**
     * Item codes waiting to play, oldest first; the same code appears once for every run it is to
     * play.
     */
    private val mLottieAnimationQueue: Queue<String> = LinkedList()

    /**
     * These callbacks use setValue, so the views invoke them on the main thread.
     */
    val itemLottieAnimationListener = object : CustomAnimationListener {
        override fun onLoadedAnimation() {
            // Playing is switched on only once the composition has loaded, not when the file path
            // is posted.
            _playLottieAnimation.value = true
            _showLottieAnimation.value = true
        }

        override fun onStartAnimation() {
            playItemNameTagEnterAnimation()
        }

        // The next queued gift starts once the name tag has left.
        override fun onEndAnimation() {
            // Play and show are cleared and the tag exit begins before the next code is polled, so
            // one gift's end always precedes the next one's values.
            _playLottieAnimation.value = false
            _showLottieAnimation.value = false
            playItemNameTagExitAnimation()
            if (!isEnterNameTagAnimation && mLottieAnimationQueue.isNotEmpty()) {
                playNextGiftItemLottieAnimation()
            }
        }

        override fun onCancelAnimation() {}
        override fun onRepeatAnimation() {}
    }

    val itemNameTagAnimationListener = object : CustomAnimationListener {
        override fun onLoadedAnimation() {
            _playItemNameTagAnimation.value = true
        }

        override fun onStartAnimation() {}
        override fun onEndAnimation() {
            _playItemNameTagAnimation.value = false
        }

        override fun onCancelAnimation() {}
        override fun onRepeatAnimation() {}
    }

    /**
     * These three listeners have empty bodies, so the webp, random and ranking score animations
     * report nothing back to this model.
     */
    val giftItemWebpAnimationListener = object : CustomAnimationListener {
        override fun onLoadedAnimation() {}
        override fun onStartAnimation() {}
        override fun onEndAnimation() {}
        override fun onCancelAnimation() {}
        override fun onRepeatAnimation() {}
    }

    val randomWebpAnimationListener = object : CustomAnimationListener {
        override fun onLoadedAnimation() {}
        override fun onStartAnimation() {}
        override fun onEndAnimation() {}
        override fun onCancelAnimation() {}
        override fun onRepeatAnimation() {}
    }

    val rankScoreAnimationListener = object : CustomAnimationListener {
        override fun onLoadedAnimation() {}
        override fun onStartAnimation() {}
        override fun onEndAnimation() {}
        override fun onCancelAnimation() {}
        override fun onRepeatAnimation() {}
    }

    fun init(context: Context, navigator: BaseTokNavigator) {
        mContext = context
        mNavigator = navigator
    }

    /**
     * Queues one entry per combo, capped at comboMax (10 when comboMax is below 1).
     */
    fun addLottieAnimation(itemCode: String, combo: Int, comboMax: Int) {
        // Worked numbers: comboMax 0 gives max 10, so combo 25 queues 10 entries; combo 3 with
        // comboMax 5 queues 3; combo 0 or below queues none because 1..0 is an empty range.
        val max = if (comboMax < 1) 10 else comboMax
        for (i in 1..combo.coerceAtMost(max)) {
            mLottieAnimationQueue.add(itemCode)
        }
    }

    /**
     * Starts the queue unless a gift Lottie is already playing; its end callback pulls the next.
     */
    fun playGiftLottieAnimation() {
        // With no navigator nothing starts. While a gift is playing, new codes only wait in the
        // queue, and the current gift's end callback pulls them in order.
        if (mNavigator != null && mNavigator?.isPlayingItemLottie() == false) {
            playNextGiftItemLottieAnimation()
        }
    }

    fun playWebpAnimation(itemCode: String, itemCombo: Int, webpAnimationView: CustomWebpAnimationView) {
        // The animation views are driven on the main thread, so both play methods may be called
        // from any thread.
        runOnUiThread {
            webpAnimationView.setupAndPlayAnimation(itemCode, itemCombo)
        }
    }

    fun playRankingScoreAnimation(score: String, rankData: RankStatsData, animationView: CustomRankingScoreAnimationView) {
        runOnUiThread {
            animationView.setUpAndPlayAnimation(score, rankData)
        }
    }

    fun playGiftBoxAnimation(play: Boolean) {
        _playGiftBoxLottieAnimation.postValue(play)
    }

    private fun playNextGiftItemLottieAnimation() {
        // An empty queue ends the chain here. A code the navigator has no gift for is dropped
        // without playing, so no end callback follows and the chain waits for the next
        // playGiftLottieAnimation.
        val itemCode = mLottieAnimationQueue.poll() ?: return
        mNavigator?.getGiftItemByItemCode(itemCode)?.let { giftItem ->
            _giftItemName.postValue(giftItem.itemName)
            _giftItemCrystal.postValue(giftItem.itemCrystal)
            playLottieAnimation(giftItem)
        }
    }

    private fun playLottieAnimation(giftItem: GiftData) {
        runOnUiThread {
            if (mContext == null) return@runOnUiThread
            val jsonFile = ResourceHelper.getResourcePathOrNull(giftItem.itemCode, ResourceHelper.ResourceType.GIFT_ITEM_ANIMATION_JSON)
            // getResourcePathOrNull may return null for the code, and that null is posted as the
            // path unchanged.
            _filePathLottieAnimation.postValue(jsonFile)
            _repeatCountLottieAnimation.postValue(giftItem.itemReplayCount)
        }
    }

    // The tag slides in from 0 to -233dp and back out on exit.
    private fun playItemNameTagEnterAnimation() {
        mContext?.let {
            isEnterNameTagAnimation = true
            _itemNameTagStartValue.value = "0.0"
            // doDpToPx yields whole device pixels: at density 2.0, -233dp is -466, so the end
            // value is the string "-466", while the start is the float text "0.0".
            _itemNameTagEndValue.value = CommonUtil.doDpToPx(it, -233f).toString()
        }
    }

    private fun playItemNameTagExitAnimation() {
        mContext?.let {
            isEnterNameTagAnimation = false
            // The exit reverses the enter, running from the negative pixel offset back to "0.0".
            _itemNameTagStartValue.value = CommonUtil.doDpToPx(it, -233f).toString()
            _itemNameTagEndValue.value = "0.0"
        }
    }
}
