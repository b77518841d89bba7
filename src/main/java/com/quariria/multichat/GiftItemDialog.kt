/*
 * Presents a full-height dialog with a three-column grid of gift items and the user's crystal
 * balance, both read from the argument bundle. Each grid cell's touch listener tells a short tap
 * from a hold; taps and holds go to the fragment-scoped view model through the callbacks passed to
 * bind. The dialog and all view holders share one set of touch-state fields, so only one gesture
 * is tracked at a time. Sending compares the balance with unit price times combo count, then calls
 * sendGift or shows a prompt to buy crystals. Callers must assign goToPurchaseCrystal and sendGift
 * before the matching buttons are pressed.
 */
package com.quariria.multichat

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.quariria.R
import com.quariria.data.model.GiftData
import com.quariria.databinding.DialogMultiChatGiftItemBinding
import com.quariria.ui.base.BaseNavigator
import com.quariria.ui.dialog.BaseDialogFragment
import com.quariria.ui.dialog.MultiPurposeDialog
import com.quariria.ui.dialog.SimpleDialogNavigator
import com.quariria.util.SafeClick
import com.quariria.util.StringUtil
import com.quariria.util.image.ImageUtil
import com.quariria.util.resource.ResourceHelper
import java.io.File
import java.util.Timer

class GiftItemDialog : BaseDialogFragment<DialogMultiChatGiftItemBinding>() {

    init {
        canceledOnTouchOutside = false
        bottomSlideAnimation = false
        windowHeight = ViewGroup.LayoutParams.MATCH_PARENT

    }

    /**
     * Scoped to this fragment, so the adapter and view holders read and change the same selection
     * state.
     */
    val itemViewModel : MultiChatGiftDialogViewModel by viewModels()

    private var mMultiPurposeDialog: MultiPurposeDialog? = null
    private lateinit var mNavigator: BaseNavigator

    /**
     * Raw balance; starts at 0, so the non-null assertion in onClickSend holds unless null is
     * posted.
     */
    private val _crystalCount = MutableLiveData(0)

    /**
     * Set by enableSendBtn and cleared on dismiss.
     */
    private val _isSelectedItem = MutableLiveData(false)
    fun isSelectedItem() : LiveData<Boolean> = _isSelectedItem

    /**
     * Formatted copy for data binding, recomputed each time the raw count changes.
     */
    val crystalCount : LiveData<String> = Transformations.map(_crystalCount) {
        StringUtil.formatComma(it)
    }

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var goToPurchaseCrystal : () -> Unit

    /**
     * While non-null, ACTION_MOVE does not call the long-click callback again; releaseComboTimer
     * cancels and clears it.
     */
    var comboTimer : Timer? = null

    /**
     * Routes clicks by view id; clicks on any other id do nothing.
     */
    val singleClickListener = object : SafeClick.OnSafeClickListener {
        override fun onClick(v: View) {
            when(v.id) {
                R.id.button_buy_crystal -> {
                    goToBuyCrystal()
                }
                R.id.button_item_send -> {
                    onClickSend(v.context)
                }
                R.id.image_prev -> {
                    dismiss()
                }
            }
        }
    }

    override fun initView() {
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.dialog = this
        // Throws ClassCastException if the host activity does not implement BaseNavigator.
        mNavigator = activity as BaseNavigator
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.dialog_multi_chat_gift_item
    }

    /**
     * postValue allows calls from a background thread; the new count reaches observers later on
     * the main thread.
     */
    fun updateCrystalInfo(crystalCount : Int) {
        _crystalCount.postValue(crystalCount)
    }

    /**
     * A null bundle leaves everything unset; an empty or missing item list closes the dialog
     * before any adapter is attached.
     */
    override fun initData(data: Bundle?) {
        data?.let {
            _crystalCount.value = data.getInt(KEY_CRYSTAL_COUNT, 0)
            // Colors go to the view model before the list is built, because binding a row asks it
            // for the combo text color.
            val dialogGiftItemComboColors = resources.getStringArray(R.array.dialog_gift_item_combo_select_num_colors)

            itemViewModel.initColors(dialogGiftItemComboColors)

            val giftItems = BundleCompat.getParcelableArrayList(data, KEY_ITEM_LIST, GiftData::class.java) ?: arrayListOf()

            if(giftItems.size == 0){
                dismiss()
                return
            }

            itemViewModel.initItems(giftItems)

            initItemList()
        }

    }

    /**
     * Clears the view model's selection and the send-enabled flag whenever the dialog closes,
     * however it was closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        itemViewModel.deselectItem()
        _isSelectedItem.value = false
    }

    private fun goToBuyCrystal() {
        goToPurchaseCrystal()
        dismiss()
    }

    private var prevItemCode : String? = null

    /**
     * Arguments in order: item description, item code, combo count, unit crystal price.
     */
    lateinit var sendGift : (String, String, Int, Int) -> Unit

    private fun onClickSend(context: Context) {
        itemViewModel.getSelectedItem()?.let {
            // Total cost, e.g. 30 crystals times combo 5 gives 150; a balance of 100 then opens
            // the purchase prompt.
            val price = it.itemCrystal * it.comboCount
            if(_crystalCount.value!! >= price) {
                sendGift.invoke(it.itemDesc, it.itemCode, it.comboCount, it.itemCrystal)
                dismiss()
            }
            else {
                    val message = context.getString(R.string.multi_chat_lack_of_crystal)
                    // The left button closes only the prompt; the right button opens crystal
                    // purchase and closes this dialog too.
                    mMultiPurposeDialog = mNavigator.showSimpleDialog(2001, message, true , R.string.dialog_quick_audio_request_video_on_cancel, R.string.multi_chat_buy_crystal,
                        object : SimpleDialogNavigator{
                            override fun onClickLeftButton(id: Int) {
                                mMultiPurposeDialog?.dismiss()
                            }

                            override fun onClickRightButton(id: Int) {
                                goToBuyCrystal()
                                dismiss()
                            }
                        })

            }
        }
    }

    fun enableSendBtn() {
        // Writes only on a false-to-true change, so observers are not notified again on later
        // selections.
        if (!_isSelectedItem.value!!) {
            _isSelectedItem.value = true
        }
    }

    /**
     * Holds shorter than this many milliseconds count as taps.
     */
    private val longTouchTime = 200L
    /**
     * Set only on ACTION_MOVE, so a touch with no move events stays at 0 and counts as a tap.
     */
    private var itemTouchDuration  = 0L
    private var actionDownTime = -1L

    inner class ItemsViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_multi_chat_gift_item_list, parent, false)
    ) {
        private val itemImage: ImageView = itemView.findViewById(R.id.image_item_multi_chat_gift)
        private val itemPrice : TextView = itemView.findViewById(R.id.text_item_video_gift_crystal)
        private val itemCombo: TextView = itemView.findViewById(R.id.text_item_video_gift_combo)
        private val container: ConstraintLayout = itemView.findViewById(R.id.container_gift)

        /**
         * Shows the slot image from a local resource path when one exists, else a default
         * drawable, then the price and the combo label.
         */
        fun bind(giftItem: GiftData, onItemClick: (GiftData) -> Unit, onItemLongClick : (GiftData, Long) -> Unit, onItemClickUp : (String?) -> Unit) {
            val path = ResourceHelper.getResourcePathOrNull(
                giftItem.itemCode,
                ResourceHelper.ResourceType.GIFT_ITEM_IMAGE_SLOT
            )

            if(!path.isNullOrEmpty()) {
                val imgUri = Uri.fromFile(File(path))

                // Uses the fragment's context; throws if the fragment is detached while binding.
                context!!.let {
                    ImageUtil.setImage(it, itemImage, imgUri, DiskCacheStrategy.NONE)
                }
            } else {
                ImageUtil.setImage(context!!, itemImage, R.drawable.image_default_item_slot)
            }

            itemPrice.text = StringUtil.formatComma(giftItem.itemCrystal)
            // The text is e.g. "x5" only when comboYn is "y" in any case, but visibility depends
            // only on comboCount, so a count of 3 with comboYn "n" shows an empty visible label.
            itemCombo.text =  if (giftItem.comboYn.equals("y", true)) "x${giftItem.comboCount}" else ""
            itemCombo.visibility = if(giftItem.comboCount > 0) View.VISIBLE else View.INVISIBLE
            itemCombo.setTextColor(itemViewModel.getComboTextColor(giftItem.comboCount, giftItem.itemType))

            container.setOnTouchListener { view, motionEvent ->

                when(motionEvent.action){
                    MotionEvent.ACTION_DOWN -> {
                        actionDownTime = System.currentTimeMillis()
                        // Remembers the previously selected item only if it differs from the
                        // touched one: with A selected, touching B stores A, while touching A
                        // again stores null.
                        prevItemCode = if(itemViewModel.getSelectedItem()?.itemCode == giftItem.itemCode) null else itemViewModel.getSelectedItem()?.itemCode
                    }

                    MotionEvent.ACTION_MOVE -> {
                        itemTouchDuration = System.currentTimeMillis() - actionDownTime

                        // After holding for 3 seconds the long-press repeat period is shortened
                        if(itemTouchDuration >= 3000L && longEventPeriod > 50L){
                            // The shorter period takes effect because releasing the timer lets the
                            // next move event start a new repeat at 50 ms.
                            longEventPeriod = 50L
                            releaseComboTimer()
                        }

                        // Fires once the hold reaches 200 ms and no timer is active.
                        if(comboTimer == null && itemTouchDuration >= longTouchTime) {
                            // Keeps the parent RecyclerView from taking over the gesture as a
                            // scroll while the item is held.
                            view.parent.requestDisallowInterceptTouchEvent(true)
                            onItemLongClick.invoke(giftItem, longEventPeriod)
                        }
                    }

                    MotionEvent.ACTION_UP -> {

                        view.parent.requestDisallowInterceptTouchEvent(false)
                        releaseComboTimer()

                        when {
                            comboTimer != null -> {
                            }

                            // Tap: select this item, then deselect the previously selected one, if
                            // any.
                            itemTouchDuration < longTouchTime -> {
                                onItemClick.invoke(giftItem)
                                onItemClickUp.invoke(prevItemCode)
                            }

                            else -> {
                                // Hold: the item was already handled by the long-click callback,
                                // so only the previous selection is cleared.
                                onItemClickUp.invoke(prevItemCode)
                            }
                        }

                        // Resets the shared gesture state so the next touch on any cell starts
                        // fresh.
                        longEventPeriod = 150L
                        itemTouchDuration = 0L
                        prevItemCode = null
                    }
                }
                // Consumes every event, so the container gets no separate click handling.
                true
            }
        }
    }

    /**
     * Runs the change at once, on the caller's thread.
     */
    fun changeDataItemSet(performChanges: () -> Unit) {
        performChanges()
    }

    /**
     * Repeat period in milliseconds passed to the long-click callback: 150 by default, 50 after
     * three seconds of holding.
     */
    private var longEventPeriod = 150L

    private fun initItemList() {
        with(mBinding.recyclerViewItem) {
            this.adapter = createItemsAdapter()
            this.layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(GiftItemDecoration(this))
        }
    }

    private fun createItemsAdapter() : RecyclerView.Adapter<*> {

        return GiftItemsAdapter(
            this,
            itemViewModel
        )

    }

    /**
     * Clearing the reference lets a later move event start the long-click callback again.
     */
    private fun releaseComboTimer() {
        comboTimer?.let {
            it.cancel()
            comboTimer = null
        }
    }

    companion object {
        val TAG = "GiftItemDialog"
        /**
         * Bundle keys read by initData.
         */
        const val KEY_CRYSTAL_COUNT = "userCrystalCount"
        const val KEY_ITEM_LIST = "itemList"
    }
}
