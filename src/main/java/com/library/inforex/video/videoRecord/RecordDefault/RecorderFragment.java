/*
 * Runs a multi-part video recording screen on top of a TextureView preview and a
 * MultiPartRecorder, which is built the first time a preview surface is available. Each tap on the
 * record button starts or stops one part, either at once or after a 3, 5 or 10 second countdown.
 * Each kept part adds a duration row to a RecyclerView and a split on the round progress view,
 * while MultiPartRecorderView tracks the total length and forces a stop and merge at the maximum.
 * Next merges the parts once the minimum is reached; a successful merge opens FinishActivity, and
 * its result is handed back through the host activity. Boolean flags such as RECORD_STATE,
 * COUNT_STATE and COMPLETE_FLAG are shared by the listeners and lifecycle methods and decide which
 * controls are shown.
 */
package com.library.inforex.video.videoRecord.RecordDefault;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.library.inforex.video.R;
import com.library.valvora.video.gallery.VideoGallery;
import com.library.valvora.video.util.ImageUtils;
import com.library.valvora.video.util.StringUtils;
import com.library.valvora.video.util.VideoLibDefine;
import com.library.inforex.video.videoEdit.FinishActivity;
import com.library.inforex.video.videoRecord.MergeProgressDialog;
import com.library.inforex.video.videoRecord.SettingsDialogFragment;
import com.library.inforex.video.videoRecord.core.camera.Camera;
import com.library.inforex.video.videoRecord.core.camera.Size;
import com.library.inforex.video.videoRecord.core.effects.EffectsManager;
import com.library.inforex.video.videoRecord.core.recorder.CameraController;
import com.library.inforex.video.videoRecord.core.recorder.DefaultCameraPreview;
import com.library.inforex.video.videoRecord.core.recorder.VideoRecorder;
import com.library.inforex.video.videoRecord.core.recorder.VideoRecorderHandler;
import com.library.inforex.video.videoRecord.core.util.LogUtil;
import com.library.inforex.video.videoRecord.core.util.RecordGestureDetector;
import com.library.inforex.video.videoRecord.timeList.RecyclerItemClickListener;
import com.library.inforex.video.videoRecord.timeList.VerticalAdapter;
import com.library.inforex.video.videoRecord.timeList.timeData;
import com.library.inforex.video.videoRecord.view.MultiPartRecorder;
import com.library.inforex.video.videoRecord.view.widget.MultiPartRecorderView;
import com.library.inforex.video.videoRecord.view.widget.RecordedRoundView;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Implements CameraControllerView through getCameraController and setPreviewSize, so the settings
 * dialog opened from ivSettings can reach the camera controller.
 */
public class RecorderFragment extends Fragment implements SettingsDialogFragment.CameraControllerView {
    /**
     * Taken from mRecorder at the end of initRecorder, so it is null until the preview surface has
     * first become available; the touch and camera-switch handlers check for that.
     */
    private CameraController mCameraController = null;
    private TextureView mTextureView = null;
    /**
     * Created lazily by startPreview and kept across pause and resume; only its preview is stopped
     * and restarted.
     */
    private MultiPartRecorder mRecorder = null;
    private View btnRecord = null;
    private MultiPartRecorderView mRecorderIndicator = null;
    private ImageView iv_change_exit = null;
    private TextView textballon_info = null;
    private ImageView timmer_toast_non = null, iv_change_camera = null, iv_change_camera_img = null, iv_change_timer = null, iv_change_flash = null, btnNext = null, btnRemove = null, btnGallery = null;
    private RelativeLayout galleryborder = null;
    private ImageView img_countDown = null, play_circle = null, list_bottom = null;
    private TextView tv_time = null;
    private RelativeLayout timebox = null;

    private RecyclerView removeList = null;
    private VerticalAdapter verticalAdapter;
    private ArrayList<timeData> timeData;

    private View ring = null;
    private RecordedRoundView rb_start = null;
    /**
     * RECORD_STATE true means the next tap starts a part and false means a part is running.
     * FLASH_ON_OFF true means the torch is off. COUNT_STATE is true while a countdown runs.
     * COMPLETE_FLAG true means the screen is being left for the gallery or a merge, so onPause
     * leaves the buttons alone. FLAG_GET_IMAGE records whether the gallery thumbnail loaded, which
     * decides whether the album border is restored.
     */
    private boolean RECORD_STATE = true, FLASH_ON_OFF = true, COUNT_STATE = false, CAMERA_INIT = true, COMPLETE_FLAG = false, FLAG_GET_IMAGE = false;
    /**
     * Screen size in pixels and the density, read once in init and used only to place timebox in
     * orientationLayout.
     */
    private int width, height;
    private float dp;

    /**
     * FLAG_TIME is the countdown length in seconds and cycles 0, 3, 5, 10. COUTDOUWN indexes the
     * countdown image arrays and goes back to 0 whenever a countdown ends or recording stops.
     */
    private int FLAG_TIME = 0, COUTDOUWN = 0;

    private ImageView list_home, timmer_toast;
    private EffectsManager mEffectsManager;
    /**
     * Elapsed-realtime stamp of the last tap accepted while recording was enabled; repeat taps are
     * measured against it.
     */
    private long mLastClickTime = 0;
    private MergeProgressDialog mergeProgressDialog = null;
    /**
     * These static fields are filled by newInstance before the fragment exists, so every instance
     * shares the latest values. The strings are forwarded to the gallery and finish screens.
     */
    public static String mUploadPath = "";
    public static String mMemNo = "";
    public static String mVideoType = "";
    public static String mGalleryImage = "";
    public static String mCameraPreset = "";//카메라 pixel
    /**
     * Holds mCameraPreset split on "x" in init; for example "1280x720" gives "1280" at index 0 and
     * "720" at index 1, and initRecorder parses both indexes as integers.
     */
    public static String[] cameraPreset = new String[]{};
    public static String mMaxPreset = ""; //전체 길이 pixel
    public static String[] maxPreset = new String[]{};
    public static int mMinTime;
    /**
     * mMaxTime sets the maximums of the indicator and the round progress view, and goes to
     * FinishActivity; mOGMaxTime is only forwarded to the gallery screen as maxSec.
     */
    public static int mMaxTime;
    public static int mOGMaxTime;
    public static int REQUEST_CODE;
    /**
     * Forwarded to FinishActivity as fileDelete after a merge, while the gallery screen always
     * gets false.
     */
    public static boolean deleteMode;
    private ProgressDialog initCameraSettingDialog = null;
    /**
     * Main-looper handler used to show the merge dialog from the merge onStart callback.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    //타이머
    private Animation animationFade;
    /**
     * Each array lists the countdown images from the highest number down to one, so on the n-th
     * tick index COUTDOUWN shows the seconds left; FLAG_TIME picks which array is used.
     */
    private int[] COUNT_IMAGE3 = new int[]{R.drawable.valvora_videolib_timer_txt3, R.drawable.valvora_videolib_timer_txt2, R.drawable.valvora_videolib_timer_txt1};
    private int[] COUNT_IMAGE5 = new int[]{R.drawable.valvora_videolib_timer_txt5, R.drawable.valvora_videolib_timer_txt4
            , R.drawable.valvora_videolib_timer_txt3, R.drawable.valvora_videolib_timer_txt2, R.drawable.valvora_videolib_timer_txt1};
    private int[] COUNT_IMAGE10 = new int[]{R.drawable.valvora_videolib_timer_txt10, R.drawable.valvora_videolib_timer_txt9, R.drawable.valvora_videolib_timer_txt8, R.drawable.valvora_videolib_timer_txt7
            , R.drawable.valvora_videolib_timer_txt6, R.drawable.valvora_videolib_timer_txt5, R.drawable.valvora_videolib_timer_txt4, R.drawable.valvora_videolib_timer_txt3
            , R.drawable.valvora_videolib_timer_txt2, R.drawable.valvora_videolib_timer_txt1};

    private CountDownTimer countDownTimer = null;

    /**
     * Writes the arguments into the static fields and returns a fragment with no arguments bundle.
     * MinSec is turned into whole seconds by integer division, so 5500 becomes 5, while MaxSec and
     * OGSecond are stored unchanged.
     */
    public static RecorderFragment newInstance(int MaxSec, int OGSecond, int MinSec, String uploadPath, String memNo, String videoType
            , String galleryImage, String cameraPreset, String MaxPreset, int requestCode, boolean fileDeleteMode) {
        mMaxTime = MaxSec;
        mOGMaxTime = OGSecond;
        mMinTime = MinSec / 1000;
        mUploadPath = uploadPath;
        mMemNo = memNo;
        mVideoType = videoType;
        mGalleryImage = galleryImage;
        mCameraPreset = cameraPreset;
        mMaxPreset = MaxPreset;
        REQUEST_CODE = requestCode;
        deleteMode = fileDeleteMode;
        return new RecorderFragment();
    }

    /**
     * Timer balloon images for 3, 5 and 10 seconds and for timer off, in that order; onCreateView
     * fills it to match the orientation and the timer click handler indexes it.
     */
    private int[] mTimerMsg = new int[]{};//이미지 텍스트말풍선

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the display on while the window carries this flag, so the screen does not sleep
        // during a long recording.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The layout and balloon set are chosen once at view creation from the display rotation,
        // and the same choice is stored in VideoLibDefine.isLandscape.
        if (isLandscape()) {
            VideoLibDefine.isLandscape = true;
            mTimerMsg = new int[]{R.drawable.valvora_videolib_timer_textballon_wd3, R.drawable.valvora_videolib_timer_textballon_wd5, R.drawable.valvora_videolib_timer_textballon_wd10, R.drawable.valvora_videolib_timer_textballon_wdclse};
            return inflater.inflate(R.layout.valvora_videolib_fragment_multi_part_recorder_land, container, false);
        } else {
            VideoLibDefine.isLandscape = false;
            mTimerMsg = new int[]{R.drawable.valvora_videolib_timer_textballon_3, R.drawable.valvora_videolib_timer_textballon_5, R.drawable.valvora_videolib_timer_textballon_10, R.drawable.valvora_videolib_timer_textballon_clse};
            return inflater.inflate(R.layout.valvora_videolib_fragment_multi_part_recorder, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters here. init splits the presets and creates playDurationList, initRes finds
        // the views and builds the list, galleryImageSetting needs btnGallery, and eventListener
        // attaches handlers to all of those views.
        super.onViewCreated(view, savedInstanceState);
        init();
        initRes(view);
        galleryImageSetting();
        eventListener(view);
    }

    private void init() {
        // Both presets are expected in "WxH" form; initRecorder reads indexes 0 and 1 of
        // cameraPreset as integers.
        cameraPreset = mCameraPreset.split("x");
        maxPreset = mMaxPreset.split("x");

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
        dp = getResources().getDisplayMetrics().density;
        // Created once here, then shown and dismissed by the merge callbacks set up in
        // initRecorder.
        mergeProgressDialog = new MergeProgressDialog(getContext());
        // Durations in milliseconds of the kept parts, one per row in timeData. The file filter
        // appends to it and the delete dialog removes from it.
        playDurationList = new ArrayList<>();
    }

    private void initRes(View view) {
        //TextureView 셋팅
        mTextureView = view.findViewById(R.id.textureView);
        //녹화 버튼
        btnRecord = view.findViewById(R.id.cbRecord);
        //최대녹화분 상단바
        mRecorderIndicator = view.findViewById(R.id.recorderIndicator);
        // The indicator gets mMaxTime plus one, in line with the extra 1000 added to rb_start's
        // maximum below, and the minimum in the whole seconds computed by newInstance.
        mRecorderIndicator.setMaxDuration(mMaxTime + 1);
        mRecorderIndicator.setMinDuration(mMinTime);
        //나가기
        iv_change_exit = view.findViewById(R.id.iv_change_exit);
        //말풍선
        textballon_info = view.findViewById(R.id.textballon_info);
        //카메라교체 이미지
        iv_change_camera_img = view.findViewById(R.id.iv_change_camera_img);
        //타이머시간
        timmer_toast = view.findViewById(R.id.timmer_toast);
        timmer_toast_non = view.findViewById(R.id.timmer_toast_non);
        //카메라교체
        iv_change_camera = view.findViewById(R.id.iv_change_camera);
        //타이머
        iv_change_timer = view.findViewById(R.id.iv_change_timer);
        //플래쉬
        iv_change_flash = view.findViewById(R.id.iv_change_flash);
        //다음
        btnNext = view.findViewById(R.id.btnNext);
        //삭제
        btnRemove = view.findViewById(R.id.btnRemove);
        //갤러리
        btnGallery = view.findViewById(R.id.btnGallery);
        //테두리
        galleryborder = view.findViewById(R.id.galleryborder);
        //카운트다운
        img_countDown = view.findViewById(R.id.img_countDown);
        //list_home
        list_home = view.findViewById(R.id.list_home);
        list_bottom = view.findViewById(R.id.list_bottom);
        play_circle = view.findViewById(R.id.play_circle);
        //시간
        tv_time = view.findViewById(R.id.tv_time);
        timebox = view.findViewById(R.id.timebox);

        //리스트
        removeList = view.findViewById(R.id.removeList);
        //빨간색 링
        ring = view.findViewById(R.id.cbRecord_ring);
        //원형 진행도
        rb_start = view.findViewById(R.id.btn_rec);
        // The ring's maximum is mMaxTime seconds in milliseconds plus one extra second.
        rb_start.setMax(mMaxTime * 1000 + 1000);

        // Must run after removeList, list_home and list_bottom have been found, because it
        // attaches listeners to all three.
        timeRecyclerViewSetting();
        // Load animation
        aniplayGrow = AnimationUtils.loadAnimation(getActivity(), R.anim.valvora_videolib_ani_grow);
    }

    /**
     * Sets up the vertical list of part durations. The adapter is created here but is attached to
     * removeList only when rows change: in the file filter, the delete dialog and RecordClear.
     */
    private void timeRecyclerViewSetting() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        removeList.setLayoutManager(linearLayoutManager);
        verticalAdapter = new VerticalAdapter();
        timeData = new ArrayList<>();

        removeList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), removeList, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Only a tap on the last row, the newest part, opens the delete dialog, matching
                // the dialog's rule that only the last part is removed.
                if ((timeData.size() - 1) == position) {
                    removeAlertDialog();
                }
            }
        }));

        // View.setOnScrollChangeListener exists from API 23. Older devices use RecyclerView's
        // scroll-state callback instead, which fires when the scroll state changes rather than on
        // every offset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            removeList.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    autoScroll();
                }
            });
        } else {
            removeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    autoScroll();
                }
            });
        }
        list_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeList.scrollToPosition(0);
            }
        });
        list_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps to the row of the newest part.
                removeList.scrollToPosition(verticalAdapter.getItemCount() - 1);
            }
        });

        // Both arrows start hidden; autoScroll decides their visibility after scrolling.
        list_home.setVisibility(View.GONE);
        list_bottom.setVisibility(View.GONE);
    }

    //자동스크롤
    private void autoScroll() {
        // The top arrow shows when the list can scroll back up and the bottom arrow when it can
        // scroll down. With no rows, or content no taller than the list, both stay hidden. For
        // example, at the very end canScrollVertically(1) is false, so only list_home is shown.
        if (timeData.size() == 0) {
            list_home.setVisibility(View.GONE);
            list_bottom.setVisibility(View.GONE);
        } else if (removeList.computeVerticalScrollRange() <= removeList.getHeight()) { //스크롤바가 없을때
            list_home.setVisibility(View.GONE);
            list_bottom.setVisibility(View.GONE);
        } else if (!removeList.canScrollVertically(1)) { //끝
            list_home.setVisibility(View.VISIBLE);
            list_bottom.setVisibility(View.GONE);
        } else if (!removeList.canScrollVertically(-1)) { //처음
            list_home.setVisibility(View.GONE);
            list_bottom.setVisibility(View.VISIBLE);
        } else {//중간
            list_home.setVisibility(View.VISIBLE);
            list_bottom.setVisibility(View.VISIBLE);
        }
    }

    private void galleryImageSetting() {
        // Runs only when a gallery image path was passed; otherwise btnGallery keeps its layout
        // background and FLAG_GET_IMAGE stays false.
        if (!TextUtils.isEmpty(mGalleryImage)) {
            galleryborder.setBackgroundResource(R.drawable.valvora_videolib_album_border);
            ImageUtils.setRoundImage(getContext(), mGalleryImage, btnGallery);
            // The memory cache is bypassed for this load. The listener records the outcome in
            // FLAG_GET_IMAGE, which Remove, onPause, the delete dialog and RecordClear later read
            // to decide on the album border.
            Glide.with(this).load(mGalleryImage)
                    .apply(new RequestOptions().dontAnimate().skipMemoryCache(true))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // On failure the default gallery button drawable is used and the
                            // border is removed.
                            FLAG_GET_IMAGE = false;
                            btnGallery.setBackgroundResource(R.drawable.valvora_videolib_gallery_btn);
                            galleryborder.setBackground(null);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            FLAG_GET_IMAGE = true;
                            galleryborder.setBackgroundResource(R.drawable.valvora_videolib_album_border);
                            btnGallery.setScaleType(ImageView.ScaleType.FIT_XY);
                            btnGallery.setBackground(new ShapeDrawable(new OvalShape()));
                            // Clipping to the oval outline needs API 21, where
                            // View.setClipToOutline first appeared.
                            if (Build.VERSION.SDK_INT >= 21) {
                                btnGallery.setClipToOutline(true);
                            }
                            // Returning false lets Glide carry on normally, so the loaded drawable
                            // is still set into btnGallery.
                            return false;
                        }
                    }).into(btnGallery);
        }
    }

    /**
     * Enables an OrientationEventListener whose readings, 0 to 359 degrees or -1 when the angle is
     * unknown, go straight to translateLayout.
     */
    private void orientationSetting() {

        OrientationEventListener orientationEventListener = new OrientationEventListener(getContext(), SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int rotation) {
                translateLayout(rotation);
            }
        };

        orientationEventListener.enable();
        orientationEventListener.canDetectOrientation();
    }

    private void eventListener(View view) {
        //최대시간 녹화 리스너
        mRecorderIndicator.setRecordListener(new MultiPartRecorderView.RecordListener() {
            @Override
            public void onDurationChange(long duration) {
                // Called as the total recorded length changes. The label shows mm:ss via
                // transTimeFormat, and the round view gets the same milliseconds against its
                // maximum of mMaxTime * 1000 + 1000.
                tv_time.setText("" + transTimeFormat(duration));
                rb_start.setProgress(duration);
            }

            @Override
            public void onOvertakeMinTime() {

            }

            @Override
            public void onOvertakeMaxTime(ArrayList<MultiPartRecorderView.Part> partList) {
                //녹화 초기화
                recordStop(true, true);
                // The clock reset and merge are posted 500 ms after the stop, so they run after
                // the current part has been stopped; RecordClear(true) then merges every part.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tv_time.setText("00:00");
                        RecordClear(true);
                    }
                }, 500);
            }
        });
        //갤러리
        btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the screen as being left so that onPause keeps the current buttons. The
                // gallery gets the minimum in seconds and mOGMaxTime, unlike FinishActivity, which
                // gets milliseconds and mMaxTime.
                COMPLETE_FLAG = true;
                Intent intent = new Intent(getContext(), VideoGallery.class);
                intent.putExtra("minSec", mMinTime);
                intent.putExtra("maxSec", mOGMaxTime);
                intent.putExtra("uploadPath", "" + mUploadPath);
                intent.putExtra("memNo", "" + mMemNo);
                intent.putExtra("videoType", "" + mVideoType);
                intent.putExtra("cameraPreset", mCameraPreset);
                intent.putExtra("maxPreset", mMaxPreset);
                intent.putExtra("requestcode", REQUEST_CODE);
                intent.putExtra("fileDelete", false);
                // The result comes back through onActivityResult with the same REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        //녹화 시작부분
        btnRecord.setOnTouchListener(new View.OnTouchListener() {
            // Only single taps drive recording; both long-press callbacks are empty.
            private final RecordGestureDetector mGestureDetector = new RecordGestureDetector(new RecordGestureDetector.SimpleOnGestureListener() {
                @Override
                public void onSingleTap(View view, MotionEvent e) {
                    // Only while recording is enabled, a tap that comes within 1100 ms of the last
                    // accepted tap is dropped, and only such accepted taps update the stamp. Taps
                    // that start a part skip this check.
                    if (mRecorder != null && mRecorder.isRecordEnable()) {
                        if ((SystemClock.elapsedRealtime() - mLastClickTime) <= 900 + 200) { //더블클릭 예외처리
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                    }
                    // Every accepted tap first hides Next, Remove and Gallery and locks the
                    // orientation to the current one. RecordClear and the delete dialog, once no
                    // parts remain, release the lock back to SENSOR.
                    btnNext.setVisibility(View.GONE);
                    btnRemove.setVisibility(View.GONE);
                    btnGallery.setVisibility(View.GONE);
                    galleryborder.setBackground(null);
                    if (isLandscape()) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    // There are three cases: a tap during a countdown cancels it, a tap while idle
                    // starts a countdown or a part, and a tap while recording stops the part.
                    if (COUNT_STATE) {//타이머 동작할때
                        if (countDownTimer != null)
                            countDownTimer.cancel();
                        // Passing true shows Next and Remove; passing false for CountStop clears
                        // COUNT_STATE and the countdown image.
                        recordStop(true, false);
                    } else {
                        if (RECORD_STATE) {

                            // With a timer set, the top controls are hidden at once and the part
                            // starts only in onFinish.
                            if (FLAG_TIME != 0) {
                                layoutVisibleState(false);
                                COUNT_STATE = true;
                                img_countDown.setVisibility(View.VISIBLE);
                                // Padding each second to 1015 ms keeps one tick per image. For 3
                                // seconds the total is 3045 ms, so ticks come near 3045, 2045 and
                                // 1045 ms left and show indexes 0, 1 and 2 (images 3, 2, 1). The
                                // last 45 ms then runs out without a tick, and onFinish follows.
                                countDownTimer = new CountDownTimer(FLAG_TIME * 1015, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        btnRecord.setBackgroundResource(R.drawable.valvora_videolib_timer_clse);// 타이머 숫자가 오르면서 이미지 변경 해줌
                                        //페이드아웃
                                        animationFade = AnimationUtils.loadAnimation(getActivity(), R.anim.valvora_videolib_ani_fade_out);
                                        img_countDown.setAnimation(animationFade);
                                        VideoLibDefine.logE("타이머==>" + millisUntilFinished + " " + COUTDOUWN + " " + FLAG_TIME);
                                        try {
                                            // FLAG_TIME picks the array, and each tick shows the
                                            // next image and moves COUTDOUWN on. A tick past the
                                            // end of the array is caught and logged, and the
                                            // counter is not advanced.
                                            if (FLAG_TIME == 3) {
                                                img_countDown.setBackgroundResource(COUNT_IMAGE3[COUTDOUWN]);
                                            } else if (FLAG_TIME == 5) {
                                                img_countDown.setBackgroundResource(COUNT_IMAGE5[COUTDOUWN]);
                                            } else if (FLAG_TIME == 10) {
                                                img_countDown.setBackgroundResource(COUNT_IMAGE10[COUTDOUWN]);
                                            }
                                            COUTDOUWN++;
                                        } catch (ArrayIndexOutOfBoundsException e) {
                                            VideoLibDefine.logE("에러==>" + e.getMessage() + "]");
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        //플레이아이콘 깜빡임
                                        Animation aniFadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.valvora_videolib_ani_play_fade);
                                        play_circle.startAnimation(aniFadeIn);
                                        // Same steps as the no-timer start below, plus clearing
                                        // the countdown state; RECORD_STATE false makes the next
                                        // tap stop the part.
                                        RECORD_STATE = false;
                                        btnRecord.setBackgroundResource(R.drawable.valvora_videolib_img_stop);
                                        startRecord();
                                        layoutVisibleState(false);
                                        COUNT_STATE = false;
                                        img_countDown.setBackground(null);
                                        img_countDown.setVisibility(View.GONE);
                                        COUTDOUWN = 0;
                                        btnNext.setVisibility(View.GONE);
                                        btnRemove.setVisibility(View.GONE);
                                    }
                                }.start();

                            } else {
                                COUTDOUWN = 0;
                                //플레이아이콘 깜빡임
                                Animation aniFadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.valvora_videolib_ani_play_fade);
                                play_circle.startAnimation(aniFadeIn);
                                RECORD_STATE = false;
                                btnRecord.setBackgroundResource(R.drawable.valvora_videolib_img_stop);
                                startRecord();
                                layoutVisibleState(false);
                                btnNext.setVisibility(View.GONE);
                                btnRemove.setVisibility(View.GONE);
                            }

                        } else {
                            // A tap while recording stops the part and shows Next and Remove.
                            // CountStop is true, so the countdown state is left as it is.
                            recordStop(true, true);
                        }
                    }
                }

                @Override
                public void onLongPressDown(View view, MotionEvent e) {
                }

                @Override
                public void onLongPressUp(View view, MotionEvent e) {
                }
            });

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Every touch goes through the gesture detector, and its return value decides
                // whether the event is consumed.
                return mGestureDetector.onTouchEvent(view, event);
            }
        });
        //확인
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next needs one second more than the minimum. With mMinTime 5 the total must
                // reach 6000 ms; below that a toast is shown and nothing is merged.
                if (((mMinTime * 1000) + 1000) > mRecorderIndicator.getDuration()) {
                    Toast.makeText(getContext(), mMinTime + "초이상 동영상을 등록할 수 있습니다.", Toast.LENGTH_SHORT).show();
                } else {
                    // Merges all parts; the merge listener in initRecorder then opens
                    // FinishActivity or, on error, discards the parts.
                    RecordClear(true);
                }
            }
        });
        //이전삭제
        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no recorded length, Remove just returns the screen to its empty state with
                // the gallery button. Otherwise the delete dialog opens only when timeData and the
                // adapter report the same count.
                if (mRecorderIndicator.getDuration() == 0) { //파트가 없을때
                    if (FLAG_GET_IMAGE) {
                        galleryborder.setBackgroundResource(R.drawable.valvora_videolib_album_border);
                    } else {
                        galleryborder.setBackground(null);
                    }
                    btnGallery.setVisibility(View.VISIBLE);
                    btnRemove.setVisibility(View.GONE);
                    btnNext.setVisibility(View.GONE);
                } else if (timeData.size() == verticalAdapter.getItemCount()) {
                    removeAlertDialog();
                }
            }
        });
        //나가기
        iv_change_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves through the activity's back handling; onPause then turns off the torch,
                // stops recording and stops the preview.
                getActivity().onBackPressed();
            }
        });
        //플래쉬켜기
        iv_change_flash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FLASH_ON_OFF true means the torch is off now, so this tap sets the "torch" mode
                // and flips the flag; the next tap sets "off".
                if (FLASH_ON_OFF) {
                    iv_change_flash.setBackgroundResource(R.drawable.valvora_videolib_flash_on);
                    //플레시켜기
                    mCameraController.setFlashMode("torch");
                    FLASH_ON_OFF = false;
                } else {
                    iv_change_flash.setBackgroundResource(R.drawable.valvora_videolib_flash_off);
                    //플레시끄기
                    mCameraController.setFlashMode("off");
                    FLASH_ON_OFF = true;
                }
            }
        });
        //플래시 토글
        iv_change_flash.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Shows a pressed image on down and the image for the current flag on up.
                // Returning false lets the click listener still run, and that listener then sets
                // the final image.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (FLASH_ON_OFF) {
                            iv_change_flash.setBackgroundResource(R.drawable.valvora_videolib_flash_off_touch);
                        } else {
                            iv_change_flash.setBackgroundResource(R.drawable.valvora_videolib_flash_on_touch);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (FLASH_ON_OFF) {
                            iv_change_flash.setBackgroundResource(R.drawable.valvora_videolib_flash_off);
                        } else {
                            iv_change_flash.setBackgroundResource(R.drawable.valvora_videolib_flash_on);
                        }
                        break;
                }

                return false;
            }
        });

        //카메라 교체 토글
        iv_change_camera.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        iv_change_camera.setBackgroundResource(R.drawable.valvora_videolib_camera_change_touch);
                        break;
                    case MotionEvent.ACTION_UP:
                        iv_change_camera.setBackgroundResource(R.drawable.valvora_videolib_camera_change);
                        break;
                }

                return false;
            }
        });

        //카메라교체
        iv_change_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //회전
                Animation aniRotation = AnimationUtils.loadAnimation(getActivity(), R.anim.valvora_videolib_ani_rotation);
                iv_change_camera_img.startAnimation(aniRotation);
                // The rotate animation plays even before the controller exists, but the switch
                // itself is skipped until initRecorder has run.
                if (mCameraController == null) return;
                try {
                    // 0: 후면, 1: 전면
                    if (mCameraController.getCamera().getFacing() == 0) {
                        // Switching to the front camera hides and disables the flash and forces it
                        // off, and resets FLASH_ON_OFF to match. Switching back to the rear camera
                        // re-enables the flash and shows the off image.
                        mCameraController.setFacing(1);
                        iv_change_flash.setVisibility(View.GONE);
                        iv_change_flash.setBackgroundResource(R.drawable.valvora_videolib_flash_disable);
                        iv_change_flash.setEnabled(false);
                        mCameraController.setFlashMode("off");
                        FLASH_ON_OFF = true;
                    } else {
                        mCameraController.setFacing(0);
                        iv_change_flash.setVisibility(View.VISIBLE);
                        iv_change_flash.setBackgroundResource(R.drawable.valvora_videolib_flash_off);
                        iv_change_flash.setEnabled(true);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });
        //타이머시간
        iv_change_timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The timer cycles 0, 3, 5, 10 and back to 0. Each step sets the matching button
                // image and shows the matching balloon from mTimerMsg, which uses index 3 for off.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {

                        timmer_toast.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.valvora_videolib_ani_timmer_gone);
                        switch (FLAG_TIME) {
                            case 0:
                                FLAG_TIME = 3;
                                timmer_toast_non.setAnimation(null);
                                timmer_toast_non.setVisibility(View.GONE);
                                iv_change_timer.setBackgroundResource(R.drawable.valvora_videolib_timer3);
                                timmer_toast.setBackgroundResource(mTimerMsg[0]);
                                timmer_toast.setAnimation(animation);

                                break;
                            case 3:
                                FLAG_TIME = 5;
                                iv_change_timer.setBackgroundResource(R.drawable.valvora_videolib_timer5);
                                timmer_toast.setBackgroundResource(mTimerMsg[1]);
                                timmer_toast.setAnimation(animation);

                                break;
                            case 5:
                                FLAG_TIME = 10;
                                iv_change_timer.setBackgroundResource(R.drawable.valvora_videolib_timer10);
                                timmer_toast.setBackgroundResource(mTimerMsg[2]);
                                timmer_toast.setAnimation(animation);

                                break;
                            case 10:
                                // Turning the timer off hides timmer_toast and shows the separate
                                // off balloon in timmer_toast_non instead.
                                FLAG_TIME = 0;
                                timmer_toast.setAnimation(null);
                                timmer_toast.setVisibility(View.GONE);
                                iv_change_timer.setBackgroundResource(R.drawable.valvora_videolib_timer);
                                timmer_toast_non.setBackgroundResource(mTimerMsg[3]);
                                timmer_toast_non.setVisibility(View.VISIBLE);
                                timmer_toast_non.setAnimation(animation);

                                break;
                        }
                        // The listener is set on the animation that was already attached above.
                        // When that animation ends, timmer_toast is hidden, including in the off
                        // case where timmer_toast_non carries the animation.
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                timmer_toast.setAnimation(null);
                                timmer_toast.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }
                });
            }
        });

        //타이머시간
        iv_change_timer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Pressed and released images follow FLAG_TIME. Returning false lets the
                        // click handler then advance the timer and set the new image.
                        switch (FLAG_TIME) {
                            case 0:
                                iv_change_timer.setBackgroundResource(R.drawable.valvora_videolib_timer_touch);

                                break;
                            case 3:
                                iv_change_timer.setBackgroundResource(R.drawable.valvora_videolib_timer3_touch);

                                break;
                            case 5:
                                iv_change_timer.setBackgroundResource(R.drawable.valvora_videolib_timer5_touch);

                                break;
                            case 10:
                                iv_change_timer.setBackgroundResource(R.drawable.valvora_videolib_timer10_touch);

                                break;

                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        switch (FLAG_TIME) {
                            case 0:
                                iv_change_timer.setBackgroundResource(R.drawable.valvora_videolib_timer);
                                break;
                            case 3:
                                iv_change_timer.setBackgroundResource(R.drawable.valvora_videolib_timer3);
                                break;
                            case 5:
                                iv_change_timer.setBackgroundResource(R.drawable.valvora_videolib_timer5);
                                break;
                            case 10:
                                iv_change_timer.setBackgroundResource(R.drawable.valvora_videolib_timer10);
                                break;

                        }

                        break;
                }

                return false;
            }
        });

        // The preview first starts from here when the surface is created; after a pause where the
        // surface survives, onResume restarts it instead.
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(final SurfaceTexture surface, int width, int height) {
                // A dialog that cannot be cancelled covers the screen until a frame arrives in
                // onSurfaceTextureUpdated.
                initCameraSettingDialog = new ProgressDialog(getContext());
                initCameraSettingDialog.setCancelable(false);
                initCameraSettingDialog.setMessage("카메라 세팅중입니다.\n잠시만 기다려주세요.");
                initCameraSettingDialog.show();
                startPreview();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // The recorder's preview is stopped before the texture is released.
                stopPreview();
                surface.release();
                return true;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                // Every new frame dismisses the dialog if there is one. CAMERA_INIT only marks
                // that the first frame since creation or resume has been seen.
                if (CAMERA_INIT) {
                    if (initCameraSettingDialog != null)
                        initCameraSettingDialog.dismiss();

                    CAMERA_INIT = false;
                } else {
                    if (initCameraSettingDialog != null)
                        initCameraSettingDialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.ivSettings).setOnClickListener(new View.OnClickListener() {
            private SettingsDialogFragment mSettingsDialogFragment;

            @Override
            public void onClick(View view) {
                // Any visible settings dialog is dismissed before a new one is created, so only
                // one is on screen; it is added through the child fragment manager.
                if (mSettingsDialogFragment != null && mSettingsDialogFragment.isVisible()) {
                    mSettingsDialogFragment.dismiss();
                    mSettingsDialogFragment = null;
                }
                mSettingsDialogFragment = SettingsDialogFragment.newInstance();
                mSettingsDialogFragment.show(getChildFragmentManager(), SettingsDialogFragment.class.getName());
            }
        });
        mTextureView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Each touch is passed on for focus area, metering area and zoom handling, in that
                // order.
                if (mCameraController != null) {
                    mCameraController.setFocusAreaOnTouch(event);
                    mCameraController.setMeteringAreaOnTouch(event);
                    mCameraController.setZoomOnTouch(event);
                }
                // Every touch on the preview is consumed, and passed on for focus, metering and
                // zoom once mCameraController exists (only after the surface became available).
                return true;
            }
        });
    }

    /**
     * Stops only the camera preview and keeps mRecorder, so startPreview can restart it without
     * rebuilding.
     */
    private void stopPreview() {
        if (mRecorder != null) mRecorder.stopPreview();
    }

    /**
     * Builds the recorder on first use and then starts its preview; it is called from the surface
     * callback and from onResume.
     */
    private void startPreview() {
        if (mRecorder == null)
            initRecorder();
        mRecorder.startPreview();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the first-frame flag and clears COMPLETE_FLAG so the next onPause restores the
        // buttons again. If the surface survived the pause, onSurfaceTextureAvailable will not
        // fire again, so the preview restarts here.
        CAMERA_INIT = true;
        COMPLETE_FLAG = false;
        if (mTextureView.getSurfaceTexture() != null)
            startPreview();
    }

    @Override
    public void onPause() {
        // Turns the torch off and resets the flash button, cancels any countdown, and stops a
        // running part without showing Next and Remove, which also clears the countdown state.
        if (!FLASH_ON_OFF) {
            iv_change_flash.setBackgroundResource(R.drawable.valvora_videolib_flash_off);
            FLASH_ON_OFF = true;
        }
        if (mCameraController != null) {
            mCameraController.setFlashMode("off");
        }

        if (countDownTimer != null)
            countDownTimer.cancel();
        recordStop(false, false);

        // Unless the screen is being left for the gallery or a merge, the buttons are set from the
        // recorded length: with none the gallery button shows, otherwise Next and Remove.
        if (!COMPLETE_FLAG) {
            if (mRecorderIndicator.getDuration() == 0) {
                if (FLAG_GET_IMAGE) {
                    galleryborder.setBackgroundResource(R.drawable.valvora_videolib_album_border);
                } else {
                    galleryborder.setBackground(null);
                }
                btnGallery.setVisibility(View.VISIBLE);
                btnRemove.setVisibility(View.GONE);
                btnNext.setVisibility(View.GONE);
            } else {
                btnNext.setVisibility(View.VISIBLE);
                btnRemove.setVisibility(View.VISIBLE);
                galleryborder.setBackground(null);
            }
        }

        // The preview is stopped after recording has ended and before super.onPause.
        stopPreview();
        super.onPause();
    }

    /**
     * Acts only while a part is recording. It disables recording, ends the part in the indicator,
     * shows the minimum-length hint if needed, hides the red ring and sets the flash button from
     * the camera facing. Any exception is logged and ignored.
     */
    private void stopRecord() {
        try {
            if (mRecorder != null && mRecorder.isRecordEnable()) {
                mRecorder.setRecordEnabled(false);
                mRecorderIndicator.stopRecord();
                // The hint shows whenever the total is under mMinTime * 1000 + 1000 ms; with
                // mMinTime 3, any total under 4000 ms shows the balloon, which then runs its fade
                // animation.
                if (mRecorderIndicator.getDuration() < mMinTime * 1000 + 1000) {
                    textballon_info.setVisibility(View.VISIBLE);
                    textballon_info.setText(mMinTime + "초이상 동영상을 등록할 수 있습니다.");
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.valvora_videolib_ani_timmer_gone);
                    textballon_info.setAnimation(animation);
                }
                //애니메이션 그로우
                ring.clearAnimation();
                ring.setVisibility(View.GONE);
                //전면 카메라(1)일 때 플래시 숨김
                if (mCameraController.getCamera().getFacing() == 1) {
                    iv_change_flash.setVisibility(View.GONE);
                } else {
                    iv_change_flash.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            VideoLibDefine.logE("중지 오류===>");
        }
    }

    //애니메이션 그로우
    private Animation aniplayGrow = null;

    /**
     * Hides the hint balloon. Then, if the recorder exists and is idle, it enables recording and
     * gives the indicator the current part file, so both track the same part, and shows the ring
     * with the grow animation.
     */
    private void startRecord() {
        textballon_info.setAnimation(null);
        textballon_info.setVisibility(View.GONE);
        if (mRecorder != null && !mRecorder.isRecordEnable()) {
            mRecorder.setRecordEnabled(true);
            VideoLibDefine.logE("파일경로=" + mRecorder.getCurrentPartFile().getPath());
            mRecorderIndicator.startRecord(mRecorder.getCurrentPartFile());
            ring.setVisibility(View.VISIBLE);
            ring.setAnimation(aniplayGrow);
        }
        // Runs even when no part was started above.
        rb_start.setSplit();
    }

    /**
     * Builds the camera builder, the VideoRecorder builder and the MultiPartRecorder, then keeps
     * the camera controller. It needs mTextureView and cameraPreset in "WxH" form. For example,
     * preset "1280x720" sets the picture and preview sizes to 1280x720 and the video size to
     * 1280x720 in landscape or 720x1280 in portrait.
     */
    private void initRecorder() {
        DefaultCameraPreview preview = new DefaultCameraPreview(mTextureView);
        Camera.CameraBuilder cameraBuilder = new Camera.CameraBuilder(getActivity())
                .useDefaultConfig()
                .setFacing(VideoLibDefine.CAMERASETTING)
                .setPictureSize(new Size(Integer.parseInt(cameraPreset[0]), Integer.parseInt(cameraPreset[1])))//사진 사이즈
                .setPreviewSize(new Size(Integer.parseInt(cameraPreset[0]), Integer.parseInt(cameraPreset[1])))//미리보기 사이즈
                .setRecordingHint(true)
                .setFocusMode("continuous-video");

        int videoW;
        int videoH;

        // Portrait swaps width and height, so the video size is taller than it is wide.
        if (isLandscape()) {
            // Handle landscape orientation
            videoW = Integer.parseInt(cameraPreset[0]);
            videoH = Integer.parseInt(cameraPreset[1]);
        } else {
            // Handle portrait orientation
            videoW = Integer.parseInt(cameraPreset[1]);
            videoH = Integer.parseInt(cameraPreset[0]);
        }

        // Output goes under DCIM/samplemedia at 24 frames per second with a channel count of 1;
        // the callback handler and effects listener are passed in here.
        VideoRecorder.Builder builder = new VideoRecorder.Builder(preview)
                .setCallbackHandler(new CallbackHandler())
                .setLogFPSEnable(false)
                .setCameraBuilder(cameraBuilder)
                .setDrawTextureListener(mEffectsManager)
                .setOutPutPath(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), File.separator + "samplemedia").getAbsolutePath())
                .setFrameRate(24)
                .setVideoSize(new Size(videoW, videoH))
                .setChannelCount(1);

        mRecorder = new MultiPartRecorder.Builder(builder)
                .addPartListener(new MultiPartRecorder.VideoPartListener() {
                    @Override
                    public void onRecordVideoPartStarted(MultiPartRecorder.Part part) {
                        LogUtil.logd("onRecordVideoPartStarted \t" + part.toString());
                    }

                    @Override
                    public void onRecordVideoPartSuccess(MultiPartRecorder.Part part) {
                        LogUtil.logd("onRecordVideoPartSuccess \t" + part.toString());
                    }

                    // A failed part is removed from both the indicator and the recorder by its
                    // absolute path, keeping the two lists in step.
                    @Override
                    public void onRecordVideoPartFailure(MultiPartRecorder.Part part) {
                        LogUtil.loge("onRecordVideoPartFailure \t" + part.file);
                        mRecorderIndicator.removePart(part.file.getAbsolutePath());
                        mRecorder.removePart(part.file.getAbsolutePath());
                    }
                })
                .setMergeListener(new MultiPartRecorder.VideoMergeListener() {
                    @Override
                    public void onStart() {
                        LogUtil.logd("merge onStart");
                        // Posted to the main looper so the dialog is shown on the UI thread
                        // whatever thread calls onStart.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mergeProgressDialog.show();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(File file) {
                        VideoLibDefine.logE(StringUtils.getPlayTime(file.getPath(), true) + "]");
                        LogUtil.logd("merge Success \t" + file);
                        // stopRecord first ends any running part. Then the "SampleRecoder" folder
                        // under the external cache is deleted with its contents, or under the
                        // internal cache when getExternalCacheDir returns null.
                        stopRecord();
                        File dir = getContext().getExternalCacheDir();
                        if (dir == null) {
                            dir = getContext().getCacheDir();
                        }
                        removeDir(new File(dir, "SampleRecoder" + File.separator).getAbsolutePath());
                        if (mergeProgressDialog != null) {
                            mergeProgressDialog.dismiss();
                        }

                        // FinishActivity gets the minimum in milliseconds, mMaxTime as given and
                        // the merged file path; its result arrives in onActivityResult.
                        Intent intent = new Intent(getContext(), FinishActivity.class);
                        intent.putExtra("minSec", mMinTime * 1000);
                        intent.putExtra("maxSec", mMaxTime);
                        intent.putExtra("uploadPath", mUploadPath);
                        intent.putExtra("memNo", mMemNo);
                        intent.putExtra("videoType", mVideoType);
                        intent.putExtra("fileUri", file.getPath());
                        intent.putExtra("requestcode", REQUEST_CODE);
                        intent.putExtra("fileDelete", deleteMode);
                        startActivityForResult(intent, REQUEST_CODE);

                        // The gallery button and border return one second later.
                        Handler handler2 = new Handler(Looper.getMainLooper());
                        handler2.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                galleryVisible();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onProgress(float progress) {
                        LogUtil.logd("merge onProgress \t" + progress);
                    }

                    @Override
                    public void onError(Exception e) {
                        LogUtil.logd("merge Error \t" + e.toString());
                        // Runs on the UI thread: shows an error toast, closes the merge dialog,
                        // discards every part so recording restarts from zero, and shows the
                        // gallery button.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "촬영한 영상을 합치는중 오류가 발생했습니다.\n다시 한번 시도해보세요.", Toast.LENGTH_SHORT).show();
                                if (mergeProgressDialog != null) {
                                    mergeProgressDialog.dismiss();
                                }
                                RecordClear(false);
                                galleryVisible();
                            }
                        });
                    }
                })
                .setFileFilter(new MultiPartRecorder.FileFilter() {
                    @Override
                    public boolean filter(MultiPartRecorder.Part part) {
                        // Called for each finished part. A kept part adds its mm:ss row, rebinds
                        // the adapter, stores its raw duration in playDurationList and scrolls to
                        // the new row; for example, a 2500 ms part adds "00:02".
                        if (part.duration <= 100) return false;
                        timeData.add(new timeData(transTimeFormat(part.duration)));
                        verticalAdapter.setData(timeData);
                        // Set CustomAdapter as the adapter for RecyclerView.
                        verticalAdapter.notifyDataSetChanged();
                        removeList.setAdapter(verticalAdapter);
                        playDurationList.add(part.duration);
                        removeList.scrollToPosition(verticalAdapter.getItemCount() - 1);

                        // Parts of 100 ms or less are rejected above, before any row is added, so
                        // the lists grow by one entry per kept part.
                        return true;
                    }
                }).build();
        // The controller is read only after build; getCameraController hands it to the settings
        // dialog.
        mCameraController = mRecorder.getCameraController();
        VideoLibDefine.logE("카메라사이즈=" + mCameraController.getSurfaceSize());
    }


    @Override
    public CameraController getCameraController() {
        // Returns null until the recorder has been built on the first available surface.
        return mCameraController;
    }

    @Override
    public void setPreviewSize(Size size) {
        // Nothing happens if the size equals the current camera size. Otherwise the builder gets
        // the new preview size, the camera is closed and reopened on the recorder's preview
        // texture, and the recorder is told the surface size read before closing.
        if (size.equals(mCameraController.getCameraSize())) return;

        Camera.CameraBuilder cameraBuilder = mCameraController.getCameraBuilder();
        cameraBuilder.setPreviewSize(size);
        mCameraController.setCameraBuilder(cameraBuilder);
        Size surfaceSize = mCameraController.getSurfaceSize();
        mCameraController.closeCamera();
        mCameraController.openCamera(mRecorder.getPreviewTexture());
        mRecorder.onSizeChanged(surfaceSize.getWidth(), surfaceSize.getHeight());
        VideoLibDefine.logE("텍스쳐뷰사이즈=" + surfaceSize.getWidth() + "x" + surfaceSize.getHeight());

    }

    /**
     * Whole minutes, then the seconds left over, each padded to two digits. For example, 75500 ms
     * gives 1 minute and 75 - 60 = 15 seconds, so "01:15". Fractions of a second are dropped, and
     * 100 minutes or more widens the minute field.
     */
    private String transTimeFormat(long millis) {
        String hms = String.format("%02d:%02d"
                , TimeUnit.MILLISECONDS.toMinutes(millis)
                , TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES
                .toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
        return hms;
    }

    /**
     * Passed to the VideoRecorder builder; handleVideoMuxerStopped only calls the parent, so
     * behaviour is that of VideoRecorderHandler.
     */
    private class CallbackHandler extends VideoRecorderHandler {

        @Override
        protected void handleVideoMuxerStopped(String path) {
            super.handleVideoMuxerStopped(path);
        }
    }

    /**
     * true shows exit, timer, camera switch and the parts list. false hides those plus the list
     * arrows, both timer balloons and the flash. The flash is not shown again here; stopRecord
     * sets it from the camera facing.
     */
    private void layoutVisibleState(boolean visbleState) {
        if (visbleState) {
            iv_change_exit.setVisibility(View.VISIBLE);
            iv_change_timer.setVisibility(View.VISIBLE);
            iv_change_camera.setVisibility(View.VISIBLE);
            iv_change_camera_img.setVisibility(View.VISIBLE);
            removeList.setVisibility(View.VISIBLE);
        } else {
            list_home.setVisibility(View.GONE);
            list_bottom.setVisibility(View.GONE);
            iv_change_exit.setVisibility(View.GONE);
            iv_change_timer.setVisibility(View.GONE);
            iv_change_camera.setVisibility(View.GONE);
            iv_change_camera_img.setVisibility(View.GONE);
            removeList.setVisibility(View.GONE);
            timmer_toast.setVisibility(View.GONE);
            timmer_toast_non.setVisibility(View.GONE);
            iv_change_flash.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a non-null result whose rt_msg_video_path is not "back" is forwarded. Its extras
        // are copied to a new intent, set as the activity result with REQUEST_CODE as the result
        // code, and the activity finishes; a "back" result leaves this screen open.
        if (data != null) {
            VideoLibDefine.logE("녹화뷰에서->메인=" + data.getStringExtra("rt_msg_video_path"));
            if (!data.getStringExtra("rt_msg_video_path").equals("back")) {
                Intent intent = new Intent();
                intent.putExtra("rt_msg_video_path", data.getStringExtra("rt_msg_video_path"));
                intent.putExtra("rt_msg_thumbnail_path", data.getStringExtra("rt_msg_thumbnail_path"));
                intent.putExtra("rt_msg_video_time", data.getStringExtra("rt_msg_video_time"));
                intent.putExtra("rt_msg_video_size", data.getStringExtra("rt_msg_video_size"));
                intent.putExtra("rt_msg_video_rec_path", data.getStringExtra("rt_msg_video_rec_path"));//녹화본 삭제
                intent.putExtra("rt_msg_file_delete_mode", data.getBooleanExtra("rt_msg_file_delete_mode", false));
                getActivity().setResult(REQUEST_CODE, intent);
                getActivity().finish();
            }
        }
    }

    /**
     * True when the display rotation is 90 or 270 degrees. If the window manager or its display is
     * missing, the configuration orientation decides instead.
     */
    public boolean isLandscape() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null && windowManager.getDefaultDisplay() != null) {
            int rotation = windowManager.getDefaultDisplay().getRotation();
            return (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270);
        } else {
            // Fallback to using the configuration
            final int orientation = getContext().getResources().getConfiguration().orientation;
            return (orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Deletes depth-first, files and subfolders before the folder itself, because File.delete
     * removes a directory only when it is empty.
     */
    public static void removeDir(String path) {
        File pathFile = new File(path);

        VideoLibDefine.logE("처리 후 삭제경로=" + pathFile.getPath());
        File[] subDirList = pathFile.listFiles();

        for (int i = 0; i < subDirList.length; i++) {
            if (subDirList[i].isDirectory()) {
                //하위폴더 검색
                removeDir(subDirList[i].getAbsolutePath());
            } else {
                subDirList[i].delete();
            }
        }

        pathFile.delete();
    }

    private void translateLayout(int rotate) {
        // Maps the sensor angle to a UI rotation in 90-degree bands centred on the axes. 45–134
        // gives 270, 135–224 gives 180, 225–314 gives 90, and anything else, including 315–359,
        // 0–44 and -1, gives 0. For example, 100 degrees rotates the controls by 270.
        if (rotate < (360 - 45) && rotate >= 45) {
            if (rotate >= 45 && rotate < 45 + 90) {
                orientationLayout(270, false);
            } else if (rotate >= 45 + 90 && rotate < 45 + 90 + 90) {
                orientationLayout(180, true);
            } else if (rotate >= 45 + 90 + 90 && rotate < 45 + 90 + 90 + 90) {
                orientationLayout(90, false);
            }
        } else {
            orientationLayout(0, true);
        }
    }

    /**
     * key true puts timebox centred near the bottom; key false puts it at the left edge, centred
     * vertically. With width 1080, height 1920 and density 3, true gives x 540 - 120 = 420 and y
     * 1920 - 405 = 1515, and false gives x 0 and y 960 - 120 = 840.
     */
    private void orientationLayout(int value, boolean key) {

        if (key) {
            timebox.setX((width / 2) - (40 * dp));
            timebox.setY(height - (135 * dp));
        } else {
            timebox.setX(0);
            timebox.setY((height / 2) - (40 * dp));
        }

        // The same angle is applied to every listed control so they all turn together.
        timebox.setRotation(value);
        btnNext.setRotation(value);
        btnRemove.setRotation(value);
        img_countDown.setRotation(value);
        btnRecord.setRotation(value);
        iv_change_exit.setRotation(value);
        iv_change_camera.setRotation(value);
        iv_change_camera_img.setRotation(value);
        iv_change_timer.setRotation(value);
        iv_change_flash.setRotation(value);
    }

    //삭제다이얼로그
    private ArrayList playDurationList = null;

    /**
     * Asks whether to delete the newest part, naming its length from the last playDurationList
     * entry. Confirm removes that part everywhere, the neutral button discards all parts, and
     * cancel does nothing. If the lookup throws, everything is discarded as with the neutral
     * button.
     */
    private void removeAlertDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("방금 촬영한 (" + transTimeFormat(Long.valueOf(playDurationList.get(playDurationList.size() - 1).toString())) + "초)를 삭제하시겠습니까?");
            builder.setCancelable(false);
            builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    // The indicator and recorder drop the last part first, then the clock and ring
                    // are recomputed from the new indicator total, and then the ring's last split
                    // and the last duration entry are removed.
                    rb_start.setDeleteMode(false);
                    mRecorderIndicator.removeLastPart();
                    mRecorder.removeLastPart();
                    tv_time.setText("" + transTimeFormat(mRecorderIndicator.getDuration()));
                    rb_start.setProgress(mRecorderIndicator.getDuration());
                    rb_start.deleteSplit();
                    playDurationList.remove(playDurationList.get(playDurationList.size() - 1));

                    // When no parts remain, the empty state returns and the orientation lock taken
                    // by the first tap is released.
                    if (mRecorderIndicator.getDuration() == 0) { //파트가없을 때
                        if (FLAG_GET_IMAGE) {
                            galleryborder.setBackgroundResource(R.drawable.valvora_videolib_album_border);
                        } else {
                            galleryborder.setBackground(null);
                        }
                        btnGallery.setVisibility(View.VISIBLE);
                        btnRemove.setVisibility(View.GONE);
                        btnNext.setVisibility(View.GONE);
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    }
                    // The row list shrinks last and is rebound, so the adapter matches timeData.
                    timeData.remove(timeData.get(timeData.size() - 1));
                    verticalAdapter.setData(timeData);
                    removeList.setAdapter(verticalAdapter);
                    removeList.scrollToPosition(verticalAdapter.getItemCount() - 1);
                    verticalAdapter.notifyDataSetChanged();


                }
            });

            builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            });

            builder.setNeutralButton("전체 다시 촬영", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    //처음부터 다시하기
                    RecordClear(false);
                    galleryVisible();
                }
            });
            builder.show();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.getMessage();
            //처음부터 다시하기
            RecordClear(false);
            galleryVisible();
        }
    }

    /**
     * Resets the clock, the indicator and the ring splits, then either merges the parts or deletes
     * them from the recorder. Merging also sets COMPLETE_FLAG so onPause keeps the buttons. In
     * both cases the duration rows are cleared, Next, Remove and the arrows are hidden, and the
     * orientation follows the sensor again.
     */
    private void RecordClear(boolean mergeParts) {
        tv_time.setText("00:00");
        mRecorderIndicator.removeAllPart();
        rb_start.cleanSplit();
        if (mergeParts) {
            COMPLETE_FLAG = true;
            mRecorder.mergeVideoParts(getContext());
        } else {
            mRecorder.removeAllPart();
            if (FLAG_GET_IMAGE) {
                galleryborder.setBackgroundResource(R.drawable.valvora_videolib_album_border);
            } else {
                galleryborder.setBackground(null);
            }
        }
        timeData.clear();
        verticalAdapter.setData(timeData);
        removeList.setAdapter(verticalAdapter);
        verticalAdapter.notifyDataSetChanged();

        btnNext.setVisibility(View.GONE);
        btnRemove.setVisibility(View.GONE);
        list_home.setVisibility(View.GONE);
        list_bottom.setVisibility(View.GONE);

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    /**
     * Shows the album border whether or not the thumbnail loaded.
     */
    private void galleryVisible() {
        galleryborder.setVisibility(View.VISIBLE);
        galleryborder.setBackgroundResource(R.drawable.valvora_videolib_album_border);
        btnGallery.setVisibility(View.VISIBLE);
    }

    /**
     * visibility true shows Next and Remove. CountStop false clears COUNT_STATE and the countdown
     * image, which is how a running countdown is cancelled.
     */
    private void recordStop(boolean visibility, boolean CountStop) {
        if (visibility) {
            btnNext.setVisibility(View.VISIBLE);
            btnRemove.setVisibility(View.VISIBLE);
        }
        if (!CountStop) {
            COUNT_STATE = false;
            img_countDown.setBackground(null);
            img_countDown.setVisibility(View.GONE);
        }
        // The countdown index, RECORD_STATE and the record button image are always reset.
        // stopRecord does nothing unless a part is running, so onPause can call this when nothing
        // records.
        COUTDOUWN = 0;
        play_circle.clearAnimation();
        RECORD_STATE = true;
        btnRecord.setBackgroundResource(R.drawable.valvora_videolib_video_off);
        stopRecord();
        layoutVisibleState(true);
    }
}
