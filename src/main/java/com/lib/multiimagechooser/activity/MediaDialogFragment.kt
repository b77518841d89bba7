/*
 * Hosts a full-screen media flow in one dialog. It reads a MediaPickInfoVo from its arguments and,
 * by its type, either adds a picker, image editor or video trimmer into R.id.framelayout, or
 * starts the system camera or CameraActivity through a single activity result launcher. Child
 * fragments reach back through MediaDialogFragmentNavigator, found with getInterface. They also
 * post fragment results on "fragmentRequestKey", whose "cmd" string picks dismiss, the upload
 * callback or child removal. Callbacks and pending photo URIs live in companion fields shared by
 * every instance, so getInstance has to set them before the dialog is shown.
 */
package com.lib.multiimagechooser.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ContentUris
import android.content.Intent
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import com.lib.camera.CameraActivity
import com.lib.multiimagechooser.R
import com.lib.multiimagechooser.common.model.MediaPickInfoVo
import com.lib.multiimagechooser.common.model.MediaResult
import com.lib.multiimagechooser.common.utils.FileUtils
import com.lib.multiimagechooser.common.utils.ImageUtils
import com.lib.multiimagechooser.databinding.FragmentDialogBinding
import com.lib.videotrimmer.fragment.VideoTrimFragment
import com.lib.videotrimmer.model.MediaInfo
import com.lib.videotrimmer.model.MediaType
import com.lib.videotrimmer.viewmodel.SharedViewModel

class MediaDialogFragment : DialogFragment(), MediaDialogFragmentNavigator {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var mBinding: FragmentDialogBinding
    /**
     * These three fields are set only by the add methods. After a restored onCreate they stay null
     * until an add method runs again, and removeFragment then does nothing for them.
     */
    var mediaFragment: MediaPickFragment? = null
    var imageEditFragment: ImageEditFragment? = null
    var videoTrimFragment: VideoTrimFragment? = null

    /**
     * Scoped to this dialog fragment; the dialog's back press is forwarded to it instead of
     * cancelling.
     */
    private val sharedViewModel: SharedViewModel by viewModels()
    private lateinit var mediaPickInfoVo: MediaPickInfoVo

    /**
     * Built lazily on the first registration; a "cmd" value not listed here is ignored.
     */
    private val fragmentResultListener: FragmentResultListener by lazy {
        FragmentResultListener { _, result ->
            when (result.getString("cmd")) {
                "finishDialog" -> {
                    this.dismiss()
                }
                "resultJson" -> {
                    // A result without a "resultJson" string does not reach the callback.
                    result.getString("resultJson")?.let { uploadResultCallback(it) }
                }
                "finishMediaPickFragment" -> {
                    removeFragment(mediaFragment)
                }
                "finishImageEditFragment" -> {
                    removeFragment(imageEditFragment)
                }
                "finishVideoTrimFragment" -> {
                    removeFragment(videoTrimFragment)
                }
            }
        }
    }

    companion object {

        /**
         * Static state for one pending camera capture; requestCamera fills it and the launcher
         * callback consumes it and clears it.
         */
        var takePhotos: ((MediaResult) -> Unit)? = null
        var takePhotoUri: Uri? = null
        var takePhotoUriFromFile: Uri? = null
        lateinit var sendPhotos: (List<Uri>, Int) -> Unit
        lateinit var uploadResultCallback: (result: String) -> Unit

        /**
         * Clearing the pending capture here keeps a callback left by an earlier dialog from firing
         * in this one.
         */
        fun getInstance(sendPhotos: (List<Uri>, Int) -> Unit): MediaDialogFragment {
            this.sendPhotos = sendPhotos
            takePhotos = null
            takePhotoUri = null
            takePhotoUriFromFile = null
            return MediaDialogFragment()
        }

        fun getInstance(uploadResultCallback: (result: String) -> Unit): MediaDialogFragment {
            this.uploadResultCallback = uploadResultCallback
            takePhotos = null
            takePhotoUri = null
            takePhotoUriFromFile = null
            return MediaDialogFragment()
        }

        /**
         * Children call this with themselves; it yields the parent fragment only when that parent
         * implements the navigator, otherwise null.
         */
        fun getInterface(fragment: Fragment): MediaDialogFragmentNavigator? {
            return when (val parent = fragment.parentFragment) {
                is MediaDialogFragmentNavigator -> parent
                else -> null
            }
        }
    }

    private lateinit var requestLauncher: ActivityResultLauncher<Intent>
    /**
     * True when recreated from saved state; the child fragment manager then restores children
     * itself, so initView skips adding them or relaunching a camera.
     */
    private var isRestored = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before initView, which reads it.
        isRestored = savedInstanceState != null
        // registerForActivityResult has to be called before the fragment reaches the started
        // state, so this stays in onCreate.
        initResultLauncher()
        initView()
        // Runs before onCreateDialog, which reads the resulting theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_fullscreen)
        isCancelable = true
    }

    private fun initResultLauncher() {
        requestLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result?.data?.getStringExtra("cmd") != null) {
                    when (mediaPickInfoVo.type) {
                        "videoCamera", "imageCamera" -> {
                            dismiss()
                        }
                    }
                }

                // A result with an "extra" bundle, as from the recorder, opens the trimmer on the
                // back stack. Any other result goes to the pending photo callback once and then
                // clears it.
                val bundle = result?.data?.getBundleExtra("extra")
                if (bundle != null) {
                    // putAll overwrites keys already in the returned bundle with the dialog's
                    // argument values of the same name.
                    bundle!!.putAll(arguments)
                    addVideoTrimFragment(bundle!!, true)
                } else {
                    takePhotos?.invoke(
                        MediaResult(
                            result.resultCode,
                            result?.data,
                            takePhotoUri,
                            takePhotoUriFromFile
                        )
                    )
                    takePhotos = null
                    takePhotoUri = null
                    takePhotoUriFromFile = null
                }
            }
    }

    private fun initView() {
        val bundle = arguments
        if (arguments != null) {
            // The typed getParcelable is used on API 33 and above, the untyped one below; without
            // the parcelable the method returns before the result listener is registered.
            mediaPickInfoVo = Build.VERSION.SDK_INT.let {
                if (it >= Build.VERSION_CODES.TIRAMISU) {
                    bundle!!.getParcelable(
                        "image_multichooser_info",
                        MediaPickInfoVo::class.java
                    )
                } else {
                    bundle!!.getParcelable("image_multichooser_info")
                }
            } ?: return
            // getLong yields 0 when the key is absent.
            val minSeconds = bundle!!.getLong("minSeconds")
            val maxSeconds = bundle!!.getLong("maxSeconds")

            if (!isRestored) when (mediaPickInfoVo.type) {
                "videoGallery" -> {
                    addImagePickFragment(bundle!!)
                }
                "imageGallery" -> {
                    addImagePickFragment(bundle!!)
                }
                "multiGallery" -> {
                    addImagePickFragment(bundle!!)
                }
                "videoCamera" -> {
                    requestCamcorder(minSeconds, maxSeconds)
                }
                "imageCamera" -> {
                    runCamera(mediaPickInfoVo)
                }
                "videoTrim" -> {
                    addVideoTrimFragment(bundle!!, false)
                }
                else -> {
                    // An unknown type also returns early, so no result listener is registered.
                    return
                }
            }

            // Tied to this fragment's lifecycle, so it is dropped when the dialog is destroyed and
            // registered again on recreation.
            childFragmentManager.setFragmentResultListener(
                "fragmentRequestKey",
                this,
                fragmentResultListener
            )
        }
    }

    /**
     * On RESULT_OK it decodes the captured photo and saves it as a new image through FileUtils. It
     * then opens the editor on a one-item list without a back stack entry. A cancelled capture
     * goes to popBackStack(false), which dismisses when no child entry is stacked.
     */
    private fun runCamera(mediaPickInfoVo: MediaPickInfoVo) {
        requestCamera { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.mediaUri?.let { mediaUri ->

                    val bitmap = Build.VERSION.SDK_INT.let {
                        // From API 29 (Q) the photo is decoded from the content URI; below that it
                        // is read through the file URI and passed to ImageUtils.getRotatedImage.
                        if (it >= Build.VERSION_CODES.Q) {
                            val source = ImageDecoder.createSource(
                                requireContext().contentResolver,
                                mediaUri
                            )
                            ImageDecoder.decodeBitmap(source)
                        } else {
                            ImageUtils.getRotatedImage(
                                result.mediaUriFromFile!!,
                                MediaStore.Images.Media.getBitmap(
                                    requireContext().contentResolver,
                                    result.mediaUriFromFile
                                )
                            )
                        }
                    } ?: throw Exception()


                    // If saving returns null, nothing is added and the dialog stays open.
                    FileUtils.saveImageFile(
                        requireContext(),
                        FileUtils.newFileName(),
                        "image/jpg",
                        bitmap
                    )?.let { photoUri ->
                        val id = ContentUris.parseId(photoUri)
                        val bucketId = ImageUtils.getFolderId(requireContext(), id)
                        val bucketName = "mediaalbum"
                        val displayName = FileUtils.getDisplayNameFromUri(requireContext(), photoUri)

                        addImageEditFragment(
                            Bundle().apply {
                                // Arguments go in first so the puts below replace any keys with
                                // the same name.
                                putAll(arguments)
                                putParcelableArrayList(
                                    "image_multichooser_list", arrayListOf(
                                        MediaInfo(
                                            bucketId,
                                            bucketName,
                                            id,
                                            photoUri,
                                            0,
                                            1,
                                            MediaType.IMAGE,
                                            displayName
                                        )
                                    )
                                )
                                putParcelable("image_multichooser_info", mediaPickInfoVo)
                                putInt("defaultIndex", 1)
                            }, false
                        )
                    }
                }
            } else {
                popBackStack(false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog, container, false)
        return mBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the theme set by setStyle and sends back presses to the view model, so back does
        // not cancel the dialog by default.
        return object : Dialog(requireContext(), theme) {
            @SuppressLint("RestrictedApi")
            override fun onBackPressed() {
                sharedViewModel.onBackPress()
            }
        }
    }

    override fun addImagePickFragment(bundle: Bundle) {
        mediaFragment = null
        mediaFragment = MediaPickFragment().apply {
            arguments = bundle
        }

        // Uses add, not replace, so an earlier child stays beneath; the picker gets no back stack
        // entry.
        childFragmentManager.beginTransaction().add(
            R.id.framelayout, mediaFragment!!
        ).commit()
    }

    override fun addImageEditFragment(bundle: Bundle, addToBackStack: Boolean) {
        imageEditFragment = null
        imageEditFragment = ImageEditFragment().apply {
            arguments = bundle
        }

        val fragmentTransaction =
            childFragmentManager.beginTransaction().add(
                R.id.framelayout, imageEditFragment!!
            )
        // Only entries added here can be undone by popBackStack; without one, popBackStack(false)
        // dismisses the dialog.
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(ImageEditFragment::class.java.name)
        }
        fragmentTransaction.commit()
    }

    override fun addVideoTrimFragment(bundle: Bundle, addToBackStack: Boolean) {
        videoTrimFragment = null
        videoTrimFragment = VideoTrimFragment().apply {
            arguments = bundle
        }

        val fragmentTransaction =
            childFragmentManager.beginTransaction()
                .add(
                    R.id.framelayout, videoTrimFragment!!
                )

        if (addToBackStack) {
            fragmentTransaction.addToBackStack(VideoTrimFragment::class.java.name)
        }
        fragmentTransaction.commit()
    }

    override fun requestCamera(callback: (MediaResult) -> Unit) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePictureIntent.resolveActivity(requireContext().packageManager)
        val photoFile = FileUtils.createImageFile(requireContext())
        // The pending state is stored before launch because the launcher callback reads it from
        // the companion fields, not from the result.
        takePhotos = callback
        takePhotoUri = FileUtils.getFromFile(requireContext(), photoFile)
        // The file URI is kept for the decoding path below API 29, which reads from this URI
        // instead of the content URI.
        takePhotoUriFromFile = Uri.fromFile(photoFile)
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri)
        requestLauncher.launch(takePictureIntent)
    }

    override fun requestCamcorder(min: Long, max: Long, uploadList: List<MediaInfo>?) {
        val intent = Intent(requireContext(), CameraActivity::class.java)
        intent.apply {
            putExtra("minSeconds", min)
            putExtra("maxSeconds", max)
            // The upload list extra is added only when a list is passed.
            uploadList?.let {
                putParcelableArrayListExtra("uploadList", ArrayList(uploadList))
            }
        }
        requestLauncher.launch(intent)
    }

    override fun callSendPhotos(photos: List<MediaInfo>, bundleCheck: Int) {
        // Keeps the input order, mapping each MediaInfo to its mediaUri.
        val list = photos.map { photos -> photos.mediaUri }
        sendPhotos(list, bundleCheck)
    }

    override fun popBackStack(forceClose: Boolean) {
        // Example: after an imageCamera capture the editor is added without a back stack entry, so
        // the count is 0 and the dialog is dismissed.
        if (forceClose == false && childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            dismiss()
        }
    }

    // Camera flows close the whole dialog; gallery and trim flows only drop the child fragment
    private fun removeFragment(fr: Fragment?): Fragment? {
        // Returns the fragment passed in, or null when given null.
        fr?.let {
            when (mediaPickInfoVo.type) {
                "videoGallery", "imageGallery", "multiGallery", "videoTrim" -> {
                    childFragmentManager.beginTransaction().remove(fr).commit()
                    // popBackStack runs asynchronously and pops the top entry of the child back
                    // stack.
                    childFragmentManager.popBackStack()

                }
                "videoCamera", "imageCamera" -> {
                    this.dismiss()
                }
                else -> {
                    return it
                }
            }
        }

        return fr
    }
}
