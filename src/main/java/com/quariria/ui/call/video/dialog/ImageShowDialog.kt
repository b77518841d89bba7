/*
 * Shows chat photos in a horizontally paged ViewPager2 that loops endlessly. initData picks the
 * photo strings from the arguments or from the current conversation's video data. settingViewPager
 * then caps them at maxPhotoSize, stores them by index in mImageData, and builds pagerList, a
 * padded sequence of those indices whose ends repeat the other end. The page-change callback
 * watches for a stop on a padding page and silently jumps to the page that shows the same photo,
 * so swipes and the left/right buttons wrap around. The adapter looks each index up in mImageData
 * and draws it either from the source string or from a decoded Base64 bitmap, depending on
 * mSourceType.
 */
package com.quariria.ui.call.video.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.quariria.R
import com.quariria.call.ConversationHelper
import com.quariria.call.data.VideoInstance
import com.quariria.databinding.DialogChatImageBinding
import com.quariria.databinding.ItemChatImageDialogBinding
import com.quariria.ui.dialog.BaseDialogFragment
import com.quariria.ui.widget.recyclerview.DataBindingViewHolder
import com.quariria.util.ConverterUtil
import com.quariria.util.image.ImageUtil

/**
 * 圖片顯示的dialog
 */
class ImageShowDialog : BaseDialogFragment<DialogChatImageBinding>() {

    private var mPagerAdapter: ImagePagerAdapter? = null

    /**
     * Photo index to open on, read from KEY_DEFAULT_PHOTO_NUMBER; it is zero-based, because page
     * defItemPageIdx + tmpAddSize shows that photo.
     */
    private var defItemPageIdx = 0
    private var mSourceType = 0
    /**
     * Kept photo count plus tmpAddSize; the padded list holds fakeSize + 1 pages, so its last page
     * is fakeSize, and getFakePosition treats 0 and fakeSize - 1 as the edges.
     */
    private var fakeSize = 0
    /**
     * Shift of the loop: with n photos, page p shows photo (p + n - tmpAddSize) mod n.
     */
    private val tmpAddSize = 2

    init {
        canceledOnTouchOutside = true
        bottomSlideAnimation = false
        windowHeight = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Cap on how many photos are paged; a positive KEY_PHOTO_COUNT replaces it, otherwise it stays
     * 10.
     */
    private var maxPhotoSize = 10

    /** 座標 */
    private var currentPosition: Int = 0

    /** 圖片資料 */
    private val mImageData: HashMap<Int, String?> = HashMap()

    //圖片數量
    private val _imageCount = MutableLiveData(0)

    /** 超過1張圖片可以左右 */
    val multipleImages: LiveData<Boolean>
        get() = Transformations.map(_imageCount) {
            // True only for two or more photos; the count is the list size before the maxPhotoSize
            // cap, and each read of the getter creates a new mapped LiveData.
            it > 1
        }

    /**
     * After settingViewPager this holds photo indices in page order, wrap-around padding included,
     * and it is the list the adapter reads.
     */
    var pagerList: ArrayList<Int> = arrayListOf()

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Tracked so the scroll-state handler knows where a swipe came to rest.
            currentPosition = position
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> {
                    // Once scrolling settles on edge page 0 or fakeSize - 1, jump without
                    // animation to the page that shows the same photo; with 3 photos, page 0 goes
                    // to 3 and page 4 goes to 1.
                    getFakePosition(currentPosition)?.let { position ->
                        mBinding.viewPager.setCurrentItem(position, false)
                    }
                }

                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    // The last page, fakeSize, shows photo 0 just like page tmpAddSize, so a drag
                    // that starts there is first moved to page 2 and continues from inside the
                    // loop.
                    if (currentPosition == fakeSize) {
                        mBinding.viewPager.setCurrentItem(tmpAddSize, false)
                    }
                }
            }
        }

    }

    /**
     * 點擊
     */
    val clickListener: View.OnClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.btn_close -> handleCloseClick()
            R.id.btn_left -> onClickLeft()
            R.id.btn_right -> onClickRight()
        }
    }

    //初始化
    override fun initView() {
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.dialog = this
    }

    //get data
    override fun initData(args: Bundle?) {
        if (args != null) {
            if (!ConversationHelper.getInstance().checkIsInConversation()) {
                dismiss()
            }

            mSourceType = args.getInt(KEY_SOURCE_TYPE)
            // Only the two known source types load photos; any other type returns before the pager
            // is set up.
            val photoList: ArrayList<String>? = when (mSourceType) {
                SOURCE_TYPE_URI -> {
                    args.getStringArrayList(KEY_SOURCE)
                }

                SOURCE_TYPE_RENEWAL_CHAT_PHOTO -> {
                    val videoData: VideoInstance? = ConversationHelper.getInstance().getVideoData()
                    // Photos come from the current video data's chat images, skipping entries
                    // whose photo is null; with no video data the list is null and the dialog
                    // dismisses below.
                    videoData?.imageChatList?.mapNotNull { it.photo }?.let { newList ->
                        ArrayList(newList)
                    }
                }

                else -> return
            }

            val photoCount: Int = args.getInt(KEY_PHOTO_COUNT)
            maxPhotoSize = if (photoCount <= 0) maxPhotoSize else photoCount
            defItemPageIdx = args.getInt(KEY_DEFAULT_PHOTO_NUMBER)

            // A null or empty photo list dismisses the dialog instead of building the pager.
            photoList?.let {
                if (it.isNotEmpty()) {
                    settingViewPager(it)
                } else {
                    dismiss()
                }
            } ?: dismiss()

        }
    }

    private fun settingViewPager(photoList: ArrayList<String>) {
        _imageCount.value = photoList.size

        mImageData.clear()
        pagerList.clear()

        // Only the first maxPhotoSize photos are kept, each keyed by its original index, so
        // mImageData and pagerList hold 0 to n - 1.
        photoList.forEachIndexed { index, item ->
            if (index < maxPhotoSize) {
                mImageData[index] = item
                pagerList.add(index)
            }
        }

        // Based on the photo count after the maxPhotoSize cap.
        fakeSize = pagerList.size + tmpAddSize
        // The padded list has n + 3 entries; with n = 3 it is [1, 2, 0, 1, 2, 0].
        pagerList = transformList(pagerList)

        mBinding.viewPager.apply {
            mPagerAdapter = ImagePagerAdapter(pagerList)
            adapter = mPagerAdapter
            registerOnPageChangeCallback(pageChangeCallback)

            // Page defItemPageIdx + tmpAddSize shows photo defItemPageIdx; for the last photo that
            // is edge page fakeSize - 1, which getFakePosition moves to page 1 (n = 3, index 2
            // gives page 4, moved to 1).
            val defaultPosition: Int = defItemPageIdx + tmpAddSize
            setCurrentItem(getFakePosition(defaultPosition) ?: defaultPosition, false)
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
        }
    }

    /**
     * RV center position for loop
     */
    private fun getFakePosition(currentPosition: Int): Int? {
        return when {
            // Maps an edge page to the inner page that shows the same photo: page 0 to n and page
            // n + 1 to 1, where n = fakeSize - tmpAddSize; every other page returns null, meaning
            // stay put.
            currentPosition == 0 -> fakeSize - tmpAddSize
            currentPosition == fakeSize - 1 -> 1
            else -> null
        }
    }

    /**
     * Rotates the index list and repeats it to n + 3 entries, so entry i is itemList[(i + n - 2)
     * mod n]; settingViewPager only passes a non-empty list, which the modulo by n needs.
     */
    private fun transformList(itemList: ArrayList<Int>): ArrayList<Int> {
        var index = 0
        val oldSize = itemList.size
        val newList = ArrayList<Int>(oldSize + tmpAddSize)
        while (index <= oldSize + tmpAddSize) {
            val newPosition = (index + oldSize - tmpAddSize) % oldSize
            val newIntItem = itemList[newPosition]
            newList.add(newIntItem)
            index++
        }
        return newList
    }

    //關閉按鈕
    private fun handleCloseClick() {
        dismiss()
    }

    //點到左邊
    private fun onClickLeft() {
        // Steps only while the pager is idle, so a tap mid-swipe is ignored; stepping onto an edge
        // page is corrected by pageChangeCallback once scrolling settles.
        if (mBinding.viewPager.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
            mBinding.viewPager.currentItem = mBinding.viewPager.currentItem - 1
        }
    }

    //點到右邊
    private fun onClickRight() {
        if (mBinding.viewPager.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
            mBinding.viewPager.currentItem = mBinding.viewPager.currentItem + 1
        }
    }

    var realIndex: Int = 1

    /**
     * 照片轉換adapter
     */
    private inner class ImagePagerAdapter(private var pages: ArrayList<Int>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Counts padded pages, not photos, so the pager can scroll past both ends of the real
         * list.
         */
        override fun getItemCount() = pages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View = LayoutInflater.from(context)
                .inflate(R.layout.item_chat_image_dialog, parent, false)
            return DataBindingViewHolder<ItemChatImageDialogBinding>(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val binding: ItemChatImageDialogBinding =
                (holder as DataBindingViewHolder<*>).binding as ItemChatImageDialogBinding

            // Each page maps to a photo index and then to its stored string; an index with no
            // entry leaves the view as it is.
            val item: Int = pages[position]
            mImageData[item]?.let {

                when(mSourceType) {
                    // URI strings go to ImageUtil directly with corner value 5; renewal photos are
                    // Base64-decoded first and skipped if decoding yields null.
                    SOURCE_TYPE_URI -> ImageUtil.setImageRound(binding.chatImage.context, binding.chatImage, it, 5)
                    SOURCE_TYPE_RENEWAL_CHAT_PHOTO -> {
                        val bitmap = ConverterUtil.convertBase64StringToImage(it)
                        bitmap?.let { image ->
                            ImageUtil.setImageRound(binding.chatImage.context, binding.chatImage, image, 5, true)
                        }
                    }
                }

            }
        }
    }

    override fun getLayoutResourceId(): Int = R.layout.dialog_chat_image

    companion object {
        val TAG = "ImageShowDialog"

        /**
         * key 為圖片列表的 key 也就是照片的Uri
         */
        const val KEY_SOURCE = "source"
        /**
         * Argument keys read by initData; KEY_SOURCE is only read for SOURCE_TYPE_URI.
         */
        const val KEY_SOURCE_TYPE = "sourceType"
        const val KEY_PHOTO_COUNT = "photoCount"
        const val KEY_DEFAULT_PHOTO_NUMBER = "defaultPhotoNumber"

        /**
         * 來源為 Uri
         */
        const val SOURCE_TYPE_URI = 1

        /**
         * 來源為 視訊通話最終被換新的照片
         */
        const val SOURCE_TYPE_RENEWAL_CHAT_PHOTO = 2

    }
}
