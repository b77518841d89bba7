/*
 * Shows device media in a grid that can be filtered by folder through a popup list, with the
 * current selection in a horizontal strip; loading and selection state live in
 * MediaPickFragmentViewModel. initView reads the pick settings and limits from the arguments and
 * hands them to the view model, and initLoaderManager then starts or restarts loader 1 and binds
 * both RecyclerViews to that same view model. Camera and camcorder capture, image editing and
 * video trimming are all requested through the navigator that MediaDialogFragment supplies.
 * Results and finish commands go to the parent as bundles under "fragmentRequestKey" with the
 * command in "cmd". Back presses arrive through the listener registered on the parent-scoped
 * SharedViewModel.
 */
package com.lib.multiimagechooser.activity

import android.app.Activity
import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ListPopupWindow
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.loader.app.LoaderManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lib.multiimagechooser.R
import com.lib.multiimagechooser.activity.adapter.FolderListAdapter
import com.lib.multiimagechooser.activity.adapter.PhotoListAdapter
import com.lib.multiimagechooser.activity.adapter.SelectedPhotoListAdapter
import com.lib.multiimagechooser.base.BaseFragment
import com.lib.multiimagechooser.common.model.FolderVo
import com.lib.multiimagechooser.common.model.MediaPickInfoVo
import com.lib.multiimagechooser.common.utils.FileUtils
import com.lib.multiimagechooser.common.utils.ImageUtils
import com.lib.multiimagechooser.databinding.FragmentMediaPickBinding
import com.lib.videotrimmer.extensions.makeToast
import com.lib.videotrimmer.fragment.CancelDialog
import com.lib.videotrimmer.model.MediaInfo
import com.lib.videotrimmer.model.MediaType
import com.lib.videotrimmer.viewmodel.SharedViewModel
import kotlin.math.roundToInt

class MediaPickFragment : BaseFragment<FragmentMediaPickBinding, MediaPickFragmentViewModel>(),
    SharedViewModel.BackPressedListener, MediaPickFragmentNavigator {

    companion object {
        const val COMMAND_FINISH_MEDIA_PICK_FRAGMENT = "finishMediaPickFragment"

        /**
         * Sent as "cmd" both on a plain back press and when the user confirms cancelling during
         * loading.
         */
        private const val COMMAND_FINISH_MEDIA_DIALOG_FRAGMENT = "finishDialog"
    }

    /**
     * Null until createListPopupWindow runs, so showListPopupWindow only refreshes recycler data
     * before that point.
     */
    private var folderPopupWindow: ListPopupWindow? = null
    /**
     * Set only when the arguments hold both a navigator and an info parcel. createListPopupWindow
     * reads its type when no folder is selected, so that path needs initView to have succeeded.
     */
    private lateinit var mediaPickInfoVo: MediaPickInfoVo

    /**
     * Every capture, edit and trim call goes through this, so all of them depend on initView
     * having found the navigator.
     */
    private lateinit var mBaseNavigator: MediaDialogFragmentNavigator

    override val mViewModel: MediaPickFragmentViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so the back-press listeners are shared with whatever else
     * uses that parent's SharedViewModel; requireParentFragment throws if this fragment is not
     * nested in another fragment.
     */
    private val sharedViewModel: SharedViewModel by viewModels({ requireParentFragment() })

    /**
     * Bounds read from "minSeconds" and "maxSeconds", 0 when missing; passed both to the view
     * model and to every camcorder request.
     */
    private var min: Long = 0
    private var max: Long = 0
    override fun getLayoutResourceId(): Int = R.layout.fragment_media_pick

    override fun initDataBinding() {
        mBinding.viewModel = mViewModel
        mBinding.lifecycleOwner = viewLifecycleOwner
    }

    override fun initView() {
        arguments?.run {
            // Either return@run in this block skips all remaining argument setup, leaving the view
            // model uninitialised and the limits at 0.
            val baseNav = MediaDialogFragment.getInterface(this@MediaPickFragment)?: return@run
            mBaseNavigator = baseNav

            // From TIRAMISU on, the typed getParcelable is used; older versions fall back to the
            // deprecated untyped call.
            @Suppress("DEPRECATION")
            val mediaPickVo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                getParcelable("image_multichooser_info", MediaPickInfoVo::class.java)
            } else {
                getParcelable("image_multichooser_info")
            } ?: return@run
            mediaPickInfoVo = mediaPickVo

            min = getLong("minSeconds")
            max = getLong("maxSeconds")

            // Missing counts default to 0 and missing strings to "", so a bare bundle still yields
            // values for init.
            val maxFiles = getInt("maxFiles", 0)
            val maxPhoto = getInt("maxPhoto", 0)
            val maxVideo = getInt("maxVideo", 0)
            val curPhoto = getInt("curPhoto", 0)
            val curVideo = getInt("curVideo", 0)
            val memNo = getInt("memNo", 0)
            val type = getString("type", "")
            val baseUrl = getString("baseUrl", "")
            val photoBaseUrl = getString("photoBaseUrl", "")
            val videoBaseUrl = getString("videoBaseUrl", "")
            val subUrl = getString("subUrl", "")
            mViewModel.init(
                requireContext(), baseNav, this@MediaPickFragment
                , mediaPickVo, memNo, type, baseUrl, photoBaseUrl, videoBaseUrl, subUrl, min, max
            )
            // Runs after init, so the view model already has the pick info when the limits are
            // applied.
            mViewModel.setSelectCount(maxFiles, maxPhoto, maxVideo, curPhoto, curVideo)
        }

        // Paired with popStackBackPressedListener in onDestroyView; keep the two calls together so
        // the shared listeners stay balanced.
        sharedViewModel.addBackPressedListener(this)

        // Any change to the displayed list, whether a folder switch or a refresh, recomputes the
        // selection count.
        mViewModel.photoResponseLiveData.observe(this) {
            mViewModel.setPhotoSelectCount()
        }

        // Items with an index above zero are the selected ones; with three selected the strip
        // scrolls to position 2, its last entry.
        mViewModel.selectedPhotoLiveData.observe(this) {
            with(mBinding.rvSelectedImage.layoutManager) {
                if (this != null) {
                    val filterList = mViewModel.mediaList.count{it.index > 0}
                    scrollToPosition(filterList - 1)
                }
            }
        }

        mViewModel.obsSelectFolderPath.observe(this) {
            val imvCategory = mBinding.imvCategory
        }
    }

    override fun onDestroyView() {
        sharedViewModel.popStackBackPressedListener()
        super.onDestroyView()
    }

    /**
     * Loader 1 gets the arguments bundle as its args; initLoader is used the first time and
     * restartLoader afterwards, so returning to the fragment re-runs the query instead of reusing
     * old results.
     */
    override fun initLoaderManager() {
        arguments?.run {
            val loaderManager = LoaderManager.getInstance(this@MediaPickFragment)
            val loader = loaderManager.getLoader<Any>(1)
            if (loader == null) {
                loaderManager.initLoader(
                    1,
                    this,
                    mViewModel.loaderCallbacks
                )
            } else {
                loaderManager.restartLoader(
                    1,
                    this,
                    mViewModel.loaderCallbacks
                )
            }

            // RecyclerView 설정 코드
            mBinding.rvImagePick.layoutManager = GridLayoutManager(mContext, 3)
            mBinding.rvImagePick.adapter =
                PhotoListAdapter(mViewModel, mBinding.rvImagePick.context).apply {
                    // Stable ids let the adapter keep item views in place when the list is
                    // replaced.
                    setHasStableIds(true)
                }
            mBinding.rvSelectedImage.layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            mBinding.rvSelectedImage.adapter = SelectedPhotoListAdapter(mViewModel).apply {
                setHasStableIds(true)
            }
        }
    }

    /**
     * Builds the folder popup and restores the folder that was selected before, if it is still in
     * the list.
     */
    override fun createListPopupWindow(folderList: List<FolderVo>, title: String) {

        val folderListAdapter = FolderListAdapter(folderList)

        mBinding.tvCategory.text = title

        val listPopupWindow = ListPopupWindow(mContext).apply  {
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            setAdapter(folderListAdapter)
            anchorView = mBinding.collectHeader
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // 280dp converted to pixels; on a display with density 3.0 this gives 840.
            height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                280f,
                mContext.resources.displayMetrics,
            ).roundToInt()
            isModal = true
            setOnDismissListener {
                mBinding.imvCategory.setImageResource(R.drawable.bullet_down)
            }
            // Only the tapped folder stays checked. A folder id of 0 means all media, which reuses
            // mediaList itself rather than a filtered copy.
            setOnItemClickListener { _, _, position, _ ->

                folderList.forEachIndexed { index, it ->
                    it.isCheck = index == position
                }

                if (isShowing) dismiss()
                val filterList =
                    if (folderList[position].folderId == 0L) {
                        mViewModel.mediaList
                    } else {
                        // Items with folder id 11 are shown in every folder
                        mViewModel.mediaList.filter { it.folderId == folderList[position].folderId || it.folderId == 11L }.toMutableList()
                    }
                mBinding.tvCategory.text = folderList[position].folderName
                // Posting the list triggers the selection-count observer, and the folder id is
                // stored so a later rebuild can restore the choice.
                mViewModel.photoResponseLiveData.value = filterList
                mViewModel.obsSelectFolderPath.value = folderList[position].folderId
            }
        }

        folderPopupWindow = listPopupWindow

        // A previous folder id that is non-zero and still present is reapplied with the same rule
        // that includes id 11; otherwise the view falls back to all media, id 0, and a title
        // chosen by gallery type.
        val selectFolderPath = mViewModel.obsSelectFolderPath.value
        val name = folderList.filter { it.folderId == selectFolderPath }
        val pos: Int

        if(name.isNotEmpty() && selectFolderPath != null && selectFolderPath != 0L){
            val filterList = mViewModel.mediaList.filter { it.folderId == selectFolderPath || it.folderId == 11L }
            mViewModel.photoResponseLiveData.value = filterList
            mBinding.tvCategory.text = name[0].folderName
            pos = folderList.indexOf(name[0])
        } else {
            mViewModel.photoResponseLiveData.value = mViewModel.mediaList
            val folderListName = when (mediaPickInfoVo.type) {
                "imageGallery" -> R.string.folder_list_image
                "multiGallery" -> R.string.folder_list_multi
                "videoGallery" -> R.string.folder_list_video
                else -> R.string.folder_list_default
            }
            mBinding.tvCategory.text = getString(folderListName)
            mViewModel.obsSelectFolderPath.value = 0L
            pos = 0
        }
        // Keeps the check marks in step with whichever branch picked the current folder.
        folderList.forEachIndexed { index, it ->
            it.isCheck = index == pos
        }
    }

    /**
     * Refreshes the recycler data first, then toggles the popup; the arrow icon flips up here and
     * back down in the dismiss listener.
     */
    override fun showListPopupWindow() {
        mViewModel.setRecyclerData()
        folderPopupWindow?.run {
            if (isShowing)
                dismiss()
            else {
                mBinding.imvCategory.setImageResource(R.drawable.bullet_up)
                show()
            }
        }
    }
    /**
     * The edit screen receives the original arguments plus the selection sorted by index and the
     * tapped position as "defaultIndex".
     */
    override fun openEditPickPhoto(index: Int) {
        val selectedArray = ArrayList(mViewModel.indexSortMediaList)
        val args =
            Bundle().apply {
                putAll(arguments)
                putParcelableArrayList("image_multichooser_list", selectedArray)
                putParcelable("image_multichooser_info", mViewModel.m_mediaPickInfoVo)
                putInt("defaultIndex", index)
            }
        mBaseNavigator.addImageEditFragment(args, true)

    }

    override fun openTrimPickVideo(index: Int) {
        // Only the first entry of the index-sorted list is used, whatever index is passed, and the
        // trimmer opens only when that entry has a duration.
        ArrayList(mViewModel.indexSortMediaList)[0].takeIf { it.duration != null }?.let {
            openVideoTrimmer(it)}
    }

    override fun callUploadResult(resultJson: String) {
        // Upload callbacks arrive on an IO thread; the result is handed on from the main thread.
        lifecycleScope.launch { fragmentResult(Bundle().apply {
            putString("cmd", "resultJson")
            putString("resultJson", resultJson)
        }) }
    }

    /**
     * Image galleries go straight to the camera, video galleries to the camcorder, and multi
     * galleries ask first; any other type does nothing.
     */
    override fun showCameraSelectDialog(type: String) {
        when(type) {
            "imageGallery" -> takePictureIntent()
            "videoGallery" -> takeCamcorderIntent()
            "multiGallery" -> {
                val dialogFragment = CameraSelectDialog()
                dialogFragment.show(childFragmentManager, null)
                // Assigned after show; the callback runs only once the user picks, and any answer
                // other than "picture" or "video" is ignored.
                dialogFragment.resultCommand = {
                    when(it) {
                        "picture" -> takePictureIntent()
                        "video" -> takeCamcorderIntent()
                        else -> {}
                    }
                }
            }
        }
    }

    private fun takePictureIntent() {
        mBaseNavigator.requestCamera {
            // A cancelled or failed capture leaves the list untouched.
            if (it.resultCode != Activity.RESULT_OK) return@requestCamera

            val sharedList = mViewModel.mediaList
            // An empty mediaList counts as index 0. The new capture gets the highest existing index plus
            // one, so it sorts after every current selection.
            val index = sharedList.maxByOrNull { mediaVo -> mediaVo.index }?.index ?: 0
            val timestamp = System.currentTimeMillis()
            val uri: Uri? = it.mediaUri
            if (uri != null) {
                val bitmap: Bitmap
                // From Q on, the image is decoded from mediaUri; older versions read
                // mediaUriFromFile and correct its rotation, throwing if that returns null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val source: ImageDecoder.Source =
                        ImageDecoder.createSource(mContext.contentResolver, uri)
                    bitmap = ImageDecoder.decodeBitmap(source)
                } else {
                    val source = MediaStore.Images.Media.getBitmap(
                        mContext.contentResolver,
                        it.mediaUriFromFile
                    )
                    bitmap = ImageUtils.getRotatedImage(it.mediaUriFromFile!!, source) ?: throw Exception()
                }

                // The decoded bitmap is saved as a new image file, and its returned Uri is the one
                // recorded in the view model.
                val mediaUri =
                    FileUtils.saveImageFile(
                        mContext,
                        FileUtils.newFileName(),
                        "image/jpg",
                        bitmap
                    )
                if (mediaUri != null) {
                    // parseId reads the trailing numeric segment of the content Uri, which is then
                    // used to look up the folder id.
                    val id = ContentUris.parseId(mediaUri)
                    val bucketId = ImageUtils.getFolderId(mContext, id)
                    // With a highest index of 2 the capture gets 3; with an empty list it gets 1,
                    // so it is selected and sorts last.
                    mViewModel.pictureData = (
                        MediaInfo(bucketId, "samplealbum", id, mediaUri, timestamp, index+1, MediaType.IMAGE)
                    )
                }
            }
            // Runs even when no Uri came back or saving failed, so the strip is still refreshed.
            mViewModel.setRecyclerData()

            mViewModel.selectedPhotoLiveData.value = mViewModel.indexSortMediaList
        }
    }

    private fun takeCamcorderIntent() {
        val filterVideos = mViewModel.mediaList.filter { it.index > 0 }
        val count = filterVideos.count { it.mediaType == MediaType.VIDEO }
        // Counts videos already selected here plus curVideo from the arguments; with maxVideo 2,
        // curVideo 1 and one selected video, 1 + 1 = 2 and the toast is shown instead of the
        // camcorder.
        if (count + mViewModel.curVideo == mViewModel.maxVideo) {
            val toastStr = String.format(
                requireContext().getString(
                    R.string.pick_toast_max_count_video_text
                ), mViewModel.maxVideo
            )
            makeToast(toastStr)
            return
        }
        val selectArray = mViewModel.selectFilterMediaList()
        // The camcorder receives the length bounds together with the current selection.
        mBaseNavigator.requestCamcorder(min, max, selectArray)
    }

    private fun openVideoTrimmer(video: MediaInfo) {
        val args =
            Bundle().apply {
                putAll(arguments)
                putString("videoUri", video.mediaUri.toString())
                // Callers reach this only after checking that duration is non-null.
                putLong("videoDuration", video.duration!!)
            }
        mBaseNavigator.addVideoTrimFragment(args, true)
    }

    override fun onBackPressed() {
        // While playLoadingLottieState is true the user must confirm before leaving; otherwise the
        // dialog finishes at once.
        if(mViewModel.playLoadingLottieState.value == true) backPressHandle()
        else finishHandle(COMMAND_FINISH_MEDIA_DIALOG_FRAGMENT)
    }

    private fun backPressHandle() {
        CancelDialog.Builder(requireContext())
            .setCancelDescription(com.lib.videotrimmer.R.string.text_cancel)
            .setOkDescription(com.lib.videotrimmer.R.string.text_ok)
            .setDescription(com.lib.videotrimmer.R.string.text_cancel_upload_description)
            .build()
            .also { dialogFragment ->
                dialogFragment.show(childFragmentManager, null)
                // Only "ok" finishes; cancelling or any other command keeps the fragment open.
                dialogFragment.resultCommand = { command ->
                    when (command) {
                        "ok" -> finishHandle(COMMAND_FINISH_MEDIA_DIALOG_FRAGMENT)
                        "cancel" -> { }
                        else -> { }
                    }
                }
            }
    }

    private fun finishHandle( command:String ) {
        fragmentResult(Bundle().apply {
            putString("cmd", command)
        })
    }

    private fun fragmentResult(bundle: Bundle) {
        // The parent listens under this one key and branches on "cmd" to tell finish commands from
        // upload results.
        parentFragmentManager.setFragmentResult("fragmentRequestKey", bundle)
    }
}
