/*
 * Queues gift and enter-room animation requests for a multi-user room and exposes each playback
 * step as LiveData for the view to render. Requests are expanded by combo into entries in one of
 * two queues. The chat room queue plays a single Lottie animation with a sliding name tag. The
 * media room queue plays a seat-to-seat multi gift animation. A play call polls one entry,
 * resolves it through the navigator and resource paths, and publishes paths, texts and flags; the
 * view's listeners then report load, start and end back here, which slides the name tag in and out
 * and, on end, polls the next entry. init must run first, since most paths do nothing without a
 * context or navigator.
 */
package com.quariria.ui.chat

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quariria.R
import com.quariria.data.model.GiftData
import com.quariria.data.model.MultiGiftAnimationData
import com.quariria.data.model.MultiGiftItemViewData
import com.quariria.data.model.RoomType
import com.quariria.ui.widget.animation.CustomAnimationListener
import com.quariria.ui.widget.animation.CustomMultiGiftAnimationListener
import com.quariria.ui.widget.animation.CustomWebpAnimationView
import com.quariria.util.CommonUtil
import com.quariria.util.asLiveData
import com.quariria.util.resource.ResourceHelper
import java.io.File
import java.util.LinkedList
import java.util.Queue
import pyxis.uzuki.live.richutilskt.utils.runOnUiThread

class MultiChatAnimationViewModel : ViewModel() {
    /**
     * Set by init and null until then, in which case playLottieAnimation,
     * playEnterRoomLottieAnimation and both name tag methods return without publishing anything.
     */
    private var mContext: Context? = null
    private var mNavigator: MultiChatNavigator? = null

    // ======================================================================================
    // 로딩 스피너
    private var _showSpinner = MutableLiveData(true)
    val showSpinner = _showSpinner.asLiveData()

    /**
     * Uses postValue, so it may be called off the main thread; observers see the value on a later
     * main loop pass.
     */
    fun showLoadingSpinner(show: Boolean) {
        _showSpinner.postValue(show)
    }

    // ======================================================================================
    // 아이템 애니메이션 관련
    private var _playLottieAnimation = MutableLiveData(false)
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

    /**
     * True while a multi gift entry is being resolved or animated. It is set when an entry is
     * polled and by the multi gift listener's start. It is cleared on end, on cancel, or when the
     * gift lookup fails. playMultiGiftAnimation starts nothing while it is true.
     */
    private var isPlaying = false
    /**
     * True from the name tag enter until its exit; both end handlers chain to the next entry only
     * while it is false.
     */
    private var isEnterNameTagAnimation = false

    private val _playItemNameTagAnimation = MutableLiveData(false)
    val playItemNameTagAnimation = _playItemNameTagAnimation.asLiveData()

    /**
     * Start and end offsets of the name tag slide, held as strings of pixel values written by the
     * enter and exit methods.
     */
    private val _itemNameTagStartValue = MutableLiveData("0")
    val itemNameTagStartValue = _itemNameTagStartValue.asLiveData()

    private val _itemNameTagEndValue = MutableLiveData("0")
    val itemNameTagEndValue = _itemNameTagEndValue.asLiveData()

    private val _enterRoomNameTagBackgroundFilePath = MutableLiveData("")
    val enterRoomNameTagBackgroundRes = _enterRoomNameTagBackgroundFilePath.asLiveData()

    private val _enterRoomNameTagContent = MutableLiveData("")
    val enterRoomNameTagContent = _enterRoomNameTagContent.asLiveData()

    private val _enterRoomUserImage = MutableLiveData("")
    val enterRoomUserImage = _enterRoomUserImage.asLiveData()

    private val _isGiftItemNameTag = MutableLiveData(true)
    val isGiftItemNameTag = _isGiftItemNameTag.asLiveData()

    /**
     * Each entry holds itemCode and, for enter-room requests, userImage and userName.
     * addLottieAnimation fills it and playNextGiftItemLottieAnimationFlow drains it one entry per
     * call.
     */
    private var mLottieAnimationQueue: Queue<HashMap<String, Any>> = LinkedList()

    /**
     * Seats of the multi gift being resolved, written by playNextMultiGiftItemAnimationFlow just
     * before playMultiGiftAnimation(giftItem) reads them inside runOnUiThread.
     */
    private var fromSeatNum: Int? = null
    private var toSeatNumbers: ArrayList<Int>? = null

    /**
     * Callbacks from the item Lottie view; they write LiveData with setValue, so they must arrive
     * on the main thread.
     */
    val itemLottieAnimationListener = object : CustomAnimationListener {
        override fun onLoadedAnimation() {
            _playLottieAnimation.value = true
            _showLottieAnimation.value = true
        }

        override fun onStartAnimation() {
            playItemNameTagEnterAnimation()
        }

        // Order matters here: playItemNameTagExitAnimation clears isEnterNameTagAnimation, and the
        // queue only advances when that flag is false.
        override fun onEndAnimation() {
            _playLottieAnimation.value = false
            _showLottieAnimation.value = false
            isPlaying = false
            playItemNameTagExitAnimation()

            if (RoomType.isChatRoomType(mRoomType)) {
                // 네임태그 퇴장 후 다음 아이템 애니메이션이 있을경우
                if (!isEnterNameTagAnimation && checkHasNextAnimation()) {
                    playNextGiftItemLottieAnimationFlow()
                }
            }
            else if (RoomType.isMediaRoomType(mRoomType)) {
                // 네임태그 퇴장 후 다음 아이템 애니메이션이 있을경우
                if (!isEnterNameTagAnimation && checkHasNextMultiGiftAnimation()) {
                    playNextMultiGiftItemAnimationFlow()
                }
            }
        }

        override fun onCancelAnimation() {}
        override fun onRepeatAnimation() {}
    }

    /**
     * Callbacks from the name tag view; playItemNameTagAnimation is true from load to end,
     * separate from the slide offsets set by the enter and exit methods.
     */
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

    // ======================================================================================
    // 일반 웹피 애니메이션 관련
    val giftItemWebpAnimationListener = object : CustomAnimationListener {
        override fun onLoadedAnimation() {}
        override fun onStartAnimation() {}
        override fun onEndAnimation() {}
        override fun onCancelAnimation() {}
        override fun onRepeatAnimation() {}
    }

    // ======================================================================================
    // 랜덤 웹피 애니메이션 관련
    val randomWebpAnimationListener = object : CustomAnimationListener {
        override fun onLoadedAnimation() {}
        override fun onStartAnimation() {}
        override fun onEndAnimation() {}
        override fun onCancelAnimation() {}
        override fun onRepeatAnimation() {}
    }

    // ======================================================================================
    // 채팅방 선물
    var mRoomType: String = ""

    /**
     * Entries also carry fromSeatNum and toSeatNumbers unless they were added as enter-room
     * animations; onCancelAnimation empties it.
     */
    var mMultiGiftAnimationQueue: Queue<HashMap<String, Any>> = LinkedList()

    private var _playMultiGiftAnimation = MutableLiveData(false)
    private var _showMultiGiftAnimation = MutableLiveData(false)
    private var _cancelMultiGiftAnimation = MutableLiveData(false)
    private var _isInitChildView = MutableLiveData(false)

    val playMultiGiftAnimation = _playMultiGiftAnimation.asLiveData()
    val showMultiGiftAnimation = _showMultiGiftAnimation.asLiveData()
    val cancelMultiGiftAnimation = _cancelMultiGiftAnimation.asLiveData()
    val isInitChildView = _isInitChildView.asLiveData()

    /**
     * The outer animation drives isPlaying and queue chaining, while the inner Lottie start and
     * end drive the name tag slide.
     */
    val multiGiftAnimationListener = object : CustomMultiGiftAnimationListener {
        override fun onStartAnimation() {
            isPlaying = true
        }

        // Same chaining rule as the item Lottie listener. The next gift starts only while no name
        // tag is in: none has entered yet (a webp gift has none), or it has exited in
        // onEndLottieAnimation. mRoomType selects which queue is checked, and any other room type
        // never chains.
        override fun onEndAnimation() {
            isPlaying = false
            _playMultiGiftAnimation.value = false
            _showMultiGiftAnimation.value = false

            if (RoomType.isChatRoomType(mRoomType)) {
                // 네임태그 퇴장 후 다음 아이템 애니메이션이 있을경우
                if (!isEnterNameTagAnimation && checkHasNextAnimation()) {
                    playNextGiftItemLottieAnimationFlow()
                }
            }
            else if (RoomType.isMediaRoomType(mRoomType)) {
                // 네임태그 퇴장 후 다음 아이템 애니메이션이 있을경우
                if (!isEnterNameTagAnimation && checkHasNextMultiGiftAnimation()) {
                    playNextMultiGiftItemAnimationFlow()
                }
            }
        }

        // Drops every pending entry, not only the current one. The name tag slides out only if it
        // had entered, so a cancel before the inner Lottie start leaves the offsets as they were.
        override fun onCancelAnimation() {
            mMultiGiftAnimationQueue.clear()

            _cancelMultiGiftAnimation.value = true
            _playMultiGiftAnimation.value = false
            _showMultiGiftAnimation.value = false
            isPlaying = false
            if (isEnterNameTagAnimation) {
                _playItemNameTagAnimation.value = false
                playItemNameTagExitAnimation()
            }
        }

        override fun onStartLottieAnimation() {
            playItemNameTagEnterAnimation()
        }

        override fun onEndLottieAnimation() {
            playItemNameTagExitAnimation()
        }

        override fun onLoadedLottieAnimation() {}
    }

    private var _multiGiftItemViewData = MutableLiveData<MultiGiftItemViewData>()
    val multiGiftItemViewData = _multiGiftItemViewData.asLiveData()

    private var _multiGiftAnimationData = MutableLiveData<MultiGiftAnimationData>()
    val multiGiftAnimationData = _multiGiftAnimationData.asLiveData()

    // ======================================================================================

    fun init(context: Context, navigation: MultiChatNavigator) {
        // Both references are kept for the ViewModel's lifetime and are read by every play path.
        mContext = context
        mNavigator = navigation

    }

    fun addLottieAnimation(itemCode: String, combo: Int, comboMax: Int, userImage: String? = "", userName: String? = "", isEnterAni: Boolean) {
        // A comboMax below 1 is treated as 10, and combo is then capped by it. Combo 15 with
        // comboMax 0 gives 10 entries, combo 3 with comboMax 5 gives 3, and a combo of 0 or less
        // gives none because 1..count is empty.
        val max = if (comboMax < 1) 10 else comboMax
        val count = combo.coerceAtMost(max)

        for (i in 1..count) {
            val map = hashMapOf<String, Any>()
            map["itemCode"] = itemCode

            if (isEnterAni) {
                // For enter-room requests both values must be non-null, since !! throws
                // NullPointerException; a blank string is still stored.
                map["userImage"] = userImage!!
                map["userName"] = userName!!
            }

            mLottieAnimationQueue.add(map)
        }
    }

    fun playGiftLottieAnimation(userImage: String? = "", userName: String? = "") {
        // Starts only when a navigator is set and reports no item Lottie playing; later entries
        // are chained by itemLottieAnimationListener.onEndAnimation.
        if (mNavigator != null && mNavigator?.isPlayingItemLottie() == false) {
            playNextGiftItemLottieAnimationFlow(userImage, userName)
        }
    }

    fun playWebpAnimation(itemCode: String, itemCombo: Int, webpAnimationView: CustomWebpAnimationView) {
        // Posted to the UI thread so the view can be driven from any caller thread.
        runOnUiThread {
            webpAnimationView.setupAndPlayAnimation(itemCode, itemCombo)
        }
    }

    /**
     * This differs from playWebpAnimation only by playing at once (inConsecutiveOrder = false)
     * instead of queuing behind a running sequence of the same item.
     */
    fun playLikeWebpAnimation(itemCode: String, itemCombo: Int, webpAnimationView: CustomWebpAnimationView) {
        runOnUiThread {
            webpAnimationView.setupAndPlayAnimation(itemCode, itemCombo, inConsecutiveOrder = false)
        }
    }

    private fun playNextGiftItemLottieAnimationFlow(userImage: String? = "", userName: String? = "") {
        // An empty queue yields null and nothing happens.
        val map = mLottieAnimationQueue.poll()
        map?.let {
            val itemCode = it["itemCode"] as String

            // Codes starting with D take the enter-room path. The caller's image and name are used
            // only when both are non-blank. Otherwise the stored values are read with a plain
            // cast, which throws if the entry was added without isEnterAni.
            if (itemCode.startsWith("D")) {
                if (userImage.isNullOrBlank() || userName.isNullOrBlank()) {
                    val dImage = it["userImage"] as String
                    val dName = it["userName"] as String
                    playEnterRoomLottieAnimation(itemCode, dImage, dName)
                } else {
                    playEnterRoomLottieAnimation(itemCode, userImage, userName)
                }
            } else {
                // A code the navigator cannot resolve is consumed and dropped without publishing
                // anything.
                val item = mNavigator?.getItemByItemCode(itemCode)
                item?.let { giftItem ->
                    updateItemInfo(giftItem)
                    playLottieAnimation(giftItem)
                }
            }
        }
    }

    private fun updateItemInfo(giftItem: GiftData) {
        // Posted rather than set, so the name and crystal reach observers on a later pass than any
        // setValue made in the same call chain.
        _giftItemName.postValue(giftItem.itemName)
        _giftItemCrystal.postValue(giftItem.itemCrystal)
    }

    private fun playLottieAnimation(giftItem: GiftData) {
        runOnUiThread {
            // Without a context nothing is posted, although the entry has already been polled from
            // the queue.
            if (mContext == null) return@runOnUiThread

            val jsonFile = ResourceHelper.getResourcePathOrNull(giftItem.itemCode, ResourceHelper.ResourceType.GIFT_ITEM_ANIMATION_JSON)

            _isGiftItemNameTag.postValue(true)
            _filePathLottieAnimation.postValue(jsonFile)
            _repeatCountLottieAnimation.postValue(giftItem.itemReplayCount)
        }
    }

    private fun playEnterRoomLottieAnimation(itemCode: String, userImage: String, userName: String) {
        runOnUiThread {
            mContext?.let { context ->
                val jsonFile = ResourceHelper.getResourcePathOrNull(itemCode, ResourceHelper.ResourceType.GIFT_ITEM_ANIMATION_JSON)
                val bgFile = ResourceHelper.getResourcePathOrNull(itemCode, ResourceHelper.ResourceType.ENTER_ROOM_IMAGE_NAME_TAG_BACKGROUND)

                // The enter-effect string resource is formatted with the user name as its
                // argument.
                val content = String.format(
                        context.getString(R.string.multi_chat_enter_room_effect_content),
                        userName
                )

                // Marks this run as an enter-room name tag, the opposite of the gift runs, which
                // post true.
                _isGiftItemNameTag.postValue(false)
                _filePathLottieAnimation.postValue(jsonFile)
                _enterRoomNameTagBackgroundFilePath.postValue(bgFile)
                _enterRoomNameTagContent.postValue(content)
                _enterRoomUserImage.postValue(userImage)

            }
        }
    }

    /**
     * Used only by the chat room branch; its callers also check isEnterNameTagAnimation
     * themselves.
     */
    private fun checkHasNextAnimation() = !isEnterNameTagAnimation && mLottieAnimationQueue.size > 0

    private fun playItemNameTagEnterAnimation() {
        // Enter slides from 0 to the pixel value of -233dp and exit reverses it. Both touch the
        // flag only when a context exists, so without one the flag stays false and chaining is
        // never held back.
        mContext?.let {
            isEnterNameTagAnimation = true
            _itemNameTagStartValue.value = "0.0"
            _itemNameTagEndValue.value = CommonUtil.doDpToPx(it, -233f).toString()
        }
    }

    private fun playItemNameTagExitAnimation() {
        mContext?.let {
            isEnterNameTagAnimation = false
            _itemNameTagStartValue.value = CommonUtil.doDpToPx(it, -233f).toString()
            _itemNameTagEndValue.value = "0.0"
        }
    }

    fun addMultiGiftAnimation(itemCode: String, combo: Int, comboMax: Int, fromSeatNum: Int, toSeatNumbers: ArrayList<Int>,
                              userImage: String? = "", userName: String? = "", isEnterAni: Boolean) {
        // Same combo cap as addLottieAnimation: combo 4 with comboMax 2 queues 2 entries, and
        // comboMax 0 allows up to 10.
        val max = if (comboMax < 1) 10 else comboMax
        val count = combo.coerceAtMost(max)

        for (i in 1..count) {
            val map = hashMapOf<String, Any>()
            map["itemCode"] = itemCode
            // Image and name are stored only when non-blank, so enter-room entries may lack them;
            // the play flow then falls back through a safe cast.
            if (!userImage.isNullOrBlank()) {
                map["userImage"] = userImage
            }
            if (!userName.isNullOrBlank()) {
                map["userName"] = userName
            }

            // Seats are stored only for gift entries. A code not starting with D that is queued
            // with isEnterAni true has no seats and fails the hard casts when played.
            if (!isEnterAni) {
                map["fromSeatNum"] = fromSeatNum
                map["toSeatNumbers"] = toSeatNumbers
            }

            mMultiGiftAnimationQueue.add(map)
        }
    }

    private fun checkHasNextMultiGiftAnimation() = mMultiGiftAnimationQueue.size > 0

    fun setRoomTypeState(roomType: String) {
        // Chooses which queue the listeners' end handlers chain from; changing it mid-run changes
        // which queue the next end handler checks.
        mRoomType = roomType
    }

    fun playMultiGiftAnimation(userImage: String? = "", userName: String? = "") {
        // A call while a gift is running does nothing; the entry stays queued until an end handler
        // polls it.
        if (!isPlaying) playNextMultiGiftItemAnimationFlow(userImage, userName)
    }

    /**
     * isPlaying is set as soon as an entry is polled, so a second playMultiGiftAnimation call
     * cannot start a parallel flow while this one is resolving.
     */
    private fun playNextMultiGiftItemAnimationFlow(userImage: String? = "", userName: String? = "") {
        val map = mMultiGiftAnimationQueue.poll()
        isPlaying = map != null

        map?.let {
            val itemCode = it["itemCode"] as String

            // Same enter-room choice as the chat flow, but missing stored values fall back through
            // the safe cast instead of throwing.
            if (itemCode.startsWith("D")) {
                if (userImage.isNullOrBlank() || userName.isNullOrBlank()) {
                    // addMultiGiftAnimation stores only a non-blank image and name
                    val dImage = it["userImage"] as? String ?: ""
                    val dName = it["userName"] as? String ?: ""
                    playEnterRoomLottieAnimation(itemCode, dImage, dName)
                } else {
                    playEnterRoomLottieAnimation(itemCode, userImage, userName)
                }

            } else {
                val fromNum = it["fromSeatNum"] as Int
                val toNum = it["toSeatNumbers"] as ArrayList<Int>

                fromSeatNum = fromNum
                toSeatNumbers = toNum

                val item = mNavigator?.getItemByItemCode(itemCode)
                // A failed lookup clears isPlaying so the next playMultiGiftAnimation call can
                // poll again; the polled entry itself is gone.
                if (item == null) isPlaying = false

                item?.let { giftItem ->
                    updateItemInfo(giftItem)
                    playMultiGiftAnimation(giftItem)
                }
            }
        }
    }

    fun playRoomEffectLottieAnimation() {}

    private fun playMultiGiftAnimation(giftItem: GiftData) {
        runOnUiThread {
            if (mContext == null) return@runOnUiThread

            _isGiftItemNameTag.postValue(true)

            var mGiftImageSlotStartAnimationPath = ""
            var mGiftImageSlotAnimationPath = ""
            var mGiftImageSlotEndAnimationPath = ""
            var mGiftJsonAnimationPath: String? = null

            // itemType 1 looks up one slot image. Any other type looks up start and end slot
            // images and the JSON animation, and each path stays unset when its resource is
            // missing.
            if (giftItem.itemType == 1) {
                ResourceHelper.getResourcePathOrNull(giftItem.itemCode, ResourceHelper.ResourceType.GIFT_ITEM_IMAGE_SLOT)?.let {
                    mGiftImageSlotAnimationPath = it
                }
            }
            else {
                ResourceHelper.getResourcePathOrNull(giftItem.itemCode, ResourceHelper.ResourceType.GIFT_ITEM_IMAGE_SLOT_START)?.let {
                    mGiftImageSlotStartAnimationPath = it
                }
                ResourceHelper.getResourcePathOrNull(giftItem.itemCode, ResourceHelper.ResourceType.GIFT_ITEM_IMAGE_SLOT_END)?.let {
                    mGiftImageSlotEndAnimationPath = it
                }
                ResourceHelper.getResourcePathOrNull(giftItem.itemCode, ResourceHelper.ResourceType.GIFT_ITEM_ANIMATION_JSON)?.let {
                    mGiftJsonAnimationPath = it
                }
            }

            // Nothing is published if either seat field is null, which is the case until a gift
            // entry has been polled.
            fromSeatNum?.let { fromSeatNumDataNNull ->
                toSeatNumbers?.let { toSeatNumbersDataNNull ->
                    val fromSeatNumData = fromSeatNumDataNNull
                    val toSeatNumbersData = toSeatNumbersDataNNull
                    val giftImageSlotAnimationUri = Uri.fromFile(File(mGiftImageSlotStartAnimationPath))
                    // 단일 슬롯 아이템은 종료 슬롯 자리에 슬롯 이미지를 넘긴다
                    val giftImageSlotEndAnimationUri = Uri.fromFile(File(
                            if (giftItem.itemType == 1) mGiftImageSlotAnimationPath else mGiftImageSlotEndAnimationPath
                    ))
                    // The JSON path stays null for itemType 1 and is passed on as nullable.
                    val giftJsonDataUri = mGiftJsonAnimationPath
                    val comboCount = giftItem.comboCount

                    val multiGiftAniData = MultiGiftAnimationData(
                            fromSeatNumData,
                            toSeatNumbersData,
                            giftImageSlotAnimationUri,
                            giftImageSlotEndAnimationUri,
                            giftJsonDataUri,
                            comboCount
                    )
                    // Set before show and play, so an observer reacting to play already sees this
                    // data. setValue dispatches synchronously here because the block runs on the
                    // UI thread.
                    setMultiGiftAnimationData(multiGiftAniData)
                    _showMultiGiftAnimation.value = true
                    _playMultiGiftAnimation.value = true
                }
            }

        }
    }

    private fun setMultiGiftAnimationData(data: MultiGiftAnimationData) {
        _multiGiftAnimationData.value = data
    }

    fun onCancelMultiGiftAnimation() {
        // Runs the same path as a view-reported cancel, so it must be called on the main thread
        // and empties the whole media queue.
        multiGiftAnimationListener.onCancelAnimation()
    }

    fun initMultiGiftAnimationChildViews() {
        _isInitChildView.value = true
    }

    fun setMultiGiftItemViewData(data: MultiGiftItemViewData) {
        // Written with setValue, so callers must be on the main thread.
        _multiGiftItemViewData.value = data
    }
}
