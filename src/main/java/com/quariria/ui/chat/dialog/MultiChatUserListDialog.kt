/*
 * Shows the member list of one multi-chat room in a dialog and lets the user hand room ownership
 * to another member. Arguments set the room number, title and creation date, and a room number of
 * 1 marks the lobby. The list comes from MultiChatApi and is built again on each swipe-to-refresh.
 * Ownership requests go out over the session socket and close the dialog once the server answers
 * success. The host must assign clickCloseChat, myInfo and showProfile before they are used.
 */
package com.quariria.ui.chat.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quariria.R
import com.quariria.call.session.SessionHelper
import com.quariria.data.model.MultiChatUserInfo
import com.quariria.databinding.DialogMultiChatUserListBinding
import com.quariria.multichat.BaseMultiChatControlSession
import com.quariria.multichat.MultiChatApi
import com.quariria.ui.base.BaseNavigator
import com.quariria.ui.chat.MultiChatUserAdapter
import com.quariria.ui.chat.MultiChatUserListNavigator
import com.quariria.ui.dialog.BaseDialogFragment
import com.quariria.util.CommonUtil
import com.quariria.util.SafeClick
import com.quariria.util.StringUtil
import org.json.JSONObject
import pyxis.uzuki.live.richutilskt.utils.RichUtils

class MultiChatUserListDialog : BaseDialogFragment<DialogMultiChatUserListBinding>(),
    MultiChatUserListNavigator {
    companion object {
        val TAG = "MultiChatUserListDialog"
    }

    private lateinit var mNavigator: BaseNavigator
    /**
     * Stays at 1, which counts as the lobby, when no arguments are passed.
     */
    private var roomNo = 1
    private var isGhost = false
    /**
     * Set by the host before showing; reading an unassigned lateinit throws.
     */
    lateinit var clickCloseChat: () -> Unit
    lateinit var myInfo: () -> MultiChatUserInfo

    /**
     * Written from outside; each change is turned into the userCnt label text.
     */
    var roomUserCnt: MutableLiveData<Int> = MutableLiveData(0)
    val userCnt: MutableLiveData<String> = MutableLiveData("")
    val isLobby = MutableLiveData<Boolean>(true)

    lateinit var showProfile: (Int) -> Unit

    init {
        dimBehind = true
    }

    override fun initData(args: Bundle?) {
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.dialog = this@MultiChatUserListDialog

        args?.let {
            roomNo = it.getInt("roomNo")
            isGhost = it.getBoolean("isGhost")
            mBinding.roomTitle.text = it.getString("roomTitle")
            mBinding.roomOpenDate.text = it.getString("roomCreateDate")
        }

        // Example: roomNo 1 gives true; any other room gives false.
        isLobby.value = (roomNo == 1)
        roomUserCnt.observe(viewLifecycleOwner, Observer { it ->
            userCnt.value = StringUtil.formatComma(it) + "명"
        })

    }

    override fun initView() {
        // Throws if the host activity does not implement BaseNavigator; it must be set before the
        // adapter below is built.
        mNavigator = activity as BaseNavigator
        mBinding.swipeRefreshLayout.setOnRefreshListener(refreshListener)
        setUserListAdapter {}
    }

    /**
     * Builds a new layout manager and adapter on each call, so a refresh replaces the whole list;
     * a null list shows as empty, and onNext runs only after the adapter is attached.
     */
    fun setUserListAdapter(onNext: () -> Unit) {
        MultiChatApi.onGetUserList(roomNo) { list ->
            mBinding.multiChatMemberList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            mBinding.multiChatMemberList.adapter = MultiChatUserAdapter(
                list ?: arrayListOf(), myInfo(), mNavigator, this@MultiChatUserListDialog, requireContext()
            )

            onNext()
        }
    }


    private val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        // Stops the refresh spinner only after the new list is attached.
        setUserListAdapter {
            mBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /** 클릭리스너 */
    val clickListener = object : SafeClick.OnSafeClickListener {
        override fun onClick(v: View) {
            // Only the close-chat button is handled; other ids do nothing.
            when (v.id) {
                R.id.btn_close_chat -> {
                    clickCloseChat()
                }
            }
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.dialog_multi_chat_user_list
    }

    override fun requestOwnerDelegate(memNo: Int) {
        // Sends the target member number as "toNo" and dismisses only on a success flag of "y", so
        // any other reply leaves the dialog open.
        SessionHelper.sendIfConnected2(BaseMultiChatControlSession.MultiChatSendMessage.REQUEST_DELEGATE_OWNER, JSONObject().put("toNo", memNo)) { args ->
            val response = args[0] as JSONObject

            if (CommonUtil.getJsonDataString("success", response) == "y") {
                // Dismissing is posted to the UI thread, because the code does not assume the
                // socket callback runs there.
                RichUtils.runOnUiThread {
                    dismiss()
                }
            }

        }
    }

    override fun showProfileDialog(memNo: Int) {
        showProfile(memNo)
    }
}
