/*
 * Runs a segmented camera recording screen: it reads duration limits, a preview size and upload
 * settings from the launching Intent, records one MediaPart per press of the start button through
 * MediaRecorderNative, and lists each segment's length beside a progress bar. An optional 3, 5 or
 * 10 second countdown can come before each segment. Finishing merges all parts with ffmpeg
 * commands on an AsyncTask, opens FinishActivity, and passes that activity's result back to this
 * screen's caller. The duration lists, timeData and cameraTypeList must stay in step with the
 * MediaObject's parts, and the flags isRecordedOver and COUNTFLAG decide what the start button,
 * pause and exit paths do. onCreate must run initUI, initMediaRecorder and initData in that order,
 * because each step uses objects the one before it created.
 */
package com.library.inforex.video.videoRecord.RecorderSDK23below;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.valvora.record.FocusSurfaceView;
import com.valvora.record.RecordedProgressView;
import com.valvora.record.SDKUtil;
import com.valvora.record.recordBaseActivity;
import com.library.inforex.video.R;
import com.library.valvora.video.gallery.MediaQuery;
import com.library.valvora.video.gallery.VideoGallery;
import com.library.valvora.video.gallery.VideoItem;
import com.library.valvora.video.util.VideoLibDefine;
import com.library.inforex.video.videoEdit.FinishActivity;
import com.library.inforex.video.videoRecord.timeList.RecyclerItemClickListener;
import com.library.inforex.video.videoRecord.timeList.VerticalAdapter;
import com.library.inforex.video.videoRecord.timeList.timeData;
import com.yixia.cameras.MediaRecorderNative;
import com.yixia.cameras.VCamera;
import com.yixia.cameras.model.MediaObject;
import com.yixia.videoeditor.adapter.UtilityAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Screen controller built on recordBaseActivity, which supplies the showProgressDialog and
 * closeProgressDialog calls used here; all UI work runs on the main thread, and only the ffmpeg
 * merging and frame grabbing run in background tasks.
 */
public class Record23BelowActivity extends recordBaseActivity {

    //keys for controlling video
    private static final int             REQUEST_KEY = 100;

    /**
     * Message codes for myHandler. HANDLER_RECORD refreshes the time and progress while recording,
     * HANDLER_EDIT_VIDEO polls the filter parser before merging a video, and HANDLER_CAMERA_PHOTO
     * polls it before extracting a still frame.
     */
    private static final int             HANDLER_RECORD = 200;
    private static final int             HANDLER_EDIT_VIDEO = 201;
    private static final int             HANDLER_CAMERA_PHOTO = 202;

    /**
     * The defaults here match the fallbacks onCreate passes to getIntExtra, so they only apply
     * until onCreate reads the Intent.
     */
    private int                          MIN_SEC           = 10;
    private int                          MAX_SEC           = 1200;
    /**
     * onCreate replaces these with getStringExtra results, which are null when an extra is absent.
     * CAMERA_PRESET must be supplied as width "x" height, such as "1280x720", because
     * initMediaRecorder splits it and parses both halves as integers.
     */
    private String                       UPLOAD_PATH       = "";
    private String                       MEM_NO            = "";
    private String                       VIDEO_TYPE        = "";
    private String                       GALLERY_IMAGE     = "";
    private String                       CAMERA_PRESET     = "";
    private String                       MAX_PRESET        = "";
    /**
     * Used both as the request code for the gallery and FinishActivity and as the result code
     * given to setResult when this screen closes; it defaults to 1111.
     */
    private int                          REQUEST_CODE;

    /**
     * The surface holder of this view is handed to the recorder for the preview, and the view also
     * receives the recorder for tap-to-focus.
     */
    private FocusSurfaceView             sv_ffmpeg;              //surface
    private ImageView                    iv_finish;             //next btn
    private ImageView                    iv_back;
    private TextView                     tv_hint;
    private RecordedProgressView         progress_view;
    private RelativeLayout               rl_bottom;
    private ImageView                    iv_change_flash;                            //플래쉬 버튼
    private ImageView                    iv_change_camera;                           //카메라 전후면 치환 버튼
    private ImageView                    iv_change_camera_img;                       //카메라 전후면 애니메이션 버튼
    private ImageView                    iv_change_timer;                            //카메라 타이머 버튼
    private ImageView                    iv_change_exit;                             //종료 버튼
    private ImageView                    iv_photo;                                   //사진 촬영후 사진
    private ImageView                    play_circle;

    //카메라 타이머 설정..
    private int                          timerFlag = 0;
    /**
     * timerFlag, just above, is the countdown length in seconds and cycles 0, 3, 5, 10, 0 on each
     * press of the timer button; countDown is the index of the next countdown image, advanced on
     * each tick and reset to 0 whenever recording stops or the screen pauses. COUNTFLAG is true
     * only while a countdown is running.
     */
    private int                          countDown = 0;
    private boolean                      COUNTFLAG = false;
    private CountDownTimer               countDownTimer;

    private ImageView                    img_countDown;                                                 //카운트 다운된 이미지 삽입
    private Animation                    animationFade;                                                 //투명도 조정..

    /**
     * Each array has exactly timerFlag entries, ordered from the highest number down, so
     * COUNT_IMAGE5[countDown] shows 5 on the first tick and 1 on the fifth.
     */
    private int[]                        COUNT_IMAGE3 = new int[]{R.drawable.valvora_videolib_timer_txt3, R.drawable.valvora_videolib_timer_txt2, R.drawable.valvora_videolib_timer_txt1};                //카운트 다운 3초 이미지 배열
    private int[]                        COUNT_IMAGE5 = new int[]{R.drawable.valvora_videolib_timer_txt5, R.drawable.valvora_videolib_timer_txt4, R.drawable.valvora_videolib_timer_txt3, R.drawable.valvora_videolib_timer_txt2, R.drawable.valvora_videolib_timer_txt1};                //카운트 다운 5초 이미지 배열
    private int[]                        COUNT_IMAGE10 = new int[]{R.drawable.valvora_videolib_timer_txt10, R.drawable.valvora_videolib_timer_txt9, R.drawable.valvora_videolib_timer_txt8, R.drawable.valvora_videolib_timer_txt7, R.drawable.valvora_videolib_timer_txt6, R.drawable.valvora_videolib_timer_txt5, R.drawable.valvora_videolib_timer_txt4, R.drawable.valvora_videolib_timer_txt3, R.drawable.valvora_videolib_timer_txt2, R.drawable.valvora_videolib_timer_txt1};//카운트 다운 10초 이미지 배열

    private TextView                     tv_time;
    private RelativeLayout               galleryborder;
    private ImageView                    btnGallery;

    /**
     * True whenever no segment is being recorded. The start button toggles on it, and the
     * HANDLER_RECORD loop stops posting itself once it becomes true.
     */
    private boolean                      isRecordedOver       = true;

    /**
     * Data path of the first video returned by MediaQuery.getAllVideo, or "" when there are none;
     * it becomes GALLERY_IMAGE for the gallery button thumbnail.
     */
    private String                       videoThumbnail;
    private MediaQuery                   mediaQuery;
    private List<VideoItem>              videoItemList;

    private Animation                    aniplayGrow          = null;

    /** 녹화 ring */
    private View                         ring;
    /** 녹화 시작 버튼 button */
    private ImageView img_start;
    private RelativeLayout               rl_top;

    /** 녹화 최소 시간 */
    private int                          minDuration, maxDuration;

    /** 카메라 담당 인터페이스 */
    private MediaRecorderNative          mMediaRecorder;
    /**
     * Created by setOutputDirectory in initMediaRecorder; it collects one MediaPart per recorded
     * segment, and its getDuration (milliseconds in total) drives the progress bar, the time label
     * and the minimum length checks.
     */
    private MediaObject                  mMediaObject;
    private TextView textballon_info;

    /**
     * Raw lists of Integer milliseconds. playDurationList keeps each segment's own length for the
     * list rows, and playDurationListRe keeps the running total after each segment. Segments of
     * 4000 ms and 3000 ms give [4000, 3000] and [4000, 7000].
     */
    private ArrayList                    playDurationList = null;
    private ArrayList                    playDurationListRe = null;
    private boolean                      isVideoData = false;

    private RecyclerView                 removeList;
    private ImageView                    list_home;
    private ImageView                    list_bottom;
    private LinearLayoutManager          mLayoutManager;
    private VerticalAdapter              verticalAdapter;
    /**
     * Formatted rows for VerticalAdapter, kept at the same size and order as playDurationList by
     * PlayTimeAdd and PlayTimeRemove.
     */
    private ArrayList<timeData>          timeData;
    private ImageView                    img_loading;
    //인포렉스 - 타이머모드
    private List<Integer>                cameraTypeList = new ArrayList<>();                         //카메라 종류
    /**
     * Indices 0 to 2 hold the balloons for the 3, 5 and 10 second timer and index 3 the balloon
     * for timer off, matching the switch in the timer button listener.
     */
    private int[]                        mTimer_Ballon = new int[]{R.drawable.valvora_videolib_timer_textballon_3,R.drawable.valvora_videolib_timer_textballon_5,R.drawable.valvora_videolib_timer_textballon_10,R.drawable.valvora_videolib_timer_textballon_clse};  //타이머 말풍선 리소스
    private ImageView                    timmer_toast;
    private ImageView                    timmer_toast_non;
    /**
     * Read from the "fileDelete" extra and only forwarded to the gallery and FinishActivity.
     */
    private boolean deleteMode;
    /**
     * Set by syntCamera to the timestamp-named JPEG it writes.
     */
    private String imagePath;

    private int serviceMemFlag = 0;

    /**
     * Text view of the progress dialog, created on the first videoFinish and reused afterwards;
     * the handler writes the merge percentage into it.
     */
    private TextView dialogTextView;

    /**
     * Created with the no-argument constructor during field initialisation, so it is bound to the
     * main thread's Looper and every case below runs on the UI thread.
     */
    private Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                // While recording, this case redraws the time and progress from the MediaObject's
                // duration and schedules itself again 30 ms later. Once isRecordedOver is true no
                // new message is posted, so the loop ends by itself.
                case HANDLER_RECORD:
                    if(!isRecordedOver){
                        if (rl_bottom.getVisibility() == View.VISIBLE) {
                            changeButton(false);
                        }
                        tv_time.setText(transTimeFormat(mMediaObject.getDuration()));
                        progress_view.setProgress(mMediaObject.getDuration());
                        myHandler.sendEmptyMessageDelayed(HANDLER_RECORD, 30);
                    }
                    break;
                case HANDLER_EDIT_VIDEO:
                    int per = 0;
                    // The value returned by FilterParserAction with ("", 5) is read as a
                    // percentage: 100 starts the merge in syntVideo, -1 closes the dialog with a
                    // failure toast, and anything else polls again after 20 ms while showing the
                    // number.
                    per = UtilityAdapter.FilterParserAction("", 5);
                    if(dialogTextView != null){
                        dialogTextView.setText("동영상을 합성중입니다.\n잠시만 기다려주세요.\n"+per+"%");
                    }
                    if (per == 100) {
                        syntVideo();
                    } else if (per == -1) {
                        closeProgressDialog();
                        Toast.makeText(getApplicationContext(), "비디오 합성 실패", Toast.LENGTH_SHORT).show();
                    } else {
                        sendEmptyMessageDelayed(HANDLER_EDIT_VIDEO, 20);
                    }
                    break;
                case HANDLER_CAMERA_PHOTO:
                    // Works like the case above but stops any running recording first, polls every
                    // 10 ms, and ends in syntCamera, which grabs a still frame instead of merging
                    // a video.
                    if (mMediaRecorder.getRecordState()) {
                        mMediaRecorder.stopRecord();
                    }
                    int flag = UtilityAdapter.FilterParserAction("", 5);
                    if (flag == 100) {
                        syntCamera();
                    } else if (flag == -1) {
                        closeProgressDialog();
                        Toast.makeText(getApplicationContext(), "사진 촬영 실패", Toast.LENGTH_SHORT).show();
                    } else{
                        dialogTextView.setText("동영상을 합성중입니다.\n잠시만 기다려주세요.");
                        sendEmptyMessageDelayed(HANDLER_CAMERA_PHOTO, 10);
                    }
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen hides the status bar, and keep-screen-on stops the display from sleeping
        // during long recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.valvora_videolib_record23below);

        // Every setting comes from the Intent that started this screen. The same keys are
        // forwarded to the gallery and FinishActivity, so the keys on both sides must match.
        MIN_SEC = getIntent().getIntExtra("minSec", 10);
        MAX_SEC = getIntent().getIntExtra("maxSec", 1200);
        UPLOAD_PATH = getIntent().getStringExtra("uploadPath");
        MEM_NO = getIntent().getStringExtra("memNo");
        VIDEO_TYPE = getIntent().getStringExtra("videoType");
        CAMERA_PRESET = getIntent().getStringExtra("cameraPreset");
        MAX_PRESET = getIntent().getStringExtra("maxPreset");
        REQUEST_CODE = getIntent().getIntExtra("requestcode",1111);
        deleteMode = getIntent().getBooleanExtra("fileDelete",false);
        // minDuration takes MIN_SEC unchanged, while maxDuration is converted to milliseconds; the
        // default 1200 gives 1,200,000 ms as the progress bar's maximum.
        minDuration = MIN_SEC;
        maxDuration = MAX_SEC*1000;

        playDurationList = new ArrayList();
        playDurationListRe = new ArrayList();

        // Order matters here: initUI binds sv_ffmpeg, which initMediaRecorder needs for
        // setSurfaceHolder; initMediaRecorder creates mMediaRecorder and mMediaObject, which
        // initData's listeners use; setGalleryImage fills GALLERY_IMAGE before galleryImageSetting
        // loads it.
        initUI();
        initMediaRecorder();
        initData();
        setGalleryImage();                                                                                  //갤러리 초기화
        galleryImageSetting();

    }

    /**
     * Reports landscape when the display rotation is 90 or 270 degrees, and falls back to the
     * configuration orientation when no WindowManager or default display is available.
     */
    public boolean isLandscape() {

        @SuppressWarnings("deprecation")
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null && windowManager.getDefaultDisplay() != null) {
            int rotation = windowManager.getDefaultDisplay().getRotation();
            return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
        } else {
            return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        }
    }


    /**
     * 타임 레이어셋팅..
     */
    private void timeRecyclerViewSetting() {

        // Sets up the vertical list of segment lengths. The adapter gets its data later from
        // PlayTimeAdd and PlayTimeRemove, and tapping the last row offers the same delete choices
        // as the back button.
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        removeList.setLayoutManager(mLayoutManager);


        verticalAdapter = new VerticalAdapter();
        timeData = new ArrayList<timeData>();


        //리스트 삭제 부분.
        removeList.addOnItemTouchListener(new RecyclerItemClickListener(this, removeList, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {

                // Only the last row reacts, because only the most recent MediaPart is removed;
                // taps on earlier rows do nothing.
                if(playDurationList.size()-1 == position){

                    // The message shows the last segment's length through transTimeFormat, so 4000
                    // ms reads "00:04".
                    AlertDialog.Builder builder = new AlertDialog.Builder(Record23BelowActivity.this);
                    builder.setMessage("방금 촬영한 (" + transTimeFormat((Integer) playDurationList.get(playDurationList.size() - 1)) + "초)를 삭제하시겠습니까? ");
                    builder.setCancelable(false);
                    builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            //마지막씩 제거해줌
                            PlayTimeRemove(false);

                            // Deletes the newest MediaPart; PlayTimeRemove(false) just above has
                            // already dropped its list row and runs at once, because runOnUiThread
                            // runs immediately when it is called on the UI thread.
                            final MediaObject.MediaPart part = mMediaObject.getPart(mMediaObject.getMediaParts().size() - 1);
                            //파트 삭제
                            mMediaObject.removePart(part, true);

                            //프로그래스 재설정
                            progress_view.setProgress(mMediaObject.getDuration());
                            // After the progress is set to the remaining total, deleteSplit
                            // removes the divider mark that setSplit added when this segment
                            // started.
                            progress_view.deleteSplit();
                            // Keeps cameraTypeList one entry per segment; the size guard avoids
                            // removing from an empty list.
                            if(cameraTypeList.size() >0) {
                                cameraTypeList.remove(cameraTypeList.size() - 1);
                            }

                            // With parts left, the finish and back buttons stay visible. With none
                            // left, the screen returns to its empty state and shows the gallery
                            // shortcut again.
                            if (mMediaObject.getMediaParts().size() > 0) {
                                changeButton(true);
                            } else {
                                isVideoData = false;
                                changeButton(false);
                                progress_view.cleanSplit();
                                galleryborder.setVisibility(View.VISIBLE);
                            }
                            //타임 변경
                            tv_time.setText(transTimeFormat(mMediaObject.getDuration()));

                            // Put the progress view into delete mode after the removal.
                            progress_view.setDeleteMode(true);
                        }
                    });
                    builder.setNeutralButton("취소", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    // "Re-record all" clears the three lists and then removes every MediaPart
                    // through initMediaRecorderState.
                    builder.setNegativeButton("전체 다시 촬영", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            //전체 삭제후 초기화
                            PlayTimeRemove(true);
                            // Removes all parts and resets the progress, time label and buttons.
                            initMediaRecorderState();
                        }
                    });
                    builder.show();

                }

            }
        }));

        // View.OnScrollChangeListener exists only from API 23, so older devices use RecyclerView
        // scroll state changes instead; both routes call autoScroll to update the jump arrows.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            removeList.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    autoScroll();
                }
            });

        }else{
            removeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    autoScroll();

                }
            });
        }

        // list_home jumps to the first row and list_bottom to the last row.
        list_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeList.scrollToPosition(0);
            }
        });

        list_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeList.scrollToPosition(verticalAdapter.getItemCount()-1);
            }
        });

        // Both arrows start hidden; autoScroll shows them once the list has content.
        list_home.setVisibility(View.GONE);
        list_bottom.setVisibility(View.GONE);
    }

    /**
     * Chooses the arrows in this order: none when the list is empty or its content fits in the
     * view; only home when it cannot scroll further down; only bottom when it cannot scroll
     * further up; both when it is in between. canScrollVertically(1) tests downward and -1 tests
     * upward.
     */
    private void autoScroll() {


        if(timeData.size() ==0 ){
            list_home.setVisibility(View.GONE);
            list_bottom.setVisibility(View.GONE);
        }else if(removeList.computeVerticalScrollRange() <= removeList.getHeight()){
            //아무것도 보여주지 않음
            list_home.setVisibility(View.GONE);
            list_bottom.setVisibility(View.GONE);
        }else if(!removeList.canScrollVertically(1)){
            //최대
            list_home.setVisibility(View.VISIBLE);
            list_bottom.setVisibility(View.GONE);
        }else if(!removeList.canScrollVertically(-1)){
            //최하단
            list_home.setVisibility(View.GONE);
            list_bottom.setVisibility(View.VISIBLE);
        }else{
            list_home.setVisibility(View.VISIBLE);
            list_bottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 갤러리 이미지 셋팅.
     */
    private void setGalleryImage() {

        // The empty list is replaced by getAllVideo's result on the next line; which video counts
        // as first depends on the order MediaQuery returns.
        videoItemList = new ArrayList<>();
        mediaQuery = new MediaQuery(this);
        videoItemList = mediaQuery.getAllVideo();

        // With no videos, the thumbnail stays "" and galleryImageSetting skips loading.
        if (videoItemList.size() == 0) {
            videoThumbnail = "";
        } else {
            videoThumbnail = videoItemList.get(0).getDATA();
        }

        GALLERY_IMAGE =  videoThumbnail;
    }

    /**
     * Binds every view from the layout. This must run before initMediaRecorder and before
     * timeRecyclerViewSetting, which uses removeList, list_home and list_bottom.
     */
    private void initUI() {
        sv_ffmpeg = (FocusSurfaceView) findViewById(R.id.sv_ffmpeg);
        progress_view = (RecordedProgressView) findViewById(R.id.progress_view);
        iv_finish = (ImageView)findViewById(R.id.iv_finish);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_hint = (TextView) findViewById(R.id.tv_hint);
        rl_bottom = (RelativeLayout) findViewById(R.id.rl_bottom);

        iv_change_flash = (ImageView) findViewById(R.id.iv_change_flash);                   //플래쉬
        iv_change_camera = (ImageView) findViewById(R.id.iv_change_camera);
        iv_change_camera_img = (ImageView) findViewById(R.id.iv_change_camera_img);         //전후면 버튼 (애니메이션 필요)
        play_circle = (ImageView) findViewById(R.id.play_circle);
        iv_change_exit = (ImageView) findViewById(R.id.iv_change_exit);                     //종료버튼
        iv_change_timer = (ImageView) findViewById(R.id.iv_change_timer);                   //카메라 타이머

        img_start = (ImageView) findViewById(R.id.img_start);
        ring = findViewById(R.id.cbRecord_ring);

        img_countDown = (ImageView) findViewById(R.id.img_countDown);
        iv_photo = (ImageView) findViewById(R.id.iv_photo);

        rl_top = (RelativeLayout) findViewById(R.id.rl_top);
        tv_time = (TextView) findViewById(R.id.tv_time);
        galleryborder = (RelativeLayout)findViewById(R.id.galleryborder);
        btnGallery = (ImageView)findViewById(R.id.btnGallery);

        /**녹화리스트 */
        removeList = (RecyclerView) findViewById(R.id.removeList);
        list_home = (ImageView) findViewById(R.id.list_home);
        list_bottom = (ImageView) findViewById(R.id.list_bottom);

        textballon_info = (TextView) findViewById(R.id.textballon_info);

        //인포렉스 말풍선 추가.
        timmer_toast = (ImageView) findViewById(R.id.timmer_toast);
        timmer_toast_non = (ImageView) findViewById(R.id.timmer_toast_non);

        // Needs the three list views bound above.
        timeRecyclerViewSetting();

        // The grow animation is loaded once and reused on the recording ring each time a segment
        // starts.
        aniplayGrow = AnimationUtils.loadAnimation(this,R.anim.valvora_videolib_ani_grow);
    }

    /**
     * Attaches all button and progress listeners. It needs mMediaRecorder and mMediaObject, so it
     * runs after initMediaRecorder.
     */
    private void initData() {

        /**
         *  초점 설정
         * */
        sv_ffmpeg.setTouchFocus(mMediaRecorder);

        // The maximum is in milliseconds and the minimum is minDuration as stored. The onOver
        // callback below fires when the recorded total reaches the maximum.
        progress_view.setMaxMin(maxDuration, minDuration);    //setting max & min duration
        progress_view.setOnGestureListener(new RecordedProgressView.onOverListener() {
            @Override
            public void onOver() {
                // Setting isRecordedOver first stops the HANDLER_RECORD loop. videoFinish then
                // either shows the too-short toast or starts merging.
                isRecordedOver = true;
                mMediaRecorder.stopRecord();

                videoFinish();
            }
        });

        /********************** back 버튼 **********************/
        iv_back.setOnClickListener(new View.OnClickListener() {
            // Back offers the same three choices as tapping the last list row. It reads the last
            // entry of playDurationList, so at least one recorded segment must be listed when the
            // button is pressed.
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Record23BelowActivity.this);
                builder.setMessage("방금 촬영한 (" + transTimeFormat((Integer) playDurationList.get(playDurationList.size() - 1)) + "초)를 삭제하시겠습니까? ");
                builder.setCancelable(false);
                builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //마지막씩 제거해줌
                        PlayTimeRemove(false);

                        final MediaObject.MediaPart part = mMediaObject.getPart(mMediaObject.getMediaParts().size() - 1);
                        //파트 삭제
                        mMediaObject.removePart(part, true);

                        //프로그래스 재설정
                        progress_view.setProgress(mMediaObject.getDuration());
                        progress_view.deleteSplit();
                        if(cameraTypeList.size() >0) {
                            cameraTypeList.remove(cameraTypeList.size() - 1);
                        }

                        if (mMediaObject.getMediaParts().size() > 0) {
                            changeButton(true);
                        } else {
                            isVideoData = false;
                            changeButton(false);
                            progress_view.cleanSplit();
                            galleryborder.setVisibility(View.VISIBLE);
                        }
                        //타임 변경
                        tv_time.setText(transTimeFormat(mMediaObject.getDuration()));

                        progress_view.setDeleteMode(true);
                    }
                });
                builder.setNeutralButton("취소", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setNegativeButton("전체 다시 촬영", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //전체 삭제후 초기화
                        PlayTimeRemove(true);
                        initMediaRecorderState();
                    }
                });
                builder.show();
            }
        });

        // Finish goes through videoFinish, which rejects totals under minDuration.
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoFinish();
            }
        });

        /**
         * 플래쉬 버튼
         */
        iv_change_flash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // changeFlash reports the new flash state, and the icon is set to match it.
                if (mMediaRecorder.changeFlash(Record23BelowActivity.this)) {
                    iv_change_flash.setImageResource(R.drawable.valvora_videolib_flash_on);
                } else {
                    iv_change_flash.setImageResource(R.drawable.valvora_videolib_flash_off);
                }
            }
        });

        /**
         * 카메라 전후면 버튼
         */
        iv_change_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The rotation animation only decorates the icon; switchCamera does the actual
                // switch.
                Animation cricleAni = AnimationUtils.loadAnimation(Record23BelowActivity.this, R.anim.valvora_videolib_ani_rotation);
                iv_change_camera_img.startAnimation(cricleAni);

                mMediaRecorder.switchCamera();
                // The flash button is shown and enabled only when getFacing returns 1 after the
                // switch, and hidden otherwise.
                if (mMediaRecorder.getFacing() == 1){
                    iv_change_flash.setVisibility(View.VISIBLE);
                    iv_change_flash.setEnabled(true);
                }else{
                    iv_change_flash.setVisibility(View.GONE);
                    iv_change_flash.setEnabled(false);
                }

            }
        });

        /******************** 카메라 종료 버튼 *******************/

        iv_change_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                exitDialog();
            }
        });

        /**
         * 카메라 타이머 버튼
         */
        iv_change_timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                timmer_toast.setVisibility(View.VISIBLE);


                // A fresh animation is loaded on each press, so the listener set below is attached
                // to this press's balloon only.
                Animation circleAni = AnimationUtils.loadAnimation(Record23BelowActivity.this, R.anim.valvora_videolib_ani_timmer_gone);

                // Each case moves to the next timer step and shows its balloon. Step 0 to 3 also
                // hides the "off" balloon, and step 10 to 0 hides the timer balloon and shows the
                // "off" balloon instead.
                switch (timerFlag){
                    case 0:
                        timerFlag = 3;
                        timmer_toast_non.setAnimation(null);
                        timmer_toast_non.setVisibility(View.GONE);

                        iv_change_timer.setBackgroundResource(R.drawable.valvora_videolib_timer3);
                        timmer_toast.setBackgroundResource(mTimer_Ballon[0]);
                        timmer_toast.setAnimation(circleAni);
                        break;
                    case 3:
                        timerFlag = 5;
                        iv_change_timer.setBackgroundResource(R.drawable.valvora_videolib_timer5);
                        timmer_toast.setBackgroundResource(mTimer_Ballon[1]);
                        timmer_toast.setAnimation(circleAni);
                        break;
                    case 5:
                        timerFlag = 10;
                        iv_change_timer.setBackgroundResource(R.drawable.valvora_videolib_timer10);
                        timmer_toast.setBackgroundResource(mTimer_Ballon[2]);
                        timmer_toast.setAnimation(circleAni);
                        break;
                    case 10:
                        timerFlag = 0;
                        timmer_toast.setAnimation(null);
                        timmer_toast.setVisibility(View.GONE);

                        iv_change_timer.setBackgroundResource(R.drawable.valvora_videolib_timer);
                        timmer_toast_non.setBackgroundResource(mTimer_Ballon[3]);
                        timmer_toast_non.setVisibility(View.VISIBLE);

                        timmer_toast_non.setAnimation(circleAni);
                        break;
                }
                // When the fade ends, the timer balloon is hidden.
                circleAni.setAnimationListener(new Animation.AnimationListener() {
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

        /*****************영상 작업시작. *******************/
        img_start.setOnClickListener(new View.OnClickListener() {
            // The start button has three roles: cancel a running countdown, start a segment (with
            // or without countdown), or stop the current segment.
            @Override
            public void onClick(View v) {

                //시작시마다 초단위 주석
                textballon_info.setAnimation(null);
                // Hides the minimum-length hint that minBallon may have shown after the previous
                // segment.
                textballon_info.setVisibility(View.GONE);

                //이미지 클릭시 갤러리 없어짐.
                galleryborder.setVisibility(View.GONE);

                /************************* 인포렉스 카메라 타이머 부분 ***********************/
                //진행중에는 카운트 삭제로 변경함.

                if (COUNTFLAG) {

                    // Cancelling a countdown: if the MediaObject holds more parts than there are
                    // listed durations, PlayTimeAdd adds the missing row so the list keeps one row
                    // per part.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                    if (mMediaObject.getMediaParts().size() > playDurationList.size()) {
                        PlayTimeAdd();
                    }

                    minBallon();

                    COUNTFLAG = false;
                    img_countDown.setBackground(null);
                    img_countDown.setVisibility(View.GONE);
                    img_start.setBackgroundResource(R.drawable.valvora_videolib_video_off);

                    // Restores the idle state: isRecordedOver true, recorder stopped, and
                    // finish/back shown only when parts exist.
                    isRecordedOver = true;

                    mMediaRecorder.stopRecord();
                    changeButton(mMediaObject.getMediaParts().size() > 0);
                    rl_top.setVisibility(View.VISIBLE);
                    countDown = 0;

                    android.widget.Toast.makeText(getApplicationContext(), "카운트를 취소했습니다.", Toast.LENGTH_SHORT).show();

                } else {
                    // Not recording: the top and bottom bars are hidden during the countdown or
                    // the recording that follows.
                    if (isRecordedOver) {
                        rl_top.setVisibility(View.GONE);
                        rl_bottom.setVisibility(View.GONE);

                        if (timerFlag != 0) {

                            // COUNTFLAG marks the countdown as running, so a second press cancels
                            // it, and onPause and onResume cancel and restart it.
                            COUNTFLAG = true;
                            img_countDown.setVisibility(View.VISIBLE);
                            // The total is timerFlag × 1015 ms with a tick every 1000 ms. For 3
                            // that is 3045 ms, giving ticks at about 3045, 2045 and 1045 ms left,
                            // which show COUNT_IMAGE3[0] to [2] before onFinish.
                            countDownTimer = new CountDownTimer(timerFlag * 1015, 1000) {
                                public void onTick(long millisUntilFinished) {

                                    // Each tick restarts the fade on the count image and turns the
                                    // start button into the cancel icon.
                                    animationFade = AnimationUtils.loadAnimation(Record23BelowActivity.this, R.anim.valvora_videolib_ani_fade_out);
                                    img_countDown.setAnimation(animationFade);
                                    img_start.setBackgroundResource(R.drawable.valvora_videolib_timer_clse);    //카운트 다운 취소 버튼으로 변경
                                    // The array is chosen by timerFlag. If a tick arrives after
                                    // the last image, the index is past the end and the catch
                                    // below only logs; countDown is not incremented.
                                    try {
                                        if (timerFlag == 3) {
                                            img_countDown.setBackgroundResource(COUNT_IMAGE3[countDown]);
                                        } else if (timerFlag == 5) {
                                            img_countDown.setBackgroundResource(COUNT_IMAGE5[countDown]);
                                        } else if (timerFlag == 10) {
                                            img_countDown.setBackgroundResource(COUNT_IMAGE10[countDown]);
                                        }
                                        countDown++;
                                    } catch (ArrayIndexOutOfBoundsException e) {
                                        VideoLibDefine.logE("에러==>" + e.getMessage() + "]");
                                    }

                                }

                                // When the countdown ends, recording starts exactly as in the
                                // no-timer branch, and COUNTFLAG is cleared so the next press
                                // stops the recording.
                                public void onFinish() {

                                    ring.setVisibility(View.VISIBLE);
                                    ring.setAnimation(aniplayGrow);

                                    removeList.setVisibility(View.GONE);

                                    Animation cricleAni = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.valvora_videolib_play_ani);
                                    play_circle.startAnimation(cricleAni);

                                    img_start.setBackgroundResource(R.drawable.valvora_videolib_img_stop);
                                    COUNTFLAG = false;
                                    img_countDown.setBackground(null);
                                    img_countDown.setVisibility(View.GONE);

                                    // Cleared before startRecord so the HANDLER_RECORD loop, first
                                    // posted 50 ms later, keeps itself going.
                                    isRecordedOver = false;

                                    // startRecord begins a new MediaPart, and setSplit marks where
                                    // it begins on the progress bar.
                                    mMediaRecorder.startRecord();
                                    progress_view.setSplit();

                                    //녹화중 미디어 핸들러 적용
                                    myHandler.sendEmptyMessageDelayed(HANDLER_RECORD, 50);

                                    // Records which camera this segment used, one entry per
                                    // segment.
                                    cameraTypeList.add(mMediaRecorder.getCameraType());
                                    isVideoData = true;
                                    countDown = 0;
                                }
                            }.start();
                        } else {

                            /**
                             * 카메라 타이머 미작동시
                             * */

                            ring.setVisibility(View.VISIBLE);
                            // Without a timer, recording starts immediately with the same steps as
                            // onFinish above.
                            ring.setAnimation(aniplayGrow);

                            removeList.setVisibility(View.GONE);
                            countDown = 0;

                            Animation cricleAni = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.valvora_videolib_play_ani);
                            play_circle.startAnimation(cricleAni);

                            img_countDown.setBackground(null);
                            img_countDown.setVisibility(View.GONE);
                            img_start.setBackgroundResource(R.drawable.valvora_videolib_img_stop);

                            // Must be false before the first HANDLER_RECORD message arrives, or
                            // the loop would end at once.
                            isRecordedOver = false;

                            mMediaRecorder.startRecord();
                            progress_view.setSplit();

                            //녹화중 미디어 핸들러 적용
                            myHandler.sendEmptyMessageDelayed(HANDLER_RECORD, 50);

                            cameraTypeList.add(mMediaRecorder.getCameraType());
                            isVideoData = true;
                        }
                    } else {
                        /*****************  영상중지  *******************/

                        PlayTimeAdd();

                        // Stopping: PlayTimeAdd just above runs at once on the UI thread, so it
                        // reads the duration before stopRecord. minBallon then shows the hint if
                        // the total is still under minDuration.
                        minBallon();

                        countDown = 0;
                        play_circle.clearAnimation();

                        img_start.setBackgroundResource(R.drawable.valvora_videolib_video_off);

                        isRecordedOver = true;

                        mMediaRecorder.stopRecord();
                        // Finish and back return only when at least one part exists.
                        changeButton(mMediaObject.getMediaParts().size() > 0);
                        rl_top.setVisibility(View.VISIBLE);
                    }
                }


            }
        });

        /*************** 갤러리 버튼***********************/
        btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same settings to the gallery screen; maxSec goes back to seconds, so
                // 1,200,000 ms becomes 1200.
                Intent galleryintent = new Intent(Record23BelowActivity.this, VideoGallery.class);
                galleryintent.putExtra("minSec", minDuration / 1000);                     //최소 제한시간
                galleryintent.putExtra("maxSec", maxDuration / 1000);                     //최대 가능시간
                galleryintent.putExtra("uploadPath", "" + UPLOAD_PATH);                   //업로드 경로
                galleryintent.putExtra("memNo", "" + MEM_NO);                             //멤버 번호
                galleryintent.putExtra("videoType", "" + VIDEO_TYPE);                     //업로드 비디오의 TYPE
                galleryintent.putExtra("cameraPreset", CAMERA_PRESET);
                galleryintent.putExtra("maxPreset", MAX_PRESET);
                galleryintent.putExtra("requestcode", REQUEST_CODE);                      //동영상 요청코드
                galleryintent.putExtra("fileDelete", deleteMode);
                // The gallery's result returns through onActivityResult, which may close this
                // screen with the chosen video.
                startActivityForResult(galleryintent, REQUEST_CODE);
            }
        });


    }

    /**
     * true shows the bottom bar with finish and back; false hides them together with tv_hint. The
     * true branch does not show tv_hint again.
     */
    private void changeButton(boolean isFinishShow) {
        if (isFinishShow) {
            rl_bottom.setVisibility(View.VISIBLE);
            iv_finish.setVisibility(View.VISIBLE);
            iv_back.setVisibility(View.VISIBLE);
        } else {
            tv_hint.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.GONE);
            iv_finish.setVisibility(View.GONE);
            iv_back.setVisibility(View.GONE);
        }
    }


    /*****************갤러리 이미지 적용부분 **********************/
    private void galleryImageSetting() {
        // Loads the thumbnail only for a non-empty path, so an empty gallery leaves the default
        // button image in place.
        if (!"".equals(GALLERY_IMAGE) && !TextUtils.isEmpty(GALLERY_IMAGE)) {

            // The image is cropped to a circle. A failed load restores the plain gallery icon and
            // removes the border; a successful load adds the album border. Returning false in both
            // listener methods lets Glide go on with its normal handling of the target.
            Glide.with(this).load(GALLERY_IMAGE).apply(RequestOptions.circleCropTransform()).listener(new RequestListener<Drawable>() {
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    btnGallery.setBackgroundResource(R.drawable.valvora_videolib_gallery_btn);
                    galleryborder.setBackground(null);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    galleryborder.setBackgroundResource(R.drawable.valvora_videolib_album_border);
                    return false;
                }
            }).into(btnGallery);
        }

    }


    /**
     * Returns the screen to "nothing recorded": removes every MediaPart and resets the progress,
     * time label and buttons. It does not clear the duration lists, so callers run
     * PlayTimeRemove(true) alongside it.
     */
    private void initMediaRecorderState() {
        isVideoData = false;
        iv_photo.setVisibility(View.GONE);
        rl_top.setVisibility(View.VISIBLE);

        progress_view.setVisibility(View.VISIBLE);

        changeButton(false);

        // The parts are copied into a separate list first, so removePart can change the
        // MediaObject's own list while this loop walks the copy.
        List<MediaObject.MediaPart> mediaPart = new LinkedList<MediaObject.MediaPart>();
        mediaPart.addAll(mMediaObject.getMediaParts());
        for (MediaObject.MediaPart part : mediaPart) {
            mMediaObject.removePart(part, true);
        }
        // After all parts are removed, the progress and time label show the MediaObject's
        // remaining duration, and cleanSplit drops every divider.
        progress_view.setProgress(mMediaObject.getDuration());
        progress_view.cleanSplit();

        tv_time.setText(transTimeFormat(mMediaObject.getDuration()));

        galleryborder.setVisibility(View.VISIBLE);

    }

    /**
     * 영상 완성을 처리한다.
     * */
    private void videoFinish(){
        // A total below minDuration only shows a toast and keeps the recorded parts for more
        // recording.
        if (minDuration > mMediaObject.getDuration()) {     //준비 안됨
            android.widget.Toast.makeText(getApplicationContext(), "녹화 시간이 너무 짧습니다.", android.widget.Toast.LENGTH_SHORT).show();

        } else {
            //숫자 변경.
            if(dialogTextView == null){
                // The dialog is created once and its text view reused, so repeated finishes do not
                // stack dialogs.
                dialogTextView = showProgressDialog();
            }
            // The list rows are cleared before merging; the MediaParts themselves stay until
            // syntVideo succeeds.
            PlayTimeRemove(true);
            changeButton(false);
            // Starts the polling in the HANDLER_EDIT_VIDEO case, which calls syntVideo when the
            // parser reports 100.
            myHandler.sendEmptyMessage(HANDLER_EDIT_VIDEO);
        }
    }

    /** 영상 만들기 encoding*/
    private void syntVideo(){

        // Merges in three passes on a background thread: each part is remuxed alone to i.mp4, each
        // i.mp4 is converted to i.ts, and all .ts files are joined into finish.mp4. Two parts give
        // 0.mp4 and 1.mp4, then 0.ts and 1.ts, then "concat:…/0.ts|…/1.ts" into finish.mp4.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {

                if(dialogTextView != null){
                    dialogTextView.setText("동영상을 합성중입니다.\n잠시만 기다려주세요.");
                }
            }

            @Override
            protected String doInBackground(Void... params) {
                final List<String> finishTs = new ArrayList<>();


                // ts2Mp4 is used with a one-item list here, so each concat input holds just this
                // part's media file.
                for (int i = 0; i < mMediaObject.getMediaParts().size(); i++) {
                    MediaObject.MediaPart part = mMediaObject.getMediaParts().get(i);
                    String finishFilePath = SDKUtil.VIDEO_PATH + "/"+i+".mp4";
                    List<String> strings = new ArrayList<>();
                    strings.add(part.mediaPath);
                    ts2Mp4(strings,finishFilePath);
                    finishTs.add(finishFilePath);
                }

                // The intermediate conversions ignore their results; only the final concat below
                // decides success.
                List<String> mp4ToTs = new ArrayList<>();
                for (int i = 0; i < finishTs.size(); i++) {
                    String s = finishTs.get(i);
                    String tsFilePath = SDKUtil.VIDEO_PATH + "/" + i + ".ts";
                    mp4ToTs(s, tsFilePath);
                    mp4ToTs.add(tsFilePath);
                }

                String finishFilePath = SDKUtil.VIDEO_PATH + "/finish.mp4";

                // On failure the path becomes "", so deleteDirRoom keeps no file and onPostExecute
                // reports failure.
                boolean ts2Mp4Flag = ts2Mp4(mp4ToTs, finishFilePath);
                if(!ts2Mp4Flag){
                    finishFilePath = "";
                }
                //파일 깔끔히 정리
                deleteDirRoom(new File(SDKUtil.VIDEO_PATH), finishFilePath);

                // By now deleteDirRoom has removed every file in VIDEO_PATH except finish.mp4.
                return finishFilePath;
            }

            @Override
            protected void onPostExecute(String finishFilePath) {

                // onPostExecute runs on the UI thread, so the dialog and views can be changed
                // here.
                closeProgressDialog();

                // On success all segments are discarded before opening FinishActivity, so
                // returning here starts an empty recording.
                if(!TextUtils.isEmpty(finishFilePath)) {
                    PlayTimeRemove(true);
                    initMediaRecorderState();
                    changeButton(false);

                    // FinishActivity gets the same settings plus "fileUri" with the merged file's
                    // path.
                    Intent playvideo = new Intent(Record23BelowActivity.this, FinishActivity.class);
                    playvideo.putExtra("minSec", minDuration);                             //최소 제한시간
                    playvideo.putExtra("maxSec", maxDuration/1000);                             //최대 가능시간
                    playvideo.putExtra("uploadPath", UPLOAD_PATH);                   //업로드 경로
                    playvideo.putExtra("memNo", MEM_NO);                             //멤버 번호
                    playvideo.putExtra("videoType", VIDEO_TYPE);                     //업로드 비디오의 TYPE
                    playvideo.putExtra("fileUri", finishFilePath);
                    playvideo.putExtra("requestcode",REQUEST_CODE);
                    playvideo.putExtra("fileDelete",deleteMode);
                    // Its result comes back to onActivityResult, which forwards it unless the path
                    // is "back".
                    startActivityForResult(playvideo, REQUEST_CODE);
                }else{
                    Toast.makeText(getApplicationContext(),"비디오 합성 실패",Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    /**
     * Turns the first recorded part into a still photo: it is remuxed to cameraTemp.mp4, a frame
     * is grabbed, saved as a JPEG, and everything else in VIDEO_PATH is deleted. A null bitmap
     * means failure and resets the screen.
     */
    private void syntCamera(){
        new AsyncTask<Void, Void, Bitmap>(){

            @Override
            protected void onPreExecute() {


            }

            @Override
            protected Bitmap doInBackground(Void... params) {

                // getFirst means the MediaObject must hold at least one part here.
                String filePath = mMediaObject.getMediaParts().getFirst().mediaPath;
                List<String> strings = new ArrayList<>();
                strings.add(filePath);
                String camera2Mp4 = SDKUtil.VIDEO_PATH + "/cameraTemp.mp4";
                ts2Mp4(strings, camera2Mp4);

                // The retriever reads the remuxed MP4 rather than the raw part file.
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                //use one of overloaded setDataSource() functions to set your data source
                retriever.setDataSource(camera2Mp4);
                // getFrameAtTime takes microseconds, so 1 asks for the frame nearest the very
                // start.
                Bitmap bmFrame = retriever.getFrameAtTime(1); //unit in microsecond


                try { retriever.release(); } catch (IOException e) { e.printStackTrace(); }

                // The file is named by the current time in milliseconds, so each capture gets its
                // own JPEG in VIDEO_PATH.
                imagePath = SDKUtil.VIDEO_PATH + "/" + String.valueOf(System.currentTimeMillis()) + ".jpg";
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(imagePath);
                    bmFrame.compress(Bitmap.CompressFormat.JPEG, 100, out);

                    out.close(); // always close the stream
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                //파일 깔끔히 정리
                deleteDirRoom(new File(SDKUtil.VIDEO_PATH), imagePath);
                // The JPEG is kept and every other file in VIDEO_PATH is deleted before the bitmap
                // is returned.
                return bmFrame;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                closeProgressDialog();
                // A frame puts the photo preview in place of the top bar; no frame shows a toast
                // and clears the parts.
                if(bitmap!= null){
                    changeButton(false);
                    iv_photo.setVisibility(View.VISIBLE);
                    rl_top.setVisibility(View.GONE);
                    iv_photo.setImageBitmap(bitmap);
                }else{
                    Toast.makeText(getApplicationContext(),"사진 촬영 실패",Toast.LENGTH_SHORT).show();
                    initMediaRecorderState();
                }
            }

        }.execute();

    }

    /**
     * Deletes files under path recursively, sparing only the file whose absolute path equals
     * currentPath; folders are walked but never removed. With 0.mp4, 0.ts and finish.mp4 inside
     * and currentPath ending in finish.mp4, the first two are deleted.
     */
    public static void deleteDirRoom(File path, String currentPath){
        // listFiles gives null for a plain file, but the loop below only runs in the directory
        // branch.
        File[] childFileList = path.listFiles();
        // currentPath is compared with getAbsolutePath, so it has to be given in the same absolute
        // form to be kept.
        if( path.exists() && path.isDirectory() ){
            for(File childFile : childFileList) {
                deleteDirRoom(childFile,currentPath);
            }

        } else if(path.exists() && !path.getAbsolutePath().equals(currentPath)){
            path.delete();
        }
    }

    /**
     * mp4 => ts encoding
     * @param mediaPath
     * @param finishFilePath
     */
    public void mp4ToTs(String mediaPath,String finishFilePath){
        // The leading spaces separate each path from the option before it in the command string.
        mediaPath =" "+ mediaPath;
        finishFilePath = " "+finishFilePath;

        String command = "ffmpeg"; /* 인코딩 */
        command = command + " -i"+ mediaPath;
        command = command+ " -c copy -bsf:v h264_mp4toannexb -f mpegts"+finishFilePath;

        // Result is "ffmpeg -i <in> -c copy -bsf:v h264_mp4toannexb -f mpegts <out>", which copies
        // the streams into an MPEG-TS file; FFmpegRun's return value is not checked here.
        UtilityAdapter.FFmpegRun("", command);

    }

    /**
     * ts => mp4 encoding
     * @param filterPath
     * @param finishFilePath
     * @return
     */
    public boolean ts2Mp4 (List<String> filterPath,String finishFilePath){

        // Builds "ffmpeg -i concat:a|b -c copy -bsf:a aac_adtstoasc -y <out>", which joins the
        // inputs without re-encoding into an MP4 file.
        StringBuilder builder = new StringBuilder("ffmpeg");
        builder.append(" -i");

        // Each path is followed by "|", so ["/p/0.ts", "/p/1.ts"] gives "concat:/p/0.ts|/p/1.ts|"
        // before the next step trims it.
        String tmpAppend = "concat:";
        for (String path : filterPath) {
            tmpAppend += path;
            tmpAppend += "|";
        }

        // Drops the trailing "|"; with an empty list it drops the colon instead, leaving "concat".
        tmpAppend = " " + tmpAppend.substring(0, tmpAppend.length() - 1);
        builder.append(tmpAppend);

        builder.append(" -c");
        builder.append(" copy");

        builder.append(" -bsf:a");
        builder.append(" aac_adtstoasc");

        // -y lets ffmpeg overwrite an existing output, such as finish.mp4 left from an earlier
        // merge.
        builder.append(" -y");

        builder.append(" "+finishFilePath);

        // Success is reported only when FFmpegRun returns 0.
        int per = UtilityAdapter.FFmpegRun("", builder.toString());
        return per == 0;
    }

    /**
     * Creates the recorder and the MediaObject that collects segments. It needs sv_ffmpeg from
     * initUI and a CAMERA_PRESET like "1280x720"; a missing "x" or a non-numeric part throws.
     */
    private void initMediaRecorder() {
        int previewWidth;
        int previewHeight;

        // "1280x720" splits into "1280" and "720", which become the recorded width and height.
        String[] presets = CAMERA_PRESET.split("x");
        previewWidth = Integer.parseInt(presets[0]);
        previewHeight = Integer.parseInt(presets[1]);
        mMediaRecorder = new MediaRecorderNative();
        mMediaRecorder.setVideoRecordedSize(previewWidth, previewHeight);

        // The current time in milliseconds keys the output directory under the VCamera cache path,
        // so each screen instance writes to its own folder.
        String key = String.valueOf(System.currentTimeMillis());
        mMediaObject = mMediaRecorder.setOutputDirectory(key, VCamera.getVideoCachePath());
        // The surface holder must be set before prepare, which sets up the camera on it.
        mMediaRecorder.setSurfaceHolder(sv_ffmpeg.getHolder());
        mMediaRecorder.prepare();
        // Freeing and then initialising the filter parser resets the state that the handler's
        // FilterParserAction polls read.
        UtilityAdapter.freeFilterParser();

        UtilityAdapter.initFilterParser();  // UtilityAdapter 초기화
    }

    /**
     * The preview restarts on every resume. A countdown interrupted by onPause keeps COUNTFLAG
     * true, so it starts again here with its full length, and countDown is already back at 0.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMediaRecorder.startPreview();
        if (COUNTFLAG && countDownTimer != null) {
            countDownTimer.start();
        }
    }

    /**
     * Pausing stops the preview and any recording. A segment that was running gets its list row,
     * and a countdown is cancelled but left marked for onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The flash icon is reset to off whenever the preview stops.
        mMediaRecorder.stopPreview();
        iv_change_flash.setImageResource(R.drawable.valvora_videolib_flash_off);
        if (COUNTFLAG && countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDown = 0;
        play_circle.clearAnimation();
        img_start.setBackgroundResource(R.drawable.valvora_videolib_video_off);

        // wasRecording is taken before isRecordedOver is set, so only an interrupted recording
        // adds a row to the list.
        boolean wasRecording = !isRecordedOver;
        isRecordedOver = true;

        mMediaRecorder.stopRecord();
        if (wasRecording) {
            PlayTimeAdd();
        }
        changeButton(mMediaObject.getMediaParts().size() > 0);
        rl_top.setVisibility(View.VISIBLE);
    }

    /**
     * Back goes through the same confirm dialog as the exit button, which first stops any
     * countdown or recording.
     */
    @Override
    public void onBackPressed() {
        //촬영 종료 메시지
        exitDialog();
    }

    /**
     * Releases the recorder and clears the MediaObject when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMediaObject.cleanTheme();
        mMediaRecorder.release();
    }


    /**
     * Handles results from both the gallery and FinishActivity without checking requestCode or
     * resultCode. A null Intent or the path "back" keeps this screen open for more recording.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The "rt_msg_video_path" extra is read here without a fallback, so a returned Intent is
        // expected to carry it.
        if (data != null) {
            VideoLibDefine.logE("녹화뷰에서->메인="+data.getStringExtra("rt_msg_video_path"));

            // Any real path is copied with the thumbnail, time, size, record path and delete mode
            // into a new Intent, and this screen closes with REQUEST_CODE as its result code.
            if(!data.getStringExtra("rt_msg_video_path").equals("back")){
                Intent intent = new Intent();
                intent.putExtra("rt_msg_video_path", data.getStringExtra("rt_msg_video_path"));         //동영상 경로
                intent.putExtra("rt_msg_thumbnail_path", data.getStringExtra("rt_msg_thumbnail_path")); //썸네일 경로
                intent.putExtra("rt_msg_video_time", data.getStringExtra("rt_msg_video_time"));         //동영싱 시간
                intent.putExtra("rt_msg_video_size", data.getStringExtra("rt_msg_video_size"));         //동영상 사이즈
                intent.putExtra("rt_msg_video_rec_path", data.getStringExtra("rt_msg_video_rec_path"));
                //yourProject.java 로 Intent 'result' 값전송(녹화된 동영상 정보 담음)
                intent.putExtra("rt_msg_file_delete_mode",data.getBooleanExtra("rt_msg_file_delete_mode", false));
                setResult(REQUEST_CODE,intent);
                finish();
            }
        }

    }

    /**
     * Formats milliseconds as "MM:SS": 75500 ms gives 1 minute and 75 - 60 = 15 seconds, so
     * "01:15". %02d only sets a minimum width, so 100 minutes or more prints three digits.
     */
    private String transTimeFormat(int time) {
        return String.format("%02d:%02d"
                , TimeUnit.MILLISECONDS.toMinutes(time)
                , TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time)));
    }

    /**
     * Stops any countdown or recording exactly as onPause does, then asks for confirmation.
     * Cancelling keeps the recorded parts, and confirming returns the "back" marker with empty
     * fields.
     */
    private void exitDialog() {
        // A running countdown is cancelled and its image hidden so nothing starts recording behind
        // the dialog.
        if (COUNTFLAG) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            COUNTFLAG = false;
            img_countDown.setBackground(null);
            img_countDown.setVisibility(View.GONE);
        }
        countDown = 0;
        play_circle.clearAnimation();
        img_start.setBackgroundResource(R.drawable.valvora_videolib_video_off);

        // As in onPause, only a recording that was actually running adds a row to the list.
        boolean wasRecording = !isRecordedOver;
        isRecordedOver = true;

        mMediaRecorder.stopRecord();
        if (wasRecording) {
            PlayTimeAdd();
        }
        changeButton(mMediaObject.getMediaParts().size() > 0);
        rl_top.setVisibility(View.VISIBLE);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("촬영을 종료하시겠습니까?");
        builder.setCancelable(false);
        builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // "back" is the same marker onActivityResult treats as "stay open", here sent to
                // this screen's own caller.
                Intent intent = new Intent();
                intent.putExtra("rt_msg_video_path", "back");         //동영상 경로
                intent.putExtra("rt_msg_thumbnail_path", ""); //썸네일 경로
                intent.putExtra("rt_msg_video_time", "");         //동영싱 시간
                intent.putExtra("rt_msg_video_size", "");          //동영상 사이즈
                intent.putExtra("rt_msg_video_rec_path", "");
                //yourProject.java 로 Intent 'result' 값전송(녹화된 동영상 정보 담음)
                setResult(REQUEST_CODE,intent);
                // finish closes the screen; the recorder is released later in onDestroy.
                finish();
            }
        });

        // Cancel leaves the screen idle with its parts and list intact.
        builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * Adds a list row for the segment that just ended. The first part's row is the whole duration;
     * later rows are the current total minus the previous total. Totals of 4000 ms then 9500 ms
     * give rows "00:04" and "00:05" (5500 ms).
     */
    public void PlayTimeAdd() {
        //인포렉스 - 리스트 재생시간 추가.. - 등록으로 변경
        runOnUiThread(new Runnable() {
            public void run() {

                removeList.setVisibility(View.VISIBLE);

                // The running total is stored first, so the previous total sits at size - 2 below.
                playDurationListRe.add(mMediaObject.getDuration());

                // The first segment is detected by the MediaObject holding exactly one part.
                if(mMediaObject.getMediaParts().size() == 1){   //최초

                    playDurationList.add(mMediaObject.getDuration());
                    timeData.add(new timeData(transTimeFormat(mMediaObject.getDuration())));
                }else {

                    //이전 시간
                    int preTime = (int) playDurationListRe.get(playDurationListRe.size() - 2);

                    // One segment's own length, found from the difference between two running
                    // totals.
                    int realTime = mMediaObject.getDuration() - preTime;

                    playDurationList.add(realTime);
                    timeData.add(new timeData(transTimeFormat(realTime)));
                }

                // The adapter is given the list again and reattached, then scrolled to the new
                // last row so the newest segment is visible.
                verticalAdapter.setData(timeData);
                verticalAdapter.notifyDataSetChanged();

                removeList.setAdapter(verticalAdapter);
                removeList.scrollToPosition(verticalAdapter.getItemCount()-1);
            }
        });
    }

    /**
     * true clears all three lists; false drops the last entry of each, so it needs at least one
     * entry. It runs at once when called on the UI thread, which is how every call here happens.
     */
    public void PlayTimeRemove(boolean type) {
        runOnUiThread(new Runnable() {
            public void run() {

                removeList.setVisibility(View.VISIBLE);

                // The three lists are always changed together so their indices stay aligned with
                // the MediaObject's parts.
                if(type){
                    playDurationList.clear();
                    playDurationListRe.clear();
                    timeData.clear();
                }else{
                    // Removing by index from the raw lists drops the newest duration and running
                    // total.
                    playDurationList.remove(playDurationList.size()-1);
                    playDurationListRe.remove(playDurationListRe.size()-1);
                    timeData.remove(timeData.get(timeData.size()-1));
                }

                // The list is shown and its adapter reattached even when it is now empty.
                verticalAdapter.setData(timeData);

                removeList.setAdapter(verticalAdapter);
                verticalAdapter.notifyDataSetChanged();


            }
        });
    }

    /**
     * 주석 표시
     */
    private void minBallon(){
        // The hint appears only while the recorded total is below minDuration, and the balloon
        // fades with the same animation as the timer balloons.
        if (minDuration > mMediaObject.getDuration()) {
            textballon_info.setVisibility(View.VISIBLE);
            // The number shown is minDuration divided by 1000 with integer division.
            textballon_info.setText("" + (minDuration / 1000)  + "초이상 동영상을 등록할 수 있습니다.");
            Animation circleAni = AnimationUtils.loadAnimation(Record23BelowActivity.this, R.anim.valvora_videolib_ani_timmer_gone);
            textballon_info.setAnimation(circleAni);

        }
    }
}
