/*
 * Binds one page of gift items, read from the shared view model by page and position, into the
 * dialog's view holders. Selection state lives in the view model. The adapter wires tap, combo and
 * clear callbacks to that state, refreshes the affected rows and re-enables the send button after
 * each change.
 */
package com.quariria.ui.call.video.dialog

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quariria.data.model.GiftData
import java.util.Timer
import java.util.TimerTask

class GiftItemsAdapter(private val dialog: GiftItemBottomDialog,
                       private val viewModel: GiftItemDialogViewModel,
                       private val page: Int) : RecyclerView.Adapter<GiftItemBottomDialog.GiftItemsViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftItemBottomDialog.GiftItemsViewHolder {
        // Star-shot dialogs build holders with the extra flag set to false; other dialogs use the
        // holder's default.
        return if(dialog.fromStarShot){
            dialog.GiftItemsViewHolder(parent, false)
        }
        else{
            dialog.GiftItemsViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: GiftItemBottomDialog.GiftItemsViewHolder,
                                  position: Int) {
        // Positions with no item in the view model are left unbound.
        viewModel.getItemsById(page,position)?.let{itemVo->

            val freeGift = dialog.fromVideoTok && !dialog.isMale && !dialog.mIsCaller

            val updateItem: (GiftData, (GiftData) -> Unit) -> Unit = {item, updateFun ->
                if(viewModel.getSelectItem() == null || viewModel.getSelectItem()?.itemCode == item.itemCode || viewModel.getSelectItem()?.page != item.page){
                    updateFun(item)
                    notifyItemChanged(position)
                }else {
                    // Otherwise the old selection on this page is cleared and its row is redrawn
                    // before the new item is applied.
                    val originPos = viewModel.getSelectItemPosition()
                    if (originPos != null) {
                        viewModel.deselectItem()
                        notifyItemChanged(originPos)
                    }
                    updateFun(item)
                    notifyItemChanged(position)
                }

                dialog.enableSendBtn()
            }

            holder.bind(itemVo,
                {
                    if(viewModel.getSelectItem()?.itemCode == it.itemCode && freeGift){
                        updateItem(it) {
                            viewModel.deselectItem()
                        }
                    }else{
                        updateItem(it) {
                            viewModel.selectItemWithCombo(it)
                        }
                    }
                },
                {giftItem, delay->
                    if(giftItem.comboYn.equals("y", true) && !freeGift) {
                        // Repeats the combo selection on the main thread until the count reaches 100
                        var count = giftItem.comboCount
                        // The timer is stored on the dialog so it can be cancelled from there; the
                        // task runs at once, then every delay milliseconds.
                        dialog.comboTimer = Timer().apply {
                            schedule(object : TimerTask() {
                                override fun run() {
                                    // Timer threads cannot touch views, so each tick posts to the
                                    // main thread; for example, starting at comboCount 98 gives
                                    // two updates before cancelling.
                                    if(count++ < 100) {
                                        dialog.runOnMainThread {
                                            updateItem(giftItem) {
                                                viewModel.selectItemWithCombo(it)
                                            }
                                        }
                                    }else{
                                        dialog.comboTimer?.cancel()
                                    }
                                }
                            }, 0, delay)
                        }
                    }
                },
                { itemCode->
                    itemCode?.let {
                        dialog.changeDataItemSet{
                            viewModel.deselectItem(it)
                        }
                    }

                })
        }
    }


    /**
     * The count comes from the view model's items for this page.
     */
    override fun getItemCount() = viewModel.itemSize(page)
}
