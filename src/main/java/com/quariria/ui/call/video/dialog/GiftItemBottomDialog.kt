/*
 * Shows a paged grid of gifts and sends the chosen one either to a single call partner or, in star
 * shot mode, to members picked in a horizontal receiver strip. initData reads the launch bundle,
 * loads the gifts into GiftItemDialogViewModel, then builds the page indicator and the ViewPager2;
 * an empty gift list dismisses the dialog. Touches on grid items drive the view model's selection
 * and combo count, and isSelectItem enables the send button. Sending compares the crystal balance
 * in _crystalCount with price times combo, times receivers in star shot, then calls the host's
 * sendGift lambda or sends REQUEST_SEND_GIFT over SessionHelper.
 */
package com.quariria.ui.call.video.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.quariria.BuildConfig
import com.quariria.R
import com.quariria.call.session.SessionHelper
import com.quariria.data.model.GiftData
import com.quariria.data.model.MultiConversationUserInfo
import com.quariria.data.model.UserSex
import com.quariria.databinding.DialogGiftItemBottomBinding
import com.quariria.multichat.BaseMultiChatControlSession
import com.quariria.service.multichat.MultiChatBindService
import com.quariria.ui.chat.MultiChatSharedViewModel
import com.quariria.ui.dialog.BaseDialogFragment
import com.quariria.util.CommonUtil
import com.quariria.util.ConverterUtil
import com.quariria.util.ReduceToast
import com.quariria.util.SafeClick
import com.quariria.util.StringUtil
import com.quariria.util.asLiveData
import com.quariria.util.image.ImageUtil
import com.quariria.util.resource.ResourceHelper

import java.io.File
import java.util.Timer
import java.util.TimerTask

import org.json.JSONArray
import org.json.JSONObject

import pyxis.uzuki.live.richutilskt.utils.RichUtils

class GiftItemBottomDialog : BaseDialogFragment<DialogGiftItemBottomBinding>() {

    /**
     * Host callbacks that must be assigned before the matching button is used, since reading an
     * unset lateinit property throws UninitializedPropertyAccessException; askGift gets the chosen
     * item's name and code, sendGift gets description, code, combo count and per-item crystal
     * price.
     */
    lateinit var askGift: (itemName: String, itemCode: String) -> Unit
    lateinit var sendGift: (itemDesc: String, itemCode: String, combo: Int, itemCrystal: Int) -> Unit

    /**
     * Only a caller may send in the single-partner path, as onClickSend shows a toast otherwise;
     * it also feeds isSuggest and the isDefaultItem styling of grid cells.
     */
    var mIsCaller: Boolean = false
    /**
     * Index among the real pages that the pager opens on and the indicator lights first;
     * initItemPages offsets it by the view model's tmpAddPageSize.
     */
    private var defaultPage = 0
    /**
     * Set in initData by comparing the bundle's sex string with UserSex.MALE.stringValue; an
     * absent value gives false.
     */
    var isMale = false
    var askInterval = 0
    var partnerMemberName: String = ""
    var fromVideoTok = false
    var fromStarShot = false
    var isSuggest = false
    var suggestItemCode = ""
    /**
     * Read from the bundle; together with fromVideoTok it makes initView report the measured
     * dialog height.
     */
    var isFirstOpen = true
    /**
     * Build flag that switches jewel icons and message strings, and in onClickSend drops the buy
     * button from the shortage dialog.
     */
    var isFuego = BuildConfig.ISFUEGO

    /**
     * Shows the remaining countdown, formatted into the timer string, on the suggest button and
     * sets isTimerOn, which makes onClickSuggestGift refuse; a time of 0 clears the flag and puts
     * back the default label. Both updates use postValue, and LiveData only delivers the last
     * value posted before the main thread runs, so for 0 the label rather than the formatted text
     * is shown. initData calls this with the bundle's remaining time, which is 0 when the key is
     * absent.
     */
    fun setSuggestTime(time: Int) {
        isTimerOn = true
        val text = getString(R.string.activity_video_tok_suggest_gift_timer_text)
        _suggestTime.postValue(String.format(text, time))
        if (time == 0) {
            isTimerOn = false
            _suggestTime.postValue("조르기")
            if (_isSelectItem.value == true) {
                _isSelectItem.postValue(true)
            }
        }
    }

    /**
     * Keeps the view model's current page in sync with the pager and lets the view model redirect
     * it: whenever getImmediatelyMovePage returns a page, the pager jumps there without animation.
     */
    private val pageChangeCallback = object: ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The view model needs the adapter position to answer getImmediatelyMovePage and
            // getIndicatorPage later.
            itemViewModel.setCurrentPage(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            when(state) {
                ViewPager2.SCROLL_STATE_IDLE -> {
                    // 스크롤 효과가 다 끝났을 때
                    val page = itemViewModel.getImmediatelyMovePage()
                    if (page != null) {
                        mBinding.viewPager.setCurrentItem(page, false)
                    }
                    // The indicator index comes from the view model rather than the adapter
                    // position, since adapter positions are offset from indicator indices by
                    // tmpAddPageSize, as initItemPages shows.
                    selectIndicator(itemViewModel.getIndicatorPage())
                }
                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    // 사용자가 스크롤 시작시 이미 페이지가 이동할 수 있게 시키는 대상이 있는 경우
                    val page = itemViewModel.getImmediatelyMovePage()
                    if (page != null) {
                        mBinding.viewPager.setCurrentItem(page, false)
                    }
                }
            }
        }
    }
    /**
     * Shared multi-chat service, assigned in initData only in star shot mode; the receiver
     * adapter, select-all and multi-send all read it.
     */
    lateinit var mService: MultiChatBindService
    /**
     * Milliseconds since ACTION_DOWN, refreshed only on ACTION_MOVE; a release with no move event
     * leaves it 0 and so counts as a tap.
     */
    private var itemTouchDuration: Long = 0
    val itemViewModel: GiftItemDialogViewModel by viewModels()
    /**
     * Activity-scoped, so it hands over the service instance the host activity placed there.
     */
    private val mMultiChatSharedViewModel by activityViewModels<MultiChatSharedViewModel>()
    var isTimerOn = false
    /**
     * Current crystal balance; it starts at 0 so the !! reads in the send paths never see null.
     * Filled from the bundle, from updateCrystalInfo or, in star shot, from the server.
     */
    private val _crystalCount: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Comma-formatted text of the balance for the layout binding, recomputed on each change.
     */
    val crystalCount = Transformations.map(_crystalCount) {
        StringUtil.formatComma(it)
    }

    /**
     * Drives the send button's enabled state in the layout; enableSendBtn and disableSendBtn only
     * write it when the value changes.
     */
    private val _isSelectItem: MutableLiveData<Boolean> = MutableLiveData(false)
    val isSelectItem: LiveData<Boolean> = _isSelectItem

    /**
     * False when there is at most one real page; set in initItemPages.
     */
    private val _isPaging: MutableLiveData<Boolean> = MutableLiveData(true)
    val isPaging: LiveData<Boolean> = _isPaging

    private val _suggestTime: MutableLiveData<String> = MutableLiveData("조르기")
    val suggestTime = _suggestTime.asLiveData()

    private val _spannableText = MutableLiveData<SpannableStringBuilder>()
    val spannableText = _spannableText.asLiveData()

    /**
     * One indicator dot per real page, built by makeIndicatorLayout and redrawn by
     * selectIndicator.
     */
    private var imgCircle: Array<ImageView?>? = null

    /**
     * Repeating timer for a held gift cell; null means no combo is repeating, which both the touch
     * handler and the long-press callback test, so it must be nulled whenever it is cancelled.
     */
    internal var comboTimer: Timer? = null

    /**
     * Current state of the select-all button; each click on it passes the opposite value, so
     * clicks toggle.
     */
    private var isAllSelected: Boolean = false

    /**
     * Cleared by the first receiver bind of this dialog instance, so the host preselection in
     * GiftReceiverViewHolder.bind is tried only once.
     */
    private var isInitGiftReceiverLayer = true

    // 변경 작업을 실행한 뒤 페이지 어댑터를 갱신한다.
    fun changeDataItemSet(performChanges: () -> Unit) {

        performChanges()

        // The pager adapter is created in initItemPages, so this must not run before initData has
        // built the pages.
        mBinding.viewPager.adapter!!.notifyDataSetChanged()
    }

    /**
     * Uses postValue, so callers may report a new balance from any thread.
     */
    fun updateCrystalInfo(crystalCount: Int) {
        _crystalCount.postValue(crystalCount)
    }

    /**
     * One listener for all four buttons, picked by view id; the send button goes to the
     * multi-receiver path only in star shot mode.
     */
    val singleClickListener = object : SafeClick.OnSafeClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.button_item_send -> {
                    if (fromStarShot) {
                        onClickMultiGiftSend()
                    } else {
                        onClickSend()
                    }
                }
                R.id.button_have_crystal_buy -> {
                    goToBuyCrystal()
                }
                R.id.button_suggest_gift -> {
                    onClickSuggestGift()
                }
                R.id.button_select_all_user -> {
                    onClickSelectAll(!isAllSelected)
                }
            }
        }
    }

    /**
     * Applies the selection or deselection on the service first, then checks the member list: with
     * one member or none, or a null list, which counts as one, only a toast is shown and the
     * button look is left as it was; otherwise the button state and the receiver strip are
     * refreshed.
     */
    private fun onClickSelectAll(isSelect: Boolean) {

        if(isSelect)
            mService.selectAllMultiConUser()
        else
            mService.deselectAllMultiConUser()

        if ((mService.multiConUserList.value?.size ?: 1) <= 1){
            ReduceToast.showToast(requireContext(), R.string.dialog_gift_item_ban_click_me, null, true)
        }else{
            btnSelectAllState(isSelect)
            giftReceiverAdapter?.notifyDataSetChanged()
        }

    }

    // 방장 전체 선택/해제 컨트롤
    private fun btnSelectAllState(isSelect: Boolean){

        // Selected and deselected looks are swapped as a pair of text color and background;
        // isAllSelected is updated last so the next click toggles from the new state.
        val checkColor = if (isSelect) R.color.multi_chat_gift_item_selected_color else R.color.multi_chat_gift_item_deselected_color
        val checkBg = if (isSelect) R.drawable.dialog_gift_item_btn_select_all_bg_on else R.drawable.dialog_gift_item_btn_select_all_bg_off

        mBinding.buttonSelectAllUser.setTextColor(ContextCompat.getColor(mBinding.buttonSelectAllUser.context, checkColor))
        mBinding.buttonSelectAllUser.setBackgroundResource(checkBg)

        isAllSelected = isSelect

    }

    /**
     * Picks the star shot or the call purchase route, both host lambdas that must be assigned, and
     * closes this dialog afterwards in either case.
     */
    private fun goToBuyCrystal() {
        if (fromStarShot) {
            goToBuyCrystalPage()
        } else {
            goToPurchaseCrystal()
        }
        dismiss()
    }

    lateinit var goToBuyCrystalPage: () -> Unit
    lateinit var goToPurchaseCrystal: () -> Unit

    /**
     * No selected item gives a select-an-item toast; a non-caller gets a toast and nothing is
     * sent.
     */
    private fun onClickSend() {
        val item = itemViewModel.getSelectItem()
        if (item != null) {
            if (!mIsCaller) {
                ReduceToast.showToast(requireContext(), resources.getString(R.string.toast_api_error_send_crystal_from_not_caller), Toast.LENGTH_LONG, true)
            } else {
                // Total price is the per-item price times the combo count: 30 crystals at combo 3
                // cost 90, so a balance of 90 sends and 89 opens the shortage dialog.
                val cost = item.itemCrystal * item.comboCount
                if (_crystalCount.value!! >= cost) {
                    sendGift(item.itemDesc, item.itemCode, item.comboCount, item.itemCrystal)
                    dismiss()
                } else {
                    val dialog = AlertDialog.Builder(context).apply {
                        setMessage(context.getString(
                            if(isFuego) {
                                R.string.dialog_gift_item_lack_of_crystal_fuego
                            }else{
                                R.string.dialog_gift_item_lack_of_crystal
                            }
                        ))
                        setCancelable(true)
                        // In the Fuego build the shortage dialog only has a confirm button;
                        // elsewhere it offers cancel, or buy, which goes through goToBuyCrystal
                        // and so also dismisses this dialog.
                        if(isFuego) {
                            setPositiveButton("확인") { dialog, _ ->
                                dialog.dismiss()
                            }
                        }else{
                            setNegativeButton("취소") { dialog, _ ->
                                dialog.dismiss()
                            }
                            setPositiveButton("구매") { dialog, _ ->
                                goToBuyCrystal()
                                dialog.dismiss()
                            }
                        }
                    }
                    dialog.create().show()
                }
            }
        } else {
            getContext()?.let {
                ReduceToast.showToast(it,
                    if(isFuego){
                        R.string.dialog_gift_item_select_item_fuego
                    }else{
                        R.string.dialog_gift_item_select_item
                    })
            }
        }
    }

    /**
     * getSelectedMultiConUser is called before selectedMultiConUsers is read, and
     * resetSelectedMultiConUser runs on every path except the early return for no receivers.
     */
    private fun onClickMultiGiftSend() {

        mService.getSelectedMultiConUser()

        if (mService.selectedMultiConUsers.isEmpty()) {
            ReduceToast.showToast(requireContext(), R.string.dialog_gift_item_selected_user, null, true)
            return
        } else {
            val item = itemViewModel.getSelectItem()
            if (item != null) {
                // The price is also multiplied by the number of receivers: 30 crystals at combo 2
                // for 3 members cost 180.
                val cost = item.itemCrystal * item.comboCount * mService.selectedMultiConUsers.size
                if (_crystalCount.value!! >= cost) {
                    sendGifts(item.itemCode, item.comboCount)
                    dismiss()
                } else {
                    val dialog = AlertDialog.Builder(context).apply {
                        setMessage(context.getString(R.string.dialog_gift_item_lack_of_crystal))
                        setCancelable(true)
                        setNegativeButton("취소") { dialog, _ ->
                            dialog.dismiss()
                        }
                        setPositiveButton("구매") { dialog, _ ->
                            goToBuyCrystal()
                            dialog.dismiss()
                        }
                    }

                    dialog.create().show()
                }
            } else {
                getContext()?.let { ReduceToast.showToast(it, R.string.dialog_gift_item_select_item) }
            }
        }

        mService.resetSelectedMultiConUser()
    }

    /**
     * Builds the request from the receiver numbers as a JSON array, the item code and the combo
     * count; it runs before the caller's resetSelectedMultiConUser, so the array is filled from
     * the current selection.
     */
    private fun sendGifts(itemCode: String, combo: Int) {

        val params = JSONObject()
            .put("toNo", JSONArray(mService.selectedMultiConUsers))
            .put("itemCode", itemCode)
            .put("combo", combo)

        // The reply arrives through the callback; only a success field equal to y refreshes the
        // receiver strip, and that refresh is posted to the UI thread because RecyclerView must be
        // touched there.
        SessionHelper.sendIfConnected2(BaseMultiChatControlSession.MultiChatSendMessage.REQUEST_SEND_GIFT, params){
            val json = it[0] as JSONObject
            if(CommonUtil.getJsonDataString("success", json) ==  "y")
                RichUtils.runOnUiThread {
                    giftReceiverAdapter?.notifyDataSetChanged()
                }
        }

    }

    /**
     * Asks the server for the balance in star shot mode; the remainJewelCnt string is parsed to
     * Int and posted, so the value can arrive from a background thread.
     */
    private fun setCrystalCount() {

        SessionHelper.sendIfConnected2(BaseMultiChatControlSession.MultiChatSendMessage.REQUEST_JEWEL_INFO, JSONObject()) { param ->
            val json = param[0] as JSONObject

            val jewelCount = CommonUtil.getJsonDataString("remainJewelCnt", json)
            _crystalCount.postValue(jewelCount.toInt())
        }

    }

    /**
     * Refused while a countdown runs. Otherwise the selected item's name and code go to askGift,
     * the selection flag is cleared and the dialog closes; with nothing selected a toast asks for
     * a choice.
     */
    private fun onClickSuggestGift() {

        if(isTimerOn) {
            ReduceToast.showToast(requireContext(), getString(if(isFuego) R.string.activity_video_tok_suggest_gift_unable_fuego else R.string.activity_video_tok_suggest_gift_unable))
            return
        }

        val item = itemViewModel.getSelectItem()
        if (item != null) {
            askGift(item.itemName, item.itemCode)
            _isSelectItem.value = false
            dismiss()
        } else ReduceToast.showToast(requireContext(),
            getString(if(isFuego) R.string.activity_video_tok_suggest_gift_need_choose_gift_fuego else R.string.activity_video_tok_suggest_gift_need_choose_gift))

    }

    /**
     * Receiver strip adapter that reads from the service on every call: the count from
     * multiConUserList, with a null list giving 0 rows, rows by index, and stable ids from seat
     * numbers.
     */
    private fun createGiftReceiverAdapter(): RecyclerView.Adapter<GiftReceiverViewHolder> {
        return object : RecyclerView.Adapter<GiftReceiverViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftReceiverViewHolder {
                return GiftReceiverViewHolder(parent)
            }

            override fun onBindViewHolder(holder: GiftReceiverViewHolder, position: Int) {
                holder.bind(mService.getMultiConUserItemByIndex(position))
            }

            override fun getItemCount(): Int {
                return mService.multiConUserList.value?.size ?: 0
            }

            override fun getItemId(position: Int): Long {
                return mService.getMultiConUserItemByIndex(position).seatNumber.toLong()
            }
        }
    }

    private var giftReceiverAdapter: RecyclerView.Adapter<GiftReceiverViewHolder>? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 스타샷 리스트 넘어왔을 때 옵저버 설정
        if (fromStarShot) {
            // Only in star shot mode, each change to the member list redraws the whole receiver
            // strip; the observer ends with the view lifecycle.
            mService.multiConUserList.observe(viewLifecycleOwner) {
                giftReceiverAdapter?.notifyDataSetChanged()
            }
        }

    }

    /**
     * Stable ids and disabled change animations keep rows from flashing when notifyDataSetChanged
     * redraws the strip after a selection change.
     */
    private fun bindGiftReceiverRecyclerView() {
        mBinding.recyclerViewGiftReceiver.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            giftReceiverAdapter = createGiftReceiverAdapter().apply {
                setHasStableIds(true)
            }

            adapter = giftReceiverAdapter
        }
    }

    /**
     * Page adapter: item count from getPageSize, and the view model's page number for each
     * position serves as both stable id and bind argument.
     */
    private fun createGiftPagerAdapter(): RecyclerView.Adapter<GiftPagerViewHolder> {
        val vm = itemViewModel
        return object : RecyclerView.Adapter<GiftPagerViewHolder>() {
            override fun getItemCount(): Int = vm.getPageSize()
            override fun getItemId(position: Int): Long = vm.getPage(position).toLong()
            override fun onBindViewHolder(holder: GiftPagerViewHolder, position: Int) {
                holder.bind(vm.getPage(position))
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftPagerViewHolder {
                return GiftPagerViewHolder(parent)
            }
        }.also {
            it.setHasStableIds(true)
        }
    }

    inner class GiftReceiverViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
        .inflate(R.layout.item_multi_con_gift_receiver, parent, false)) {
        private val itemProfileImage = itemView.findViewById<ImageView>(R.id.image_receiver_profile)
        private val itemSeatNum = itemView.findViewById<TextView>(R.id.text_receiver_num)
        private val containerItem = itemView.findViewById<ConstraintLayout>(R.id.container_gift_receiver_item)

        private var selectedItem: Boolean = false

        /**
         * Labels the row with seat number plus one, so seat 0 shows 1, unless the member has
         * memType p or is the local member, which get fixed labels instead; memPhoto is loaded
         * only when present.
         */
        fun bind(data: MultiConversationUserInfo) {

            data.memPhoto?.let {
                ImageUtil.setCircleCropImage(itemProfileImage.context, itemProfileImage, it, 0)
            }

            val isPanjang = data.memType == "p"
            val isMe = data.memNo == MultiChatBindService.localMemNo

            var seat = (data.seatNumber + 1).toString()

            if (isPanjang) {
                seat = "방장"
            } else if (isMe) {
                seat = "나"
            }

            itemSeatNum.text = seat

            // Only the first bind of this dialog tries the preselection: the flag is cleared
            // whatever that row is, so the host is marked only if it is bound first and is not the
            // local member.
            if (isInitGiftReceiverLayer) {
                if (!isMe && isPanjang) {
                    data.isSelected = true
                }
                isInitGiftReceiverLayer = false
            }

            setSelectedItem(data.isSelected == true)

            // Tapping the local member only shows a toast; any other row toggles on the service,
            // then on this row, then re-syncs the select-all button with
            // checkSelectAllMultiConUser.
            containerItem.setOnClickListener {

                if (isMe) {
                    ReduceToast.showToast(containerItem.context, R.string.dialog_gift_item_ban_click_me, null, true)
                } else {
                    if (!selectedItem) {
                        mService.selectMultiConUser(data)
                    } else {
                        mService.deselectMultiConUser(data)
                    }
                    setSelectedItem(!selectedItem)
                    btnSelectAllState(mService.checkSelectAllMultiConUser())
                }
            }
        }

        /**
         * Stores the state for the next click and swaps seat text color, seat background and
         * profile border; only a selection re-checks the select-all button, a deselection leaves
         * that to the caller.
         */
        private fun setSelectedItem(isSelect: Boolean) {

            selectedItem = isSelect

            if(isSelect){
                btnSelectAllState(mService.checkSelectAllMultiConUser())
            }

            val color: Int =
                if(isSelect) {
                    R.color.white
                } else {
                    R.color.color_gray_light_14
                }

            itemSeatNum.setTextColor(ContextCompat.getColor(itemSeatNum.context, color))

            val bg = if(isSelect) {
                R.drawable.item_multi_con_gift_receiver_selected
            } else {
                R.drawable.item_multi_con_gift_receiver_deselected
            }

            itemSeatNum.setBackgroundResource(bg)

            val profileBg = if(isSelect) {
                R.drawable.item_multi_chat_gift_item_selected_border
            } else {
                R.drawable.bg_none
            }

            itemProfileImage.setBackgroundResource(profileBg)

        }

    }

    inner class GiftPagerViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(LayoutInflater.from(parent.context).
    inflate(R.layout.item_video_gift, parent, false)) {
        /**
         * mInit marks that the grid layout manager was set; mPage is the page last bound, -1
         * before any bind.
         */
        private var mInit = false
        private var mPage = -1
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerview)

        fun bind(page: Int) {
            // The layout manager is set once per holder; a bind for another page than the holder's
            // last attaches that page's items adapter, a bind for the same page only refreshes it.
            val rv = if (mInit) null else recyclerView
            if (rv != null) {
                rv.layoutManager = GridLayoutManager(rv.context, 4)
                rv.adapter = createGiftItemsAdapter(page)
                mInit = true
            } else if (page != mPage) {
                recyclerView.adapter = createGiftItemsAdapter(page)
            } else {
                recyclerView.adapter!!.notifyDataSetChanged()
            }
            mPage = page
        }
    }

    /**
     * Grid adapter for one page, handing each cell three callbacks: a tap selects with combo, a
     * long press starts the repeat timer, and a release asks to deselect the item selected before
     * the touch.
     */
    private fun createGiftItemsAdapter(page: Int): RecyclerView.Adapter<*> {
        val vm = itemViewModel
        return object : RecyclerView.Adapter<GiftItemsViewHolder>() {
            override fun getItemCount(): Int = vm.itemSize(page)
            /**
             * Stable IDs come from the gift's order within its page.
             */
            override fun getItemId(position: Int): Long = vm.getItemsById(page, position)!!.itemOrder.toLong()
            override fun onBindViewHolder(holder: GiftItemsViewHolder, position: Int) {
                holder.bind(vm.getItemsById(page, position)!!, { t: GiftData ->
                    if (fromStarShot) {
                        itemViewModel.selectItemWithCombo(t)
                        btnSelectAllState(false)
                    } else {
                        itemViewModel.selectItemWithCombo(t)
                    }
                    enableSendBtn()
                }, { giftItem: GiftData, period: Long ->
                    if (fromVideoTok || fromStarShot) {
                        itemViewModel.selectItemWithCombo(giftItem)
                        enableSendBtn()
                        if (comboTimer == null && period < 200) {
                            comboTimer = Timer()
                            comboTimer!!.scheduleAtFixedRate(object : TimerTask() {
                                override fun run() {
                                    activity?.runOnUiThread {
                                        itemViewModel.selectItemWithCombo(giftItem)
                                        enableSendBtn()
                                    }
                                }
                            }, 100, period)
                        }
                    }
                } , { itemCode: String? ->
                    if (fromVideoTok || fromStarShot) {
                        val success = if (fromStarShot) {
                            itemCode != null && itemViewModel.deselectItem(itemCode)
                        } else {
                            itemViewModel.deselectItem(itemCode)
                        }
                        if (fromStarShot) {
                            btnSelectAllState(false)
                        }
                        if (success) disableSendBtn()
                    }
                })
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftItemsViewHolder {
                return GiftItemsViewHolder(parent, !fromStarShot)
            }
        }
    }

    /**
     * Touch state kept on the dialog and so shared by all grid cells; ACTION_DOWN sets both and
     * ACTION_UP clears prevItemCode.
     */
    private var actionDownTime: Long = -1L
    private var prevItemCode: String? = null

    inner class GiftItemsViewHolder(
        parent: ViewGroup,
        private val defaultJewel: Boolean? = true
    ): RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_video_gift_item, parent, false)) {
                private val itemImage: ImageView = itemView.findViewById(R.id.image_item_video_gift)
                private val itemPriceText: TextView = itemView.findViewById(R.id.text_item_video_gift_crystal)
                private val itemCombo: TextView = itemView.findViewById(R.id.text_item_video_gift_combo)
                private val button: ConstraintLayout = itemView.findViewById(R.id.button_item)
                private val itemJewelImage: ImageView = itemView.findViewById(R.id.icon_item_video_gift_crystal)

        /**
         * Sets icon, image, price and combo badge, then installs a touch handler that turns a
         * press into a tap, a long-press combo or a plain release.
         */
        fun bind(giftItem: GiftData, onItemClick: (GiftData) -> Unit, onItemLongClick: (GiftData, Long) -> Unit, onItemClickUp: (String?) -> Unit) {

            val crystal = if(isFuego) {
                R.drawable.icon_jewel_small
            }else{
                if(defaultJewel!!) {
                    R.drawable.fragment_video_animation_crystal_1
                }else{
                    R.drawable.icon_jewel_s
                }
            }

            itemJewelImage.setImageResource(crystal)

            // A gift image found by ResourceHelper is loaded from file without disk cache; a null
            // or empty path falls back to the default slot image.
            val path = ResourceHelper.getResourcePathOrNull(giftItem.itemCode, ResourceHelper.ResourceType.GIFT_ITEM_IMAGE_SLOT)
            if (!path.isNullOrEmpty()) {
                ImageUtil.setImage(this@GiftItemBottomDialog.context!!, itemImage, Uri.fromFile(File(path)), DiskCacheStrategy.NONE)
            } else {
                ImageUtil.setImage(this@GiftItemBottomDialog.context!!, itemImage, R.drawable.image_default_item_slot)
            }
            itemPriceText.text = StringUtil.formatComma(giftItem.itemCrystal)

            // For a female callee in video tok the badge gets a stroke background and no combo
            // text; otherwise it reads x plus the count, such as x3, when comboYn is y in any
            // case. The badge is visible for any count above 0.
            val isDefaultItem = fromVideoTok && !isMale && !mIsCaller
            val showCombo = giftItem.comboYn.equals("y", true)
            itemCombo.apply {
                if (isDefaultItem) {
                    background = context.getDrawable(R.drawable.fragment_video_tok_gift_item_stroke)
                }
                text = if (showCombo && !isDefaultItem) "x" + giftItem.comboCount else ""
                visibility = if (giftItem.comboCount > 0) View.VISIBLE else View.INVISIBLE
                setTextColor(itemViewModel.getComboTextColor(giftItem.comboCount, giftItem.itemType))
            }

            button.setOnTouchListener { v, event ->
                when (event.action) {
                    // Remembers the press time and, if another item is selected, its code, so the
                    // release can report what the tap replaced.
                    MotionEvent.ACTION_DOWN -> {
                        actionDownTime = System.currentTimeMillis()
                        prevItemCode = if (itemViewModel.getSelectItem()?.itemCode != giftItem.itemCode) itemViewModel.getSelectItem()?.itemCode else null
                    }
                    MotionEvent.ACTION_UP -> {
                        // Release stops any repeat timer; with it null, a press under 200 ms
                        // counts as a tap that selects this item, and a longer one only reports
                        // the replaced code. Period, duration and the saved code are then reset
                        // for the next touch.
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        releaseComboTimer()
                        if (comboTimer == null && itemTouchDuration < longTouchTime) {
                            onItemClick(giftItem)
                            onItemClickUp(prevItemCode)
                        } else if (comboTimer == null) { onItemClickUp(prevItemCode) }
                        longEventPeriod = 150
                        itemTouchDuration = 0
                        prevItemCode = null
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // After 3 s of holding the period drops from 150 to 50 ms and the timer is
                        // cancelled, so the next move restarts it at the faster rate: held 1 s
                        // gives about one step per 150 ms, held 4 s about one per 50 ms.
                        itemTouchDuration = System.currentTimeMillis() - actionDownTime
                        if (itemTouchDuration >= 3000 && longEventPeriod > 50) {
                            longEventPeriod = 50
                            releaseComboTimer()
                        }
                        // From 200 ms on, the parent is asked not to intercept so the pager does
                        // not scroll away, and the long-press callback is called on each move
                        // until a timer exists.
                        if (comboTimer == null && itemTouchDuration >= longTouchTime) {
                            v.parent.requestDisallowInterceptTouchEvent(true)
                            onItemLongClick(giftItem, longEventPeriod)
                        }
                    }
                }
                // Returning true consumes every event so the cell keeps receiving MOVE and UP.
                true
            }
        }
    }

    private val longTouchTime = 200L
    /**
     * Repeat period for the combo timer: 150 ms, lowered to 50 ms after 3 s of holding, reset on
     * release.
     */
    private var longEventPeriod: Long = 150

    override fun getLayoutResourceId(): Int = R.layout.dialog_gift_item_bottom

    /**
     * Back press closes through dismiss, so onDismiss still clears the selection.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                dismiss()
            }
        }
    }

    /**
     * Binds this dialog as the layout's variable with the view lifecycle as owner, so the LiveData
     * fields above update views while the view lives.
     */
    override fun initView() {

        mBinding.setLifecycleOwner(viewLifecycleOwner)
        mBinding.setDialog(this)

        mBinding.iconHaveCrystalDecs.setImageResource(
            if(isFuego) {
                R.drawable.icon_jewel_big
            }else{
                if(fromStarShot)
                    R.drawable.icon_jewel_b
                else
                    R.drawable.fragment_video_animation_crystal_1
            }
        )

        if (fromVideoTok && isFirstOpen) { // 영상통화 최초접속, 조르기 팝업 떴을 때 팝업 높이값을 넘겨줘야함
            if (!isMale && isFuego) {
                // Posted so the height is read after layout has measured the root; it is sent to
                // resultCallback under KEY_DIALOG_HEIGHT.
                mBinding.root.post {
                    val key = KEY_DIALOG_HEIGHT to mBinding.root.measuredHeight
                    resultCallback?.invoke(bundleOf(key))
                }
            }
        }

    }

    /**
     * Clears the view model selection, the send flag and the suggested code, so the next open
     * starts without a selection.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        itemViewModel.deselectItem()
        _isSelectItem.value = false
        suggestItemCode = ""
    }

    /**
     * Order matters here: the view model's items are loaded before the indicator and pager are
     * built, since both read page counts from it, and in star shot mService is assigned before the
     * receiver strip whose adapter reads it.
     */
    override fun initData(args: Bundle?) {
        args?.let {
            mIsCaller = it.getBoolean(KEY_IS_CALLER, false)
            defaultPage = it.getInt(KEY_DEFAULT_PAGE, 0)
            isMale = it.getString(KEY_MEMBER_SEX, "") == UserSex.MALE.stringValue
            fromVideoTok = it.getBoolean(KEY_IS_FROM_VIDEO_TOK, false)
            partnerMemberName = it.getString(KEY_PARTNER_MEMBER_NAME, "")
            askInterval = it.getInt(KEY_ASK_INTERVAL, 0)
            suggestItemCode = it.getString(KEY_SUGGEST_ITEM_CODE, "")
            setSuggestTime(it.getInt(KEY_SUGGEST_ITEM_REMAIN_TIME))
            isFirstOpen = it.getBoolean(KEY_IS_FIRST_OPEN, true)

            // A suggested item arrives preselected, so the send button starts enabled.
            if (suggestItemCode != "") {
                this.enableSendBtn()
            }

            fromStarShot = it.getBoolean(KEY_IS_FROM_STAR_SHOT, false)

            // True only for a non-caller, non-male member in video tok.
            isSuggest = !(mIsCaller || isMale || !fromVideoTok)

            if (fromStarShot) {
                mService = mMultiChatSharedViewModel.mService
                bindGiftReceiverRecyclerView()
                setCrystalCount()
            } else {
                _crystalCount.value = it.getInt(KEY_USER_CRYSTAL_COUNT, 0)
            }

            val colorList = resources
                .getStringArray(R.array.dialog_gift_item_combo_select_num_colors)
            // Combo number colors from resources, later read through getComboTextColor.
            itemViewModel.initColors(colorList)

            val gifts = BundleCompat.getParcelableArrayList(it, KEY_GIFT_LIST, GiftData::class.java) ?: ArrayList()

            // No gifts means nothing to show, so the dialog closes straight away.
            if (gifts.size == 0) {
                dismiss()
            } else {
                itemViewModel.initItems(gifts, suggestItemCode)
                makeIndicatorLayout()
                initItemPages()
                setSpannableString(partnerMemberName)
            }
        }
    }

    // tabIndicator 설정을 위한 인디케이터 레이아웃
    // 인디케이터 페이지 수는 아이템 페이지 수에 종속됨.
    private fun makeIndicatorLayout() {
        // Sized from realPageSize, not getPageSize, so extra pager positions get no dot; the
        // margins are in pixels.
        imgCircle = arrayOfNulls(itemViewModel.realPageSize)

        mBinding.tabIndicator.removeAllViews()

        for (i in 0 until itemViewModel.realPageSize) {
            imgCircle?.let {
                it[i] = ImageView(context).apply{
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply{
                        leftMargin = 10
                        rightMargin = 10
                    }
                    // Every dot starts on; initItemPages then calls selectIndicator to turn all
                    // but one off.
                    setImageResource(R.drawable.img_indicator_on)
                }
                mBinding.tabIndicator.addView(it[i])
            }
        }
    }

    /**
     * Opens the pager at tmpAddPageSize plus defaultPage while lighting indicator defaultPage:
     * with tmpAddPageSize 1 and defaultPage 2, adapter position 3 shows and dot 2 is on.
     */
    private fun initItemPages() {
        mBinding.viewPager.apply {
            adapter = createGiftPagerAdapter()
            registerOnPageChangeCallback(pageChangeCallback)
            // 페이지 이동의 대상이 되는 번호를 전달한다.
            setCurrentItem(itemViewModel.tmpAddPageSize + defaultPage, false)
            // 인디케이터 대상 페이지를 초기화해준다.
            selectIndicator(defaultPage)

            _isPaging.value = itemViewModel.realPageSize > 1
        }
    }

    /**
     * Turns on the dot at selectPage and all others off; an index outside the array leaves every
     * dot off.
     */
    private fun selectIndicator(selectPage: Int) {
        imgCircle?.let { imgArr ->
            for (indexPage in imgArr.indices) {
                imgArr[indexPage]?.setImageResource(
                    if (indexPage == selectPage) R.drawable.img_indicator_on
                    else R.drawable.img_indicator_off
                )
            }
        }
    }

    /**
     * Nulls the field after cancelling because the rest of the code reads null as no repeat
     * running.
     */
    private fun releaseComboTimer() {
        comboTimer?.cancel()
        comboTimer = null
    }

    /**
     * Writes only on a change, so observers get no duplicate event; it uses setValue, so it must
     * be called on the main thread.
     */
    fun enableSendBtn() {
        if (!_isSelectItem.value!!) {
            _isSelectItem.value = true
        }
    }

    private fun disableSendBtn() {
        if (_isSelectItem.value!!) {
            _isSelectItem.value = false
        }
    }

    /**
     * Formats the partner name into the suggest text and passes it with a target substring and a
     * color resource to ConverterUtil, posting the result for the binding.
     */
    private fun setSpannableString(partnerName: String) {
        val rawText = getString(R.string.activity_video_tok_suggest_gift_text)
        val orgText = String.format(rawText, partnerName)
        val targetText = getString(R.string.activity_video_tok_suggest_gift_target_text)
        val builder = ConverterUtil.setSpannableText(requireContext(), orgText, R.color.video_tok_suggest_gift_text_color, targetText)
        _spannableText.postValue(builder)
    }


    /**
     * Bundle keys read by initData; KEY_DIALOG_HEIGHT is instead the key of the height sent back
     * through resultCallback.
     */
    companion object {
        private const val TAG = "GiftItemBottomDialog"
        fun getTAG(): String = this.TAG

        const val KEY_IS_CALLER = "isCaller"
        const val KEY_DEFAULT_PAGE = "defaultPage"
        const val KEY_USER_CRYSTAL_COUNT = "userCrystalCount"
        const val KEY_GIFT_LIST = "giftList"
        const val KEY_MEMBER_SEX = "memberSex"
        const val KEY_IS_FROM_VIDEO_TOK = "fromVideoTok"
        const val KEY_IS_FROM_STAR_SHOT = "fromStarShot"
        const val KEY_PARTNER_MEMBER_NAME = "partnerMemberName"
        const val KEY_ASK_INTERVAL = "askInterval"
        const val KEY_SUGGEST_ITEM_REMAIN_TIME = "suggestRemainTime"
        const val KEY_DIALOG_HEIGHT = "dialogHeight"
        const val KEY_SUGGEST_ITEM_CODE = "suggestItemCode"
        const val KEY_IS_FIRST_OPEN = "isFirstOpen"
    }
}
