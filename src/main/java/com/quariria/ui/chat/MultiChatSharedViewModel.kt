/*
 * Holds the viewer's user info and the bound multi-chat service for screens sharing this
 * ViewModel. setMyInfo must run before mService is read, because reading an unset lateinit
 * property throws UninitializedPropertyAccessException.
 */
package com.quariria.ui.chat

import com.quariria.data.model.MultiChatUserInfo
import com.quariria.service.multichat.MultiChatBindService
import com.quariria.ui.base.BaseViewModel

class MultiChatSharedViewModel : BaseViewModel() {

    var onClickView : ((Int?)->Unit)? = null
    var mMyInfo:MultiChatUserInfo? = null
    lateinit var mService:MultiChatBindService
    fun setMyInfo(info:MultiChatUserInfo, service:MultiChatBindService){
        mMyInfo = info
        mService = service
    }
    /**
     * Invokes the callback passed in, not the onClickView field; a null callback makes this a
     * no-op.
     */
    fun clickMediaView(onClick:((Int?)->Unit)?, uid:Int?){
        onClick?.invoke(uid)
    }

}
