/*
 * Records a video message as a series of parts from the camera and merges them into one file.
 * onViewCreated parses the preset sizes, binds the views and wires the listeners. The recorder is
 * built the first time the preview texture becomes available. A tap on the record button runs a
 * three-image countdown and then starts a part. A later tap, reaching the maximum duration, or the
 * next button ends the take; when Flag_isFinish is set, stopRecord schedules the merge, whose
 * listener either opens the finish screen or restores the idle layout. Launch parameters live in
 * static fields that newInstance writes and every instance reads.
 */
package com.library.inforex.video.videoRecord.RecordMsg;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.library.inforex.video.R;
import com.library.valvora.video.gallery.VideoGallery;
import com.library.valvora.video.util.ImageUtils;
import com.library.valvora.video.util.VideoLibDefine;
import com.library.inforex.video.videoEdit.msgFinishActivity;
import com.library.inforex.video.videoRecord.MergeProgressDialog;
import com.library.inforex.video.videoRecord.SettingsDialogFragment;
import com.library.inforex.video.videoRecord.core.camera.Camera;
import com.library.inforex.video.videoRecord.core.camera.Size;
import com.library.inforex.video.videoRecord.core.recorder.CameraController;
import com.library.inforex.video.videoRecord.core.recorder.DefaultCameraPreview;
import com.library.inforex.video.videoRecord.core.recorder.VideoRecorder;
import com.library.inforex.video.videoRecord.core.recorder.VideoRecorderHandler;
import com.library.inforex.video.videoRecord.core.util.LogUtil;
import com.library.inforex.video.videoRecord.core.util.RecordGestureDetector;
import com.library.inforex.video.videoRecord.view.MultiPartRecorder;
import com.library.inforex.video.videoRecord.view.widget.MultiPartRecorderView;
import com.library.inforex.video.videoRecord.view.widget.RecordedRoundView;

import java.io.File;
import java.util.ArrayList;

public class msgRecorderFragment extends Fragment implements SettingsDialogFragment.CameraControllerView {
    private TextureView mTextureView = null;
    /**
     * Owns the camera, the per-part files and the merge. It stays null until startPreview first
     * calls initRecorder.
     */
    private MultiPartRecorder mRecorder = null;
    private View btnRecord = null;
    /**
     * Drives the part bar and raises max-duration and duration events. It keeps its own part list,
     * which each add or remove must mirror in mRecorder.
     */
    private MultiPartRecorderView mRecorderIndicator = null;

    private ImageView iv_change_exit = null;
    private ImageView iv_change_camera = null;
    private ImageView iv_change_camera_img = null;
    private Button btnNext = null;
    private Button btnRemove = null;
    private ImageView btnGallery = null;
    private RelativeLayout galleryborder = null;

    private RecordedRoundView rb_start = null;
    private ImageView iv_change_flash = null;

    /**
     * Copied from mRecorder at the end of initRecorder, so it is null before the first preview
     * starts; several handlers check for null before using it.
     */
    private CameraController mCameraController = null;

    /**
     * True while idle. The first countdown tick sets it false, and it stays false through
     * recording until a stopping tap or onPause sets it true again.
     */
    private boolean Flag_Rec_State = true;
    /**
     * Cleared by the first preview frame in onSurfaceTextureUpdated and not set again in this
     * class.
     */
    private boolean Flag_Camera_init = true;
    /**
     * True only from the first countdown tick to onFinish. While it is set, record-button taps
     * fall into the else branch and do nothing.
     */
    private boolean Flag_isRunning = false;
    /**
     * True means the torch is off, so the next flash tap turns it on. It is reset to true in
     * onPause and when switching to facing 1.
     */
    private boolean Flag_Flash_OnOff = true;
    /**
     * When true, stopRecord clears the part display and merges the parts. onPause keeps the last
     * part only while this is true.
     */
    private boolean Flag_isFinish = false;
    /**
     * Index into COUNT_IMAGE3 for the next countdown tick. It is reset to 0 after each countdown,
     * after a stopping tap and in onPause.
     */
    private int Flag_CountDown = 0;
    /**
     * Selects the three-image countdown. It is not reassigned in this class, so every tick uses
     * COUNT_IMAGE3.
     */
    private int Flag_Timer = 3;

    /**
     * Static, so a later newInstance call replaces these values for every existing instance as
     * well.
     */
    public static int mMaxTime;
    public static int mOgMaxTime;
    public static int mMinTime;

    public static String mUploadPath = "";
    public static String mMemNo = "";
    public static String mVideoType = "";
    public static String mGalleryImage = "";
    public static String mCameraPreset = "";
    public static String mMaxPreset = "";
    public static int MSG_REQUEST = 0;
    public static boolean isDelete = false;

    /**
     * Filled in init by splitting the preset strings on "x", so "1280x720" becomes {"1280",
     * "720"}. initRecorder parses the first two entries as integers.
     */
    public static String[] cameraPreset;
    public static String[] maxPreset;

    private MergeProgressDialog mDialogMergeProgress = null;
    private ProgressDialog mDialogCameraInit = null;

    private CountDownTimer countDownTimer = null;
    private OrientationEventListener orientEventListener = null;

    //카운팅 시 드로어블 배열
    private int[] COUNT_IMAGE3 = {R.drawable.valvora_videolib_shoot_count3,R.drawable.valvora_videolib_shoot_count2,R.drawable.valvora_videolib_shoot_count1};

    private String mThumbnailPath = "";
    private Thread mThumbnailThread = null;
    private Bitmap mThumbnailBitmap = null;

    /**
     * Copies every argument into the static fields and returns a new fragment. minMs is
     * integer-divided by 1000 before it is stored, so 2500 becomes 2.
     */
    public static msgRecorderFragment newInstance(int maxMs,int ogMaxMs, int minMs,String UploadPath,String MemNo , String VideoType,String galleryImage,String cameraPreset,String mMaxPreset, int requestcode,boolean isDelete)
    {
       mMaxTime = maxMs;
        mOgMaxTime = ogMaxMs;
        mMinTime = minMs / 1000;
        mUploadPath = UploadPath;
        mMemNo = MemNo;
        mVideoType = VideoType;
        mGalleryImage = galleryImage;
        mCameraPreset = cameraPreset;
        msgRecorderFragment.mMaxPreset = mMaxPreset;
        MSG_REQUEST = requestcode;
        msgRecorderFragment.isDelete = isDelete;
        return new msgRecorderFragment();
    }

    public msgRecorderFragment()
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Keeps the display on while this window is shown, so the screen timeout does not
        // interrupt a take.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Picks the layout from the current display rotation and stores the choice in the shared
        // VideoLibDefine.isLandscape flag.
        if(isLandscape())
        {
            VideoLibDefine.isLandscape = true;
            return inflater.inflate(R.layout.valvora_videolib_msg_recorder_land, container, false);
        }
        else
        {
            VideoLibDefine.isLandscape = false;
            return inflater.inflate(R.layout.valvora_videolib_msg_recorder, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initRes must bind the views before galleryImageSetting and eventListener touch them.
        // init must run first so the presets and the merge dialog exist before any recording.
        init();
        initRes(view);
        galleryImageSetting();
        eventListener(view);
    }

    private void init()
    {
        // A preset without "x" splits into a single element, and initRecorder would then fail when
        // it reads index 1.
        cameraPreset = mCameraPreset.split("x");
        maxPreset = mMaxPreset.split("x");
        mDialogMergeProgress = new MergeProgressDialog(getContext());
    }

    private void initRes(View view)
    {
        mTextureView = (TextureView) view.findViewById(R.id.textureView);
        btnRecord = view.findViewById(R.id.cbRecord);
        mRecorderIndicator = (MultiPartRecorderView) view.findViewById(R.id.recorderIndicator);
        // Both widgets get one unit of headroom over mMaxTime. For mMaxTime 30, the indicator
        // maximum is 31 and the round view maximum is 31000.
        mRecorderIndicator.setMaxDuration(mMaxTime + 1);
        mRecorderIndicator.setMinDuration(mMinTime / 1000); // mMinTime is in ms here; the indicator takes seconds

        iv_change_exit = (ImageView) view.findViewById(R.id.iv_change_exit);
        iv_change_flash = (ImageView)view.findViewById(R.id.iv_change_flash);
        iv_change_camera = (ImageView) view.findViewById(R.id.iv_change_camera);
        iv_change_camera_img = (ImageView) view.findViewById(R.id.iv_change_camera_img);
        btnNext = (Button) view.findViewById(R.id.btnNext);
        btnRemove = (Button) view.findViewById(R.id.btnRemove);
        btnGallery = (ImageView) view.findViewById(R.id.btnGallery);
        galleryborder = (RelativeLayout) view.findViewById(R.id.galleryborder);
        rb_start = (RecordedRoundView) view.findViewById(R.id.btn_rec);
        rb_start.setMax((mMaxTime+1)*1000);
    }

    private void galleryImageSetting()
    {
        // The border and rounded thumbnail appear only when an image path was passed; otherwise
        // the layout's default look stays.
        if(!TextUtils.isEmpty(mGalleryImage))
        {
            galleryborder.setBackgroundResource(R.drawable.valvora_videolib_album_border);
            ImageUtils.setRoundImage(getContext(),mGalleryImage,btnGallery );
        }
    }

    /**
     * Treats a rotation of 90 or 270 degrees from the display's natural orientation as landscape.
     * When no window manager or display is available, it falls back to the orientation in the
     * resource configuration.
     */
    public boolean isLandscape() { // 세로인지 가로인지 체크해주는 함수
        int id = Surface.ROTATION_0;
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        if (windowManager != null && windowManager.getDefaultDisplay() != null) {
            id = windowManager.getDefaultDisplay().getRotation();
            return (id == Surface.ROTATION_90 || id == Surface.ROTATION_270);
        }else{
            Configuration config = getContext().getResources().getConfiguration();
            return config.orientation == Configuration.ORIENTATION_LANDSCAPE;
        }

    }

    /**
     * Registers every listener on the bound views. onViewCreated calls it once, after initRes.
     */
    private void eventListener(View view)
    {
        mRecorderIndicator.setRecordListener(new MultiPartRecorderView.RecordListener() {
            @Override
            public void onOvertakeMinTime() {
            }

            @Override
            public void onOvertakeMaxTime(ArrayList<MultiPartRecorderView.Part> parts) {
                disableRecordButton();
                Flag_isFinish = true; //녹화가 끝났음을 알림
                stopRecord();
                btnRecord.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        enableRecordButton();
                    }
                }, 200);
            }

            @Override
            public void onDurationChange(long duration)
            {
                rb_start.setProgress(duration); // 서클 프로그래스바와 연동되도록 ( 상단에 녹화되는 비디오 길이에 맞게서 프로그래스 바가 채워짐 )
            }
        });
        // Opens the gallery picker with the same limits, presets and request code, passing
        // fileDelete as false. Its result returns under MSG_REQUEST.
        btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext() , VideoGallery.class);
                intent.putExtra("minSec", (mMinTime/1000));
				intent.putExtra("maxSec", mOgMaxTime);
                intent.putExtra("uploadPath", ""+mUploadPath);
                intent.putExtra("memNo",""+mMemNo);
                intent.putExtra("videoType", ""+mVideoType);
                intent.putExtra("cameraPreset",mCameraPreset);
                intent.putExtra("maxPreset",mMaxPreset);
                intent.putExtra("fileDelete",false);
                intent.putExtra("requestcode",MSG_REQUEST);
                startActivityForResult(intent,MSG_REQUEST);
            }
        });

        btnRecord.setOnTouchListener(new View.OnTouchListener()
        {
            // RecordGestureDetector classifies the touches; only single taps act, and both
            // long-press callbacks are empty.
            private final RecordGestureDetector mGestureDetector = new RecordGestureDetector(new RecordGestureDetector.SimpleOnGestureListener()
            {
                @Override
                public void onSingleTap(View tappedView, MotionEvent e)
                {
                    // The side controls stay hidden for the whole take until layoutinit or onPause
                    // shows them again.
                    btnGallery.setVisibility(View.GONE);
                    iv_change_camera.setVisibility(View.GONE);
                    iv_change_camera_img.setVisibility(View.GONE);
                    iv_change_exit.setVisibility(View.GONE);
                    iv_change_flash.setVisibility(View.GONE);
                    galleryborder.setVisibility(View.GONE);

                    // Locks the activity to its current orientation for the take, so rotating the
                    // device does not switch layouts mid-recording.
                    if(isLandscape())
                    {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                    else
                    {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }

                    if (Flag_Rec_State == true) // 녹화 중이 아닐때
                    {
                        // Runs for 2145 ms with a tick every 700 ms. Each tick shows the next
                        // COUNT_IMAGE3 entry, and onFinish switches the button to the recording
                        // image and starts a part.
                        countDownTimer = new CountDownTimer(2145, 700) // 3,2,1 카운트다운
                        {
                            @Override
                            public void onTick(long millisUntilFinished)
                            {
                                // The first tick moves the state out of idle, so taps during the
                                // countdown reach the else branch and are ignored while
                                // Flag_isRunning is true.
                                Flag_isRunning = true;
                                Flag_Rec_State = false;
                                rb_start.setComplete(true);

                                try {
                                    // COUNT_IMAGE3 holds three drawables, so Flag_CountDown values
                                    // 0 to 2 select them. Any extra tick would index 3; the catch
                                    // logs that instead of crashing.
                                    if(Flag_Timer == 3)
                                    {
                                        btnRecord.setBackgroundResource(COUNT_IMAGE3[Flag_CountDown]);
                                    }
                                    Flag_CountDown++;
                                }catch (ArrayIndexOutOfBoundsException e) // Array Index out of 예외처리
                                {
                                    VideoLibDefine.logE("에러==>"+e.getMessage()+"]");
                                }


                            }
                            @Override
                            public void onFinish()
                            {
                                // Flag_Rec_State stays false, so the next tap is handled as a stop
                                // request.
                                Flag_isRunning = false;
                                Flag_Rec_State = false;
                                rb_start.setComplete(false);
                                btnRecord.setBackgroundResource(R.drawable.valvora_videolib_shoot_playing2);
                                startRecord();
                                Flag_CountDown = 0;
                            }
                        }.start();
                    }
                    else // 녹화 중일때
                    {
                        if(!Flag_isRunning) // 카운트다운 진행중이 아닐때 ( 녹화를 종료할때 )
                        {
                            // Stopping is allowed only once the round view's progress passes this
                            // threshold. Below it a toast shows the minimum and recording
                            // continues.
                            if(rb_start.getCurrentPro() > mMinTime + 1500)
                            {
                                 // Setting the finished flag before stopRecord makes that call
                                 // merge the parts instead of only closing the current one.
                                 Flag_isFinish = true; //녹화가 끝났음을 알림
                                 Flag_CountDown = 0;
                                 Flag_Rec_State = true;
                                 btnRecord.setBackgroundResource(R.drawable.valvora_videolib_club_msg_df);
                                 stopRecord();
                            }
                            else
                            {
                                Toast.makeText(getActivity(),"최소 녹화시간은 "+mMinTime/1000 + "초 입니다.",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }


                }

                @Override
                public void onLongPressDown(View view, MotionEvent event) {

                }

                @Override
                public void onLongPressUp(View view, MotionEvent event) {

                }
            });

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Reports the touch as consumed exactly when the gesture detector does.
                return mGestureDetector.onTouchEvent(view, event);
            }
        });

        // Merges what has been recorded so far without calling stopRecord. It clears the indicator
        // parts and split marks the same way stopRecord's finish path does.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { // 동영상 합치기 버튼
                Flag_isFinish = true;
                mRecorderIndicator.removeAllPart(); // 옵저버 모두 제거
                rb_start.cleanSplit(); // 제거

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() { // 잠깐 텀을 줌
                    @Override
                    public void run() {
                        mRecorder.mergeVideoParts(getContext()); // 비디오 합치기
                    }
                }, 1000);
            }
        });

        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops the last part and returns the controls to the idle layout; Flag_isFinish
                // stays false, so nothing is merged.
                Flag_isFinish = false;
                layoutinit();
                rb_start.setComplete(false);
            }
        });

        iv_change_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Leaving with the flag cleared makes onPause discard the last, unfinished part.
              Flag_isFinish = false;
                getActivity().onBackPressed();
            }
        });

        // Only swaps the pressed and normal backgrounds. Returning false leaves the event
        // unconsumed, so the click listener still runs.
        iv_change_exit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        iv_change_exit.setBackgroundResource(R.drawable.valvora_videolib_shoot_clse_touch);
                        break;
                    case MotionEvent.ACTION_UP:
                        iv_change_exit.setBackgroundResource(R.drawable.valvora_videolib_shoot_clse);
                        break;
                }

                return false;
            }
        });

        iv_change_flash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped after each mode change so that the icon, the controller mode
                // and Flag_Flash_OnOff stay in step.
                if(Flag_Flash_OnOff) // 켜는거
                {
                    iv_change_flash.setBackgroundResource(R.drawable.valvora_videolib_flash_on);
                    mCameraController.setFlashMode("torch"); // 플래쉬켜기 ( 조명 켜는거 )
                    Flag_Flash_OnOff = false;
                }
                else // 끄는거
                {
                    iv_change_flash.setBackgroundResource(R.drawable.valvora_videolib_flash_off);
                    mCameraController.setFlashMode("off");
                    Flag_Flash_OnOff = true;
                }
            }
        });

        // Shows the pressed variant of whichever icon matches the current flash state, then
        // restores it on release. Returning false lets onClick run.
        iv_change_flash.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        if(Flag_Flash_OnOff)
                        {
                            iv_change_flash.setBackgroundResource(R.drawable.valvora_videolib_flash_off_touch);
                        }
                        else
                        {
                            iv_change_flash.setBackgroundResource(R.drawable.valvora_videolib_flash_on_touch);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if(Flag_Flash_OnOff)
                        {
                            iv_change_flash.setBackgroundResource(R.drawable.valvora_videolib_flash_off);
                        }
                        else
                        {
                            iv_change_flash.setBackgroundResource(R.drawable.valvora_videolib_flash_on);
                        }
                        break;
                }

                return false;
            }
        });

        // Same press-feedback pattern as the exit button, for the camera-switch icon.
        iv_change_camera.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        iv_change_camera.setBackgroundResource(R.drawable.valvora_videolib_msg_change_camera_active);
                        break;
                    case MotionEvent.ACTION_UP:
                        iv_change_camera.setBackgroundResource(R.drawable.valvora_videolib_msg_change_camera);
                        break;
                }

                return false;
            }
        });

        iv_change_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching needs the controller, which exists only after the first preview start.
                if (mCameraController == null)
                {
                    return;
                }

                Animation ani = AnimationUtils.loadAnimation(getActivity(),R.anim.valvora_videolib_ani_rotation);
                iv_change_camera_img.startAnimation(ani);

                // Facing 0 switches to 1, hides and disables the flash control, and resets the
                // flag so the torch counts as off. Any other facing switches to 0 and shows an
                // enabled flash icon in the off state.
                if(mCameraController.getCamera().getFacing() == 0) // 후면 모드
                {
                    mCameraController.setFacing(1); //전면으로 설정
                    iv_change_flash.setVisibility(View.GONE);
                    iv_change_flash.setBackgroundResource(R.drawable.valvora_videolib_flash_disable);
                    iv_change_flash.setEnabled(false);
                    Flag_Flash_OnOff = true;
                }
                else
                {
                    mCameraController.setFacing(0); //후면으로 설정
                    iv_change_flash.setVisibility(View.VISIBLE);
                    iv_change_flash.setBackgroundResource(R.drawable.valvora_videolib_flash_off);
                    iv_change_flash.setEnabled(true);
                }

            }
        });


        // The preview follows this texture: the recorder is built and the preview started when the
        // texture becomes available, and the preview is stopped when it is destroyed.
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener()
        {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height)
            {
                // A non-cancelable dialog covers camera setup until onSurfaceTextureUpdated sees a
                // frame.
                mDialogCameraInit = new ProgressDialog(getContext());
                mDialogCameraInit.setCancelable(false);
                mDialogCameraInit.setMessage("카메라 세팅중입니다.\n잠시만 기다려주세요.");
                mDialogCameraInit.show();

                startPreview();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height)
            {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface)
            {
                // The preview is stopped before the surface is released, so the camera no longer
                // renders into a released texture.
                stopPreview();
                surface.release();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface)
            {
                // Every frame dismisses the setup dialog when one exists; Flag_Camera_init only
                // records that a first frame has arrived.
                if(Flag_Camera_init)
                {
                  if (mDialogCameraInit != null)
                  {
                      mDialogCameraInit.dismiss();
                  }

                    Flag_Camera_init = false;
                }
                else
                {
                    if (mDialogCameraInit != null)
                    {
                        mDialogCameraInit.dismiss();
                    }
                }
            }


        });
        mTextureView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                // Each touch is always consumed, and handed to focus, metering and zoom in that order
                // once mCameraController exists (only after the first surface became available).
                if(mCameraController != null)
                {
                    mCameraController.setFocusAreaOnTouch(motionEvent);
                    mCameraController.setMeteringAreaOnTouch(motionEvent);
                    mCameraController.setZoomOnTouch(motionEvent);
                }
                return true;
            }
        });

    }

    /**
     * Does nothing until the recorder has been built.
     */
    private void stopPreview()
    {
        if (mRecorder != null)
        {
            mRecorder.stopPreview();
        }
    }

    /**
     * The first call builds the recorder, which also sets mCameraController; later calls reuse it.
     */
    private void startPreview()
    {
        if (mRecorder == null)
        {
            initRecorder();
        }
        mRecorder.startPreview();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // When the fragment resumes and the texture still exists, onSurfaceTextureAvailable does
        // not fire again, so the preview restarts here.
        if (mTextureView.getSurfaceTexture() != null)
        {
            startPreview();
        }
    }

    @Override
    public void onPause()
    {
        //pause 되었을때 원래 상태로
       if(!Flag_Flash_OnOff)
       {
           iv_change_flash.setBackgroundResource(R.drawable.valvora_videolib_flash_off);
           Flag_Flash_OnOff = true;
       }

        // Forces the torch off whenever the controller exists, even when the flag already said
        // off.
        if(mCameraController != null)
        {
            mCameraController.setFlashMode("off");
        }

        // Cancelling stops a pending onFinish from starting a recording after the pause.
        if(countDownTimer != null)
        {
            countDownTimer.cancel();
        }
        Flag_Rec_State = true;
        btnRecord.setBackgroundResource(R.drawable.valvora_videolib_club_msg_df); // 원래상태로 ( 카메라 , 갤러리 모양으로 )
        // If Flag_isFinish is set, this call also schedules a merge; otherwise it only ends the
        // active part.
        stopRecord();
        Flag_CountDown = 0;

        stopPreview();
        Flag_isRunning = false;
        // The flash icon stays hidden after a pause; layoutinit shows it again for facing 0.
        iv_change_flash.setVisibility(View.GONE);

        if(Flag_isFinish == false) // 녹화가 끝나지 않은 상태면 마지막 파트를 지워준다.
        {
            rb_start.cleanSplit();
            rb_start.setVisibility(View.VISIBLE);

            // The indicator and the recorder each drop their last part, keeping the two part lists
            // matched.
            if (mRecorderIndicator != null) {
                mRecorderIndicator.removeLastPart();
            }

              if (mRecorder != null) {
                  mRecorder.removeLastPart();
              }
              // Redraws the round view from the duration the indicator still holds after the
              // removal.
              rb_start.setProgress(mRecorderIndicator.getDuration());
            btnRecord.setVisibility(View.VISIBLE);
            btnRecord.setBackgroundResource(R.drawable.valvora_videolib_club_msg_df);
            galleryborder.setVisibility(View.VISIBLE);
            iv_change_camera.setVisibility(View.VISIBLE);
            btnRemove.setVisibility(View.GONE);
            iv_change_exit.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.GONE);
            btnGallery.setVisibility(View.VISIBLE);
            iv_change_camera_img.setVisibility(View.VISIBLE);
            rb_start.setComplete(false);
        }



        super.onPause();
    }

    /**
     * Resets selection, animation and scale, and blocks clicks; enableRecordButton does the same
     * but allows clicks again.
     */
    public void disableRecordButton()
    {
        btnRecord.setSelected(false);
        btnRecord.clearAnimation();
        btnRecord.setScaleX(1f);
        btnRecord.setScaleY(1f);
        btnRecord.setClickable(false);
    }

    public void enableRecordButton()
    {
        btnRecord.setSelected(false);
        btnRecord.clearAnimation();
        btnRecord.setScaleX(1f);
        btnRecord.setScaleY(1f);
        btnRecord.setClickable(true);
    }


    /**
     * Closes the active part only if recording is enabled. When Flag_isFinish is set, it also
     * clears the indicator parts and split marks and schedules the merge.
     */
    private void stopRecord() // 동영상 녹화 멈추기
    {
        if (mRecorder != null && mRecorder.isRecordEnable())
        {
            mRecorder.setRecordEnabled(false);
            mRecorderIndicator.stopRecord();

        }

        if(Flag_isFinish) // 녹화가 끝났으면 동영상 합치기
        {
            // The button stays unclickable for 1500 ms, which is 500 ms past the merge start
            // scheduled at 1000 ms.
            btnRecord.setClickable(false);
            mRecorderIndicator.removeAllPart(); // 옵저버 모두 제거
            rb_start.cleanSplit(); // 제거

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() { // 잠깐 텀을 줌
                @Override
                public void run() {
                    mRecorder.mergeVideoParts(getContext()); // 비디오 합치기
                }
            }, 1000);

           new Handler(Looper.getMainLooper()).postDelayed(new Runnable() { // 잠깐 텀을 줌
                @Override
                public void run() {
                    btnRecord.setClickable(true);
                }
            }, 1500);

        }
    }

    private void startRecord()
    {
        // A new part starts only when recording is off. The indicator receives the same part file,
        // so both sides track one part.
        if (mRecorder != null && !mRecorder.isRecordEnable())
        {
            mRecorder.setRecordEnabled(true);
            VideoLibDefine.logE("파일경로="+mRecorder.getCurrentPartFile().getPath());
            mRecorderIndicator.startRecord(mRecorder.getCurrentPartFile()); // 녹화 시작 옵저버 생성 ( 녹화 시작때 동그란원 생김 )
        }

        // Marks a split on the round view whether or not a new part was started.
        rb_start.setSplit();
    }

    private void initRecorder() {
        DefaultCameraPreview preview = new DefaultCameraPreview(mTextureView);

        int width;
        int height;

        // With the preset "1280x720", landscape gives width 1280 and height 720, and portrait
        // gives 720 and 1280.
        if(isLandscape()) // 가로값을 받아줌
        {
            width = Integer.parseInt(cameraPreset[0]);
            height = Integer.parseInt(cameraPreset[1]);
        }
        else // 세로값을 받아줌
        {
            width = Integer.parseInt(cameraPreset[1]);
            height = Integer.parseInt(cameraPreset[0]);
        }

        // The camera picture and preview sizes are built as (height, width), while the video size
        // below is (width, height).
        Camera.CameraBuilder cameraBuilder = new Camera.CameraBuilder(getActivity())
                .useDefaultConfig()
                .setFacing(VideoLibDefine.CAMERASETTING)
                .setPictureSize(new Size(height,width))
                .setPreviewSize(new Size(height,width))
                .setRecordingHint(true)
                .setFocusMode("continuous-video");


        // Parts are written to a subfolder of the public DCIM directory at 24 frames per second
        // with one channel.
        VideoRecorder.Builder recorderBuilder = new VideoRecorder.Builder(preview)
                .setCallbackHandler(new CallbackHandler())
                .setLogFPSEnable(false)
                .setCameraBuilder(cameraBuilder)
                .setOutPutPath(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), File.separator + "club5678").getAbsolutePath())
                .setFrameRate(24)
                .setVideoSize(new Size(width,height))
                .setChannelCount(1);

        mRecorder = new MultiPartRecorder.Builder(recorderBuilder)
                .addPartListener(new MultiPartRecorder.VideoPartListener()
                {
                    @Override
                    public void onRecordVideoPartStarted(MultiPartRecorder.Part part)
                    {
                      LogUtil.logd("onRecordVideoPartStarted \t" + part.toString());
                    }

                    @Override
                    public void onRecordVideoPartSuccess(MultiPartRecorder.Part part)
                    {
                       LogUtil.logd("onRecordVideoPartSuccess \t" + part.toString());
                    }

                    @Override
                    public void onRecordVideoPartFailure(final MultiPartRecorder.Part part)
                    {
                      // A failed part is removed by its path from both the indicator and the
                      // recorder, so neither keeps a part the other lacks.
                      LogUtil.loge("onRecordVideoPartFailure \t" + part.file);

                        mRecorderIndicator.removePart(part.file.getAbsolutePath());
                        mRecorder.removePart(part.file.getAbsolutePath());

                    }
                })
                .setMergeListener(new MultiPartRecorder.VideoMergeListener()
                {
                    @Override
                    public void onStart()
                    {

                       LogUtil.logd("merge onStart");
                        // Merge callbacks touch views through runOnUiThread because they may be
                        // delivered off the main thread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mDialogMergeProgress.show();
                            }
                        });

                    }

                    @Override
                    public void onSuccess(final File outFile)
                    {
                        LogUtil.logd("merge Success \t" + outFile);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Clears the finished flag and deletes a fixed cache subfolder,
                                // using the internal cache when no external cache is available. It
                                // then restores the idle layout and opens the finish screen with
                                // the merged file path.
                                Flag_isFinish = false;
                                File cacheDir = getContext().getExternalCacheDir();
                                if (cacheDir == null)
                                {
                                    cacheDir = getContext().getCacheDir();
                                }
                                removeDir(new File(cacheDir,"YeoboyaRecoder" + File.separator).getAbsolutePath());

                                if(mDialogMergeProgress != null)
                                {
                                    mDialogMergeProgress.dismiss();
                                }
                                layoutinit();

                                Intent intent = new Intent(getContext(), msgFinishActivity.class); // 완료창 띄우기
                                intent.putExtra("uploadPath",mUploadPath);
                                intent.putExtra("memNo",mMemNo);
                                intent.putExtra("fileUri",outFile.getPath());
                                intent.putExtra("minSec",mMinTime);
                                intent.putExtra("maxSec",mMaxTime);
                                intent.putExtra("videoType","msg");
                                intent.putExtra("fileDelete",isDelete);
                                intent.putExtra("requestcode",MSG_REQUEST);
                                startActivityForResult(intent,MSG_REQUEST);

                            }
                        });
                    }

                    @Override
                    public void onError(final Exception e)
                    {
                       getActivity().runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                              // On failure, a toast is shown and the layout is reset so the user
                              // can record again; the exception is only logged.
                              Toast.makeText(getActivity(),"촬영한 영상을 합치는중 오류가 발생했습니다.\n다시 한번 시도해보세요.",Toast.LENGTH_SHORT).show();

                               if(mDialogMergeProgress != null)
                               {
                                   mDialogMergeProgress.dismiss();
                               }

                               Flag_isFinish = false;
                               layoutinit();
                               rb_start.setComplete(false);
                           }
                       });
                        LogUtil.logd("merge Error \t" + e.toString());
                    }

                    @Override
                    public void onProgress(float percent)
                    {
                        LogUtil.logd("merge onProgress \t" + percent);
                    }
                })
                .setFileFilter(new MultiPartRecorder.FileFilter()
                {
                    @Override
                    public boolean filter(MultiPartRecorder.Part part)
                    {
                        // Returns true only for parts whose duration is greater than 100.
                        return part.duration > 100;
                    }
                })
                .build();

        // getCameraController, the flash and camera buttons, touch focus and zoom, and
        // setPreviewSize all read this field.
        mCameraController = mRecorder.getCameraController();
        VideoLibDefine.logE("카메라사이즈="+mCameraController.getSurfaceSize());
    }

    @Override
    public CameraController getCameraController()
    {
        return mCameraController;
    }

    @Override
    public void setPreviewSize(Size rPreviewSize) {
        // Nothing changes when the requested size equals the current camera size.
        if (rPreviewSize.equals(mCameraController.getCameraSize()))
        {
            return;
        }

        Camera.CameraBuilder cameraBuilder = mCameraController.getCameraBuilder();
        cameraBuilder.setPreviewSize(rPreviewSize);
        mCameraController.setCameraBuilder(cameraBuilder);
        // The surface size is read before the camera is closed, and the recorder gets it through
        // onSizeChanged once the camera has reopened on its preview texture.
        Size size = mCameraController.getSurfaceSize();

        mCameraController.closeCamera();
        mCameraController.openCamera(mRecorder.getPreviewTexture());

        mRecorder.onSizeChanged(size.getWidth(), size.getHeight());
        VideoLibDefine.logE("텍스쳐뷰사이즈="+size.getWidth()+"x"+size.getHeight());
    }

    /**
     * Deletes a directory tree depth first. For dir/a/b.mp4 it deletes b.mp4, then a, then dir.
     * listFiles returns null for a missing path or a plain file, and then only the path itself is
     * deleted.
     */
    public static void removeDir(String parm){
        File rmDir=new File(parm);
        VideoLibDefine.logE("처리 후 삭제경로="+rmDir.getPath());
        File[] files = rmDir.listFiles();
        if (files != null) {
            for(File file : files){
                if(file.isDirectory())
                    removeDir(file.getAbsolutePath());
                else
                    file.delete();
            }
        }
        rmDir.delete();
    }

    /**
     * Recorder callback handler that passes muxer-stopped events unchanged to the base class.
     */
    private class CallbackHandler extends VideoRecorderHandler
    {
        @Override
        protected void handleVideoMuxerStopped(String file)
        {
            super.handleVideoMuxerStopped(file);
        }
    }

    /**
     * Drops the last part from both the indicator and the recorder, redraws the progress and
     * restores the idle controls. It dereferences mRecorder without a check, so the recorder must
     * already exist.
     */
    private void layoutinit()
    {
       rb_start.cleanSplit();
       rb_start.setVisibility(View.VISIBLE);

       mRecorderIndicator.removeLastPart();
       mRecorder.removeLastPart();
       rb_start.setProgress(mRecorderIndicator.getDuration());

       btnRecord.setVisibility(View.VISIBLE);
       btnRecord.setBackgroundResource(R.drawable.valvora_videolib_club_msg_df);
       galleryborder.setVisibility(View.VISIBLE);
       iv_change_camera.setVisibility(View.VISIBLE);
       btnRemove.setVisibility(View.GONE);
       iv_change_exit.setVisibility(View.VISIBLE);
       btnNext.setVisibility(View.GONE);
       btnGallery.setVisibility(View.VISIBLE);
       iv_change_camera_img.setVisibility(View.VISIBLE);

        // The flash icon comes back only on facing 0, where the camera-switch handler also enables
        // it.
        if(mCameraController != null)
        {
            if(mCameraController.getCamera().getFacing() == 0)
            {
                iv_change_flash.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Maps a device angle onto one of four 90-degree sectors centered on 0, 90, 180 and 270, and
     * isReverse subtracts 90 from the result. For example, 100 gives 270 (180 when reversed), and
     * 330 gives 0 (270 when reversed). Negative angles fall in the first test and give 0 or 270.
     */
    private void translateLayout(int curOrientation, boolean isReverse) {
        int targetOrientation;
        if (!isReverse) {
            if (!(curOrientation >= 315 || curOrientation < 45)) {
                if (curOrientation >= 45 && curOrientation < 135) {
                    targetOrientation = 270;
                    orientationLayout(targetOrientation);
                } else if (curOrientation >= 135 && curOrientation < 225) {
                    targetOrientation = 180;
                    orientationLayout(targetOrientation);
                } else if (curOrientation >= 225 && curOrientation < 315) {
                    targetOrientation = 90;
                    orientationLayout(targetOrientation);
                }
            } else {
                targetOrientation = 0;
                orientationLayout(targetOrientation);
            }
        } else {
            if (!(curOrientation >= 315 || curOrientation < 45)) {
                if (curOrientation >= 45 && curOrientation < 135) {
                    targetOrientation = 180;
                    orientationLayout(targetOrientation);
                } else if (curOrientation >= 135 && curOrientation < 225) {
                    targetOrientation = 90;
                    orientationLayout(targetOrientation);
                } else if (curOrientation >= 225 && curOrientation < 315) {
                    targetOrientation = 0;
                    orientationLayout(targetOrientation);
                }
            } else {
                targetOrientation = 270;
                orientationLayout(targetOrientation);
            }
        }
    }

    /**
     * Applies one rotation to every control, so the buttons turn together while the layout itself
     * stays fixed.
     */
    private void orientationLayout(int targetOrientation)
    {
        rb_start.setRotation(targetOrientation);
        btnRecord.setRotation(targetOrientation);
        btnNext.setRotation(targetOrientation); // 합치기 버튼
        btnRemove.setRotation(targetOrientation); // 다시찍기 버튼
        btnRecord.setRotation(targetOrientation);
        btnGallery.setRotation(targetOrientation);
        iv_change_exit.setRotation(targetOrientation);
        iv_change_camera.setRotation(targetOrientation);
        iv_change_flash.setRotation(targetOrientation);
        iv_change_camera_img.setRotation(targetOrientation);
    }

}
