/*
 * Shows the chosen photos in a horizontal ViewPager2 so each can be cropped, and reports back to
 * its parent fragment through fragment results. initView reads the photo list, pick info and
 * upload settings from the arguments and hands them, with the dialog navigator and itself, to the
 * view model; the view model's photoList then feeds the pager title and photoResponseLiveData
 * refreshes the pager. Cropping launches CroppyActivity through a launcher registered in onCreate,
 * and its result rewrites the Uri of the current page. Back presses arrive through the
 * parent-scoped SharedViewModel and either finish at once or ask for confirmation first.
 */
package com.lib.multiimagechooser.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.quariria.imagecrop.main.CropRequest
import com.quariria.imagecrop.main.CroppyActivity
import com.quariria.imagecrop.util.file.FileCreator
import com.quariria.imagecrop.util.file.FileOperationRequest
import com.lib.multiimagechooser.R
import com.lib.multiimagechooser.activity.adapter.ImagePagerAdapter
import com.lib.multiimagechooser.base.BaseFragment
import com.lib.multiimagechooser.common.model.MediaPickInfoVo
import com.lib.multiimagechooser.databinding.FragmentImageEditBinding
import com.lib.videotrimmer.fragment.CancelDialog
import com.lib.videotrimmer.model.MediaInfo
import com.lib.videotrimmer.viewmodel.SharedViewModel
import kotlinx.coroutines.launch

class ImageEditFragment : BaseFragment<FragmentImageEditBinding, ImageEditFragmentViewModel>(),
    ImageEditFragmentNavigator, SharedViewModel.BackPressedListener {

    /**
     * Values sent under the "cmd" key of the fragment result: the first closes only this edit
     * screen, the second is sent when the confirmation dialog's ok is tapped.
     */
    companion object {
        const val COMMAND_FINISH_IMAGE_EDIT_FRAGMENT = "finishImageEditFragment"
        private const val COMMAND_FINISH_MEDIA_DIALOG_FRAGMENT = "finishDialog"
    }

    override val mViewModel: ImageEditFragmentViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so it is shared with anything else scoping it to that parent;
     * requireParentFragment throws IllegalStateException if this fragment is not a child fragment.
     */
    private val sharedViewModel: SharedViewModel by viewModels({ requireParentFragment() })

    override fun getLayoutResourceId(): Int
        = R.layout.fragment_image_edit

    override fun initDataBinding() {
        mBinding.viewModel = mViewModel
        mBinding.lifecycleOwner = viewLifecycleOwner
        val viewpager = mBinding.editImageViewpager
        val adapter = ImagePagerAdapter()
        viewpager.adapter = adapter
        viewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Keeps the title counter in step with the page, so position 0 of a 3-photo list shows
        // "1/3".
        viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mBinding.editTitleCount.text = "${position + 1}/${mViewModel.photoList.size}"
            }
        })
        // Any new value, including the same list reassigned after a crop, redraws every page
        // rather than one item.
        mViewModel.photoResponseLiveData.observe(this) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        // Setup runs only when the list, the pick info and the navigator are all present;
        // otherwise the view model stays uninitialized and no back listener is added.
        arguments?.let {
            // API 33 added the typed getters; older releases use the untyped, deprecated ones.
            val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(
                    "image_multichooser_list",
                    MediaInfo::class.java
                )
            } else
                @Suppress("DEPRECATION") it.getParcelableArrayList("image_multichooser_list")
            if (list != null) {
                val imageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(
                        "image_multichooser_info",
                        MediaPickInfoVo::class.java
                    )
                } else
                    @Suppress("DEPRECATION") it.getParcelable("image_multichooser_info")
                if (imageInfo != null) {
                    val navigator = MediaDialogFragment.getInterface(this)
                    if (null != navigator) {

                        // Missing keys give an empty string or 0 rather than null.
                        val cmd = it.getString("cmd", "")
                        val memNo = it.getInt("memNo", 0)
                        val type = it.getString("type", "")
                        val baseUrl = it.getString("baseUrl", "")
                        val photoBaseUrl =
                            it.getString("photoBaseUrl", "")
                        val videoBaseUrl =
                            it.getString("videoBaseUrl", "")
                        val subUrl =
                            it.getString("subUrl", "")
                        sharedViewModel.addBackPressedListener(this)
                        mViewModel.init(
                            requireActivity().applicationContext,
                            navigator,
                            this,
                            imageInfo,
                            list,
                            cmd,
                            memNo,
                            type,
                            baseUrl,
                            photoBaseUrl,
                            videoBaseUrl,
                            subUrl
                        )
                        // Posted to run after the pager's pending layout; photoList.size is one
                        // past the last index and ViewPager2 clamps it to the last page, so with 4
                        // photos the pager opens on the fourth.
                        mBinding.editImageViewpager.post {
                            mBinding.editImageViewpager.setCurrentItem(mViewModel.photoList.size, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Set in onCreate because registerForActivityResult may only be called before the fragment is
     * started.
     */
    private lateinit var requestCrop: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestCrop =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val mediaInfo =
                    mViewModel.photoList[currentImageIndex()] as MediaInfo
                val croppedImageUri = result.data?.data!!
                mediaInfo.mediaUri = croppedImageUri
                mViewModel.photoResponseLiveData.value = mViewModel.photoList
            }
        }
    }


    override fun onDestroyView() {
        sharedViewModel.popStackBackPressedListener()
        super.onDestroyView()
    }


    override fun currentImageIndex(): Int {
        return mBinding.editImageViewpager.currentItem
    }

    /**
     * Crops the page now shown, from its present Uri into a new randomly named file; the request
     * travels in the extras under "KEY_CROP_REQUEST" and the outcome returns to the callback set
     * in onCreate.
     */
    override fun openCropPickPhoto() {
        val mediaInfo =
            mViewModel.photoList[currentImageIndex()] as MediaInfo

        //source裁切來源
        //destination裁切完成 目標檔案地址
        val request = CropRequest.Manual(
            sourceUri = mediaInfo.mediaUri,
            destinationUri = Uri.fromFile(
                FileCreator.createFile(
                    request = FileOperationRequest.createRandom(),
                    context = requireActivity().applicationContext
                )
            )
        )
        val bundle = Bundle()
        bundle.putParcelable(
            "KEY_CROP_REQUEST",
            request
        )
        val intent = Intent(context, CroppyActivity::class.java)
        intent.putExtras(bundle)
        requestCrop.launch(intent)
    }

    override fun callUploadResult(resultJson: String) {
        // lifecycleScope runs on the main thread and skips the block once the fragment is
        // destroyed.
        lifecycleScope.launch {
            val bundle =
                Bundle()
            bundle.putString(
                "cmd",
                "resultJson"
            )
            bundle.putString(
                "resultJson",
                resultJson
            )
            fragmentResult(bundle)
        }
    }

    override fun onBackPressed() {
        // While the loading state is true the user must confirm before leaving; otherwise the edit
        // screen closes at once.
        if (mViewModel.playLoadingLottieState.value == true) {
            backPressHandle()
        } else {
            finishHandle(COMMAND_FINISH_IMAGE_EDIT_FRAGMENT)
        }
    }

    private fun backPressHandle() {
        val builder = CancelDialog.Builder(requireContext())
            .setCancelDescription(com.lib.videotrimmer.R.string.text_cancel)
            .setOkDescription(com.lib.videotrimmer.R.string.text_ok)
            .setDescription(com.lib.videotrimmer.R.string.text_cancel_upload_description)

        val dialog = builder.build()
        dialog.show(childFragmentManager, null)
        // "cancel" leaves everything as it was, while "ok" sends the command that closes the whole
        // media dialog.
        dialog.resultCommand = {
            when (it) {
                "cancel" -> {

                }

                "ok" -> {
                    finishHandle(COMMAND_FINISH_MEDIA_DIALOG_FRAGMENT)
                }
            }
        }
    }

    private fun finishHandle(command: String) {
        val bundle = Bundle()
        bundle.putString(
            "cmd",
            command
        )
        fragmentResult(bundle)
    }

    /**
     * Every result, finish command or upload result, goes to the parent fragment manager under
     * "fragmentRequestKey" and is told apart by its "cmd" value.
     */
    private fun fragmentResult(bundle: Bundle) {
        parentFragmentManager.setFragmentResult(
            "fragmentRequestKey",
            bundle
        )
    }
}
