/*
 * Runs a video trim screen. It reads the source video and upload settings from its arguments,
 * drives an ExoPlayer from the view model's player state, and turns trim and upload states into
 * file creation, upload calls and fragment results. The view model's UnInitialize states lead to
 * view model init and player setup. TrimStart makes this fragment create an output file and hand
 * its path to trimRequestAsync, and TrimEnd passes the trimmed file plus the player's size,
 * duration and position to uploadFile. Every result leaves through the parent fragment manager
 * under one request key, with a "cmd" entry naming the outcome.
 */
package com.lib.videotrimmer.fragment

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.lib.videotrimmer.R
import com.lib.videotrimmer.base.BaseFragment
import com.lib.videotrimmer.databinding.FragmentVideoTrimBinding
import com.lib.videotrimmer.extensions.cancelIfActive
import com.lib.videotrimmer.extensions.makeToast
import com.lib.videotrimmer.model.MediaInfo
import com.lib.videotrimmer.state.PlayerState
import com.lib.videotrimmer.state.VideoTrimState
import com.lib.videotrimmer.util.FileUtil
import com.lib.videotrimmer.viewmodel.SharedViewModel
import com.lib.videotrimmer.viewmodel.VideoTrimViewModel
import com.lib.videotrimmer.wiget.RangeViewMode
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class VideoTrimFragment : BaseFragment<VideoTrimViewModel, FragmentVideoTrimBinding>(),
    CoroutineScope, SharedViewModel.BackPressedListener , VideoTrimViewModel.VideoPlayerNavigator {

    companion object {
        const val COMMAND_FINISH_MEDIA_DIALOG_FRAGMENT = "finishDialog"
        const val COMMAND_FINISH_VIDEO_TRIM_FRAGMENT = "finishVideoTrimFragment"
    }

    /**
     * Filled from the "minSeconds" and "videoDuration" arguments, default 0; both go to
     * viewModel.init, and duration also bounds the thumbnail range.
     */
    private var min: Long = 0L
    private var duration: Long = 0L

    /**
     * memNo through subUrl are only forwarded unchanged to makeFileUploader when a trim ends.
     */
    private var memNo: Int = 0
    private var uploadType: String = ""
    private var baseUrl: String = ""
    private var photoBaseUrl: String = ""
    private var videoBaseUrl: String = ""
    private var subUrl: String = ""
    private lateinit var uri: Uri

    // Created on first use, so pausing or releasing before initPlayer still works
    private val exoPlayer: SimpleExoPlayer by lazy {
        SimpleExoPlayer.Builder(requireContext()).build()
    }

    /**
     * Launches through this scope run on the main thread and are tied to job.
     */
    override val coroutineContext: CoroutineContext
        get () = Dispatchers.Main + job

    /**
     * Has its own Job, so clearJob can cancel the output-file work in startTrimHandle without
     * touching other coroutines.
     */
    private val ioDispatcherContext: CoroutineContext = Dispatchers.IO + Job()

    override val viewModel: VideoTrimViewModel by viewModels()

    /**
     * Scoped to the parent fragment, so the back-press listener stack is shared with the parent
     * rather than owned by this fragment.
     */
    private val sharedViewModel: SharedViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private val mediaList: MutableList<MediaInfo> = mutableListOf()

    override val resId: Int = R.layout.fragment_video_trim

    override fun initArguments() {
        arguments?.let {
            uri = Uri.parse(it.getString("videoUri"))
            min = it.getLong("minSeconds", 0L)
            duration = it.getLong("videoDuration", 0L)

            memNo = it.getInt("memNo", 0)
            uploadType = it.getString("type", "")
            baseUrl = it.getString("baseUrl", "")
            photoBaseUrl = it.getString("photoBaseUrl", "")
            videoBaseUrl = it.getString("videoBaseUrl", "")
            subUrl = it.getString("subUrl", "")

            // API 33 and later use the typed overload; older versions use the untyped one. A
            // missing list leaves mediaList empty.
            val getMedia: ArrayList<MediaInfo>? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    it.getParcelableArrayList("uploadList", MediaInfo::class.java)
                else
                    it.getParcelableArrayList("uploadList")
            getMedia?.let { media -> mediaList.addAll(media) }
        }
    }

    override fun initBinding() {
        binding.vm = viewModel
        binding.lifecycleOwner = this
        // Paired with popStackBackPressedListener in onDestroyView, so this fragment only receives
        // back presses while its view exists.
        sharedViewModel.addBackPressedListener(this)
    }


    private fun backPressHandle() {
        val cancelDialog = CancelDialog.Builder(requireContext())
            .setCancelDescription(R.string.text_cancel)
            .setOkDescription(R.string.text_ok)
            .setDescription(R.string.text_cancel_upload_description)
            .build()

        cancelDialog.show(childFragmentManager, null)
        // "cancel" does nothing and keeps the trim screen open; "ok" asks the parent to close the
        // whole media dialog.
        cancelDialog.resultCommand = {
            when (it) {
                "cancel" -> {}
                "ok" -> finishHandle(COMMAND_FINISH_MEDIA_DIALOG_FRAGMENT)
            }
        }
    }


    private fun finishHandle(command: String) {
        val bundle = Bundle().apply {
            putString("cmd", command)
        }

        fragmentResult(bundle)
    }


    override fun onResume() {
        super.onResume()
        viewModel.resume()
    }


    override fun onPause() {
        pausePlayer()
        // Pausing first means the position handed to the view model is where playback actually
        // stopped.
        viewModel.pause(exoPlayer.currentPosition)
        super.onPause()
    }


    override fun onDestroyView() {
        sharedViewModel.popStackBackPressedListener()
        // The player is detached from the view before it is stopped and released, then the IO work
        // is cancelled.
        binding.playerView.player = null

        exoPlayer.stop()
        exoPlayer.release()
        clearJob()

        super.onDestroyView()
    }


    private fun clearJob() = ioDispatcherContext.cancelIfActive()


    override fun observeData() {
        viewModel.rangeViewMode.onResult { rangeViewMode ->
            when (rangeViewMode) {
                // Entering trim mode resets the seek bar to 0; other modes leave it where it is.
                RangeViewMode.TRIM_MODE -> binding.seekBar.progress = 0

                else -> {}
            }
        }
    }


    override fun observeState() {
        playerStateFetch()
        trimStateFetch()
        loadingLottieFetch()
    }


    private fun trimStateFetch() {
        viewModel.videoTrimStateLiveData.observe(this@VideoTrimFragment) { state ->
            when (state) {
                is VideoTrimState.UnInitialize -> initTrimHandle()
                is VideoTrimState.TrimStart -> startTrimHandle()
                is VideoTrimState.TrimEnd -> endTrimHandle(state.path)

                is VideoTrimState.Upload.Success -> uploadSuccessHandle(state.data)
                is VideoTrimState.Upload.Failed -> uploadFailedHandle(state.error)

                is VideoTrimState.Finish -> finishHandle(state.command ?: COMMAND_FINISH_MEDIA_DIALOG_FRAGMENT)
                is VideoTrimState.Error -> errorTrimHandle(state.error)
                is VideoTrimState.Loading -> {}
            }
        }
    }


    private fun initTrimHandle() {
        // Passing this as the navigator lets the view model read currentDuration and isPlaying
        // from the player.
        viewModel.init(min, duration, uri, this)
        viewModel.setVideoCurrentPosition()
    }


    /**
     * FileUtil builds a file name from "trim.mp4" in the "trim-video" directory on the IO context.
     * Only the absolute path comes back, and the trim request then starts on the main thread.
     */
    private fun startTrimHandle() = lifecycleScope.launch {
        val dest = withContext(ioDispatcherContext) {
            val randomFileName = FileUtil.createFileName("trim.mp4")

            val outputFile = FileUtil.createFile(
                context = requireContext(),
                dir = "trim-video",
                fileName = randomFileName
            )

            outputFile.absolutePath
        }

        viewModel.trimRequestAsync(uri, dest)
    }


    private fun endTrimHandle(path: String?) {
        // A null path skips the upload entirely and sends no result.
        path?.let {
            val uploader = viewModel.makeFileUploader(memNo,uploadType, baseUrl, photoBaseUrl, videoBaseUrl, subUrl)

            // Width and height come from the player's current video size, so they describe the
            // source being played.
            val width = exoPlayer.videoSize.width.toLong()
            val height = exoPlayer.videoSize.height.toLong()
            val trimVideoUri = Uri.fromFile(File(it))

            viewModel.uploadFile(mediaList, trimVideoUri, uploader, width, height, exoPlayer.duration, exoPlayer.currentPosition)
        }
    }


    private fun errorTrimHandle(throwable: Throwable?) {
        makeToast(R.string.text_failed_trim)
    }


    private fun uploadSuccessHandle(json: String) {
        val bundle = Bundle().apply {
            // The parent reads "cmd" as "resultJson" and takes the upload response from the entry
            // of the same name.
            putString("cmd", "resultJson")
            putString("resultJson", json)
        }

        fragmentResult(bundle)
    }


    private fun uploadFailedHandle(throwable: Throwable?) {
        makeToast(R.string.text_failed_upload)
    }


    private fun fragmentResult(bundle: Bundle) {
        // Finish commands and upload results all share "fragmentRequestKey", so the parent tells
        // them apart only by "cmd".
        parentFragmentManager.setFragmentResult("fragmentRequestKey", bundle)
    }


    @SuppressLint("UnsafeOptInUsageError")
    private fun playerStateFetch() {
        viewModel.playerState.observe(this@VideoTrimFragment) { state ->
            when (state) {
                is PlayerState.UnInitialize -> initPlayer()
                is PlayerState.Play -> startPlayer(state.seek)
                is PlayerState.Pause -> pausePlayer()
            }
        }
    }


    @SuppressLint("UnsafeOptInUsageError")
    private fun initPlayer() = lifecycleScope.launch {
        binding.playerView.player = exoPlayer
        val item = MediaItem.fromUri(uri)

        // Five thumbnails are requested across the whole range, from 0 to duration.
        viewModel.setThumbnailList(uri, 0L, duration, 5)

        // The item is only set here with single-item looping; prepare and play wait until a Play
        // state reaches startPlayer.
        exoPlayer.apply {
            setMediaItem(item)
            repeatMode = Player.REPEAT_MODE_ONE
        }
    }


    @SuppressLint("UnsafeOptInUsageError")
    private fun startPlayer(seek: Long?) {
        exoPlayer.apply {
            // A null seek keeps the current position. prepare runs before every play, so the first
            // Play state also loads the media.
            seek?.let { exoPlayer.seekTo(it) }

            prepare()
            play()
        }
    }


    private fun pausePlayer() = exoPlayer.pause()


    private fun loadingLottieFetch() {
        viewModel.playLoadingLottie.observe(this@VideoTrimFragment) {
            // A true loading flag pauses playback; false does not resume it.
            if (it) exoPlayer.pause()
        }
    }


    override fun onClose() {
        // Removes only this fragment, without sending a result to the parent.
        parentFragmentManager.beginTransaction().remove(this@VideoTrimFragment).commit()
    }


    override fun onSeekChanged(seek: Long) {
        exoPlayer.seekTo(seek)
    }

    override fun onBackPressed() {
        // While the loading flag is true, back asks for confirmation through CancelDialog.
        // Otherwise the close-trim command goes straight to the parent.
        if (viewModel.playLoadingLottie.value == true) {
            backPressHandle()
        } else {
            finishHandle(COMMAND_FINISH_VIDEO_TRIM_FRAGMENT)
        }
    }

    /**
     * Reads the player's live position in milliseconds each time the view model asks.
     */
    override val currentDuration: Long get() {
        return exoPlayer.currentPosition
    }

    override val isPlaying: Boolean get() {
        return exoPlayer.isPlaying
    }

}
