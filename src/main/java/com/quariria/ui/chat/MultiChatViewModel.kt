/*
 * Holds the UI state of a multi-user chat room screen. Each state is a private MutableLiveData
 * written here and exposed read-only to the layout. Room and user setters fill the title, open
 * date, user count and role flags. setRoomType marks the room as chat, video or audio, and mapped
 * LiveData derive button visibility, width and color from those flags. Typed text toggles the send
 * icon through textWatcher, and sendMessage hands the trimmed text to the navigator given to init.
 * The floating-button badge adds paper messages and entry requests and is shown only while the
 * extra buttons are collapsed.
 */
package com.quariria.ui.chat

import android.animation.ValueAnimator
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.quariria.R
import com.quariria.call.session.SessionHelper
import com.quariria.data.model.GiftData
import com.quariria.data.model.MultiChatData
import com.quariria.data.model.MultiChatRoomInfo
import com.quariria.data.model.MultiChatUserInfo
import com.quariria.data.model.RcvEnterRequestAdd
import com.quariria.data.model.RoomEffectData
import com.quariria.data.model.RoomType
import com.quariria.multichat.BaseMultiChatControlSession
import com.quariria.ui.base.BaseViewModel
import com.quariria.util.AvStatusHelper
import com.quariria.util.CommonUtil
import com.quariria.util.DebugLog
import com.quariria.util.PairLiveData
import com.quariria.util.StringUtil
import com.quariria.util.asLiveData

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONObject

class MultiChatViewModel : BaseViewModel() {

    private val TAG = MultiChatViewModel::class.java.simpleName

    /**
     * Stays null until init is called; until then sendMessage still clears the field but sends
     * nothing.
     */
    private var mNavigator: MultiChatNavigator? = null

    private val _isChatEnable = MutableLiveData(true)
    val isChatEnable = _isChatEnable.asLiveData()

    private val _isRvGreetingEnable = MutableLiveData(true)
    val isRvGreetingEnable = _isRvGreetingEnable.asLiveData()

    private val _isKeyboardShow = MutableLiveData(false)
    val isKeyboardShow = _isKeyboardShow.asLiveData()

    private val _isStarLobby = MutableLiveData(false)
    private val _roomTitle = MutableLiveData<String>()
    private val _roomCreatedDate = MutableLiveData<String>()

    private val _isRoomManager = MutableLiveData(false)
    val isRoomManager = _isRoomManager.asLiveData()

    private val _hasPackage = MutableLiveData(false)
    val hasPackage = _hasPackage.asLiveData()

    private val _paperMessageCount = MutableLiveData<String>()
    var paperMessageCount = _paperMessageCount.asLiveData()
    private val _isPaperMessageCountShow = MutableLiveData(false)
    var isPaperMessageCountShow = _isPaperMessageCountShow.asLiveData()

    private val _sumCount = MutableLiveData<String>()
    var sumCount = _sumCount.asLiveData()
    private val _sumCountVisibility = MutableLiveData<Boolean>(false)
    var sumCountVisibility = _sumCountVisibility.asLiveData()

    //플로팅 버튼 변수들
    private val _isShowMoreFloatingButtons = MutableLiveData<Boolean>(true)
    var isShowMoreFloatingButtons = _isShowMoreFloatingButtons.asLiveData()

    private val _moreFloatingButtonImage = MutableLiveData<Int>(R.drawable.btn_drop_down)
    var moreFloatingButtonImage = _moreFloatingButtonImage.asLiveData()

    private val _isShowEnterRequestBtn = MutableLiveData<Boolean>(false)
    var isShowEnterRequestBtn = _isShowEnterRequestBtn.asLiveData()

    private val _isShowAttentionMessageButton = MutableLiveData<Boolean>(false)
    var isShowAttentionMessageButton = _isShowAttentionMessageButton.asLiveData()

    /**
     * Plain copy of the expanded state, read synchronously by changeAttentionMessageSize; it
     * starts true to match _isAttentionMessageExpanded and the up-arrow icon.
     */
    private var atMessageExpanded = true

    private val _isAttnMessageShow = MutableLiveData(false)
    val isAttnMessageShow = _isAttnMessageShow.asLiveData()

    private val _isAttentionMessageExpanded = MutableLiveData(true)
    val isAttentionMessageExpanded = _isAttentionMessageExpanded.asLiveData()
    private val _attentionMessageBtnStateRes = MutableLiveData(R.drawable.bullet_arrow_u)
    val attentionMessageBtnStateRes = _attentionMessageBtnStateRes.asLiveData()

    private val _attnMessageUserProfileImage = MutableLiveData("")
    val attnMessageUserProfileImage = _attnMessageUserProfileImage.asLiveData()
    private val _attnMessageUserSexBadge = MutableLiveData<Int>()
    val attnMessageUserSexBadge = _attnMessageUserSexBadge.asLiveData()
    private val _attnMessageUserProfileName = MutableLiveData("")
    val attnMessageUserProfileName = _attnMessageUserProfileName.asLiveData()
    private val _attnMessageUserProfileAge = MutableLiveData("")
    val attnMessageUserProfileAge = _attnMessageUserProfileAge.asLiveData()
    private val _attnMessageUserProfileDistance = MutableLiveData("")
    val attnMessageUserProfileDistance = _attnMessageUserProfileDistance.asLiveData()
    private val _attnMessage = MutableLiveData("")
    val attnMessage = _attnMessage.asLiveData()

    /**
     * The two counts below are summed by setSumCountState for the collapsed-menu badge and are
     * updated by setPaperMessageState and setRequestRoomEnterListState.
     */
    var currentPaperCount = 0
    var currentRequestEnterUserCount = 0

    private val _isCameraStart = MutableLiveData(false)
    private val _isMicStart = MutableLiveData(false)
    private val _isSetUserInfoFinish = MutableLiveData(false)

    val isStarLobby = _isStarLobby.asLiveData()
    val roomTitle = _roomTitle.asLiveData()
    val roomCreatedDate = _roomCreatedDate.asLiveData()

    private val _userCount = MutableLiveData<String>()
    var userCount = _userCount.asLiveData()

    private val _sendImage = MutableLiveData(R.drawable.multi_chat_btn_send_off)
    var sendImage = _sendImage.asLiveData()

    /**
     * Keyed by GiftData.itemCode and rebuilt by setGiftItemInfo.
     */
    var giftItemInfo: HashMap<String, GiftData>? = HashMap()
    var giftItemList: ArrayList<GiftData>? = null
    var roomEffectItemInfo: HashMap<String, RoomEffectData>? = HashMap()
    var roomEffectList: ArrayList<RoomEffectData>? = null
    var crystalCount: Int? = null
    var isAdmin = false

    private val _requestEnterUserCount = MutableLiveData<String?>()
    val requestEnterUserCount = _requestEnterUserCount.asLiveData()
    private val _requestEnterUserCountVisibility = MutableLiveData(false)
    val requestEnterUserCountVisibility = _requestEnterUserCountVisibility.asLiveData()

    fun init(navigator: MultiChatNavigator) {
        mNavigator = navigator
    }

    fun setMyInfo(info: MultiChatUserInfo) {
        // memType "p" marks the room manager; mgrYn and hasPackage count as true only when equal
        // to "y".
        _isRoomManager.value = info.memType == "p"
        isAdmin = info.mgrYn == "y"
        _hasPackage.value = info.hasPackage == "y"
    }

    fun setRoomInfo(roomInfo: MultiChatRoomInfo) {
        // A null connected-user count is shown as 0 and gets the "명" suffix below.
        val userCount = StringUtil.formatComma(roomInfo.connUserCnt ?: 0)
        // Room number 1 is the star lobby, and getVisibleGiftFunc hides the gift function there.
        _isStarLobby.value = roomInfo.roomNo == 1
        _roomTitle.value = roomInfo.roomTitle
        // createDate must print as a whole number of seconds, because getDateTime parses it with
        // toLong.
        _roomCreatedDate.value = "채팅방 오픈일 " + getDateTime(roomInfo.createDate.toString())
        _userCount.value = "$userCount"+"명"
    }

    /**
     * Same as setRoomInfo except that the star-lobby flag is left unchanged.
     */
    fun setMediaRoomInfo(roomInfo: MultiChatRoomInfo) {
        val userCount = StringUtil.formatComma(roomInfo.connUserCnt ?: 0)
        _roomTitle.value = roomInfo.roomTitle
        _roomCreatedDate.value = "채팅방 오픈일 " + getDateTime(roomInfo.createDate.toString())
        _userCount.value = "$userCount"+"명"
    }

    fun setAbuseState(enable: Boolean) {
        _isChatEnable.value = enable
        // The send icon is reset to off whatever the new enable state is.
        _sendImage.postValue(R.drawable.multi_chat_btn_send_off)
    }

    // time is given in seconds
    private fun getDateTime(time: String): String {
        val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        // Seconds are multiplied by 1000 because Date takes milliseconds; the result uses the
        // year.month.day pattern in the default locale.
        val netDate = Date(time.toLong() * 1000)
        return sdf.format(netDate)
    }

    /**
     * Changes only the send icon, not _isChatEnable.
     */
    fun setChatEnable(enable: Boolean) {
        _sendImage.postValue(
            if (enable) R.drawable.multi_chat_btn_send_on
            else R.drawable.multi_chat_btn_send_off
        )
    }

    //메세지 전송하기
    fun sendMessage(sendMsIt: EditText?) {
        // Sends only when the trimmed text is non-empty. The field is cleared in both branches, so
        // input made only of blanks is discarded.
        if (sendMsIt?.text?.trim().isNullOrEmpty().not()) {
            mNavigator?.sendChatMessage(sendMsIt?.text?.trim().toString())
            DebugLog.i(TAG, "sendMessage ${sendMsIt?.text?.trim()}")
        } else {
            DebugLog.i(TAG, "sendMessage 내용 없음")

        }
        sendMsIt?.text?.clear()
    }

    fun setGiftItemInfo(giftDataList: ArrayList<GiftData>) {
        // The previous list object is cleared before the reference is replaced with the new list.
        giftItemInfo?.clear()
        giftItemList?.clear()
        giftItemList = giftDataList

        // If the map was set to null, only the list is stored.
        if (giftItemInfo == null) {
            return
        }

        // Entries are keyed by itemCode, so a later duplicate code overwrites the earlier one.
        for (giftData in giftDataList) {
            giftItemInfo?.put(giftData.itemCode, giftData)
        }
    }

    fun setEnableRvGreeting(on: Boolean) {
        _isRvGreetingEnable.value = on
    }

    fun setKeyboardState(on: Boolean) {
        _isKeyboardShow.value = on
    }

    fun setRoomType(viewType: String) {
        // Chat and lobby rooms share the chat layout. An unknown type leaves all three flags as
        // they were.
        if (viewType == RoomType.CHAT.roomType ||
            viewType == RoomType.LOBBY.roomType
        ) {
            _isChatView.value = true
            _isVideoView.value = false
            _isAudioView.value = false
        } else if (viewType == RoomType.VIDEO.roomType) {
            _isChatView.value = false
            _isVideoView.value = true
            _isAudioView.value = false
        } else if (viewType == RoomType.AUDIO.roomType) {
            _isChatView.value = false
            _isVideoView.value = false
            _isAudioView.value = true
        }
    }

    fun setMicOn(on: Boolean) {
        _isMicOn.value = on
    }

    fun setVideoOn(on: Boolean) {
        _isVideoOn.value = on
    }

    fun setMenuVisibility(visible: Boolean) {
        _visibleDetailMenu.value = visible
    }

    fun startLocalVideo() {
        _isCameraStart.value = true
    }

    fun startLocalAudio() {
        _isMicStart.value = true
    }

    fun getUserInfoFinish(avStatus: Int) {
        // Together with startLocalVideo and startLocalAudio, this opens the gates in
        // getVideoBtnEnable and getAudioBtnEnable. The on flags are the inverse of the muted bits
        // in avStatus.
        _isSetUserInfoFinish.value = true
        _isMicOn.postValue(!AvStatusHelper.isAudioMuted(avStatus))
        _isVideoOn.postValue(!AvStatusHelper.isVideoMuted(avStatus))
    }

    /**
     * Expanded buttons show the drop-down icon and hide the badge; collapsed buttons show the
     * rise-up icon and recompute the badge.
     */
    fun showMoreFloatingButtons(isShow: Boolean) {
        if (isShow) {
            _moreFloatingButtonImage.postValue(R.drawable.btn_drop_down)
            //more 켜져있으면 뱃지 안보임
            _sumCountVisibility.postValue(false)
        } else {
            _moreFloatingButtonImage.postValue(R.drawable.btn_rise_up)
            setSumCountState()
        }
        // Set synchronously so that the count setters, which read .value, see the new state at
        // once.
        _isShowMoreFloatingButtons.value = isShow
    }

    fun showRequestEnterBtn(isShow: Boolean) {
        _isShowEnterRequestBtn.value = isShow
    }

    fun changeAttentionMessageSize() {
        // Flips the stored state, e.g. true becomes false and the icon becomes the down arrow.
        val currentState = atMessageExpanded.not()
        clickAttentionMessageExpand(currentState)
        _isAttentionMessageExpanded.postValue(currentState)
    }

    private fun clickAttentionMessageExpand(isExpanded : Boolean) {
        atMessageExpanded = isExpanded
        updateAttentionMessageBtnState(if (isExpanded) R.drawable.bullet_arrow_u else R.drawable.bullet_arrow_d)
    }

    private fun updateAttentionMessageBtnState(@DrawableRes resId: Int) {
        _attentionMessageBtnStateRes.postValue(resId)
    }

    private var progressAnimator: ValueAnimator? = null

    fun setAttnMessage(chatData: MultiChatData) {
        val memberSexImage = if (chatData.memberSex == "m") R.drawable.icon_type_men else R.drawable.icon_type_women
        // An empty distance counts as 0. A non-empty one must parse as a float.
        val distance = if (chatData.distance != "") chatData.distance.toFloat() else 0.0f
        val distStr = String.format("%.1f", distance)
        // from 1000 km on, the member's location is shown instead of the distance
        val distanceData = if (chatData.distance != "" && !(distance >= 1000.0f)) {
            if (distance >= 1.0f) "${distStr}km" else "0km"
        } else chatData.memberLocation

        // Newlines become spaces, keeping the message on one line. A null message posts null.
        val parseAttentionMessage = chatData.message?.let { parseAttentionMessage(it) }

        _isAttnMessageShow.postValue(true)
        _attnMessageUserProfileImage.postValue(chatData.memberPhoto)
        _attnMessageUserSexBadge.postValue(memberSexImage)
        _attnMessageUserProfileName.postValue(chatData.memberName)
        // The age is shown after a middle dot with the "세" suffix, e.g. "· 25세".
        _attnMessageUserProfileAge.postValue("${"·"} ${chatData.memberAge}" + "세")
        _attnMessageUserProfileDistance.postValue(distanceData)
        _attnMessage.postValue(parseAttentionMessage)
    }

    fun deleteAttnMessage() {
        _isAttnMessageShow.postValue(false)
    }

    fun setAttentionMessageVisibility(isShow: Boolean) {
        _isShowAttentionMessageButton.postValue(isShow)
    }

    private fun setSumCountState() {
        // E.g. 2 paper messages plus 3 entry requests posts "5" and shows the badge; a sum of 0
        // hides it.
        val sum = currentPaperCount + currentRequestEnterUserCount
        _sumCount.postValue(sum.toString())
        _sumCountVisibility.postValue(sum > 0)
    }

    fun setPaperMessageState(count: Int) {
        _paperMessageCount.postValue(count.toString())
        _isPaperMessageCountShow.postValue(count > 0)
        currentPaperCount = count
        // Only while the buttons are collapsed; otherwise showMoreFloatingButtons(false)
        // recomputes the badge later.
        if (_isShowMoreFloatingButtons.value == false) {
            setSumCountState()
        }
    }

    //보석 요청
    fun getCrystalCount(crystal : (count: Int) -> Unit) {
        // Sends REQUEST_JEWEL_INFO with an empty JSON body. The reply's first argument is read as
        // a JSONObject, and remainJewelCnt must be an integer string for toInt. The callback gets
        // the count only when a reply arrives.
        SessionHelper.sendIfConnected2(BaseMultiChatControlSession.MultiChatSendMessage.REQUEST_JEWEL_INFO, JSONObject()) {
            val jsonData = it[0] as JSONObject
            val body = CommonUtil.getJsonDataString("remainJewelCnt", jsonData)
            val count = body.toInt()

            crystal(count)
        }
    }

    fun setRequestRoomEnterListState(userList: List<RcvEnterRequestAdd>) {
        // The badge shows the list size and is visible only for a non-empty list; the size also
        // feeds the badge sum.
        _requestEnterUserCount.postValue(userList.size.toString())
        _requestEnterUserCountVisibility.postValue(userList.size > 0)
        currentRequestEnterUserCount = userList.size
        if (_isShowMoreFloatingButtons.value == false) {
            setSumCountState()
        }
    }

    private fun parseAttentionMessage(message : String) : String {
        return if (message.contains("\n")) message.replace("\n", " ") else message
    }

    val textWatcher = object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // a single leading blank character is dropped
            if (s?.length == 1 && s.isBlank()) {
                s.clear()
            }
            setChatEnable(s?.trim()?.isNotEmpty() ?: false)
        }
    }

    /**
     * These fields are declared below the methods that write them. Construction initializes them
     * before any of those calls can run.
     */
    private val _visibleDetailMenu = MutableLiveData(false)
    val visibleDetailMenu = _visibleDetailMenu.asLiveData()

    private val _isVideoView = MutableLiveData(false)
    val isVideoView = _isVideoView.asLiveData()

    private val _isAudioView = MutableLiveData(false)

    private val _isChatView = MutableLiveData(false)

    private val _isMicOn = MutableLiveData(true)
    private val _isVideoOn = MutableLiveData(true)

    /**
     * Each call builds a new mapped LiveData. The button is enabled only once both the local
     * camera has started and user info has finished.
     */
    fun getVideoBtnEnable() : LiveData<Boolean> = Transformations.map(PairLiveData(_isCameraStart, _isSetUserInfoFinish)) { it.first!! && it.second!! }
    /**
     * Same gate for audio, using the mic start flag.
     */
    fun getAudioBtnEnable() : LiveData<Boolean> = Transformations.map(PairLiveData(_isMicStart, _isSetUserInfoFinish)) { it.first!! && it.second!! }

    /**
     * Audio functions are visible in video or audio rooms.
     */
    fun getVisibleAudioFunc() : LiveData<Boolean> = Transformations.map(_isVideoView.combine(_isAudioView)) { it.first!! || it.second!! }
    /**
     * The gift function is hidden in the star lobby and in chat rooms.
     */
    fun getVisibleGiftFunc() : LiveData<Boolean> = Transformations.map(_isStarLobby.combine(_isChatView)) { !it.first!! && !it.second!! }

    /**
     * The width is 190 in chat rooms and 125 otherwise.
     */
    fun getBtnChatWidth() : LiveData<Int> = Transformations.map(_isChatView) { if (it!!) 190 else 125 }

    val isMicOn : LiveData<Boolean> = _isMicOn.asLiveData()
    val isVideoOn : LiveData<Boolean> = _isVideoOn.asLiveData()

    /**
     * Audio rooms get the audio background and video rooms, where neither flag is set, the video
     * one. Chat rooms fall to color_black_trans_0.
     */
    fun getMultiChatKeyboardOnColorId(): LiveData<Int> = Transformations.map(_isChatView.combine(_isAudioView)) {
        when{
            !it.first!! && it.second!! -> R.color.multi_audio_chat_area_background
            !it.first!! && !it.second!! -> R.color.multi_video_chat_area_background
            else -> R.color.color_black_trans_0
        }
    }
}
