/*
 * Hosts a video-recording screen: it builds a GL preview and a CameraRecorder on resume and tears
 * both down on pause, on destroy or when the lens is switched. A record-state LiveData from the
 * view model decides each step. It starts or stops the recorder, runs a blinking timer icon, and
 * on finish returns the clip to the host activity. Camera switching is split into two steps: the
 * toggleClick flag is set before release, and the recorder listener rebuilds preview and recorder
 * once the camera thread ends.
 */
package com.lib.camera.fragment

import android.content.Intent
import android.graphics.drawable.TransitionDrawable
import android.opengl.GLSurfaceView
import android.os.Build
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.daasuu.camerarecorder.CameraRecordListener
import com.daasuu.camerarecorder.CameraRecorder
import com.daasuu.camerarecorder.CameraRecorderBuilder
import com.daasuu.camerarecorder.LensFacing
import com.lib.camera.CameraNavigator
import com.lib.camera.R
import com.lib.camera.base.BaseFragment
import com.lib.camera.databinding.FragmentCameraBinding
import com.lib.camera.extensions.showToast
import com.lib.camera.state.RecordState
import com.lib.camera.util.FileUtil
import com.lib.camera.viewmodel.CameraViewModel
import com.lib.videotrimmer.model.MediaInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CameraFragment : BaseFragment<CameraViewModel, FragmentCameraBinding>() {

    override val viewModel: CameraViewModel by viewModels()

    private var glSurfaceView: GLSurfaceView? = null
    private var cameraRecorder: CameraRecorder? = null
    private var isFlashOn: Boolean = false
    var toggleClick = false
    /**
     * Holds the blink-animation coroutine so stopHandle can cancel it; timerTextAnimationHandle
     * replaces it on each start.
     */
    private var job: Job = lifecycleScope.launch { }
    var tempUploadFileList = arrayListOf<MediaInfo>()

    override val resId: Int get() {
        return R.layout.fragment_camera
    }

    override fun initBinding() {
        binding.apply {
            vm = viewModel
            lifecycleOwner = this@CameraFragment
        }
    }

    override fun isBackPressCallback() = true

    override fun onBackPressedCallback() {
        viewModel.closeActivityHandle(parentFragmentManager)
    }

    /**
     * initPreview must run before initRecorder, because the builder takes the glSurfaceView that
     * initPreview creates.
     */
    override fun onResume() {
        super.onResume()
        initPreview()
        initRecorder()
        initClickListeners()
        initData()
    }

    override fun onPause() {
        releaseRecording()
        viewModel.pause()
        super.onPause()
    }

    override fun onDestroy() {
        releaseRecording()
        super.onDestroy()
    }

    /**
     * The upload list replaces tempUploadFileList only when the extra is present. The time limits
     * fall back to 10000 and 60000 and are narrowed to Int before updateTime.
     */
    private fun initData() {
        requireActivity().intent?.let { intent ->

            val minSeconds = intent.getLongExtra(
                "minSeconds",
                10000L
            ).toInt()
            val maxSeconds = intent.getLongExtra(
                "maxSeconds",
                60000L
            ).toInt()

            @Suppress("DEPRECATION")
            val uploadList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getParcelableArrayListExtra(
                    "uploadList", MediaInfo::class.java
                )
            else
                intent.getParcelableArrayListExtra("uploadList")

            uploadList?.let {
                tempUploadFileList.clear()
                tempUploadFileList.addAll(it)
            }

            viewModel.updateTime(
                min = minSeconds, max = maxSeconds
            )
        }
    }

    override fun observeState() {
        viewModel.recordState.observe(viewLifecycleOwner) {
            when (it) {
                is RecordState.UnInitialize -> initHandle()
                is RecordState.StartRecording -> startHandle(it.path)
                is RecordState.StopRecording -> stopHandle()
                is RecordState.Finish -> finishHandle(it.path)
                is RecordState.Error -> errorHandle()
            }
        }
    }

    private fun initHandle() {
        viewModel.init()
    }

    private fun startHandle(path: String?) {
        timerTextAnimationHandle()
        cameraRecorder?.start(path)
    }

    private fun stopHandle() {
        job.takeIf { it.isActive }?.cancel()
        cameraRecorder?.stop()
        transitionDrawable.resetTransition()
    }

    /**
     * With a non-null path, the fragment closes with an intent carrying type "videoCamera" and a
     * bundle under "extra". Because intent is then set, the null branch is skipped. A null path
     * clears the clips and closes without data.
     */
    private fun finishHandle(path: String?) = lifecycleScope.launch {
        var intent: Intent? = null
        path?.let {
            val duration = FileUtil.getVideoDuration(requireContext(), path)

            intent = Intent().apply {
                Bundle().apply {
                    putString("videoUri", path)
                    putLong("videoDuration", duration)
                    putParcelableArrayList("uploadList", tempUploadFileList)
                }.also {
                    putExtra("type", "videoCamera")
                    putExtra("extra", it)
                }
            }

            close(intent)
        }

        if (intent == null) {
            viewModel.clearClips()
            close()
        }
    }

    private fun errorHandle() {
        showToast("에러가 발생하였습니다!")
    }

    /**
     * Each loop pass takes 700 ms: a 350 ms forward transition, a 700 ms wait, then a reset and a
     * 350 ms reverse. It repeats until stopHandle cancels job.
     */
    private fun timerTextAnimationHandle() {
        val transitionDrawable = transitionDrawable
        job = lifecycleScope.launch {
            while (true) {
                binding.textTime.setCompoundDrawablesWithIntrinsicBounds(
                    transitionDrawable, null, null, null
                )
                transitionDrawable.startTransition(350)
                delay(700)
                transitionDrawable.resetTransition()
                transitionDrawable.reverseTransition(350)
            }
        }
    }

    /**
     * The host activity must implement CameraNavigator, or this cast throws.
     */
    internal fun close(data: Intent? = null) {
        (requireActivity() as CameraNavigator).finishActivity(data)
    }

    private fun initClickListeners() = lifecycleScope.launch {
        binding.apply {
            btnClose.setOnClickListener {
                viewModel.closeActivityHandle(parentFragmentManager)
            }

            btnFlashSwitch.setOnClickListener {
                switchFlashMode()
            }

            btnCameraChangeSwitch.setOnClickListener {
                switchCamera()
            }

            btnRecordRemoveClip.setOnClickListener {
                viewModel.removeClipHandle(parentFragmentManager)
            }
        }
    }

    /**
     * A single drawable instance is shared by the blink loop and stopHandle's reset. The first
     * access needs an attached context.
     */
    private val transitionDrawable by lazy {
        AppCompatResources.getDrawable(
            requireContext(), R.drawable.transition_record_oval_solid
        ) as TransitionDrawable
    }

    /**
     * Clears the container and adds a fresh GLSurfaceView, which initRecorder then binds to.
     */
    internal fun initPreview() {
        with(binding.preview) {
            removeAllViews()
            glSurfaceView = null
            glSurfaceView = GLSurfaceView(context).also {
                addView(it)
            }
        }
    }

    /**
     * Kept as a field so the chosen lens survives pause and resume, when the recorder is rebuilt.
     */
    private var lensFacing = LensFacing.BACK
    internal fun initRecorder() {
        cameraRecorder = CameraRecorderBuilder(requireActivity(), glSurfaceView)
            .cameraRecordListener(cameraRecordListener)
            .lensFacing(lensFacing)
            .build()

        // Each rebuild resets the flash state to off, so isFlashOn and the icon match a new
        // recorder.
        flashSwitchButtonHandle(
            flag = false, resId = R.drawable.ico_flash_off
        )

        binding.btnCameraChangeSwitch.setImageResource(R.drawable.ico_rotate)

    }

    private fun switchFlashMode() {
        cameraRecorder?.let { recorder ->
            if (!recorder.isFlashSupport) return

            recorder.switchFlashMode()
            recorder.changeAutoFocus()

            // Example: with isFlashOn false, the icon becomes ico_flash_on and isFlashOn becomes
            // true.
            val drawableId = if (isFlashOn) R.drawable.ico_flash_off else R.drawable.ico_flash_on
            flashSwitchButtonHandle(!isFlashOn, drawableId)
        }
    }

    /**
     * isFlashOn changes only when this coroutine runs, not when the call returns.
     */
    private fun flashSwitchButtonHandle(flag: Boolean, resId: Int) = lifecycleScope.launch {
        isFlashOn = flag
        binding.btnFlashSwitch.setImageResource(resId)
    }

    //클릭리스너
    private fun switchCamera() {
        // 녹화 중지 -> 카메라 전환 -> 카메라 재시작
        toggleClick = true

        // toggleClick must already be true here, so that onCameraThreadFinish rebuilds instead of
        // staying released.
        releaseRecording()
        lensFacing = if (lensFacing == LensFacing.FRONT) LensFacing.BACK else LensFacing.FRONT
    }

    /**
     * Both references are nulled, so a second call does nothing; onPause and onDestroy may both
     * call it.
     */
    private fun releaseRecording() {
        cameraRecorder?.let { recorder ->
            recorder.stop()
            recorder.release()
            cameraRecorder = null
        }

        glSurfaceView?.let { glView ->
            glView.onPause()
            binding.preview.removeView(glView)
            glSurfaceView = null
        }
    }

    /**
     * Only onCameraThreadFinish acts. It rebuilds preview and recorder when a lens switch is
     * pending, then clears the flag so releases from onPause do not trigger a rebuild.
     */
    private val cameraRecordListener by lazy {
        object : CameraRecordListener {
            override fun onGetFlashSupport(flashSupport: Boolean) {}
            override fun onRecordComplete() {}
            override fun onRecordStart() {}
            override fun onError(exception: Exception) {}
            override fun onCameraThreadFinish() {
                if (toggleClick) {
                    launch {
                        initPreview()
                        initRecorder()
                    }
                }
                toggleClick = false
            }
        }
    }
}
