/*
 * Backs a chat list screen. It keeps the chat rows, a floating preview of the latest message, and
 * LiveData flags for the room and the member's role. Rows arrive through setItems or addItem, and
 * addItem also refreshes the preview through posted values. A new-message badge combines
 * _newChatHave with scrollBottom, so it shows only while a message is flagged and the list is not
 * at the bottom. Click callbacks and scrollBottom are public for outside code to set.
 */
package com.quariria.multichat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quariria.R
import com.quariria.data.model.MultiChatData
import com.quariria.util.PairLiveData
import com.quariria.util.asLiveData
import com.quariria.util.resource.ResourceHelper

class MultiChatItemViewModel : ViewModel() {
    private var mMultiChatData: MultiChatData? = null
    var multiChatItems = arrayListOf<MultiChatData>()


    private val _newChatHave = MutableLiveData<Boolean>(false)
    /**
     * Each read builds a new mapped LiveData. It is true when a new message is flagged and
     * scrollBottom is false. The !! needs both sources to hold values, which their initial values
     * supply.
     */
    val showNewChat: LiveData<Boolean>
        get() = Transformations.map(PairLiveData(_newChatHave, scrollBottom)) { it.first!! && !it.second!! }

    private val _floatingMessage = MutableLiveData<String>("돌아가려면 클릭하세요.")
    val floatingMessage = _floatingMessage.asLiveData()

    private val _floatingProfile = MutableLiveData<String>("채팅방 참여중…")
    val floatingProfile = _floatingProfile.asLiveData()

    private val _floatingProfileSex = MutableLiveData<Int>()
    val floatingProfileSex = _floatingProfileSex.asLiveData()

    private val _newChatMessageProfileUrl = MutableLiveData<String>("")
    val newChatMessageProfileUrl = _newChatMessageProfileUrl.asLiveData()

    private val _newChatMessage = MutableLiveData<String>("")
    val newChatMessage = _newChatMessage.asLiveData()

    /**
     * True when the member is a manager or an admin. Like showNewChat, each read builds a new
     * LiveData.
     */
    val canBlindChat: LiveData<Boolean>
        get() = Transformations.map(PairLiveData(_isManager, _isAdmin)) { it.first!! || it.second!! }

    var mRoomType :String = ""

    private var _isStarLobby = MutableLiveData<Boolean>(false)
    val isStarLobby = _isStarLobby.asLiveData()

    private var _isManager = MutableLiveData<Boolean>(false)
    val isManager = _isManager.asLiveData()

    private var _isAdmin = MutableLiveData<Boolean>(false)
    val isAdmin = _isAdmin.asLiveData()

    fun setRoomInfo(isLobby:Boolean, roomType:String){
        _isStarLobby.value = isLobby
        // A lobby always reports room type d, whatever roomType was passed.
        mRoomType = if(isLobby) "d" else roomType
    }

    fun setMemberInfo(isAdmin:Boolean, isManager:Boolean){
        _isAdmin.value = isAdmin
        _isManager.value = isManager
    }

    val multiChatSize : Int
        get() {
            return multiChatItems.size
        }

    fun getItem(position: Int) : MultiChatData {
        return multiChatItems[position]
    }

    fun getLayoutType(position: Int): Int {
        return multiChatItems[position].viewType
    }

    fun setItems(itemList: ArrayList<MultiChatData>?) {
        multiChatItems.clear()
        itemList?.forEach {
            multiChatItems.add(it)
        }
    }

    fun getCurrentLastItemId() : Int {
        // last throws on an empty list, and the catch turns that into -1, the same result as a
        // null id.
        return try { multiChatItems.last()?.id ?: -1
        }catch (e: Exception){
            -1
        }
    }

    fun getIndexOfItem(item: MultiChatData):Int{
        return multiChatItems.indexOf(item)
    }

    fun getLastItems(itemCount:Int) : List<MultiChatData> {
        return multiChatItems.takeLast(itemCount)
    }

    /**
     * Only a message with a floatMessage raises the badge, and memberPhoto must then be non-null.
     * It assigns value directly, so it must run on the main thread.
     */
    fun setHaveNewMessage(chatData: MultiChatData){
        chatData.floatMessage?.let {
            _newChatMessageProfileUrl.value = chatData.memberPhoto!!
            _newChatMessage.value = it
            _newChatHave.value = true
        }
    }

    fun hideNewMessage(){
        _newChatHave.value = false
    }

    fun addItem(chatData: MultiChatData){
        multiChatItems.add(chatData)
        setFloatingMessage(chatData)
    }

    fun removeFirstItem(){
        multiChatItems.removeAt(0)
    }

    fun clearList(){
        multiChatItems.clear()
    }

    fun initData(chatData: MultiChatData){
        mMultiChatData = chatData
        getChatCornerImageList(chatData)
    }

    fun initMessage(){
        hideNewMessage()
        initFloatingMessage()
    }

    /**
     * Only view types 0, 3 and 4 update the preview, and other types leave it as it was. postValue
     * delivers the update later on the main thread. floatMessage, memberName and memberSex must be
     * non-null for these types.
     */
    private fun setFloatingMessage(chatData: MultiChatData) {
        when ((chatData.viewType)) {
            0 -> {
                _floatingMessage.postValue(chatData.floatMessage!!)
                _floatingProfile.postValue(chatData.memberName!!)
                _floatingProfileSex.postValue(if (chatData.memberSex!! == "m") R.drawable.icon_type_men else R.drawable.icon_type_women)
            }
            3 -> {
                _floatingMessage.postValue(chatData.floatMessage!!)
                _floatingProfile.postValue(chatData.memberName!!)
                _floatingProfileSex.postValue(if (chatData.memberSex!! == "m") R.drawable.icon_type_men else R.drawable.icon_type_women)
            }
            4 -> {
                _floatingMessage.postValue(chatData.floatMessage!!)
                _floatingProfile.postValue(chatData.memberName!!)
                _floatingProfileSex.postValue(if (chatData.memberSex!! == "m") R.drawable.icon_type_men else R.drawable.icon_type_women)
            }
        }
    }

    fun initFloatingMessage(){
        _floatingMessage.postValue("돌아가려면 클릭하세요")
        _floatingProfile.postValue("채팅방 참여중…")
        // Resets the icon to 0 rather than to one of the drawable ids used in setFloatingMessage.
        _floatingProfileSex.postValue(0)
    }

    fun blindFloatingMessage(floatMsg: String){
        _floatingMessage.postValue(floatMsg)
    }

    fun removeItemRange(newChatCount:Int){
        // Clears the first newChatCount rows in place through the sub-list view. A count larger
        // than the list size throws.
        multiChatItems.subList(0,newChatCount).clear()
    }

    /**
     * Compares with y case-sensitively.
     */
    fun getChatBlindState(position:Int) = multiChatItems[position].isBlind== "y"

    /**
     * Only effect chats get corner images. They are looked up from chatBalloonCode, which must
     * then be non-null.
     */
    private fun getChatCornerImageList(chatData: MultiChatData){
        if(chatData.isEffectChatting) {
            chatData.cornerImage = ResourceHelper.getResourcePathList(chatData.chatBalloonCode!!, 2)
        }
    }




    var onClickImage : ((MultiChatData) -> Unit)? = null
    var onClickChat : ((MultiChatData) -> Unit)? = null
    var onClickChatBlind : ((MultiChatData) -> Unit)? = null

    /**
     * Public and mutable so outside code can report whether the list is at the bottom. showNewChat
     * hides the badge while this is true.
     */
    val scrollBottom = MutableLiveData<Boolean>(false)
}
