/*
 * Keeps an in-memory list of chat messages that an adapter reads by position, and derives a
 * new-message badge flag. addItem appends a message and posts the new-message flag.
 * getShowNewBadge combines that flag with scrollBottom, so the badge shows only while a new
 * message is pending and scrollBottom is false.
 */
package com.quariria.ui.call.video.opentok.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.quariria.data.model.ChatData
import com.quariria.util.PairLiveData

class ChatItemViewModel: ViewModel() {

    private val chatItems = ArrayList<ChatData>()
    private val _haveNewChatMessage = MutableLiveData<Boolean>(false)
    val scrollBottom = MutableLiveData<Boolean>(false)
    var onClickChat: ((ChatData) -> Unit)? = null
    var isAudioCall:Boolean = false

    fun getItem(position: Int): ChatData {
        return chatItems[position]
    }

    fun getChatSize(): Int {
        return chatItems.size
    }


    fun getLayoutType(position: Int): Int {
        return chatItems[position].viewType
    }

    fun setItems(itemList: ArrayList<ChatData>?) {
        chatItems.clear()
        itemList?.forEach {
            chatItems.add(it)
        }
    }

    fun addItem(chatData: ChatData):Int{
        chatItems.add(chatData)
        setHaveNewMessage(true)
        // indexOf returns the first element equal to chatData, so if an equal entry is already in
        // the list, that earlier index is returned instead of the last position.
        return chatItems.indexOf(chatData)
    }

    fun setHaveNewMessage(have:Boolean){
        _haveNewChatMessage.postValue(have)
    }

    fun getShowNewBadge():LiveData<Boolean>{
        return Transformations.map(PairLiveData(_haveNewChatMessage, scrollBottom)) {
            when {
                // Both pair values are force-unwrapped, so the mapping relies on each source
                // holding a non-null value.
                it.first!! && !it.second!! -> {
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    fun removeItem(position: Int) {
        chatItems.removeAt(position)
    }
}
