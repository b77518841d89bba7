/*
 * Binds the gift cells of GiftItemDialog's grid to the view model by adapter position and turns
 * each cell's callbacks into selection changes. Taps and repeated combo steps share one update
 * routine: it deselects a different item chosen before, applies the change, redraws the affected
 * rows and enables the send button. The repeating callback runs a java.util.Timer stored on the
 * dialog, whose task fires on the timer's own thread, so each step is posted to the main thread.
 * The last callback passes the previous item code to ItemClickUpLambda and then redraws every row.
 */
package com.quariria.multichat

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quariria.data.model.GiftData
import java.util.Timer
import java.util.TimerTask

/**
 * The gift grid of GiftItemDialog. Items, count and selection live in the view model; a tap goes
 * through ItemClickLambda, a release through ItemClickUpLambda, and a long press repeats the
 * combo selection on the dialog's combo timer.
 */
class GiftItemsAdapter(
    private val dialog: GiftItemDialog,
    private val viewModel: MultiChatGiftDialogViewModel
) : RecyclerView.Adapter<GiftItemDialog.ItemsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftItemDialog.ItemsViewHolder {
        return dialog.ItemsViewHolder(parent)
    }

    override fun onBindViewHolder(holder: GiftItemDialog.ItemsViewHolder, position: Int) {
        // position indexes the view model directly, the same model whose itemSize gives
        // getItemCount.
        val giftItem = viewModel.getItemsById(position)

        // Selecting another item first clears the one selected before, so only one item holds a
        // combo count; both rows are redrawn.
        val updateItem: (GiftData, (GiftData) -> Unit) -> Unit = { item, updateFun ->
            val selected = viewModel.getSelectedItem()
            if (selected != null && selected.itemCode != item.itemCode) {
                // The old position is read before deselectItem so that row can still be redrawn
                // once it is deselected.
                val originPos = viewModel.getSelectItemPosition()
                viewModel.deselectItem()
                originPos?.let { notifyItemChanged(it) }
            }
            updateFun(item)
            notifyItemChanged(position)
            dialog.enableSendBtn()
        }

        // holder.bind gets the item and three callbacks; each closure captures this bind's
        // position and the shared updateItem routine.
        holder.bind(
            giftItem,
            ItemClickLambda(updateItem, viewModel),
            { item, period ->
                if (item.comboYn.equals("y", true)) {
                    // Adds one combo step every period ms until the count reaches 100.
                    var count = item.comboCount
                    // Only items whose comboYn equals "y", in any letter case, get here. The new
                    // timer is kept in dialog.comboTimer, which is also how the task stops itself
                    // at the cap; its first run is immediate (delay 0), then one every period ms.
                    dialog.comboTimer = Timer().apply {
                        schedule(object : TimerTask() {
                            override fun run() {
                                // The post-increment compares the old value: with comboCount 98
                                // the task steps at 98 and 99 and cancels at 100, so at most 100 -
                                // comboCount steps run, and none when comboCount is already 100 or
                                // more.
                                if (count++ < 100) {
                                    // TimerTask.run executes on the Timer's thread, and updateItem
                                    // calls notifyItemChanged, so the step is handed to the main
                                    // thread.
                                    dialog.runOnMainThread {
                                        updateItem(item, SelectItemWithComboLambda(viewModel, item))
                                    }
                                } else {
                                    // Cancelling the Timer stops any further runs of this task.
                                    dialog.comboTimer?.cancel()
                                }
                            }
                        }, 0, period)
                    }
                }
            },
            { prevItemCode ->
                ItemClickUpLambda(dialog, viewModel).invoke(prevItemCode)
                // notifyDataSetChanged redraws every cell, covering whatever rows
                // ItemClickUpLambda changed, not only this position.
                notifyDataSetChanged()
            }
        )
    }

    /**
     * Row count and bound items both come from the view model, so adapter and model cannot
     * disagree on size.
     */
    override fun getItemCount() = viewModel.itemSize()
}
