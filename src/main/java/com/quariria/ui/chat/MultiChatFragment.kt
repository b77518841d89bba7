/*
 * Runs the multi-user chat room screen: it reads the room type, seat count and sub flag, wires
 * four view models, the chat list and the greeting list, then attaches to MultiChatBindService.
 * Attaching copies the service's chat list once, then follows its ObservableList changes and
 * LiveData fields for the lifetime of the view; onDestroyView undoes the chat listener and the
 * list callback. Clicks and service events are turned into small action objects, most of them
 * posted to the UI thread. In media rooms a GridLayout of seats shows members and their video
 * while the room floats over the web page.
 */
package com.quariria.ui.chat

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.databinding.ObservableList
import androidx.fragment.app.createViewModelLazy
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quariria.R
import com.quariria.call.session.SessionHelper
import com.quariria.data.model.GiftData
import com.quariria.data.model.MemberType
import com.quariria.data.model.MultiChatData
import com.quariria.data.model.MultiChatProfileMemberData
import com.quariria.data.model.MultiChatRoomInfo
import com.quariria.data.model.MultiChatUserInfo
import com.quariria.data.model.MultiConversationUserInfo
import com.quariria.data.model.RcvBlindChatMessage
import com.quariria.data.model.RcvEnterRequestAdd
import com.quariria.data.model.RcvPlayAnimation
import com.quariria.data.model.RoomType
import com.quariria.databinding.FragmentMultiChatRoomBinding
import com.quariria.databinding.ItemMultiChatGreetingBinding
import com.quariria.multichat.BaseMultiChatControlSession
import com.quariria.multichat.MultiChatApi
import com.quariria.multichat.MultiChatItemViewModel
import com.quariria.multichat.adapter.MultiChatListAdapter
import com.quariria.service.multichat.MultiChatBindService
import com.quariria.service.multichat.ServiceToMultiChatComponent
import com.quariria.ui.base.BaseFragment
import com.quariria.ui.base.BaseNavigator
import com.quariria.ui.call.video.dialog.GiftItemBottomDialog
import com.quariria.ui.chat.dialog.AttentionMessageDialog
import com.quariria.ui.chat.dialog.MultiChatUserListDialog
import com.quariria.ui.chat.dialog.ProfileInChatDialog
import com.quariria.ui.chat.dialog.RequestEnterUserDialog
import com.quariria.ui.dialog.BaseDialogFragment
import com.quariria.ui.dialog.ImageDetailDialog
import com.quariria.ui.dialog.ScreenBlockDialog
import com.quariria.ui.dialog.UserExpulsionDialog
import com.quariria.ui.widget.DraggableConstraintView
import com.quariria.ui.widget.MultiMediaFloatingView
import com.quariria.ui.widget.animation.WebpAnimationType
import com.quariria.util.AvStatus
import com.quariria.util.CommonUtil
import com.quariria.util.ReduceToast
import com.quariria.util.SafeClick
import com.quariria.util.UploadHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import pyxis.uzuki.live.richutilskt.utils.runOnUiThread
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The multi-user chat room screen. BaseMultiChatActivity adds it to R.id.frame with the arguments
 * "roomType", "userCount" and "fromSub", and hands it the bound MultiChatBindService. It listens to
 * the service (ServiceToMultiChatComponent), whose callbacks arrive off the main thread, so each
 * one posts its action to the UI thread. The room's view models reach back through
 * MultiChatNavigator.
 */
class MultiChatFragment : BaseFragment<FragmentMultiChatRoomBinding, MultiChatViewModel>(),
    ServiceToMultiChatComponent, MultiChatNavigator {

    private val TAG = MultiChatFragment::class.java.simpleName

    override fun getLayoutResourceId(): Int = R.layout.fragment_multi_chat_room

    /**
     * The lazy delegates create each view model on first access, so none of them may be touched
     * before the fragment is attached.
     */
    override val mViewModel: MultiChatViewModel by createViewModelLazy(
        MultiChatViewModel::class, StoreProducer(FragmentProducer(this))
    )
    internal val mChatViewModel: MultiChatItemViewModel by createViewModelLazy(
        MultiChatItemViewModel::class, SecondStoreProducer(SecondFragmentProducer(this))
    )
    internal val mAnimationViewModel: MultiChatAnimationViewModel by createViewModelLazy(
        MultiChatAnimationViewModel::class, ThirdStoreProducer(ThirdFragmentProducer(this))
    )
    private val mMultiChatSharedViewModel: MultiChatSharedViewModel by createViewModelLazy(
        MultiChatSharedViewModel::class, ActivityViewModelStoreProvider(this), ActivityFactoryProducer(this)
    )

    /**
     * Cast again on every read; requireActivity throws once the fragment is detached, and a host
     * that is not a BaseNavigator raises a ClassCastException.
     */
    private val mNavigator: BaseNavigator
        get() = requireActivity() as BaseNavigator

    /**
     * Set by bindService, possibly before the view exists; most methods below do nothing while it
     * is null.
     */
    internal var mService: MultiChatBindService? = null
    internal var mUserInfo: MultiChatUserInfo? = null
    internal var mRoomType: String = ""
    internal var mRoomNo: Int = 0
    internal var mUserCount: Int = 0
    private var mFromSub = false

    /** True while the chat list rests at its last row; new rows then follow the list down. */
    internal var isScrollBottom = true

    /** The seats of the floating media view, child index = seat number. */
    internal val mFrameLayoutList = mutableListOf<MultiMediaFloatingView>()

    internal var mMultiChatAdapter: MultiChatListAdapter? = null
    internal val mUploadHelper = UploadHelper()

    internal var mProfileDialog: BaseDialogFragment<*>? = null
    /**
     * Each of these is cleared by its own dismissCallback when the dialog goes away;
     * closeMultiChat dismisses whichever one is still set.
     */
    internal var mUserListDialog: BaseDialogFragment<*>? = null
    private var mRequestEnterUserDialog: BaseDialogFragment<*>? = null
    private var mAttentionMessageDialog: BaseDialogFragment<*>? = null
    private var mGiftDialog: BaseDialogFragment<*>? = null
    private var mImageDialog: BaseDialogFragment<*>? = null

    /** Simple message dialogs. */
    internal var mDialog: Dialog? = null

    /** The chat-pause screen block dialog. */
    internal var mDialog2: Dialog? = null

    /**
     * True from setServiceBinding until onDestroyView; bindService uses it to tell a repeat bind,
     * which only re-registers the listener, from a first one.
     */
    private var isServiceBound = false
    private var mGreetingList: List<String> = emptyList()

    /** Photos and captures for reports are written here before upload. */
    internal val snapshotFilePath: String
        get() = File(requireContext().cacheDir, "multi_chat_snapshot.jpg").absolutePath

    companion object {
        const val KEY_ROOM_TYPE = "roomType"
        const val KEY_USER_COUNT = "userCount"
        const val KEY_FROM_SUB = "fromSub"

        /**
         * Distinct ids handed to the navigator's dialog helpers, one per kind of dialog.
         */
        private const val DIALOG_ID_ALERT = 4001
        private const val DIALOG_ID_ALERT_SPAN = 4002
        private const val DIALOG_ID_CHAT_OUT = 4003
        private const val DIALOG_ID_SCREEN_BLOCK = 4004
    }

    // ==========================================================================================
    // Life cycle

    override fun initDataBinding() {
        mBinding.apply {
            // Using viewLifecycleOwner makes LiveData in the layout stop with the view rather than
            // with the fragment.
            lifecycleOwner = viewLifecycleOwner
            viewModel = mViewModel
            animationViewModel = mAnimationViewModel
            chatItemViewModel = mChatViewModel
            safeClickListener = onSafeClickListener
            clickListener = onClickListener
            // The generated binding hands the included menu only the plain listener.
            includeMore.safeClickListener = onSafeClickListener
        }
    }

    override fun initView() {
        // Restored fragments of plain chat rooms get no arguments; the service still knows the room.
        mRoomType = arguments?.getString(KEY_ROOM_TYPE) ?: MultiChatBindService.presentRoomType
        // userCount arrives as text: "6" gives 6, while a missing or non-numeric value such as ""
        // gives 0, which later builds no seats at all.
        mUserCount = (arguments?.getString(KEY_USER_COUNT) ?: MultiChatBindService.presentMaxUserCount)
            .toIntOrNull() ?: 0
        mFromSub = arguments?.getBoolean(KEY_FROM_SUB, false) ?: false

        mViewModel.init(this)
        mViewModel.setRoomType(mRoomType)
        mAnimationViewModel.init(requireContext(), this)
        mAnimationViewModel.setRoomTypeState(mRoomType)
        mChatViewModel.mRoomType = mRoomType
        mChatViewModel.onClickChat = { showProfileDialog(it.memNumber, false) }
        mChatViewModel.onClickImage = { showImageDialog(it) }
        mChatViewModel.onClickChatBlind = BlindChatSender
        mMultiChatSharedViewModel.onClickView = { uid -> uid?.let { showProfileDialog(it, true) } }

        mBinding.animationViewGiftItemWebp.setAnimationType(WebpAnimationType.GIFT_ITEM_ANIMATION)
        mBinding.animationViewLike.setAnimationType(WebpAnimationType.ROOM_EFFECT_ANIMATION)
        initChatList()
        initGreetingList()
        initFloatingViews()
        // Seats exist only in media rooms; in other rooms mFrameLayoutList stays empty, so every
        // seat lookup below finds nothing.
        if (RoomType.isMediaRoomType(mRoomType)) setFloatingGrid(mUserCount)

        // Closing the soft keyboard leaves the input mode.
        isCallbackKeyboardState = true
        // Only the closing edge is handled here; showKeyBoard sets the opening state itself.
        callbackKeyBoardOpened = { isOpen -> if (!isOpen) mViewModel.setKeyboardState(false) }

        // Loaded early so getItemByItemCode can answer animation events once the reply arrives;
        // showGiftBottomDialog asks again while the list is still empty.
        requestGiftItemInfo()

        // Covers a service bound before the view existed: bindService only stored it then, and the
        // binding finishes here.
        mService?.let { setServiceBinding(it) }
    }

    override fun onDestroyView() {
        mService?.let {
            // Both refer to this fragment and its binding, which is gone once the view is
            // destroyed, so they are removed here; the LiveData observers follow
            // viewLifecycleOwner and go away on their own.
            it.unregisterChatListener()
            it.chatList.removeOnListChangedCallback(chatListCallback)
        }
        // Reset so the next view's initView performs a full setServiceBinding again.
        isServiceBound = false
        super.onDestroyView()
    }

    // ==========================================================================================
    // Service

    /**
     * Called by the activity once the service is bound. Before the view is set up the service is
     * only kept, and initView finishes the binding.
     */
    fun bindService(service: MultiChatBindService) {
        mService = service
        // Already bound with the view alive: observers and the list callback are still in place,
        // so only the chat listener is registered again.
        if (isServiceBound) {
            service.registerChatListener(this)
        } else if (isInitView) {
            setServiceBinding(service)
        }
    }

    private fun setServiceBinding(service: MultiChatBindService) {
        isServiceBound = true

        // Copy first, then subscribe: every change after the copy arrives through
        // chatListCallback, so the item model and the service's list start out equal.
        mChatViewModel.setItems(ArrayList(service.chatList))
        // A full refresh, because a recreated view may show nothing of what the copy now holds.
        mMultiChatAdapter?.notifyDataSetChanged()
        service.chatList.addOnListChangedCallback(chatListCallback)
        scrollToBottom()

        // All observers use the view's lifecycle, so they stop with the view and are added afresh
        // on the next setServiceBinding.
        val owner = viewLifecycleOwner
        service.mLocalUserInfoData.observe(owner) { info -> info?.let { setMyInfo(it, service) } }
        service.mChatRoomInfoData.observe(owner) { roomInfo -> roomInfo?.let { setRoomInfo(it) } }
        service.mRoomCount.observe(owner) { count -> count?.let { RoomCountUpdate(this, it).invoke() } }
        service.mLikeCount.observe(owner) { count -> count?.let { LikeCountUpdate(it, this).invoke() } }
        service.greetingList.observe(owner) { list -> setGreetingList(list ?: emptyList()) }
        service.requestEnterUserList.observe(owner) { list -> mViewModel.setRequestRoomEnterListState(list ?: emptyList()) }
        // Only a true value starts local video or audio; false and null are ignored.
        service.isLocalVideoStart.observe(owner) { if (it == true) StartLocalVideoAction(this).invoke() }
        service.isLocalAudioStart.observe(owner) { if (it == true) StartLocalAudioAction(this).invoke() }
        service.multiGiftItemViewData.observe(owner) { data -> data?.let { mAnimationViewModel.setMultiGiftItemViewData(it) } }
        // A null isFloating counts as full mode.
        service.isFloating.observe(owner) { setFloatingMode(it == true) }

        // Registered last, once the views already reflect the service's current state.
        service.registerChatListener(this)
    }

    private fun setMyInfo(info: MultiChatUserInfo, service: MultiChatBindService) {
        mUserInfo = info
        mViewModel.setMyInfo(info)
        mChatViewModel.setMemberInfo(info.mgrYn == "y", info.memType == MemberType.MANAGER.memType)
        mMultiChatSharedViewModel.setMyInfo(info, service)
        mMultiChatAdapter?.notifyDataSetChanged()
    }

    private fun setRoomInfo(roomInfo: MultiChatRoomInfo) {
        mRoomNo = roomInfo.roomNo
        // Media rooms and chat rooms feed different view model setters from the same room info.
        if (RoomType.isMediaRoomType(mRoomType)) mViewModel.setMediaRoomInfo(roomInfo)
        else mViewModel.setRoomInfo(roomInfo)
        mChatViewModel.setRoomInfo(roomInfo.roomNo == 1, mRoomType)
        // Rooms that admit members on request show the request list button.
        mViewModel.showRequestEnterBtn(roomInfo.enterAckYn == "y")
    }

    /** Keeps the item view model's rows in step with the service's chat list. */
    private val chatListCallback =
        object : ObservableList.OnListChangedCallback<ObservableList<MultiChatData>>() {
            // onChanged carries no range, so the whole copy is rebuilt.
            override fun onChanged(sender: ObservableList<MultiChatData>) {
                resetChatItems(sender)
            }

            override fun onItemRangeChanged(sender: ObservableList<MultiChatData>, positionStart: Int, itemCount: Int) {
                mMultiChatAdapter?.notifyItemRangeChanged(positionStart, itemCount)
            }

            override fun onItemRangeInserted(sender: ObservableList<MultiChatData>, positionStart: Int, itemCount: Int) {
                // Only appends at the end are applied in place: with 30 rows held, inserting 2 at
                // 30 copies sender[30] and sender[31]; an insert at any other position rebuilds
                // the whole copy.
                if (positionStart == mChatViewModel.multiChatSize) {
                    for (index in positionStart until positionStart + itemCount) {
                        mChatViewModel.addItem(sender[index])
                    }
                    mMultiChatAdapter?.notifyItemRangeInserted(positionStart, itemCount)
                } else {
                    resetChatItems(sender)
                }
            }

            override fun onItemRangeMoved(sender: ObservableList<MultiChatData>, fromPosition: Int, toPosition: Int, itemCount: Int) {
                resetChatItems(sender)
            }

            override fun onItemRangeRemoved(sender: ObservableList<MultiChatData>, positionStart: Int, itemCount: Int) {
                // Removals from the front are applied in place: removing 5 at 0 from 30 rows
                // leaves 25; any other removal, or one larger than the rows held, rebuilds the
                // copy.
                if (positionStart == 0 && itemCount <= mChatViewModel.multiChatSize) {
                    mChatViewModel.removeItemRange(itemCount)
                    mMultiChatAdapter?.notifyItemRangeRemoved(positionStart, itemCount)
                } else {
                    resetChatItems(sender)
                }
            }
        }

    /**
     * A shallow copy, so rows are the same MultiChatData objects as in the service's list.
     */
    private fun resetChatItems(list: List<MultiChatData>) {
        mChatViewModel.setItems(ArrayList(list))
        mMultiChatAdapter?.notifyDataSetChanged()
    }

    // ==========================================================================================
    // Views

    private fun initChatList() {
        val recyclerView = mBinding.recyclerViewMultiChat
        mMultiChatAdapter = MultiChatListAdapter(mChatViewModel)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView.adapter = mMultiChatAdapter
        recyclerView.addItemDecoration(ChatItemDecoration(recyclerView))
        recyclerView.addOnScrollListener(ChatScrollListener(Ref.IntRef(), Ref.IntRef(), this))
        // The observer sees every adapter change, including the ranged inserts and removals made
        // by chatListCallback.
        mMultiChatAdapter?.registerAdapterDataObserver(ChatMessageObserver(recyclerView, this))
    }

    private fun initGreetingList() {
        mBinding.recyclerViewGreeting.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        mBinding.recyclerViewGreeting.adapter = greetingAdapter
    }

    private fun setGreetingList(list: List<String>) {
        mGreetingList = list
        // The whole list is replaced, so the adapter is refreshed in full.
        greetingAdapter.notifyDataSetChanged()
    }

    private inner class GreetingViewHolder(val binding: ItemMultiChatGreetingBinding) :
        RecyclerView.ViewHolder(binding.root)

    private val greetingAdapter = object : RecyclerView.Adapter<GreetingViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GreetingViewHolder =
            GreetingViewHolder(ItemMultiChatGreetingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: GreetingViewHolder, position: Int) {
            val item = mGreetingList[position]
            holder.binding.textGreeting.text = item
            holder.binding.root.setOnClickListener {
                // A greeting is sent once; the list then steps aside for the chat.
                GreetingItemClickAction(this@MultiChatFragment, item).invoke()
                mViewModel.setEnableRvGreeting(false)
            }
        }

        override fun getItemCount(): Int = mGreetingList.size
    }

    private fun initFloatingViews() {
        // One listener serves both floating views; the last dragged position is stored in the
        // service, so it outlives this view and is restored by setFloatingMode.
        val positionListener = object : DraggableConstraintView.OnChangeViewPositionListener {
            override fun onChangePosition(posX: Float, posY: Float) {
                mService?.floatingPosition?.value = Pair(posX, posY)
            }
        }
        // Tapping either floating view asks the host to return the room to full mode.
        listOf(mBinding.includeUiFloating.containerUiFloating, mBinding.includeUiMediaFloating.containerMediaFloating)
            .forEach { floating ->
                floating.setOnClickListener { mNavigator.goToFullMode() }
                floating.setOnChangeViewPositionListener(positionListener)
            }
        mBinding.multiChatKeyboardOnBackground.setOnClickListener { hideKeyboard() }
    }

    /** Builds the floating seat grid, one MultiMediaFloatingView a seat, child index = seat number. */
    private fun setFloatingGrid(userCount: Int) {
        val grid = mBinding.includeUiMediaFloating.layoutFloatingGrid
        grid.removeAllViews()
        mFrameLayoutList.clear()
        // Counts other than 2, 4, 6, 9 and 12 leave the grid's row and column counts as they were.
        // Removing all children first keeps child index equal to seat number.
        when (userCount) {
            2 -> { grid.columnCount = 2; grid.rowCount = 1 }
            4 -> { grid.columnCount = 2; grid.rowCount = 2 }
            6 -> { grid.columnCount = 3; grid.rowCount = 2 }
            9 -> { grid.columnCount = 3; grid.rowCount = 3 }
            12 -> { grid.columnCount = 4; grid.rowCount = 3 }
        }
        // Worked numbers: 4 seats give a 2x2 grid of 42dp cells, 6 seats a 3x2 grid of 36dp cells,
        // 12 seats a 4x3 grid of 36dp cells.
        val size = CommonUtil.doDpToPx(requireContext(), if (userCount == 2 || userCount == 4) 42f else 36f)
        for (index in 0 until userCount) {
            val seat = MultiMediaFloatingView(requireContext())
            seat.layoutParams = GridLayout.LayoutParams().apply {
                width = size
                height = size
            }
            seat.setIndex(index)
            seat.removeUserInfo(userCount)
            // Video rooms draw the frame border on every seat, empty or not.
            if (RoomType.isVideoRoom(mRoomType)) seat.setVideoFrameBorder()
            mFrameLayoutList.add(seat)
            grid.addView(seat)
        }
    }

    /**
     * Full mode shows the room; floating mode shows only the draggable mini view (the chat line,
     * or the seat grid in media rooms) over the web page.
     */
    private fun setFloatingMode(isFloating: Boolean) {
        val isMedia = RoomType.isMediaRoomType(mRoomType)
        if (isFloating) {
            // Keyboard and menu are closed first, so neither stays open behind the hidden room.
            hideKeyboard()
            mViewModel.setMenuVisibility(false)
        }
        // Exactly one of the three is visible: the full room, the chat mini view, or the media
        // seat grid.
        mBinding.wrapperMultiChat.visibility = if (isFloating) View.GONE else View.VISIBLE
        mBinding.includeUiFloating.root.visibility = if (isFloating && !isMedia) View.VISIBLE else View.GONE
        mBinding.includeUiMediaFloating.root.visibility = if (isFloating && isMedia) View.VISIBLE else View.GONE
        // Restores the last dragged position to the mini view being shown; with none stored it
        // keeps its layout position.
        mService?.floatingPosition?.value?.let { position ->
            val floating = if (isMedia) mBinding.includeUiMediaFloating.containerMediaFloating
            else mBinding.includeUiFloating.containerUiFloating
            floating.x = position.first
            floating.y = position.second
        }
        if (isMedia) {
            // Video surfaces are attached to the seats when the room floats and released when it
            // returns to full mode.
            if (isFloating) setFloatingSeats() else releaseFloatingVideo()
        }
    }

    /** Fills the floating seats from the service's seat list. */
    private fun setFloatingSeats() {
        val service = mService ?: return
        // Every seat is cleared first, so members who left since the last float do not linger.
        mFrameLayoutList.forEach {
            it.removeUserInfo(mUserCount)
            it.removeVideoView()
        }
        // A member whose seat number lies outside the grid is skipped.
        service.multiConUserList.value?.forEach { user ->
            val seat = mFrameLayoutList.getOrNull(user.seatNumber) ?: return@forEach
            seat.setUserInfo(user)
            MuteStateUpdate(this, seat).invoke()
            if (RoomType.isVideoRoom(mRoomType)) {
                // Without an engine no video is attached, but the mute state below is still
                // applied to the seat.
                service.mRtcEngine?.let { engine ->
                    if (user.memNo == MultiChatBindService.localMemNo) seat.addLocalVideo2(user.memNo, engine)
                    else seat.addRemoteVideo2(user.memNo, engine)
                }
                // The seat shows the member's video mute state whether or not a surface was
                // attached.
                seat.muteVideo(user.isVideoMuted)
            }
        }
    }

    /** Gives the video surfaces back when the room returns to full mode. */
    private fun releaseFloatingVideo() {
        val engine = mService?.mRtcEngine ?: return
        // Seats with no mUid held no video and are left alone.
        mFrameLayoutList.forEach { seat ->
            seat.mUid?.let { uid ->
                if (uid == MultiChatBindService.localMemNo) seat.removeLocalVideoView(uid, engine)
                else seat.removeRemoteVideoView(engine)
            }
        }
    }

    internal fun scrollToBottom() {
        // The count comes from the adapter, so with an empty list only the flags are reset and the
        // new-message marker is hidden.
        val count = mMultiChatAdapter?.itemCount ?: 0
        if (count > 0) mBinding.recyclerViewMultiChat.scrollToPosition(count - 1)
        isScrollBottom = true
        mChatViewModel.scrollBottom.value = true
        mChatViewModel.hideNewMessage()
    }

    internal fun showKeyBoard() {
        mViewModel.setKeyboardState(true)
        val editText = mBinding.editTextInputMessage
        // Focus must come first, since showSoftInput only opens the keyboard for a focused view.
        editText.requestFocus()
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    internal fun hideKeyboard() {
        mViewModel.setKeyboardState(false)
        val editText = mBinding.editTextInputMessage
        // clearFocus alone leaves the soft keyboard open; hideSoftInputFromWindow closes it, using
        // the field's window token.
        editText.clearFocus()
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    internal fun setMuteImage(isMuted: Boolean) {
        // Finds this user's own seat by memNo; when mUserInfo is unset or the user holds no seat,
        // nothing changes.
        mFrameLayoutList.firstOrNull { it.mUid != null && it.mUid == mUserInfo?.memNo }
            ?.setSelfAudioMuteStateImage(isMuted)
    }

    internal fun setDisableMediaControl() {
        ReduceToast.showToast(requireContext(), R.string.multi_chat_disable_media_control)
    }

    /**
     * Menu buttons close the menu; a disabled one only says so, an enabled one runs its action.
     */
    internal fun checkButtonState(isDisable: Boolean, onEnable: () -> Unit) {
        mViewModel.setMenuVisibility(false)
        if (isDisable) ReduceToast.showToast(requireContext(), R.string.multi_chat_disable_button)
        else onEnable()
    }

    /** A manager seated by mandate starts with camera and microphone open. */
    internal fun releaseMuteByMandate(userInfo: MultiConversationUserInfo, seatIn: MultiMediaFloatingView) {
        // Video is unmuted only in video rooms, audio in every room.
        if (RoomType.isVideoRoom(mRoomType)) {
            mService?.mRtcEngine?.muteLocalVideoStream(false)
            seatIn.muteVideo(false)
        }
        mService?.mRtcEngine?.muteLocalAudioStream(false)
        seatIn.setSelfAudioMuteStateImage(false)
        seatIn.setManagerMuteStateImage(AvStatus.AVSTATE_NONE.status)
    }

    internal fun updateCrystalData(remainJewel: Int) {
        // An open profile card is updated too, so its balance matches.
        mViewModel.crystalCount = remainJewel
        (mProfileDialog as? ProfileInChatDialog)?.crystalCount = remainJewel
    }

    private fun setDisableMode(onActive: () -> Unit) {
        // Whether onActive runs is left to the navigator, which gets the current ghost state.
        mNavigator.setDisableMode(requireContext(), mService?.isGhost?.value == true, DisableModeAction(onActive))
    }

    private fun requestGiftItemInfo(onLoaded: (() -> Unit)? = null) {
        // onLoaded runs after the list has been stored in the view model.
        MultiChatApi.requestItemInfo(mRoomType, { list ->
            mViewModel.setGiftItemInfo(list)
            onLoaded?.invoke()
        })
    }

    // ==========================================================================================
    // Pages and dialogs

    internal fun closeMultiChat() {
        // Dismissing with state loss allowed lets this run after onSaveInstanceState, as service
        // events may arrive at any time.
        listOf(mProfileDialog, mUserListDialog, mRequestEnterUserDialog, mAttentionMessageDialog, mGiftDialog, mImageDialog)
            .forEach { it?.dismissAllowingStateLoss() }
        mDialog?.dismiss()
        mDialog2?.dismiss()
        // Cleared so later calls see no open simple or block dialog.
        mDialog = null
        mDialog2 = null
        (activity as? BaseNavigator)?.closeMultiChat()
    }

    /**
     * Yields null while there is no service or its URL list is not initialised yet, so the page
     * methods below then do nothing.
     */
    private fun urlOrNull(url: (com.quariria.data.model.RcvExtraUrls) -> String?): String? =
        mService?.takeIf { it.isUrlListIsInitialized() }?.let { url(it.mUrlListData) }

    internal fun goToPaperList() {
        urlOrNull { it.paperListUrl }?.let { loadWebView(it) }
    }

    internal fun goToJewelBuyPage() {
        urlOrNull { it.jewelBuyUrl }?.let { loadWebView(it) }
    }

    internal fun goToPackageBuyPage() {
        urlOrNull { it.packageBuyUrl }?.let { loadWebView(it) }
    }

    internal fun callGallery() {
        mNavigator.callPicture2App(JSONObject(), PhotoUploadCallback(this))
    }

    internal fun showGreetingList() {
        mViewModel.setEnableRvGreeting(true)
    }

    internal fun showAttentionMessageDialog() {
        mAttentionMessageDialog = mNavigator.showDialogFragment(
            AttentionMessageDialog.TAG, AttentionMessageDialog::class.java, Bundle()
        )
        mAttentionMessageDialog?.dismissCallback = { mAttentionMessageDialog = null }
    }

    internal fun showRequestEnterUserDialog() {
        val bundle = Bundle().apply {
            // Title and creation date are the view model's current values and may be null if the
            // room info has not arrived.
            putString("roomTitle", mViewModel.roomTitle.value)
            putString("roomCreateDate", mViewModel.roomCreatedDate.value)
        }
        mRequestEnterUserDialog = mNavigator.showDialogFragment(
            RequestEnterUserDialog.getTAG(), RequestEnterUserDialog::class.java, bundle
        )
        (mRequestEnterUserDialog as? RequestEnterUserDialog)?.apply {
            clickAcceptOrReject = RequestEnterUserAction(this, this@MultiChatFragment)
            clickCloseChat = { dismiss() }
            dismissCallback = { mRequestEnterUserDialog = null }
        }
    }

    private fun showUserListDialog() {
        val bundle = Bundle().apply {
            putInt("roomNo", mRoomNo)
            putBoolean("isGhost", mService?.isGhost?.value == true)
            putString("roomTitle", mViewModel.roomTitle.value)
            putString("roomCreateDate", mViewModel.roomCreatedDate.value)
        }
        mUserListDialog = mNavigator.showDialogFragment(
            MultiChatUserListDialog.TAG, MultiChatUserListDialog::class.java, bundle
        )
        (mUserListDialog as? MultiChatUserListDialog)?.apply {
            clickCloseChat = { dismiss() }
            // The !! means the list dialog must not ask for myInfo before mUserInfo is set.
            myInfo = { mUserInfo!! }
            showProfile = { memNo -> showProfileDialog(memNo, false) }
            // The count is copied once when the dialog opens; later changes are not pushed to it
            // here.
            roomUserCnt.value = mService?.userCount?.value ?: 0
            dismissCallback = { mUserListDialog = null }
        }
    }

    internal fun showGiftBottomDialog() {
        // An empty or missing list triggers one load; the dialog then opens from the callback only
        // if the list is no longer empty.
        val items = mViewModel.giftItemList
        if (items.isNullOrEmpty()) {
            // Loaded once on demand; an empty answer opens nothing.
            requestGiftItemInfo { if (!mViewModel.giftItemList.isNullOrEmpty()) showGiftBottomDialog() }
            return
        }
        val bundle = Bundle().apply {
            putBoolean(GiftItemBottomDialog.KEY_IS_FROM_STAR_SHOT, true)
            putString(GiftItemBottomDialog.KEY_MEMBER_SEX, mUserInfo?.memSex ?: "")
            putInt(GiftItemBottomDialog.KEY_USER_CRYSTAL_COUNT, mViewModel.crystalCount ?: 0)
            putParcelableArrayList(GiftItemBottomDialog.KEY_GIFT_LIST, items)
        }
        mGiftDialog = mNavigator.showDialogFragment(
            GiftItemBottomDialog.getTAG(), GiftItemBottomDialog::class.java, bundle
        )
        (mGiftDialog as? GiftItemBottomDialog)?.apply {
            // Both purchase entries of the gift dialog lead to the same action.
            goToPurchaseCrystal = ProfileJewelBuyAction(this@MultiChatFragment)
            goToBuyCrystalPage = ProfileJewelBuyAction(this@MultiChatFragment)
            dismissCallback = { mGiftDialog = null }
        }
    }

    private fun showImageDialog(chatData: MultiChatData) {
        // Without a service, or when the tapped message has no photo, nothing opens.
        val photos = mService?.photoList?.mapNotNull { it.photoUrl } ?: return
        val selected = chatData.photo ?: return
        val bundle = Bundle().apply {
            putString("select_image_url", selected)
            // The viewer pages through all room photos when the tapped one is among them;
            // otherwise it gets a one-item list holding only that photo.
            putStringArray("source", (if (photos.contains(selected)) photos else listOf(selected)).toTypedArray())
        }
        mImageDialog = mNavigator.showDialogFragment(ImageDetailDialog.TAG, ImageDetailDialog::class.java, bundle)
        mImageDialog?.dismissCallback = { mImageDialog = null }
    }

    private fun showProfileInChatDialog(profile: MultiChatProfileMemberData) {
        val service = mService ?: return
        val urls = if (service.isUrlListIsInitialized()) service.mUrlListData else null
        // The room's recent chat goes along for a report made from the card.
        profile.chatList = ArrayList(service.chatList)
        val bundle = Bundle().apply {
            putParcelable("profileInfo", profile)
            // URLs that are not yet available become empty strings in the bundle.
            putString("paper", urls?.paperUrl ?: "")
            putString("myProfileUrl", urls?.profileUrl ?: "")
            putString("photoServerUrl", urls?.photoUploadUrl ?: "")
            // -1 and an empty sex string stand in while the user's own info has not arrived.
            putInt("memNo", mUserInfo?.memNo ?: -1)
            putString("memSex", mUserInfo?.memSex ?: "")
            putBoolean("isAdmin", mViewModel.isAdmin)
            putBoolean("isManager", mViewModel.isRoomManager.value == true)
            putBoolean("isGhost", service.isGhost.value == true)
            putString("roomType", mRoomType)
            // The member's seat state, or AVSTATE_NONE when the service has no seat entry for that
            // member.
            putInt("avStatus", service.getMultiConUserItemByMemNo(profile.memNo)?.avStatus ?: AvStatus.AVSTATE_NONE.status)
        }
        // ProfileInChatDialog.TAG may be null, so a literal tag is used in its place.
        mProfileDialog = mNavigator.showDialogFragment(
            ProfileInChatDialog.TAG ?: "ProfileInChatDialog", ProfileInChatDialog::class.java, bundle
        )
        (mProfileDialog as? ProfileInChatDialog)?.apply {
            crystalCount = mViewModel.crystalCount ?: 0
            goToCrystalBuyPage = ProfileJewelBuyAction(this@MultiChatFragment)
            goToPackagePurchasePage = ProfilePackageBuyAction(this@MultiChatFragment)
            goToPaperListPage = ProfilePaperListAction(this@MultiChatFragment)
            takeSnapshot = ProfileSnapshotAction(this@MultiChatFragment, profile.memNo)
            dismissCallback = ProfileDialogResultAction(this@MultiChatFragment)
        }
    }

    internal fun showUserOutDialog(dialogId: Int, message: SpannableStringBuilder, title: String, reason: String) {
        // Confirming leaves the room, whatever the dialog id.
        mNavigator.showUserOutDialog(dialogId, message, title, reason, object : UserExpulsionDialog.OnExitClickListener {
            override fun onClickExit(id: Int) {
                closeMultiChat()
            }
        })
    }

    internal fun showSimpleDialog2(message: String) {
        mDialog = mNavigator.showSimpleDialog(DIALOG_ID_ALERT, message, false, SingleClickListener())
    }

    internal fun showSimpleDialog3(message: SpannableStringBuilder) {
        mDialog = mNavigator.showSimpleDialog(DIALOG_ID_ALERT_SPAN, message, SingleClickListener())
    }

    /** The room is left when the notice is confirmed. */
    internal fun showSimpleDialog4(message: String) {
        mDialog = mNavigator.showSimpleDialog(DIALOG_ID_CHAT_OUT, message, false, SimpleDialogCallback(CloseMultiChatAction(this)))
    }

    internal fun showScreenBlockDialog(message: String, minute: String, second: String) {
        // An earlier block dialog is dismissed first, so only one countdown dialog exists at a
        // time and mDialog2 always refers to it.
        mDialog2?.dismiss()
        mDialog2 = mNavigator.showScreenBlockDialog(DIALOG_ID_SCREEN_BLOCK, message, minute, second,
            object : ScreenBlockDialog.OnExitClickListener {
                override fun onClickExit(id: Int) {
                    closeMultiChat()
                }
            })
    }

    // ==========================================================================================
    // Clicks

    private val onSafeClickListener = object : SafeClick.OnSafeClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                // Chat input, gallery and gift go through setDisableMode, so the navigator can
                // hold them back; the other buttons act directly.
                R.id.btn_input_chat -> setDisableMode(ShowKeyboardAction(this@MultiChatFragment))
                R.id.image_gallery -> setDisableMode(CallGalleryAction(this@MultiChatFragment))
                R.id.btn_bottom_gift -> setDisableMode(ShowGiftDialogAction(this@MultiChatFragment))
                R.id.btn_audio_control -> ToggleMicAction(this@MultiChatFragment).invoke()
                R.id.btn_video_control -> ToggleVideoAction(this@MultiChatFragment).invoke()
                R.id.btn_more -> ShowMenuAction(this@MultiChatFragment).invoke()
                R.id.btn_show_floating_buttons -> ToggleMoreFloatingButtons(this@MultiChatFragment).invoke()
                R.id.btn_message_floating_button -> HideKeyboardAndGoToPaperList(this@MultiChatFragment).invoke()
                R.id.btn_member_check_floating_button -> ShowRequestEnterUserDialog(this@MultiChatFragment).invoke()
                R.id.btn_attention_message_floating_button -> ShowAttentionMessageDialog(this@MultiChatFragment).invoke()
                R.id.btn_close_attn_msg -> DeleteAttnMessage(this@MultiChatFragment).invoke()
                R.id.btn_new_chat_message -> scrollToBottom()
                R.id.btn_show_user_list -> showUserListDialog()
                // Both the room list button and the back arrow switch the room to floating mode.
                R.id.btn_show_room_list, R.id.image_prev -> mNavigator.goToFloating()
                R.id.btn_camera_rotate -> CameraSwitchAction(this@MultiChatFragment).invoke()
                R.id.btn_invite -> InviteAction(this@MultiChatFragment).invoke()
                R.id.btn_modify -> CheckRoomManagerAction(this@MultiChatFragment).invoke()
                R.id.image_chat_out, R.id.image_media_out -> CloseMultiChatAction(this@MultiChatFragment).invoke()
                R.id.include_more -> mViewModel.setMenuVisibility(false)
            }
        }
    }

    private val onClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.image_send_chat -> mViewModel.sendMessage(mBinding.editTextInputMessage)
            R.id.btn_multi_chat_like -> setDisableMode {
                // The like is sent with an empty JSON body over the same path sendChatMessage
                // uses.
                SessionHelper.sendIfConnected2(BaseMultiChatControlSession.MultiChatSendMessage.SEND_LIKE, JSONObject())
            }
            R.id.btn_change_attention_message_size -> mViewModel.changeAttentionMessageSize()
            R.id.btn_greeting -> ShowGreetingListAction(this@MultiChatFragment).invoke()
            R.id.multi_chat_more_menu_fade_in_view -> mViewModel.setMenuVisibility(false)
        }
    }

    // ==========================================================================================
    // MultiChatNavigator

    override fun loadWebView(url: String) {
        mNavigator.callWebViewActivityInChat(url, "", true)
    }

    override fun sendChatMessage(message: String) {
        // Worked example: the message "hi" goes out as {"msg":"hi"} under SEND_CHAT_MESSAGE.
        SessionHelper.sendIfConnected2(
            BaseMultiChatControlSession.MultiChatSendMessage.SEND_CHAT_MESSAGE, JSONObject().put("msg", message)
        )
    }

    /**
     * Reads the Lottie view through mBinding, so this may only be called while the view exists.
     */
    override fun isPlayingItemLottie(): Boolean = mBinding.layoutUiAnimation.animationGiftItemLottie.isAnimating

    /**
     * Null while gift info is not loaded or when the code is unknown.
     */
    override fun getItemByItemCode(itemCode: String): GiftData? = mViewModel.giftItemInfo?.get(itemCode)

    /** Seat taps from the media view come with fromVideoView; the card is the same. */
    override fun showProfileDialog(memNo: Int, fromVideoView: Boolean) {
        // Taps while a card is open are ignored.
        if (mProfileDialog != null) return
        // If two requests overlap, the answer arriving second finds mProfileDialog already set and
        // is dropped, as is any answer arriving after the fragment is detached.
        MultiChatApi.requestStarProfileInfo(memNo) { profile ->
            if (isAdded && mProfileDialog == null) showProfileInChatDialog(profile)
        }
    }

    // ==========================================================================================
    // ServiceToMultiChatComponent (called off the main thread)

    override fun initMessage() {
        runOnUiThread(InitMessageAction(this))
    }

    override fun onStopService() {
        runOnUiThread(CloseMultiChatAction(this))
    }

    override fun onSocketDisconnect() {
        runOnUiThread(SocketDisconnectAction(this))
    }

    override fun onDestroyByOnError() {
        // Launched on the main dispatcher in lifecycleScope, so the close is skipped once the
        // fragment's lifecycle has ended.
        lifecycleScope.launch(Dispatchers.Main, block = NetworkErrorCloseAction(this))
    }

    override fun onUserMuteVideo(muted: Boolean, userInfo: MultiConversationUserInfo) {
        // Members without a seat in this grid produce no UI work.
        val seat = mFrameLayoutList.firstOrNull { it.mUid == userInfo.memNo } ?: return
        runOnUiThread(UserMuteVideoAction(seat, muted))
    }

    override fun onUserMuteAudio(muted: Boolean, userInfo: MultiConversationUserInfo) {
        val seat = mFrameLayoutList.firstOrNull { it.mUid == userInfo.memNo } ?: return
        runOnUiThread(UserMuteAudioAction(muted, seat, userInfo, this))
    }

    override fun onGetMuteAudioFromManager(muted: Boolean) {
        runOnUiThread(MuteAudioFromManagerAction(this, muted))
    }

    override fun onGetMuteVideoFromManager(muted: Boolean) {
        runOnUiThread(MuteVideoFromManagerAction(this, muted))
    }

    override fun onGetMuteStatus(muteStatus: Int, userInfo: MultiConversationUserInfo) {
        runOnUiThread(MuteStatusAction(userInfo, this, muteStatus))
    }

    override fun onAudioVolumeIndication(uid: Int, isSound: Boolean) {
        // Speaking indicators are drawn only in floating mode, where the seats are the visible
        // view.
        if (mService?.isFloating?.value != true) return
        val seat = mFrameLayoutList.firstOrNull { it.mUid == uid } ?: return
        runOnUiThread { seat.setVolumeIndicationInVideoRoom(isSound) }
    }

    override fun onGetToastMessage(message: String) {
        // context is null once the fragment is detached, and the toast is then skipped.
        runOnUiThread { context?.let { ReduceToast.showToast(it, message) } }
    }

    override fun onGetUserSeated(userInfo: MultiConversationUserInfo, isChange: Boolean, itemChangeUser: Boolean) {
        // Only media rooms have seats; a seat number outside the grid is ignored.
        if (userInfo.seatNumber !in mFrameLayoutList.indices) return
        runOnUiThread(UserSeatedAction(this, userInfo, itemChangeUser, isChange))
    }

    override fun onGetUserUnSeated(userInfo: MultiConversationUserInfo) {
        runOnUiThread(UserUnSeatedAction(this, userInfo))
    }

    override fun onGetRemainJewelCount(remainJewel: Int) {
        runOnUiThread(RemainJewelCountAction(this, remainJewel))
    }

    override fun onGetPlayPaperAnimation(count: Int, isPlayAni: String) {
        // Not posted to the UI thread, unlike most callbacks here; isPlayAni is not used.
        mViewModel.setPaperMessageState(count)
    }

    override fun onGetPlayAnimation(itemCode: String, combo: Int) {
        runOnUiThread(PlayAnimationAction(this, itemCode, combo))
    }

    override fun onGetPlayRandomAnimation(itemCode: String, combo: Int) {
        runOnUiThread(PlayRandomAnimationAction(this, itemCode, combo))
    }

    override fun onGetPlayAnimationV2(animationData: RcvPlayAnimation) {
        runOnUiThread(PlayAnimationV2Action(this, animationData))
    }

    /** The enter effect goes through the same queue as gifts: Lottie in chat rooms, the multi gift view in media rooms. */
    override fun onGetPlayEnterAni(itemCode: String, userImage: String, userName: String) {
        runOnUiThread {
            if (RoomType.isMediaRoomType(mRoomType)) {
                // The enter effect is queued as a single run with the member's image and name,
                // then playback is started.
                mAnimationViewModel.addMultiGiftAnimation(itemCode, 1, 1, 0, arrayListOf(), userImage, userName, true)
                mAnimationViewModel.playMultiGiftAnimation(userImage, userName)
            } else {
                mAnimationViewModel.addLottieAnimation(itemCode, 1, 1, userImage, userName, true)
                mAnimationViewModel.playGiftLottieAnimation(userImage, userName)
            }
        }
    }

    override fun onGetReceiveChatOut(alertMessage: String, alertList: ArrayList<String>) {
        runOnUiThread(ReceiveChatOutAction(alertList, this, alertMessage))
    }

    /** A manager's pause of a member is kept so the manage dialog shows the current state. */
    override fun onGetChatPauseStatus(memNo: Int, second: Int) {
        // A positive second count marks the member as paused; zero or less clears the pause.
        mService?.setUserChattingBanState(memNo, second > 0)
    }

    override fun onGetChatPauseTimerAlert(message: String, banTime: Int) {
        runOnUiThread(ChatPauseTimerAlertAction(banTime, this, message))
    }

    override fun onGetChatPauseTimer1(banTime: Int, placeHolder: String) {
        runOnUiThread(ChatPauseTimer1Action(this, banTime))
    }

    override fun onGetChatPauseTimer2(banTime: Int) {
        // The countdown only runs on a shown screen block dialog.
        runOnUiThread { if (mDialog2 is ScreenBlockDialog) ChatPauseTimer2Action(this, banTime).invoke() }
    }

    override fun onGetAttentionButtonStatus(isShow: String) {
        // Only the exact string "y" shows the attention message.
        mViewModel.setAttentionMessageVisibility(isShow == "y")
    }

    override fun onGetBlindChatMessage(blindChatData: RcvBlindChatMessage, targetChatData: MultiChatData) {
        runOnUiThread(BlindChatMessageAction(this, blindChatData, targetChatData))
    }

    override fun onGetBlindPhotoChatMessage(blindPhotoChatData: RcvBlindChatMessage, targetChatData: MultiChatData) {
        runOnUiThread(BlindPhotoChatMessageAction(this, blindPhotoChatData, targetChatData))
    }

    override fun onGetAlertMessage(alertMessage: String, colorMessages: ArrayList<String>) {
        runOnUiThread(ShowAlertMessageAction(colorMessages, this, alertMessage))
    }

    override fun onGetAttentionMessage(message: MultiChatData) {
        mViewModel.setAttnMessage(message)
    }

    override fun onGetDeleteAttentionMessage() {
        // Posted to the UI thread, whereas onGetAttentionMessage sets the view model directly.
        runOnUiThread(DeleteAttnMessage(this))
    }

    /** The request list itself is observed from the service; this only refreshes the open dialog's count. */
    override fun onGetEnterRequestAdd(userData: RcvEnterRequestAdd) {
        mService?.requestEnterUserList?.value?.let { runOnUiThread { mViewModel.setRequestRoomEnterListState(it) } }
    }

    override fun onGetEnterRequestDel(memNo: Int) {
        // The removed memNo is not used; the service's current list is pushed to the view model
        // again.
        mService?.requestEnterUserList?.value?.let { runOnUiThread { mViewModel.setRequestRoomEnterListState(it) } }
    }
}
