/*
 * Holds the gift items a dialog can show and one selected item whose combo count grows with each
 * tap. Call initColors and initItems first. getComboTextColor indexes the color array, and the
 * other methods read the filtered list.
 */
package com.quariria.multichat

import android.graphics.Color
import androidx.lifecycle.ViewModel
import com.quariria.data.model.GiftData

class MultiChatGiftDialogViewModel : ViewModel() {
    private val items = arrayListOf<GiftData>()
    private var selectedItemCode: String = ""
    /**
     * Color strings passed to Color.parseColor. Item types 1 to 3 need at least 19 entries.
     */
    private var colors = emptyArray<String>()

    fun initColors(comboColors:Array<String>){
        colors = comboColors
    }

    /**
     * Keeps the input order. An item stays only if useYn is y and itemDefaultYn is not (both
     * ignore case), and its page is neither 0 nor 99.
     */
    fun initItems(itemList:List<GiftData>) {
        items.clear()
        itemList.filter {
            "y".equals(it.useYn, true) && !"y".equals(it.itemDefaultYn, true)
        }.filter {
            it.page != 0 && it.page != 99
        }.forEach{
            items.add(it)
        }
    }

    /**
     * Takes a position in the filtered list, not an item code.
     */
    fun getItemsById(itemId:Int) = items[itemId]

    fun itemSize() = items.size

    /**
     * With no code, this resets the selected item's count and clears the selection. With a code,
     * it resets only that item and keeps the selection. An unknown code makes first throw.
     */
    fun deselectItem(giftItemCode:String? = null) {
        if(giftItemCode == null){
            getSelectedItem()?.let {
                it.comboCount = 0
                selectedItemCode = ""
            }
        }else {
            val item = items.first { it.itemCode == giftItemCode }
            items.first { it.itemCode == item.itemCode }.comboCount = 0
        }
    }

    /**
     * The count steps by 1 below 10, then by 10, up to 100 for combo items or 1 otherwise. So 9
     * becomes 10 and 10 becomes 20, and a tap at 100 is refused without changing the selection.
     */
    fun selectedItemWithCombo(giftItem: GiftData){
        var maxCount = if("y".equals(giftItem.comboYn, true)) 100 else 1
        items.first { giftItem.itemCode == it.itemCode }.let {
            var count = if(it.comboCount >= 10) 10 else 1
            if(it.itemCode == giftItem.itemCode && it.comboCount + count <= maxCount ) {
                it.comboCount += count
                selectedItemCode = it.itemCode
            }
        }
    }

    fun getSelectedItem() = if(itemSelected()) items.first{ selectedItemCode == it.itemCode } else null

    fun getSelectItemPosition() = if(itemSelected()) items.indexOf(getSelectedItem()) else null

    private fun itemSelected() = selectedItemCode.isNotEmpty()

    /**
     * For types 1 to 3, a count of 25 gives colors[10], and counts outside 0..100 keep white.
     * Other types use colors[count-1], with 0 giving index 0, and an index past the array keeps
     * white.
     */
    fun getComboTextColor(comboCount:Int, itemType:Int): Int{
        var color = "#ffffff"
        // Item types 1-3 use fixed color tiers by combo count; others index the colors directly
        if(itemType == 1 || itemType == 2 || itemType == 3) {
            when(comboCount){
                0 -> color = "#ffffff"
                1 -> color = colors[0]
                2 -> color = colors[1]
                3 -> color = colors[2]
                4 -> color = colors[3]
                5 -> color = colors[4]
                6 -> color = colors[5]
                7 -> color = colors[6]
                8 -> color = colors[7]
                9 -> color = colors[8]
                in 10..19 -> color = colors[9]
                in 20..29 -> color = colors[10]
                in 30..39 -> color = colors[11]
                in 40..49 -> color = colors[12]
                in 50..59 -> color = colors[13]
                in 60..69 -> color = colors[14]
                in 70..79 -> color = colors[15]
                in 80..89 -> color = colors[16]
                in 90..99 -> color = colors[17]
                100 ->  color = colors[18]
            }
        }else{
            val index = if(comboCount > 0) comboCount-1 else  0
            if(index < colors.size)
                color = colors[index]
        }

        return Color.parseColor(color)
    }

}
