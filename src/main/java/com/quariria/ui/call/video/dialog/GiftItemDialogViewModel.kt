/*
 * Holds the state of a paged gift picker. initItems groups usable, non-default gifts by page and
 * builds a page list padded with copies for looping, which getPage, getPageSize and itemSize then
 * read. Selection is kept as a page plus an item code: selectItemWithCombo raises an item's combo
 * count and selects it, and deselectItem resets it. setCurrentPage must be called before
 * getImmediatelyMovePage or getIndicatorPage, which map positions in the padded list back to real
 * pages, and initColors must run before getComboTextColor.
 */
package com.quariria.ui.call.video.dialog

import android.graphics.Color
import androidx.lifecycle.ViewModel
import com.quariria.data.model.GiftData

class GiftItemDialogViewModel : ViewModel() {

    private var currentPage = 0

    private var fakePageSize: Int = 0       // 공개된 gift 페이지 사이즈 + tmpAddPageSize
    var realPageSize: Int = 0              // 공개된 gift 페이지 사이즈
    var tmpAddPageSize: Int = 2

    // 페이지 리스트
    private var pages: ArrayList<Int> = ArrayList()

    // 원본 아이템 리스트
    private val items: HashMap<Int, ArrayList<GiftData>> = HashMap()
    /**
     * No selection is marked by -1 here and an empty code below, but itemSelected checks only the
     * code.
     */
    private var selectedItemPage: Int = -1
    private var selectedItemCode: String = ""

    private var colors: Array<String> = arrayOf()

    fun initColors(comboColors: Array<String>) {
        colors = comboColors
    }

    fun initItems(itemList: List<GiftData>, suggestItemCode: String) {

        // 추천 아이템을 미리 선택
        if (suggestItemCode != "") {
            // first throws if no item has the suggested code; the match gets comboCount 1 and
            // becomes the selection before any filtering.
            itemList.first { item ->
                item.itemCode == suggestItemCode
            }.run {
                comboCount = 1
                selectedItemPage = page
                selectedItemCode = itemCode
            }


        }

        // realIndex 만들기
        pages.clear()
        // Both collections are rebuilt on every call, so previous pages and items are dropped.
        items.clear()

        // 사용 중이고 기본 아이템이 아닌 것만 남김
        itemList.filter { item ->
            item.useYn.equals("y", ignoreCase = true) && !item.itemDefaultYn.equals(
                "y",
                ignoreCase = true
            )
        }.forEach { item ->
            if (item.page > 0 && items.containsKey(item.page)) {
                items[item.page]?.add(item)
            } else if (item.page > 0) {
                // Pages keep the order in which they first appear, and items with page 0 or below
                // are dropped entirely.
                pages.add(item.page)
                this.items[item.page] = arrayListOf()
                this.items[item.page]?.add(item)
            }
        }

        realPageSize = pages.size
        fakePageSize = realPageSize + tmpAddPageSize
        pages = transformList(pages)

    }
    /**
     * 최초 선물 페이지 구성
     * 첫페이지에 뒤 페이지 복사 tmpAddPageSize 개 붙이기
     * */
    private fun transformList(itemList: ArrayList<Int>): ArrayList<Int> {
        val originalSize = itemList.size
        val newList = ArrayList<Int>(originalSize + tmpAddPageSize)

        // 원본 리스트의 요소들을 순환하여 새로운 리스트에 추가합니다.
        for (i in 0 until originalSize + tmpAddPageSize) {
            // Prepends copies of the last tmpAddPageSize pages: with pages [3,5,7] and 2 extra,
            // indexes 1,2,0,1,2 give [5,7,3,5,7]. With no pages the modulo by zero throws.
            val element = itemList[(i + originalSize - tmpAddPageSize) % originalSize]
            newList.add(element)
        }

        // 새로운 리스트를 반환합니다.
        return newList
    }

    // 순서로 나열된 페이지에서 페이지 값 반환
    fun getPage(position: Int): Int {
        // position indexes the padded list, so it ranges up to getPageSize() - 1 and throws beyond
        // that.
        return pages[position]
    }
    // 페이지와 아이템 Id를 기반으로 아이템 찾기
    fun getItemsById(page: Int, itemId: Int): GiftData? {
        // itemId is the index within that page's list; an unknown page gives null, but an index
        // out of range throws.
        return items[page]?.get(itemId)
    }

    // 페이지뷰 개수 가져오기
    fun getPageSize(): Int {
        return pages.size
    }
    // 아이템 사이즈 가져오기
    fun itemSize(page: Int): Int {
        return items[page]?.size ?: 0
    }

    // 선택 해제 (코드가 없으면 현재 선택된 아이템). True only when the current selection was cleared.
    fun deselectItem(giftItemCode: String? = null): Boolean {
        // With no code, the current selection is cleared and true is returned only if something
        // was selected.
        if(giftItemCode == null) {
            getSelectItem()?.let { prevItem ->
                prevItem.comboCount = 0
                selectedItemPage = -1
                selectedItemCode = ""
                return true
            }
        } else {
            val allItem = items.values.flatten()
            // With a code, only that item's combo count is reset; the selection fields stay and
            // the result is false. first throws if the code is not found.
            val selectItem = allItem.first { it.itemCode.equals(giftItemCode) }
            val findSelectedItem = items[selectItem.page]?.first { it.itemCode.equals(selectItem.itemCode) }
            if (findSelectedItem != null) {
                findSelectedItem.comboCount = 0
            }
        }
        return false
    }

    // 선물 최대 콤보 제한 체크
    fun selectItemWithCombo(giftItem: GiftData) {
        // Combo items can reach 100, and any other item stops at 1, so a second tap on it changes
        // nothing.
        val maxCombo = if (giftItem.comboYn.equals("y", ignoreCase = true)) 100 else 1
        items[giftItem.page]?.first { item -> item.itemCode == giftItem.itemCode }?.run {
            // The step is 1 below 10 and 10 from then on, so counts run 1..10, 20, 30 up to 100;
            // at 100 the next step would give 110 and is refused.
            val comboAdditionalCount = if (comboCount < 10) 1 else 10
            if (this.itemCode == giftItem.itemCode && (comboCount + comboAdditionalCount) <= maxCombo) {
                comboCount += comboAdditionalCount
                selectedItemPage = giftItem.page
                selectedItemCode = this.itemCode
            }
        }
    }

    fun getSelectItem(): GiftData? {
        return if (itemSelected()) items[selectedItemPage]?.first { item -> item.itemCode == selectedItemCode }
        else return null

    }
    fun getSelectItemPosition(): Int? {
        return if (itemSelected()) {
            items[selectedItemPage]?.indexOf(getSelectItem())
        } else return null
    }

    fun setCurrentPage(page: Int) {
        currentPage = page
    }

    // 앞뒤에 붙은 가짜 페이지에 있을 때 애니메이션 없이 이동할 페이지 반환
    fun getImmediatelyMovePage(): Int? {
        // With 3 real pages and 2 extra, fakePageSize is 5. Position 0 maps to 3 and position 4
        // maps to 1, and in [5,7,3,5,7] each pair holds the same page.
        return when (currentPage) {
            0 -> fakePageSize - tmpAddPageSize
            fakePageSize -1 -> tmpAddPageSize -1
            else -> null
        }
    }

    fun getIndicatorPage(): Int {
        return when (currentPage) {
            // With 3 real pages: position 0 gives 1, position 1 gives 2, and positions 2..4 give
            // 0..2. With no real pages, position 0 divides by zero.
            0 -> (realPageSize - tmpAddPageSize) % realPageSize
            1 -> fakePageSize - tmpAddPageSize -1
            else -> currentPage - tmpAddPageSize
        }
    }


    private fun itemSelected(): Boolean {
        return selectedItemCode.isNotEmpty()
    }

    // 콤보 선물 색상
    fun getComboTextColor(comboCount: Int, itemType: Int) : Int {

        // Types 1 to 3 need at least 19 colors. Counts 1 to 9 use colors[0..8], each band of ten
        // uses colors[9..17], and 100 uses colors[18], so a count of 45 gives colors[12].
        val colorPicker: String = when(itemType) {
            1, 2, 3 -> {
                when(comboCount) {
                    0 -> "#ffffff"
                    1 -> colors[0]
                    2 -> colors[1]
                    3 -> colors[2]
                    4 -> colors[3]
                    5 -> colors[4]
                    6 -> colors[5]
                    7 -> colors[6]
                    8 -> colors[7]
                    9 -> colors[8]
                    in 10 until 20 -> colors[9]
                    in 20 until 30 -> colors[10]
                    in 30 until 40 -> colors[11]
                    in 40 until 50 -> colors[12]
                    in 50 until 60 -> colors[13]
                    in 60 until 70 -> colors[14]
                    in 70 until 80 -> colors[15]
                    in 80 until 90 -> colors[16]
                    in 90 until 100 -> colors[17]
                    100 -> colors[18]
                    else -> "#ffffff"
                }
            }
            else -> {
                // Other types index the colors by count minus one. Zero reuses colors[0], and
                // counts past the array fall back to white.
                colors.getOrNull(if(comboCount > 0) comboCount - 1 else 0) ?: "#ffffff"
            }
        }

        // parseColor throws IllegalArgumentException for a color string it cannot parse.
        return Color.parseColor(colorPicker)
    }

}
