/*
 * Runs a bound lifecycle service that owns one multi-user chat room: a socket control session for
 * chat and room signalling, and an Agora RtcEngine for voice and video. onBind reads the start
 * data from the intent and stores the room limits in companion fields. After a short delay it
 * clears the chat list and connects the socket. Socket callbacks feed chat messages, seat changes,
 * mute states and the Agora channel info into LiveData fields, lists and two optional listeners.
 * The Agora info creates the engine and joins the channel, and engine callbacks update the
 * seated-user list and call the same listeners. Bound clients reach the instance through
 * ChatBinder and must register listeners to get events, while state shared beyond one instance
 * sits in the companion object.
 */
package com.quariria.service.multichat

import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.os.BundleCompat
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.quariria.call.session.SessionHelper
import com.quariria.data.model.MultiChat
import com.quariria.data.model.MultiChatAgoraInfo
import com.quariria.data.model.MultiChatData
import com.quariria.data.model.MultiChatEnterData
import com.quariria.data.model.MultiChatPhotoData
import com.quariria.data.model.MultiChatRoomInfo
import com.quariria.data.model.MultiChatRoomMakeData
import com.quariria.data.model.MultiChatStartData
import com.quariria.data.model.MultiChatUserInfo
import com.quariria.data.model.MultiConversationUserInfo
import com.quariria.data.model.MultiGiftItemViewData
import com.quariria.data.model.RcvBlindChatMessage
import com.quariria.data.model.RcvEnterRequestAdd
import com.quariria.data.model.RcvExtraUrls
import com.quariria.data.model.RcvPlayAnimation
import com.quariria.data.model.RoomType
import com.quariria.multichat.BaseMultiChatControlSession
import com.quariria.multichat.BaseMultiChatControlSession.MultiChatSendMessage
import com.quariria.multichat.MultiChatControlSession
import com.quariria.multichat.RequestUserTimerState
import com.quariria.util.AppConfig
import com.quariria.util.AvStatus
import com.quariria.util.AvStatusHelper
import com.quariria.util.CommonUtil
import com.quariria.util.DebugLog
import com.quariria.util.ListLiveData
import com.quariria.util.asLiveData
import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.BeautyOptions
import io.agora.rtc.video.VideoEncoderConfiguration
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import pyxis.uzuki.live.richutilskt.utils.RichUtils

class MultiChatBindService : LifecycleService() {

    /**
     * Chooses where speaker volume events go: while false they reach the media listener, otherwise
     * the chat listener, as decided in onAudioVolumeIndication.
     */
    val isFloating: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Chat history for the room, changed on the main thread: setMultiChat clears it from a
     * Main-dispatcher coroutine, and messages are appended through actions posted with
     * runOnUiThread. setContinueMessage reads its last entry.
     */
    val chatList = ObservableArrayList<MultiChatData>()
    /**
     * Photos from non-blinded photo messages, stored with the message uniqueId so that a later
     * blind notice can remove them again.
     */
    val photoList = mutableListOf<MultiChatPhotoData>()
    val floatingPosition = MutableLiveData<Pair<Float, Float>>(null)
    /**
     * Posted true when a room is entered with isGhost "y", and reset to false after a successful
     * room creation.
     */
    var isGhost = MutableLiveData(false)
    /**
     * Private mutable holders are exposed read-only through asLiveData; their setters below use
     * setValue, so they must be called on the main thread.
     */
    private val _multiGiftAnimationEnable = MutableLiveData(true)
    val multiGiftAnimationEnable = _multiGiftAnimationEnable.asLiveData()
    private val _multiGiftItemViewData = MutableLiveData<MultiGiftItemViewData>()
    val multiGiftItemViewData = _multiGiftItemViewData.asLiveData()
    /**
     * Connected user count from the latest room info, falling back to 0 when the server sends
     * none.
     */
    var userCount = MutableLiveData(0)

    /**
     * Per-member chatting-ban flags keyed by memNo; getUserChattingBanState reads a missing key as
     * not banned.
     */
    var userChattingBanState: HashMap<Int, Boolean>? = HashMap()

    /**
     * Each listener slot holds at most one component; registering replaces the previous one, and
     * events meant for an empty slot are dropped.
     */
    private var multiMediaListeners: ServiceToMultiMediaComponent? = null
    internal var multiChatListeners: ServiceToMultiChatComponent? = null


    /**
     * Chat-out notice held while no chat listener is registered. An empty string means nothing is
     * pending; checkChatOut replays a pending notice to the next listener instead of registering
     * it.
     */
    var chatOutMessage = ""
    var chatOutAlertList = ArrayList<String>()

    /**
     * Count of consecutive messages marked as continuations so far; setContinueMessage caps it at
     * three.
     */
    private var continueChatMaxSize = 0

    /**
     * Filled by setMuteLocalAudio and setMuteLocalVideo through postValue, so those setters can be
     * called from any thread.
     */
    var audioMuteClicked = MutableLiveData<Boolean>()
    var videoMuteClicked = MutableLiveData<Boolean>()

    /**
     * Start out null and are posted true once the engine reports the local capture as capturing;
     * this class never posts false.
     */
    var isLocalVideoStart = MutableLiveData<Boolean>(null)
    var isLocalAudioStart = MutableLiveData<Boolean>(null)

    /**
     * Set by onGetAgInfo and by setUrls. Guard reads with isAgInfoIsInitialized or
     * isUrlListIsInitialized, because reading an unset lateinit throws.
     */
    lateinit var mAgInfoData: MultiChatAgoraInfo
    lateinit var mUrlListData: RcvExtraUrls

    /**
     * Chat limit taken from the enter or make data in onBind.
     */
    var mChatMaxCount = 0
    var mChatRoomInfoData = MutableLiveData<MultiChatRoomInfo>()
    var mLocalUserInfoData = MutableLiveData<MultiChatUserInfo>()
    var mRoomCount = MutableLiveData<String>()
    var mLikeCount = MutableLiveData<Int>()
    var greetingList = MutableLiveData<List<String>>()

    /**
     * When true at join time, onJoinChannelSuccess mutes local video and audio right after
     * joining.
     */
    var isBackground = false
    /**
     * Set by the socket's onReconnect. It makes reconnectRoom send reconnect "y" and stops
     * makeRoom from calling initMessage, and reconnectRoom clears it after a successful re-entry.
     */
    internal var isReconnect = false

    /**
     * Null until onGetAgInfo creates the engine, after destroyRtcEngine, or when creation threw;
     * calls go through ?. and do nothing while it is null.
     */
    var mRtcEngine: RtcEngine? = null
    /**
     * Flipped on each switchCamera call that reaches the engine; starts as front.
     */
    private var isCameraFront = true

    private val mBinder = ChatBinder()

    /**
     * Gives bound clients this service instance, so they call its methods directly.
     */
    inner class ChatBinder : Binder() {
        fun getService(): MultiChatBindService {
            return this@MultiChatBindService
        }
    }

    fun setMultiGiftAnimationEnable(enable: Boolean) {
        _multiGiftAnimationEnable.value = enable
    }

    fun setMultiGiftItemViewData(data: MultiGiftItemViewData) {
        _multiGiftItemViewData.value = data
    }

    /**
     * Each bind sets isServiceRunning and clears isCloseMultiChat. The three limits come from
     * enterData or makeData, chosen by isEnterData, and are read with !!, so start data lacking
     * the chosen part throws here. These assignments run before the delayed coroutine, so
     * presentRoomType is already set when the Agora info later reaches joinChannel.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        isServiceRunning = true
        val data = intent.getBundleExtra(KEY_MULTI_CHAT_ENTER_DATA)
        val startData =
            data?.let { BundleCompat.getParcelable(it, "multiChatStartData", MultiChatStartData::class.java) }
        startData?.let {
            // The connection is deferred 300 ms on a Main-dispatcher scope that is not tied to the
            // service lifecycle; setMultiChat then clears the chat list and connects.
            CoroutineScope(Dispatchers.Main).launch {
                delay(300)
                setMultiChat(it)
            }
            mChatMaxCount = (if (it.isEnterData) it.enterData?.chatMaxCount else it.makeData?.chatMaxCount)!!
            presentRoomType = (if (it.isEnterData) it.enterData?.roomType else it.makeData?.roomType)!!
            presentMaxUserCount = (if (it.isEnterData) it.enterData?.maxUserCount else it.makeData?.maxUserCount)!!
        }
        isCloseMultiChat = false
        return mBinder
    }

    override fun onUnbind(intent: Intent): Boolean {
        isServiceRunning = false
        return super.onUnbind(intent)
    }

    /**
     * Seated users, kept sorted by seat number through SeatNumberComparator once two or more are
     * present.
     */
    private val _multiConUserList = ListLiveData<MultiConversationUserInfo>()
    val multiConUserList = _multiConUserList.asLiveData()

    /**
     * memNo strings collected by getSelectedMultiConUser.
     */
    var selectedMultiConUsers: ArrayList<String> = arrayListOf()

    /**
     * checkExistMember returns true when no entry shares the memNo. A new member is appended and
     * the method returns false. A known member's entry is replaced by the new object, which
     * inherits the old avStatus, and the method returns true. If the list has no value yet, the
     * lookup finds nothing and it returns false without adding.
     */
    fun addMultiConUser(user: MultiConversationUserInfo): Boolean {
        val checkExistUser = checkExistMember(user)

        if (checkExistUser) _multiConUserList.add(user)
        else {
            val userItem = getMultiConUserItemByMemNo(user.memNo)
            if (userItem == null) return false

            user.avStatus = userItem.avStatus

            removeMultiConUser(userItem)
            _multiConUserList.add(user)
        }
        // The list is re-sorted after each add once it holds two or more entries.
        if ((_multiConUserList.value?.size ?: 0) > 1) _multiConUserList.sortWith(SeatNumberComparator())

        return !checkExistUser
    }


    fun removeMultiConUser(user: MultiConversationUserInfo) {
        _multiConUserList.remove(user)
    }

    fun resetMultiConUser() {
        _multiConUserList.clear()
    }

    /**
     * Linear search; returns null when the memNo is absent or the list has no value.
     */
    fun getMultiConUserItemByMemNo(memNo: Int): MultiConversationUserInfo? {
        return multiConUserList.value?.find { it.memNo == memNo }
    }

    /**
     * Throws when the list has no value or the index is out of range.
     */
    fun getMultiConUserItemByIndex(index: Int): MultiConversationUserInfo {
        return multiConUserList.value!![index]
    }

    fun selectMultiConUser(user: MultiConversationUserInfo) {
        user.isSelected = true
    }

    fun deselectMultiConUser(user: MultiConversationUserInfo) {
        user.isSelected = false
    }

    /**
     * Skips the local user, so select-all never marks it.
     */
    fun selectAllMultiConUser() {
        multiConUserList.value?.forEach {
            if (it.memNo != localMemNo)
                it.isSelected = true
        }
    }

    fun deselectAllMultiConUser() {
        multiConUserList.value?.forEach {
            it.isSelected = false
        }
    }

    /**
     * True when every non-local user is selected, and also when the list has no value; the local
     * user's flag is ignored. Example: local user 5 unselected with users 7 and 9 selected gives
     * true, and with 9 unselected gives false.
     */
    fun checkSelectAllMultiConUser(): Boolean {
        multiConUserList.value?.run {
            forEach {
                if (it.memNo != localMemNo && it.isSelected != true) {
                    return false
                }
            }
        } ?: return true
        return true
    }

    /**
     * Appends without clearing, so call resetSelectedMultiConUser first, or memNos from an earlier
     * call repeat. Unlike select-all, the local user is included when its flag is set.
     */
    fun getSelectedMultiConUser() {
        multiConUserList.value?.forEach {
            if (it.isSelected == true)
                selectedMultiConUsers.add(it.memNo.toString())
        }
    }

    fun resetSelectedMultiConUser() {
        selectedMultiConUsers.clear()
    }

    /**
     * True when no entry has this memNo, meaning the user is new. False when the user is already
     * present or the list has no value.
     */
    fun checkExistMember(user: MultiConversationUserInfo): Boolean {
        return _multiConUserList.value?.none { it.memNo == user.memNo } ?: false
    }

    /**
     * True when no seated user holds this seat number; false when the seat is taken or the list
     * has no value.
     */
    fun checkItemChangeMember(user: MultiConversationUserInfo): Boolean {
        return _multiConUserList.value?.none { it.seatNumber == user.seatNumber } ?: false
    }

    /**
     * Pending enter requests, each carrying the timer started in onGetEnterRequestAdd.
     */
    private val _requestEnterUserList = ListLiveData<RcvEnterRequestAdd>()
    val requestEnterUserList = _requestEnterUserList.asLiveData()

    fun addRequestEnterUser(user: RcvEnterRequestAdd) {
        _requestEnterUserList.add(user)
    }

    fun removeRequestEnterUser(user: RcvEnterRequestAdd) {
        _requestEnterUserList.remove(user)
    }

    fun getRequestEnterUserByMemNo(memNo: Int): RcvEnterRequestAdd? {
        return requestEnterUserList.value?.find { it.memNo == memNo }
    }

    /**
     * Throws when the list has no value or the index is out of range.
     */
    fun getRequestEnterUserItemByIndex(index: Int): RcvEnterRequestAdd {
        return requestEnterUserList.value!![index]
    }

    // region chat bind

    fun registerChatListener(chatListener: ServiceToMultiChatComponent) {
        // When a chat-out notice is pending, it goes to the new listener and that listener is not
        // stored, so later chat events skip it.
        if (checkChatOut(chatListener)) {
            this.multiChatListeners = chatListener
        }
    }

    fun registerMediaListener(mediaListener: ServiceToMultiMediaComponent) {
        this.multiMediaListeners = mediaListener
    }

    fun unregisterChatListener() {
        this.multiChatListeners = null
    }

    fun unregisterMediaListener() {
        this.multiMediaListeners = null
    }

    /**
     * Receives every socket event from the control session. Each event updates service state,
     * hands a chat item to the UI-thread append action, or goes on to the registered listeners,
     * and is dropped when the listener slot is empty.
     */
    private val multiChatListener = object : MultiChatControlSession.MultiChatControlSessionListener {
        override fun onGetSystemMessage(message: MultiChatData) {
            // A start message first queues a chat-list clear and then the append, both through
            // runOnUiThread in that order. Messages with empty text are not appended.
            if (message.isStartMsg == "y") RichUtils.runOnUiThread(ClearChatListAction(this@MultiChatBindService))
            if (!message.message.isNullOrEmpty()) getMessage(message)
        }

        override fun onGetSystemMessageHyphen(message: MultiChatData) {
            getMessage(message)
        }

        override fun onGetToastMessage(message: String) {
            multiChatListeners?.onGetToastMessage(message)
        }

        override fun onGetAlertMessage(alertMessage: String, colorMessages: ArrayList<String>) {
            multiChatListeners?.onGetAlertMessage(alertMessage, colorMessages)
        }

        override fun onGetChatMessage(message: MultiChatData) {
            getMessage(message)
        }

        override fun onGetPhotoMessage(message: MultiChatData) {
            getMessage(message)
            val photoData = MultiChatPhotoData(message.photo, message.uniqueId)

            // Blinded photos still show in the chat but are left out of photoList.
            if (message.isBlind != "y") photoList.add(photoData)
        }

        override fun onGetItemMessage(message: MultiChatData) {
            getMessage(message)
        }

        // presentRoomNo set here is what reconnectRoom sends back; postValue lets these updates
        // run off the main thread.
        override fun onGetRoomInfo(roomInfo: MultiChatRoomInfo) {
            presentRoomNo = roomInfo.roomNo
            userCount.postValue(roomInfo.connUserCnt ?: 0)
            mChatRoomInfoData.postValue(roomInfo)
        }

        override fun onGetMyInfo(userInfo: MultiChatUserInfo) {
            // localMemNo identifies the local user for selection, manager mutes and volume reports
            // with uid 0.
            localMemNo = userInfo.memNo
            mLocalUserInfoData.postValue(userInfo)
        }

        override fun onGetUrls(urlData: RcvExtraUrls) {
            setUrls(urlData)
        }

        override fun onGetChatPauseTimer1(banTime: Int, placeHolder: String) {
            multiChatListeners?.onGetChatPauseTimer1(banTime, placeHolder)
        }

        override fun onGetChatPauseTimer2(banTime: Int) {
            multiChatListeners?.onGetChatPauseTimer2(banTime)
        }

        override fun onGetChatPauseTimerAlert(message: String, banTime: Int) {
            multiChatListeners?.onGetChatPauseTimerAlert(message, banTime)
        }

        override fun onGetPlayAnimation(itemCode: String, combo: Int) {
            multiChatListeners?.onGetPlayAnimation(itemCode, combo)
        }

        override fun onGetPlayAnimationV2(animationData: RcvPlayAnimation) {
            multiChatListeners?.onGetPlayAnimationV2(animationData)
        }

        override fun onGetRemainJewelCount(remainJewel: Int) {
            multiChatListeners?.onGetRemainJewelCount(remainJewel)
        }

        // With no chat listener, a notice is stored only while chatOutAlertList is still empty, so
        // once a notice with alert entries is kept, later notices do not replace it;
        // registerChatListener replays it.
        override fun onGetReceiveChatOut(alertMessage: String, alertList: ArrayList<String>) {
            if (multiChatListeners != null)
                multiChatListeners?.onGetReceiveChatOut(alertMessage, alertList)
            else if (chatOutAlertList.isEmpty()) {
                chatOutMessage = alertMessage
                alertList?.let {
                    chatOutAlertList = alertList
                }
            }
        }

        override fun onGetAllRoomCount(count: String) {
            mRoomCount.postValue(count)
        }

        override fun onGetPaperCount(count: Int, isAni: String) {
            multiChatListeners?.onGetPlayPaperAnimation(count, isAni)
        }

        override fun onGetLikeCount(count: Int) {
            mLikeCount.postValue(count)
        }

        override fun onGetGreetingList(list: List<String>) {
            greetingList.postValue(list)
        }

        override fun onGetRandomAni(itemCode: String, combo: Int) {
            multiChatListeners?.onGetPlayRandomAnimation(itemCode, combo)
        }

        // Updates the matching chat item in place and then notifies; nothing happens when no item
        // has that uniqueId.
        override fun onGetBlindChatMessage(blindChatData: RcvBlindChatMessage) {
            val matchingItem = chatList.find { it.uniqueId == blindChatData.uniqueId }
            matchingItem?.let {
                setBlindChatMessage(blindChatData, it, false)
                multiChatListeners?.onGetBlindChatMessage(blindChatData, matchingItem)
            }
        }

        // Also drops the photo from photoList, so a blinded photo leaves the collected photos.
        override fun onGetBlindPhotoChatMessage(blindPhotoChatData: RcvBlindChatMessage) {
            val matchingItem = chatList.find { it.uniqueId == blindPhotoChatData.uniqueId }
            matchingItem?.let {
                setBlindChatMessage(blindPhotoChatData, it, true)
                removePhoto(blindPhotoChatData.uniqueId)
                multiChatListeners?.onGetBlindPhotoChatMessage(blindPhotoChatData, matchingItem)
            }
        }

        // isActiveSeat is read before addMultiConUser replaces the entry: it is true when this
        // memNo already sat on the same seat number. The self-mute bits decoded from muteStatus
        // are then written on the new object under the owner audio and video states. Both
        // listeners get the member, the add result and isActiveSeat.
        override fun onGetUserSeated(conversationUserInfo: MultiConversationUserInfo, muteStatus: Int) {
            conversationUserInfo.apply {
                isSelected = false
            }
            val multiConUser = getMultiConUserItemByMemNo(conversationUserInfo.memNo)
            val isActiveSeat = multiConUser?.run { seatNumber == conversationUserInfo.seatNumber } ?: false
            val isAddMember = addMultiConUser(conversationUserInfo)
            val isSelfAudioMute = AvStatusHelper.isSelfAudioMute(muteStatus)
            val isSelfVideoMute = AvStatusHelper.isSelfVideoMute(muteStatus)
            conversationUserInfo.setMute(conversationUserInfo.memNo, AvStatus.AVSTATE_OWNER_AUDIO.status, isSelfAudioMute)
            conversationUserInfo.setMute(conversationUserInfo.memNo, AvStatus.AVSTATE_OWNER_VIDEO.status, isSelfVideoMute)
            multiMediaListeners?.onGetUserSeated(conversationUserInfo, isAddMember, isActiveSeat)
            multiChatListeners?.onGetUserSeated(conversationUserInfo, isAddMember, isActiveSeat)
        }

        override fun onGetUserUnseated(seatNumber: Int, memNo: Int) {
            val multiConUser = getMultiConUserItemByMemNo(memNo)
            multiConUser?.run {
                removeMultiConUser(multiConUser)
                multiMediaListeners?.onGetUserUnseated(multiConUser)
                multiChatListeners?.onGetUserUnSeated(multiConUser)
            }
        }

        // A manager mute is applied to the local user's entry only while that user is not
        // self-muted for audio. Both listeners are told either way, with "y" meaning muted.
        override fun onGetMuteAudioFromManager(mute: String) {
            val multiConUser = getMultiConUserItemByMemNo(localMemNo)
            multiConUser?.run {
                if (!isSelfAudioMute)
                    multiConUser.setMute(localMemNo, AvStatus.AVSTATE_OWNER_AUDIO.status, mute == "y")
            }
            multiMediaListeners?.onGetMuteAudioFromManager(mute == "y")
            multiChatListeners?.onGetMuteAudioFromManager(mute == "y")
        }

        // Same rule as the audio case, for video.
        override fun onGetMuteVideoFromManager(mute: String) {
            val multiConUser = getMultiConUserItemByMemNo(localMemNo)
            multiConUser?.run {
                if (!isSelfVideoMute)
                    multiConUser.setMute(localMemNo, AvStatus.AVSTATE_OWNER_VIDEO.status, mute == "y")
            }
            multiMediaListeners?.onGetMuteVideoFromManager(mute == "y")
            multiChatListeners?.onGetMuteVideoFromManager(mute == "y")
        }

        // Unknown members are ignored. The decoded self bits are stored under the owner states.
        // Where a medium then shows both an owner and a self mute, the self flag is cleared, so it
        // ends with one mute reason, not two.
        override fun onGetMuteStatus(memNo: Int, muteStatus: Int, seatNumber: Int) {
            val multiConUser = getMultiConUserItemByMemNo(memNo) ?: return
            val isSelfAudioMute = AvStatusHelper.isSelfAudioMute(muteStatus)
            val isSelfVideoMute = AvStatusHelper.isSelfVideoMute(muteStatus)
            multiConUser.setMute(multiConUser.memNo, AvStatus.AVSTATE_OWNER_AUDIO.status, isSelfAudioMute)
            multiConUser.setMute(multiConUser.memNo, AvStatus.AVSTATE_OWNER_VIDEO.status, isSelfVideoMute)
            if (multiConUser.isOwnerAudioMute && multiConUser.isSelfAudioMute) {
                multiConUser.setMute(multiConUser.memNo, AvStatus.AVSTATE_SELF_AUDIO.status, false)
            }
            if (multiConUser.isOwnerVideoMute && multiConUser.isSelfVideoMute) {
                multiConUser.setMute(multiConUser.memNo, AvStatus.AVSTATE_SELF_VIDEO.status, false)
            }

            multiMediaListeners?.onGetMuteStatus(muteStatus, multiConUser)
            multiChatListeners?.onGetMuteStatus(muteStatus, multiConUser)
        }

        // The first info creates the engine and joins. Later info leaves the current channel and
        // rejoins only when leaveChannel returns 0. If engine creation failed, mRtcEngine stays
        // null, joinChannel does nothing, and the next info tries creation again.
        override fun onGetAgInfo(agInfo: MultiChatAgoraInfo) {
            mAgInfoData = agInfo
            if (mRtcEngine == null) {
                createRtcEngine(applicationContext, agInfo.appId)
                joinChannel(agInfo, presentRoomType)
            } else {
                val leaveResult = leaveChannel()
                if (leaveResult != null) {
                    if (leaveResult == 0) {
                        joinChannel(agInfo, presentRoomType)
                    }
                }
            }
        }

        override fun onGetAttentionMessage(message: MultiChatData) {
            multiChatListeners?.onGetAttentionMessage(message)
        }

        override fun onGetAttentionChatMessage(message: MultiChatData) {
            getMessage(message)
        }

        override fun onGetDeleteAttentionMessage() {
            multiChatListeners?.onGetDeleteAttentionMessage()
        }

        override fun onGetPlayEnterAni(itemCode: String, userImage: String, userName: String) {
            multiChatListeners?.onGetPlayEnterAni(itemCode, userImage, userName)
        }

        override fun onGetChatPauseStatus(memNo: Int, second: Int) {
            multiChatListeners?.onGetChatPauseStatus(memNo, second)
        }

        // Each request gets a fresh timer started with 30 on lifecycleScope, so it is cancelled
        // when the service lifecycle is destroyed. The request is then stored and forwarded.
        override fun onGetEnterRequestAdd(userData: RcvEnterRequestAdd) {
            userData.timerState = RequestUserTimerState()
            userData.timerState?.startRequestUserTimer(lifecycleScope, 30)
            addRequestEnterUser(userData)
            multiChatListeners?.onGetEnterRequestAdd(userData)
        }

        // The listener is told about the deletion even when no stored request matches.
        override fun onGetEnterRequestDel(memNo: Int) {
            val getUser = getRequestEnterUserByMemNo(memNo)
            getUser?.run {
                val userData = getUser
                removeRequestEnterUser(userData)
            }
            multiChatListeners?.onGetEnterRequestDel(memNo)
        }

        override fun onGetAttentionButtonStatus(isShow: String) {
            multiChatListeners?.onGetAttentionButtonStatus(isShow)
        }
    }

    /**
     * Every chat append goes through ChatMessageAppendAction on the UI thread, which keeps
     * chatList changes on one thread.
     */
    private fun getMessage(message: MultiChatData) {
        RichUtils.runOnUiThread(ChatMessageAppendAction(message, this))
    }

    /**
     * Returns true, meaning register, when nothing is pending; otherwise replays the stored notice
     * and returns false.
     */
    private fun checkChatOut(chatListener: ServiceToMultiChatComponent): Boolean {
        if (chatOutMessage == "") return true

        chatListener.onGetReceiveChatOut(chatOutMessage, chatOutAlertList)
        return false
    }

    /**
     * Compares against the current last item, so it must run before the message is appended. Trace
     * for one sender A after B: A1 resets the count to 0, A2 to A4 are continuations with counts 1
     * to 3, and A5 resets to 0 unmarked, so A6 is marked again. Any message after a gift is never
     * marked.
     */
    internal fun setContinueMessage(message: MultiChatData) {
        if (chatList.isNotEmpty()) {
            val memNo = chatList.last().memNumber
            val chatType = chatList.last().chatType

            if (memNo == message.memNumber && continueChatMaxSize < 3 && chatType != MultiChat.GIFT_MESSAGE.type) {
                message.isContinue = true
                continueChatMaxSize += 1
            } else {
                continueChatMaxSize = 0
            }
        }
    }

    /**
     * Filters first and then removes, so the list is not changed while it is being iterated; every
     * entry with that uid goes.
     */
    private fun removePhoto(uid: String) {
        val removeList = photoList.filter {
            (it.uniqueId == uid)
        }
        removeList.forEach {
            photoList.remove(it)
        }
    }

    /**
     * initUrls runs before the object becomes visible through mUrlListData.
     */
    private fun setUrls(urlData: RcvExtraUrls) {
        urlData.initUrls()
        mUrlListData = urlData
    }
    // endregion chat bind

    // region room bind

    fun disconnectMultiChatSocket() {
        SessionHelper.disconnectSession2()
    }

    /**
     * Only flags the close and clears room type and max count; presentRoomNo is kept. Socket and
     * engine are torn down separately through disconnectMultiChatSocket and destroyRtcEngine.
     */
    fun closeMultiChat() {
        isCloseMultiChat = true
        presentRoomType = ""
        presentMaxUserCount = ""
    }

    /**
     * Clears the previous room's chat before connecting; onBind calls it on the Main dispatcher.
     */
    private fun setMultiChat(multiChatStartData: MultiChatStartData) {
        chatList.clear()
        connectMultiChatSocket(multiChatStartData)
    }

    /**
     * URL and referer come from enterData or makeData and are read with !!, so a missing server
     * URL or referer throws before any connection.
     */
    private fun connectMultiChatSocket(multiChatStartData: MultiChatStartData) {
        val userAgent = AppConfig.WEB_VIEW_USER_AGENT_CODE
        // shared between the connect and reconnect-attempt callbacks
        val attemptCount = Ref.IntRef()
        val url: String
        val referer: String

        if (multiChatStartData.isEnterData) {
            url = multiChatStartData.enterData?.tokServerUrl!!
            referer = multiChatStartData.enterData?.referer!!
        } else {
            url = multiChatStartData.makeData?.tokServerUrl!!
            referer = multiChatStartData.makeData?.referer!!
        }

        // onConnect runs RoomConnectAction with the start data. onReconnect flags isReconnect.
        // onReconnectAttempt runs ReconnectLimitAction with the shared counter. onDisconnect
        // notifies both listeners and empties the seated-user list.
        SessionHelper.connectChatControlSession(
            BaseMultiChatControlSession.Connector(MultiChatControlSession(), url, referer, null, userAgent)
                .multiChatControlSessionListener(multiChatListener)
                .onConnect(RoomConnectAction(attemptCount, this, multiChatStartData))
                .onReconnect { isReconnect = true }
                .onReconnectAttempt(ReconnectLimitAction(attemptCount, this))
                .onDisconnect {
                    multiChatListeners?.onSocketDisconnect()
                    multiMediaListeners?.onSocketDisconnect()
                    resetMultiConUser()
                }
                .onError(ErrorLogAction)
                .connect()
        )
    }

    internal fun requestRoomEnter(chatEnterData: MultiChatEnterData) {
        // Ghost state is posted before sending. The reply callback casts args[0] to JSONObject and
        // calls initMessage only when success is "y"; any other reply changes nothing.
        isGhost.postValue((chatEnterData.isGhost == "y"))
        val sendMessage = JSONObject()
        sendMessage.put("roomNo", chatEnterData.roomNumber)
        sendMessage.put("isGhost", chatEnterData.isGhost)
        SessionHelper.sendIfConnected2(
            MultiChatSendMessage.REQUEST_ROOM_ENTER,
            sendMessage
        ) { args: Array<Any?> ->
            val receivedMessage = args[0] as JSONObject
            val success = CommonUtil.getJsonDataString("success", receivedMessage)
            if (success == "y") {
                multiChatListeners?.initMessage()
                DebugLog.d(TAG, "roomEnter success : $success")
            }
        }
    }

    /**
     * Uses presentRoomNo from the last room info instead of the start data's room number, and
     * takes isGhost from whichever data isEnterData selects. A successful reply clears
     * isReconnect.
     */
    internal fun reconnectRoom(multiChatStartData: MultiChatStartData) {
        val enterChatData = multiChatStartData.enterData
        val makeChatData = multiChatStartData.makeData
        val isGhost = if (multiChatStartData.isEnterData) enterChatData?.isGhost else makeChatData?.isGhost
        this.isGhost.postValue((isGhost == "y"))
        val sendMessage = JSONObject()
        sendMessage.put("roomNo", presentRoomNo)
        sendMessage.put("isGhost", isGhost)
        if (isReconnect) sendMessage.put("reconnect", "y")
        SessionHelper.sendIfConnected2(
            MultiChatSendMessage.REQUEST_ROOM_ENTER,
            sendMessage
        ) { args: Array<Any?> ->
            val receivedMessage = args[0] as JSONObject
            val success = CommonUtil.getJsonDataString("success", receivedMessage)
            if (success == "y") {
                isReconnect = false
                DebugLog.d(TAG, "roomEnter success : $success")
            }
        }
    }

    /**
     * maxUserCount.toInt() throws when the value is not a plain integer string. isPrivate "true"
     * maps to "y" and any other value to "n". On success ghost mode is turned off, and initMessage
     * is skipped during a reconnect.
     */
    internal fun makeRoom(data: MultiChatRoomMakeData) {
        data.apply {
            val messageType = MultiChatSendMessage.REQUEST_ROOM_MAKE
            val sendMessage = JSONObject()
                .put("roomTitle", title)
                .put("roomConts", desc)
                .put("roomImgName", roomImgName)
                .put("roomType", roomType)
                .put("roomPassYn", if (isPrivate == "true") "y" else "n")
                .put("roomPasswd", password)
                .put("maxUserCnt", maxUserCount.toInt())
                .put("roomEnterAckYn", requestEnterYn)
            SessionHelper.sendIfConnected2(
                messageType,
                sendMessage
            ) { args: Array<Any?> ->
                val receivedMessage = args[0] as JSONObject
                val success = CommonUtil.getJsonDataString("success", receivedMessage)
                if (success == "y") {
                    this@MultiChatBindService.isGhost.postValue(false)
                    if (!isReconnect) multiChatListeners?.initMessage()
                    DebugLog.d(TAG, "makeRoom success : $success")
                }
            }
        }
    }

    /**
     * Reads each field as a string from data and sends them; roomType and maxUserCnt are not part
     * of the update. The reply args are wrapped in a RoomInfoUpdateAction.
     */
    fun updateRoomInfo(data: JSONObject) {
        val titleValue = CommonUtil.getJsonDataString("title", data)
        val descValue = CommonUtil.getJsonDataString("desc", data)
        val roomImgNameValue = CommonUtil.getJsonDataString("roomImgName", data)
        val isPrivateValue = CommonUtil.getJsonDataString("isPrivate", data)
        val passwordValue = CommonUtil.getJsonDataString("password", data)
        val requestEnterYnValue = CommonUtil.getJsonDataString("roomEnterAckYn", data)

        val message = MultiChatSendMessage.REQUEST_ROOM_INFO_UPDATE
        val sendMessage = JSONObject()
            .put("roomTitle", titleValue)
            .put("roomConts", descValue)
            .put("roomImgName", roomImgNameValue)
            .put("roomPassYn", if (isPrivateValue == "true") "y" else "n")
            .put("roomPasswd", passwordValue)
            .put("roomEnterAckYn", requestEnterYnValue)

        SessionHelper.sendIfConnected2(
            message,
            sendMessage,
        ) { args: Array<Any?> -> RoomInfoUpdateAction(args) }
    }

    // endregion room bind

    // region rtcEngine

    private val eventHandler = object : IRtcEngineEventHandler() {
        // A join while isBackground is true immediately mutes the local video and audio streams.
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
            DebugLog.d(TAG, "onJoinChannelSuccess channel : $channel uid: $uid")
            if (isBackground) {
                mRtcEngine?.muteLocalVideoStream(true)
                mRtcEngine?.muteLocalAudioStream(true)
            }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            super.onUserJoined(uid, elapsed)
            DebugLog.d(TAG, "onUserJoined uid: $uid")
        }

        // Only the media listener hears about a remote user leaving.
        override fun onUserOffline(uid: Int, reason: Int) {
            super.onUserOffline(uid, reason)
            multiMediaListeners?.onUserOffline(uid)
        }

        // Engine uids equal memNo, because joinChannel joins with agoraInfo.memNo. A self-mute
        // reported by the engine is stored only while the owner has not muted that user, and both
        // listeners are told either way.
        override fun onUserMuteAudio(uid: Int, muted: Boolean) {
            super.onUserMuteAudio(uid, muted)
            val multiConUser = getMultiConUserItemByMemNo(uid) ?: return
            if (!multiConUser.isOwnerAudioMute) multiConUser.setMute(uid, AvStatus.AVSTATE_SELF_AUDIO.status, muted)
            multiMediaListeners?.onUserMuteAudio(muted, multiConUser)
            multiChatListeners?.onUserMuteAudio(muted, multiConUser)
        }

        // Same rule as the audio case, for video.
        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            super.onUserMuteVideo(uid, muted)
            val multiConUser = getMultiConUserItemByMemNo(uid) ?: return
            if (!multiConUser.isOwnerVideoMute) multiConUser.setMute(uid, AvStatus.AVSTATE_SELF_VIDEO.status, muted)
            multiMediaListeners?.onUserMuteVideo(muted, multiConUser)
            multiChatListeners?.onUserMuteVideo(muted, multiConUser)
        }

        override fun onUserEnableVideo(uid: Int, enabled: Boolean) {
            super.onUserEnableVideo(uid, enabled)
            DebugLog.d(TAG, "onUserEnableVideo uid : $uid, enable: $enabled")
        }

        override fun onUserEnableLocalVideo(uid: Int, enabled: Boolean) {
            super.onUserEnableLocalVideo(uid, enabled)
            DebugLog.d(TAG, "onUserEnableLocalVideo uid : $uid, enable: $enabled")
        }

        // Only the capturing state does more than log: it posts isLocalVideoStart true.
        override fun onLocalVideoStateChanged(localVideoState: Int, error: Int) {
            super.onLocalVideoStateChanged(localVideoState, error)
            when (localVideoState) {
                Constants.LOCAL_VIDEO_STREAM_STATE_STOPPED -> {
                    DebugLog.d(TAG, "onLocalVideoStateChanged LOCAL_VIDEO_STREAM_STATE_STOPPED")
                }
                Constants.LOCAL_VIDEO_STREAM_STATE_CAPTURING -> {
                    DebugLog.d(TAG, "onLocalVideoStateChanged LOCAL_VIDEO_STREAM_STATE_CAPTURING")
                    isLocalVideoStart.postValue(true)
                }
                Constants.LOCAL_VIDEO_STREAM_STATE_ENCODING -> {
                    DebugLog.d(TAG, "onLocalVideoStateChanged LOCAL_VIDEO_STREAM_STATE_ENCODING")
                }
                Constants.LOCAL_VIDEO_STREAM_STATE_FAILED -> {
                    DebugLog.d(TAG, "onLocalVideoStateChanged LOCAL_VIDEO_STREAM_STATE_FAILED")
                }
            }
        }

        // Only the capturing state does more than log: it posts isLocalAudioStart true.
        override fun onLocalAudioStateChanged(state: Int, error: Int) {
            super.onLocalAudioStateChanged(state, error)
            when (state) {
                Constants.LOCAL_VIDEO_STREAM_STATE_STOPPED -> {
                    DebugLog.d(TAG, "onLocalAudioStateChanged LOCAL_VIDEO_STREAM_STATE_STOPPED")
                }

                Constants.LOCAL_VIDEO_STREAM_STATE_CAPTURING -> {
                    DebugLog.d(TAG, "onLocalAudioStateChanged LOCAL_VIDEO_STREAM_STATE_CAPTURING")
                    isLocalAudioStart.postValue(true)
                }

                Constants.LOCAL_VIDEO_STREAM_STATE_ENCODING -> {
                    DebugLog.d(TAG, "onLocalAudioStateChanged LOCAL_VIDEO_STREAM_STATE_ENCODING")
                }

                Constants.LOCAL_VIDEO_STREAM_STATE_FAILED -> {
                    DebugLog.d(TAG, "onLocalAudioStateChanged LOCAL_VIDEO_STREAM_STATE_FAILED")
                }
            }
        }

        // Uid 0 is the local user and is mapped to localMemNo. Speaking means volume above 20 up
        // to Android Q and above 50 on newer versions; for example, volume 30 counts as speaking
        // on Q but not on a newer device.
        override fun onAudioVolumeIndication(
            speakers: Array<out AudioVolumeInfo>?,
            totalVolume: Int
        ) {
            super.onAudioVolumeIndication(speakers, totalVolume)
            speakers?.let {
                speakers.forEach {
                    val uid = if (it.uid == 0) localMemNo else it.uid
                    val volume = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) 20 else 50
                    if (isFloating.value == false) multiMediaListeners?.onAudioVolumeIndication(uid, (it.volume > volume))
                    else multiChatListeners?.onAudioVolumeIndication(uid, (it.volume > volume))
                }
            }
        }

        // Error 18 is logged and returns early. Error 109 queues SessionEndToastAction and then
        // falls through. Every other code also ends with onDestroyByOnError on the chat listener.
        override fun onError(err: Int) {
            super.onError(err)
            DebugLog.d(TAG, "onError $err")
            when (err) {
                109 -> {
                    RichUtils.runOnUiThread(SessionEndToastAction(this@MultiChatBindService))
                }
                18 -> {
                    DebugLog.d(TAG, "onError ERR_LEAVE_CHANNEL_REJECTED")
                    return
                }
            }
            multiChatListeners?.onDestroyByOnError()
        }

        override fun onWarning(warn: Int) {
            super.onWarning(warn)
            DebugLog.d(TAG, "onWarning, $warn")
        }
    }

    /**
     * Any exception from RtcEngine.create leaves mRtcEngine null instead of propagating.
     */
    private fun createRtcEngine(context: Context, appId: String) {
        DebugLog.d(TAG, "createRtcEngine")
        val rtcEngine = try {
            DebugLog.e(TAG, "try")
            RtcEngine.create(context, appId, eventHandler)
        } catch (e: Exception) {
            DebugLog.e(TAG, "catch")
            null
        }
        mRtcEngine = rtcEngine
    }

    /**
     * Destroys the engine through the static RtcEngine.destroy and then drops the reference; a
     * later onGetAgInfo creates a new engine.
     */
    fun destroyRtcEngine() {
        DebugLog.d(TAG, "destroyRtcEngine")
        RtcEngine.destroy()
        mRtcEngine = null
    }

    /**
     * The enable result decides the failure log below. Audio rooms then also disable video. Up to
     * Android Q the volume smoothing value is 7, on newer versions 5, with reports every 500 ms.
     * Recording is raised to 400 and playback to 200.
     */
    private fun joinChannel(agoraInfo: MultiChatAgoraInfo, roomType: String) {
        val enableMedia = if (roomType == RoomType.VIDEO.roomType) {
            mRtcEngine?.enableVideo()
        } else {
            mRtcEngine?.enableAudio()
        }

        val reportInterval = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) 7 else 5

        mRtcEngine?.run {
            if (RoomType.isAudioRoom(roomType)) {
                disableVideo()
            }
            setAudioProfile(agoraInfo.audioProfile, agoraInfo.audioScenario)
            enableAudioVolumeIndication(500, reportInterval, true)

            adjustRecordingSignalVolume(400)
            adjustPlaybackSignalVolume(200)

            if (agoraInfo.memNo > 1073741824) { // memNo 가 2^30 보다 크면 시청자(audience)로 참여
                setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
                setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
            } else {
                // Broadcasters get beauty options built from the server levels; encoder, dual
                // stream and beauty settings apply only in VIDEO rooms.
                val beautyEffect = BeautyOptions(
                    BeautyOptions.LIGHTENING_CONTRAST_NORMAL,
                    agoraInfo.lighteningLevel,
                    agoraInfo.smoothnessLevel,
                    agoraInfo.rednessLevel,
                    0f,
                )

                setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
                setClientRole(Constants.CLIENT_ROLE_BROADCASTER)

                // Sends dual streams, requests the low-quality stream from remote users by
                // default, and applies the server's low-quality parameter string.
                if (roomType == RoomType.VIDEO.roomType) {
                    val configuration = VideoEncoderConfiguration(
                        agoraInfo.videoWidth, agoraInfo.videoHeight,
                        getFrameRate(agoraInfo.videoFrameRate), VideoEncoderConfiguration.STANDARD_BITRATE,
                        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
                    )
                    setVideoEncoderConfiguration(configuration)
                    enableDualStreamMode(true)
                    setRemoteDefaultVideoStreamType(Constants.VIDEO_STREAM_LOW)
                    setParameters(agoraInfo.lowQualityVideoProfile)
                    setBeautyEffectOptions(true, beautyEffect)
                }
            }
        }

        // A failed or missing enable result is only logged; the join is attempted anyway.
        if (enableMedia == null || enableMedia != Constants.ERR_OK) {
            DebugLog.d(TAG, "영상 연결 실패")
        }
        mRtcEngine?.joinChannel(agoraInfo.token, agoraInfo.channel, "", agoraInfo.memNo)
    }

    /**
     * Returns without calling back when the Agora info is unset. The callback gets the path right
     * after the snapshot call, or "" when the call throws or the engine or channel is missing.
     */
    fun takeSnapshot(memNo: Int, path: String, callback: (String) -> Unit) {
        if (!isAgInfoIsInitialized()) return

        if (mRtcEngine != null && mAgInfoData.channel.isNotEmpty()) {
            try {
                mRtcEngine?.takeSnapshot(mAgInfoData.channel, memNo, path)
                callback(path)
            } catch (e: java.lang.Exception) {
                callback("")
            }
        } else callback("")
    }

    fun leaveChannel(): Int? {
        return mRtcEngine?.leaveChannel()
    }

    /**
     * The first matching range wins, so 24 gives FPS_24. Values above 30 or below 0 also give
     * FPS_24; for example, 12 gives FPS_15.
     */
    private fun getFrameRate(videoFrameRate: Int): VideoEncoderConfiguration.FRAME_RATE {
        return when (videoFrameRate) {
            in 0..1 -> VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_1
            in 2..7 -> VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_7
            in 8..10 -> VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_10
            in 11..15 -> VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15
            in 16..24 -> VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24
            in 24..30 -> VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30
            else -> VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24
        }
    }

    /**
     * Needs the Agora info. Rebuilds the encoder settings from the stored info with mirror mode 1,
     * flips isCameraFront and reapplies the settings after the switch; without an engine nothing
     * changes.
     */
    fun switchCamera() {
        if (!isAgInfoIsInitialized()) return

        val configuration = VideoEncoderConfiguration()
        configuration.dimensions =
            VideoEncoderConfiguration.VideoDimensions(mAgInfoData.videoWidth, mAgInfoData.videoHeight)
        configuration.frameRate = mAgInfoData.videoFrameRate
        configuration.bitrate = VideoEncoderConfiguration.STANDARD_BITRATE
        configuration.orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
        configuration.mirrorMode = 1

        mRtcEngine?.run {
            switchCamera()
            isCameraFront = !isCameraFront
            setVideoEncoderConfiguration(configuration)
        }
    }

    /**
     * Logs the engine's return code, or null when no engine exists.
     */
    fun setDisableSpeakerPhone() {
        val speakerState = mRtcEngine?.setEnableSpeakerphone(false)
        DebugLog.d(TAG, "speakerState : $speakerState")
    }

    fun setMuteLocalAudio(audioState: Boolean) {
        audioMuteClicked.postValue(audioState)
    }

    fun setMuteLocalVideo(videoState: Boolean) {
        videoMuteClicked.postValue(videoState)
    }
    // endregion rtcEngine
    
    private fun setBlindChatMessage(rcvBlindChatMessage: RcvBlindChatMessage, chatData: MultiChatData, isPhoto: Boolean) {
        // Blinding a photo replaces both photo and floatMessage; a text blind replaces only the
        // message text.
        chatData.isBlind = rcvBlindChatMessage.isBlind
        if (isPhoto) {
            chatData.photo = rcvBlindChatMessage.photoMessage
            chatData.floatMessage = rcvBlindChatMessage.floatMessage
        }
        else {
            chatData.message = rcvBlindChatMessage.message
        }
    }

    private fun isAgInfoIsInitialized(): Boolean {
        return ::mAgInfoData.isInitialized
    }

    fun isUrlListIsInitialized(): Boolean {
        return ::mUrlListData.isInitialized
    }

    /**
     * Both branches store the value, so the call inserts or overwrites; nothing is stored while
     * the map is null.
     */
    fun setUserChattingBanState(memNo: Int, isChattingBan: Boolean) {
        if (userChattingBanState?.containsKey(memNo) == false) {
            saveUserChattingBanState(memNo, isChattingBan)
        }
        else{
            userChattingBanState?.set(memNo, isChattingBan)
        }
    }

    private fun saveUserChattingBanState(memNo: Int, isChattingBan: Boolean) {
        userChattingBanState?.set(memNo, isChattingBan)
    }

    /**
     * False when the memNo is absent or the map is null.
     */
    fun getUserChattingBanState(memNo: Int): Boolean {
        return if (userChattingBanState?.containsKey(memNo) == true) {
            userChattingBanState!![memNo]!!
        } else {
            false
        }
    }

    /**
     * Static state shared by every instance and readable without binding; onBind, closeMultiChat
     * and the socket callbacks write it.
     */
    companion object {
        internal const val TAG = "MultiChatBindService"

        const val KEY_MULTI_CHAT_ENTER_DATA = "multi_chat_enter_data"

        /**
         * Set from room info and sent by reconnectRoom.
         */
        var presentRoomNo = 0
        var presentRoomType = ""
        var presentMaxUserCount = ""

        /**
         * Filled by onGetMyInfo.
         */
        var localMemNo = 0

        var isResumeFromSub = false
        var isCloseMultiChat = false

        /**
         * True from onBind until onUnbind.
         */
        var isServiceRunning = false

        var isReconnectTimeOut = false
    }
}
