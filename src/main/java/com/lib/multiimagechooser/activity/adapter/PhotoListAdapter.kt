/*
 * Shows a grid of media thumbnails whose first cell is a camera tile, and lets the user select
 * entries within limits read from MediaPickFragmentViewModel. setList copies the given media into
 * items and redraws; onCreateViewHolder inflates the camera layout for view type 0 and the photo
 * layout otherwise; onBindViewHolder starts a Glide thumbnail load and wires the click handlers.
 * Selection state lives in each MediaInfo.index of the view model's mediaList: 0 means unselected,
 * and a positive value is the entry's place in the selection order. After a change in select modes
 * 1 and 3, the view model re-sorts its list, refreshes its recycler data and publishes
 * indexSortMediaList through selectedPhotoLiveData.
 */
package com.lib.multiimagechooser.activity.adapter

import android.content.Context
import android.os.Build
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.lib.multiimagechooser.R
import com.lib.multiimagechooser.activity.MediaPickFragmentViewModel
import com.lib.multiimagechooser.activity.adapter.base.CustomRecyclerViewAdapter
import com.lib.multiimagechooser.activity.adapter.base.DataBindingViewHolder
import com.lib.multiimagechooser.common.utils.FileUtils
import com.lib.multiimagechooser.common.utils.ImageUtils
import com.lib.multiimagechooser.databinding.ListItemPhotoBinding
import com.lib.multiimagechooser.databinding.ListItemPictureBinding
import com.lib.multiimagechooser.extensions.makeShortToast
import com.lib.videotrimmer.model.MediaInfo
import com.lib.videotrimmer.model.MediaType
import com.lib.videotrimmer.util.FileUtil
import android.graphics.drawable.Drawable

class PhotoListAdapter(
    private val mViewModel: MediaPickFragmentViewModel,
    val mContext: Context
) : CustomRecyclerViewAdapter() {
    /**
     * The adapter's own list, filled by setList; the load-failure handler below updates both this
     * list and mViewModel.mediaList.
     */
    var items = arrayListOf<MediaInfo>()
    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].mediaId

    // Each position gets its own view type; type 0 is the camera tile.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder
        // Only view type 0, which is position 0, gets the camera layout; every other type gets the
        // photo layout.
        if (viewType == 0) {
            val binding =
                inflater.inflate(R.layout.list_item_picture, parent, false)
            holder = DataBindingViewHolder<ListItemPictureBinding>(binding)
        } else {
            val binding =
                inflater.inflate(R.layout.list_item_photo, parent, false)
            holder = DataBindingViewHolder<ListItemPhotoBinding>(binding)
        }
        return holder
    }

    override fun <T: Parcelable?> setList(list: List<T>?) {
        this.items.clear()
        // A null list makes the cast to a non-null List throw; element types are not checked here
        // because generics are erased.
        this.items.addAll(list as List<MediaInfo>)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Room left for new picks is maxFiles minus curPhoto and curVideo, for example 10 - (3 +
        // 2) = 5. These values are read at bind time and captured by the click handlers below.
        val maxFiles = mViewModel.maxFiles
        val curImage = mViewModel.curPhoto
        val curVideo = mViewModel.curVideo
        val curErrors = curImage + curVideo
        val availableMax = maxFiles - curErrors
        if (position == 0) {
            val pictureHolder: DataBindingViewHolder<*> = holder as DataBindingViewHolder<*>
            val pictureBinding: ListItemPictureBinding =
                pictureHolder.binding as ListItemPictureBinding
            // The cap is the smaller of availableMax and selectCount, with selectCount taken as 0
            // when unset. When the number of mediaList entries with a positive index equals the
            // cap, a toast shows that count; otherwise the navigator opens the camera dialog for
            // the pick type. Example: availableMax 5, selectCount 3 and three entries selected
            // gives the toast.
            pictureBinding.root.setOnClickListener { view ->
                val maxCount: Int =  availableMax
                val selectedCount: Int = mViewModel.mediaList.filter { it.index > 0 }.size
                var currentCount = maxCount
                val value = mViewModel.selectCount.value?: 0
                if(currentCount > value) currentCount = value

                if (currentCount == selectedCount) {
                    val format = mContext.getString(R.string.pick_toast_max_count_text)
                    val message = String.format(format, selectedCount)
                    makeShortToast(view,message)
                } else {
                    mViewModel.m_navigator.showCameraSelectDialog(mViewModel.m_mediaPickInfoVo.type)
                }
            }
        } else {
            val binding: DataBindingViewHolder<*> = holder as DataBindingViewHolder<*>
            val listItemPhotoBinding: ListItemPhotoBinding = binding.binding as ListItemPhotoBinding
            val mediaInfo: MediaInfo = items[position]
            // Thumbnails are center-cropped, cached on disk as both source data and transformed
            // resource, and replaced by img_damaged when loading fails.
            val requestOptions = RequestOptions()
                .centerCrop()
                .error(R.drawable.img_damaged)
                .diskCacheStrategy(DiskCacheStrategy.ALL)

            // Marks the media as damaged everywhere once its thumbnail fails to load.
            val requestListener: RequestListener<Drawable> =
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The guard stops repeated marking: notifyItemChanged rebinds this row,
                        // which starts a new load that can fail again.
                        if (mediaInfo.mediaType !== MediaType.ERROR) {
                            // Matches by MediaInfo equality, so the view model's entry, the
                            // adapter's entry and the captured object all end up as ERROR.
                            mViewModel.mediaList.find { it == mediaInfo }?.mediaType = MediaType.ERROR
                            items.find { it == mediaInfo }?.mediaType = MediaType.ERROR
                            mediaInfo.mediaType = MediaType.ERROR
                            notifyItemChanged(position)
                        }
                        // Returning false lets Glide carry on to the target, which shows the error
                        // drawable.
                        return false
                    }
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean = false
                }

            Glide.with(mContext)
                .load(mediaInfo.mediaUri)
                .listener(requestListener)
                .apply(requestOptions)
                .into(listItemPhotoBinding.image)

            // Gives the row layout its data-binding variables.
            listItemPhotoBinding.mediaInfo = items[position]
            listItemPhotoBinding.viewmodel = mViewModel
            listItemPhotoBinding.root.setOnClickListener(View.OnClickListener { view ->
                val mediaInfo = items[position]
                var maxCount: Int = availableMax
                // Modes 1 and 3 select several entries with limits, mode 0 selects a single entry,
                // and any other value, null included, makes the click do nothing.
                val selectMode = mViewModel.selectMode.value
                when (selectMode) {

                    1, 3 -> {
                        // Tapping an already selected entry clears its index, and pictureData's
                        // index when pictureData is set, instead of selecting it.
                        if (mediaInfo.index != 0) {
                            mediaInfo.index = 0
                            mViewModel.pictureData?.index = 0
                        } else {
                            val selectedCount = mViewModel.mediaList.filter { it.index > 0 }.size
                            val selectedVideoCount = mViewModel.mediaList.filter { it.index > 0 }.count{ it.mediaType == MediaType.VIDEO}

                            // As for the camera tile, the cap is the smaller of availableMax and
                            // selectCount.
                            val singleMode = mViewModel.selectCount.value?: 0
                            if(maxCount > singleMode) maxCount = singleMode
                            // Requires displayName to be non-null; the !! throws otherwise.
                            val displayName = mediaInfo.displayName!!
                            val ext = FileUtil.getFileExtension(displayName)
                            // Checks run in order: format, overall cap, video cap, damaged mark,
                            // then image readability. Each failure shows a toast and returns
                            // without changing the selection.
                            if (!FileUtil.isSupportFormatFile(displayName)) {
                                val format = mContext.getString(R.string.pick_toast_support_format_text)
                                val message = String.format(format, ext)
                                makeShortToast(view,message)
                                return@OnClickListener
                            }else if (maxCount < selectedCount + 1) {
                                val format = mContext.getString(R.string.pick_toast_max_count_text)
                                val message = String.format(format, selectedCount)
                                makeShortToast(view,message)
                                return@OnClickListener
                            }else if(mediaInfo.mediaType == MediaType.VIDEO && curVideo+selectedVideoCount== mViewModel.maxVideo) {
                                val format = mContext.getString(R.string.pick_toast_max_count_video_text)
                                val message = String.format(format, mViewModel.maxVideo)
                                makeShortToast(view,message)
                                return@OnClickListener
                            }else if (mediaInfo.mediaType == MediaType.ERROR) {
                                val message = mContext.getString(R.string.pick_toast_damage_file_text)
                                makeShortToast(view,message)
                                return@OnClickListener
                            } else if (mediaInfo.mediaType === MediaType.IMAGE) {
                                // On API 26 and above, a zero size from getUriSize marks the image
                                // as damaged; below that, a null bitmap from getBitmapFromUri
                                // does.
                                if (Build.VERSION.SDK_INT >= 26) {
                                    if (ImageUtils.getUriSize(mContext, mediaInfo.mediaUri) == 0L) {
                                        val message = mContext.getString(R.string.pick_toast_damage_file_text)
                                        makeShortToast(view,message)
                                        return@OnClickListener
                                    }
                                } else {
                                    if (FileUtils.getBitmapFromUri(mContext, mediaInfo.mediaUri) == null) {
                                        val message = mContext.getString(R.string.pick_toast_damage_file_text)
                                        makeShortToast(view,message)
                                        return@OnClickListener
                                    }
                                }
                            }
                            // The new entry goes to the end of the selection order: with two
                            // entries already selected it gets index 3.
                            val newIndex = mViewModel.mediaList.filter { it.index > 0 }.size
                            mediaInfo.index = newIndex + 1
                        }
                        // Runs for both selecting and deselecting, so the view model's ordering
                        // and the published selection follow every change.
                        mViewModel.setListSort(mViewModel.mediaList)
                        mViewModel.setRecyclerData()
                        mViewModel.selectedPhotoLiveData.value = mViewModel.indexSortMediaList
                    }

                    0 ->{
                        // Single selection: a selected entry is cleared on tap; otherwise every
                        // entry at index 1 is cleared and the tapped one becomes index 1. Unlike
                        // modes 1 and 3, this branch neither re-sorts nor publishes to
                        // selectedPhotoLiveData.
                        if (mediaInfo.index != 0) {
                            mediaInfo.index = 0
                        }else {
                            for (media in mViewModel.mediaList.filter{ it.index ==1 }){
                                media.index = 0
                            }
                            mediaInfo.index = 1
                        }
                    }
                }
            })
        }
    }

}
