/*
 * Keeps the image URL array and the selected index for the dialog, and publishes a 1-based
 * "current/total" counter and the current URL as LiveData. initData must come before getItem or
 * selectItem, because both index the array directly.
 */
package com.quariria.ui.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quariria.util.PairLiveData

class ImageDetailDialogViewModel : ViewModel() {
    private val _imageMaxCount = MutableLiveData(0)
    private val _currentImageNumber = MutableLiveData(0)
    private val _currentImageUrl = MutableLiveData("")

    private var mImageList: Array<String> = arrayOf()
    /**
     * -1 means no selection, and selectedItem turns it into null.
     */
    private var mSelectItemPosition: Int = -1

    fun initData(itemList: Array<String>, initPosition: Int) {
        _imageMaxCount.value = itemList.size
        mImageList = itemList
        selectItem(initPosition)
    }

    /**
     * Each call builds a new mapped LiveData. For example, position 1 of 5 yields "2/5".
     */
    fun getTextInfo(): LiveData<String> {
        return Transformations.map(
            PairLiveData(
                _currentImageNumber,
                _imageMaxCount
            )
        ) {
            "${it.first}/${it.second}"
        }
    }

    val itemSize: Int get() = mImageList.size

    fun getItem(position: Int): String {
        return mImageList[position]
    }

    val selectedItem: Int?
        get() {
            return if(mSelectItemPosition >= 0) {
                mSelectItemPosition
            } else {
                null
            }
        }

    fun selectItem(position: Int): Int? {
        if(position < 0) {
            return null
        }
        // The counter is 1-based, so position 0 shows as 1.
        _currentImageNumber.value = position + 1
        _currentImageUrl.value = getItem(position)
        mSelectItemPosition = position
        return position
    }
}
