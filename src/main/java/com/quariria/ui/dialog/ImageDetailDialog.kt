/*
 * Shows a list of image URLs as a full-height dialog, with a horizontal pager for the large image
 * and a five-column thumbnail grid below it. The view model holds the URL array and the selected
 * index, and both adapters read from it. Swiping the pager or tapping a thumbnail goes through
 * updateItem, which redraws the old and new thumbnails and moves the pager, so the two views stay
 * in step. The grid's maximum height is capped at three rows, worked out from the screen width.
 * When no URLs are supplied, the dialog dismisses itself.
 */
package com.quariria.ui.dialog

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.quariria.R
import com.quariria.databinding.DialogImageDetailViewBinding
import com.quariria.util.DebugLog
import com.quariria.util.image.ImageUtil

class ImageDetailDialog : BaseDialogFragment<DialogImageDetailViewBinding>() {
    companion object {
        const val KEY_SOURCE = "source"
        /**
         * Optional URL from the source array that the dialog should open on; it is matched by
         * exact string equality.
         */
        const val KEY_SELECT_IMAGE_URL = "select_image_url"
        /**
         * Used both as the grid's column count and as the divisor for the thumbnail width in
         * calcMaxVerticalItemCount, so changing it changes both.
         */
        const val SPAN_COUNT = 5

        val TAG = "ImageDetailDialog"
        /**
         * Number of grid rows shown before the thumbnail list has to scroll.
         */
        const val MAX_VERTICAL_ITEM_COUNT = 3
    }

    private var mPageAdapter: RecyclerView.Adapter<ImageItemViewHolder>? = null
    private var mAdapter: RecyclerView.Adapter<ImageItemListViewHolder>? = null

    val itemViewModel: ImageDetailDialogViewModel by viewModels()

    /**
     * Only btn_back is handled, and any other view id routed here does nothing.
     */
    private val  clickListener = View.OnClickListener {
        when (it.id) {
            R.id.btn_back -> dismiss()
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.dialog_image_detail_view
    }

    init {
        canceledOnTouchOutside = false
        bottomSlideAnimation = true
        windowHeight = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because a DialogFragment style has to be applied before its dialog is
        // created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomNoFullDialog)
    }

    override fun initView() {
        mBinding.apply {
            lifecycleOwner = this@ImageDetailDialog.viewLifecycleOwner
            dialog = this@ImageDetailDialog
            clickListener = this@ImageDetailDialog.clickListener
            itemViewModel = this@ImageDetailDialog.itemViewModel
        }
        // Runs after the binding variables are set and only changes the grid's layout params, so
        // it does not depend on any image data being loaded.
        setRecyclerViewMaxVerticalItemCount()
    }

    override fun onDestroyView() {
        DebugLog.d(TAG,"onDestroyView")
        super.onDestroyView()
    }

    /**
     * 表示するアイテムの最大縦アイテム数を設定する
     */
    private fun setRecyclerViewMaxVerticalItemCount() {
        mBinding.recyclerImages.let {
            val params = it.layoutParams as ConstraintLayout.LayoutParams
            // The cap comes from treating each row as tall as one column is wide. For example, a
            // 1080 px wide screen gives 1080 / 5 = 216, and 216 * 3 = 648 px.
            params.matchConstraintMaxHeight = calcMaxVerticalItemCount()
            it.layoutParams = params
        }
    }

    private fun calcMaxVerticalItemCount(): Int {
        // 横一列のアイテムの幅を求める
        val itemSize: Int = getScreenWidth() / SPAN_COUNT

        return itemSize * MAX_VERTICAL_ITEM_COUNT
    }

    private fun getScreenWidth(): Int {
        // Resources.getSystem() reports the whole display, not this dialog's window, so the width
        // ignores any window insets or margins.
        return Resources.getSystem().displayMetrics.widthPixels
    }

    fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    override fun initData(args: Bundle?) {
        args?.let {
            // The index comes from indexOf on the array. For ["a","b","c"] with "b" it is 1, and
            // the counter reads "2/3". A URL that is not in the array gives -1, which selectItem
            // rejects, so nothing starts selected. A missing URL defaults to 0.
            val select = args.getString(KEY_SELECT_IMAGE_URL)
            args.getStringArray(KEY_SOURCE)?.takeUnless {
                it.isEmpty()
            }?.let {
                itemViewModel.initData(it, select?.let { _ ->
                    it.indexOf(select)
                } ?: 0)
                // The adapters are only created here, after the view model holds the array,
                // because they size themselves from itemSize.
                bindRecyclerViews()
            }
            // データが存在しない場合はダイアログを閉じる
                ?: run { dismiss() }
        }
    }

    private fun bindRecyclerViews() {
        // メインビュー部分の設定
        mPageAdapter = createImageItemAdapter()

        with(mBinding) {
            viewPager.apply {
                // ViewPagerのアダプター設定
                adapter = mPageAdapter

                // ViewPagerのアイテム横スクロールの設定
                orientation = ViewPager2.ORIENTATION_HORIZONTAL

                //ViewPagerのページ変更コールバックを設定
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Animates the jump. Setting the pager to the page it already shows, as
                        // updateItem does here, causes no visible change.
                        updateItem(position, true)
                    }
                })
            }

            // アイテムが選択されている場合はスクロール
            this@ImageDetailDialog.itemViewModel.selectedItem?.let { viewPager.setCurrentItem(it, false) }
        }

        // アイテム一覧の取得
        mAdapter = createImageItemListAdapter()

        with(mBinding.recyclerImages) {
            val spanCount = SPAN_COUNT
            // アイテム一覧の設定

            // RecyclerViewのレイアウトマネージャを設定
            layoutManager = GridLayoutManager(context, spanCount)

            // RecyclerViewのアダプタを設定
            adapter = mAdapter
        }
    }

    /**
     * The old position is notified before selectItem changes it, so that thumbnail redraws as
     * unselected. A negative position returns null and leaves everything as it was.
     */
    fun updateItem(position: Int, smoothScroller: Boolean = false) {
        // 現在選択されているアイテムが存在する場合は、`false`の設定へ更新
        itemViewModel.selectedItem?.let { mAdapter?.notifyItemChanged(it) }
        itemViewModel.selectItem(position)?.let {
            // 更新されたアイテムの`true`の設定へ更新
            mAdapter?.notifyItemChanged(it)
            // ImageViewPagerの同期
            mBinding.viewPager.setCurrentItem(it, smoothScroller)
        }
    }

    ///////////////////////////// item /////////////////////////////
    /**
     * Imageアイテム用のアダプター
     * @return ImageItemAdapter
     */
    private fun createImageItemAdapter(): RecyclerView.Adapter<ImageItemViewHolder> {
        return object : RecyclerView.Adapter<ImageItemViewHolder>() {
            override fun getItemCount(): Int {
                // Both adapters read the same count, so the pager and the grid always have the
                // same number of positions.
                return itemViewModel.itemSize
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): ImageItemViewHolder {
                // create a new view
                return ImageItemViewHolder(parent)
            }

            override fun onBindViewHolder(holder: ImageItemViewHolder, position: Int) {
                // Each page loads its image again on every bind, and there is no per-holder cache
                // in this code.
                holder.bind(itemViewModel.getItem(position))
            }
        }
    }

    inner class ImageItemViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            (LayoutInflater.from(
                context
            ).inflate(R.layout.item_view_pager_detail_image, parent, false))
        ) {
        private val imageDetailView: ImageView = itemView.findViewById(R.id.image)
        fun bind(imageUrl: String) {
            ImageUtil.setImage(imageDetailView.context, imageDetailView, imageUrl)
        }
    }
    ///////////////////////////// item /////////////////////////////

    ///////////////////////////// item list /////////////////////////////
    /**
     * Imageアイテム一覧用のアダプター
     * @return ImageItemListAdapter
     */
    private fun createImageItemListAdapter(): RecyclerView.Adapter<ImageItemListViewHolder> {
        return object : RecyclerView.Adapter<ImageItemListViewHolder>() {
            override fun getItemCount(): Int {
                return itemViewModel.itemSize
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): ImageItemListViewHolder {
                // create a new view
                return ImageItemListViewHolder(parent)
            }

            override fun onBindViewHolder(holder: ImageItemListViewHolder, position: Int) {
                // A tap calls updateItem without animation. The pager's onPageSelected then calls
                // updateItem again with the same position, which only re-notifies that same
                // thumbnail.
                holder.bind(position, itemViewModel.getItem(position)){ newPosition ->
                    updateItem(newPosition)
                }
            }
        }
    }

    inner class ImageItemListViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            (LayoutInflater.from(
                parent.context
            ).inflate(R.layout.item_detail_image, parent, false))
        ) {
        private val item: ConstraintLayout = itemView.findViewById(R.id.container_item)
        private val image: ImageView = itemView.findViewById(R.id.image)
        private val selectImage: ConstraintLayout = itemView.findViewById(R.id.select_image)

        fun bind(
            position: Int,
            imageUrl: String,
            onClick: ((Int) -> Unit)
        ) {
            // Holders are recycled, so the overlay is reset before the holder's own updateItem
            // decides its final state.
            selectImage.visibility = View.INVISIBLE
            ImageUtil.setImage(image.context, image, imageUrl)
            // This calls the holder's private updateItem, which only restyles this view, not the
            // dialog's updateItem.
            updateItem(position)
            item.setOnClickListener {
                // Captures the position passed at bind time. A rebind replaces the listener, so
                // the position stays current after recycling.
                onClick(position)
            }
        }

        private fun updateItem(position: Int) {
            // The selected thumbnail is fully opaque, and the others are dimmed to 0.8.
            image.alpha = if (position == itemViewModel.selectedItem) {
                1.0F
            } else {
                0.8F
            }

            selectImage.visibility = if (position == itemViewModel.selectedItem) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }
    ///////////////////////////// item list /////////////////////////////
}
