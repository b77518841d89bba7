/*
 * Records a short video message in segments and returns the merged file to the caller. Intent
 * extras set the output size and the duration limits. Tapping record shows a 3-2-1 countdown and
 * then starts a segment. Tapping again, or reaching the maximum length, stops recording; myHandler
 * then polls native processing, and an AsyncTask remuxes the segments with ffmpeg into one MP4 and
 * hands it to the repeat-play screen. The isRecordedOver flag is shared by the record button, the
 * lifecycle callbacks and the handler's refresh loop, and mMediaObject holds the recorded parts
 * until they are merged or cleared.
 */
package com.library.inforex.video.videoRecord.RecorderSDK23below;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.library.valvora.video.util.StringUtils;
import com.library.valvora.video.util.VideoLibDefine;
import com.library.inforex.video.videoRecord.RecordMsg.msgRepeatPlayActivity;
import com.library.inforex.video.videoRecord.view.widget.RecordedRoundView;
import com.yixia.cameras.MediaRecorderNative;
import com.yixia.cameras.VCamera;
import com.yixia.cameras.model.MediaObject;
import com.yixia.videoeditor.adapter.UtilityAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 메세지 - 비디오 녹화.
 *
 * 녹화 종료시,
 * [ 동영상 촬영완료 ]
 *  반복재생 페이지 이동
 *  1. msgRecord23BelowActivity.java 에서,
 *     intent de = new intent(this, msgRepeatPlayActivity.class) <-- msgRepeatPlayActivity 로 이동,
 *  2. msgRepeatPlayActivity.java 에서,
 *      재생 종료후, 전송 클릭시, intent 이동,
 */
public class msgRecord23BelowActivity extends recordBaseActivity {
    //region  ==============================멤버변수 설정==============================
    private static final int HANDLER_RECORD = 200;
    /**
     * What.what codes for myHandler: HANDLER_RECORD drives the progress refresh loop,
     * HANDLER_EDIT_VIDEO polls processing before the segments are merged, and HANDLER_CAMERA_PHOTO
     * polls before a still frame is saved.
     */
    private static final int HANDLER_EDIT_VIDEO = 201;
    private static final int HANDLER_CAMERA_PHOTO = 202;

    /**
     * Read from the "requestcode" extra (default 1111); it is both the result code exitDialog
     * sends back and the request code used to open the gallery.
     */
    private int REQUEST_CODE = 0;
    private String UPLOAD_PATH = "";		// 이미지 서버 경로
    private String MEM_NO = "";             // 회원번호

    private String VIDEO_TYPE = "";         // 비디오 타입
    /**
     * Parsed in initMediaRecorder as "WIDTHxHEIGHT", so it must be set before that method runs.
     */
    private String CAMERA_PRESET = "";      // 비디오 사이즈
    private String MAX_PRESET = "";

    // FFmpeg to Java Caller 인스턴스 변수 설정.
    private MediaRecorderNative mMediaRecorder = null;

    // 비디오 녹화를 위해 필요한 변수들 설정
    private MediaObject mMediaObject = null;

    private FocusSurfaceView sv_ffmpeg = null;                  // 카메라뷰 객체 설정
    private RecordedRoundView rb_start = null;						// 녹화 버튼
    private RecordedProgressView progress_view = null;			    // 카메라화면 최상단 진행바
    private TextView dialogTextView = null;		        // 녹화완료후, editVideo 창 띄울 때, 프로세스바와 함께 사용하는 메세지창
    private RelativeLayout cameralay = null;
    private RelativeLayout rl_top = null;

    private ImageView iv_photo = null;                // [사진촬영] 이미지뷰 선언
    private ImageView iv_change_camera = null;     // [카메라 전환] 버튼 선언
    private ImageView iv_change_camera_img = null;     // [카메라 전환] 버튼 이미지 선언
    private ImageView iv_change_exit = null;       // [나가기] 버튼 선언
    private ImageView img_start = null;						// [녹화] 버튼 선언
    private ImageView iv_change_flash = null;      // [후레쉬] 버튼 선언

    private RelativeLayout galleryborder = null;   // [앨범] 버튼 테두리
    private ImageView btnGallery = null;                      // 앨범보기 버튼

    /**
     * maxDuration is in milliseconds once getIntentData has run, while minDuration holds the
     * minSec extra exactly as received.
     */
    private int maxDuration = 0;
    private int minDuration = 0;

    private String imagePath = "";              // [사진저장] 경로설정
    private String thumbnailLocation = "";

    private Thread thread = null;                   // 스레드
    private Bitmap thumbnailBitmap = null;          // Bitmap 인스턴스 생성
    private List<Integer> cameraTypeList = new ArrayList<>();   // 카메라타입 List

    /**
     * True while idle and false while a segment is recording; the HANDLER_RECORD loop only
     * reschedules itself while this is false.
     */
    private boolean isRecordedOver = true;  // 카메라 [녹화] 버튼 클릭 확인용.
    /**
     * Index into COUNT_IMAGE3 for the next countdown tick; it is reset to 0 wherever the countdown
     * is cancelled or recording starts or stops.
     */
    private int countDown = 0;
    private CountDownTimer countDownTimer = null;
    /**
     * Shown in array order during the countdown, so index 0 is the first image displayed.
     */
    private int[] COUNT_IMAGE3 = {  R.drawable.valvora_videolib_shoot_count3,
            R.drawable.valvora_videolib_shoot_count2,
            R.drawable.valvora_videolib_shoot_count1 };

    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 최상위 윈도우 화면 설정.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.valvora_videolib_record23below_msg);

        // 초기화 시작...
        getIntentData();    // 인텐트로부터 전달된 데이터 설정...
        // The order matters: getIntentData supplies CAMERA_PRESET and maxDuration, initUI finds
        // sv_ffmpeg whose holder initMediaRecorder needs, and setEvent passes mMediaRecorder to
        // the touch-focus handler, so it must come after the recorder exists.
        initUI();           // UI 설정...
        initMediaRecorder();// 녹화 설정
        setEvent();         // Event 설정...
        setGalleryImage();  // 앨범보기 버튼을 위한 가장 최신 이미지를 설정...
    }

    // 2. 인텐트로부터 전달 된 데이터 설정...
    private void getIntentData()
    {
        // 인텐트로부터 전달된 값 get......
        int _minSec = getIntent().getIntExtra("minSec", 10);
        // Defaults apply only when an extra is absent: 10 for minSec, 1200 for maxSec and 1111 for
        // the request code.
        int _maxSec = getIntent().getIntExtra("maxSec", 1200);

        UPLOAD_PATH     = getIntent().getStringExtra("uploadPath");
        MEM_NO          = getIntent().getStringExtra("memNo");

        VIDEO_TYPE      = getIntent().getStringExtra("videoType");
        CAMERA_PRESET   = getIntent().getStringExtra("cameraPreset");
        MAX_PRESET      = getIntent().getStringExtra("maxPreset");

        REQUEST_CODE = getIntent().getIntExtra("requestcode", 1111);      // Request Code

        // 전역변수에 설정
        this.minDuration = _minSec;
        // Example: the default maxSec of 1200 becomes 1,200,000 ms, which is the ceiling for both
        // progress views.
        this.maxDuration = _maxSec * 1000;      // 밀리세컨드 곱하기.
    }

    // 3. 뷰 객체 초기화...
    private void initUI() {
        // 레이아웃에서 코딩단에 객체 가져오기.
        sv_ffmpeg = (FocusSurfaceView) findViewById(R.id.sv_ffmpeg);

        rb_start = (RecordedRoundView) findViewById(R.id.btn_rec);
        progress_view = (RecordedProgressView) findViewById(R.id.progress_view);

        iv_change_flash = (ImageView) findViewById(R.id.iv_change_flash);
        iv_change_camera = (ImageView) findViewById(R.id.iv_change_camera);
        iv_change_camera_img = (ImageView) findViewById(R.id.iv_change_camera_img);
        iv_change_exit = (ImageView) findViewById(R.id.iv_change_exit);
        img_start = (ImageView) findViewById(R.id.img_start);
        iv_photo = (ImageView) findViewById(R.id.iv_photo);

        rl_top = (RelativeLayout) findViewById(R.id.rl_top);
        cameralay = (RelativeLayout) findViewById(R.id.cameralay);  // 카메라+편집 영역 선언
        galleryborder = (RelativeLayout) findViewById(R.id.galleryborder);
        btnGallery = (ImageView) findViewById(R.id.btnGallery);
    }

    // 4. 이벤트 처리
    private void setEvent() {
        // 카메라 터치 포커스
        sv_ffmpeg.setTouchFocus(mMediaRecorder);

        // 프로그래스 게이지 초기화....
        rb_start.setMax(maxDuration);
        // Both progress views share the same millisecond maximum, so their fill stays in step when
        // the handler feeds them the same duration.
        progress_view.setMaxMin(maxDuration, minDuration);

        // 최대치까지 녹화되었을때 이벤트
        progress_view.setOnGestureListener(new RecordedProgressView.onOverListener() {
            @Override
            public void onOver() {
                // The flag is cleared before stopping so the HANDLER_RECORD loop does not
                // reschedule itself; videoFinish then starts the merge polling.
                isRecordedOver = true;
                mMediaRecorder.stopRecord();
                videoFinish();
            }
        });

        // [ 후레쉬 버튼 클릭 ]
        iv_change_flash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // changeFlash returns the new flash state, and the icon is set from that return
                // value rather than toggled locally.
                boolean on = mMediaRecorder.changeFlash(msgRecord23BelowActivity.this);

                if (on) {
                    iv_change_flash.setImageResource(R.drawable.valvora_videolib_flash_on);     // 후레쉬 켜기
                } else {
                    iv_change_flash.setImageResource(R.drawable.valvora_videolib_flash_off);    // 후레쉬 끄기
                }
            }
        });

        // [ 카메라 전환 클릭 ]
        iv_change_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation rotateAnimation = AnimationUtils.loadAnimation(msgRecord23BelowActivity.this, R.anim.valvora_videolib_ani_rotation);            // 카메라 전환 회전 애니메이션 선언
                iv_change_camera_img.startAnimation(rotateAnimation);                                                                             // 카메라전환 이미지에 회전 애니메이션 적용
                // The facing is read after the switch, so the flash control follows the camera
                // that is now active.
                mMediaRecorder.switchCamera();

                // 『 전환버튼을 눌렀을때 후레쉬상태 확인... 』
                if (mMediaRecorder.getFacing() == 1) {
                    // The flash control is shown and enabled only when getFacing() returns 1; any
                    // other value hides and disables it.
                    iv_change_flash.setVisibility(View.VISIBLE);
                    iv_change_flash.setEnabled(true);
                } else {
                    iv_change_flash.setVisibility(View.GONE);   // 후레쉬표시 남기지 않기...
                    iv_change_flash.setEnabled(false);
                }
            }
        });

        // [ 나가기 버튼 클릭 ]
        iv_change_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog();   // 종료 다이얼로그
            }
        });

        // [ 녹화시작버튼 클릭 ]
        img_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The album border is hidden on every tap; the stop path shows it again in
                // RecordFinish.
                galleryborder.setVisibility(View.GONE);

                // 녹화중이 아닐 경우 시작...
                if (isRecordedOver){

                    // 녹화 시작을 클릭하면, 레이아웃 [오버레이대기, 편집]+[나가기+전환] 사라짐...
                    rl_top.setVisibility(View.GONE);
                    cameralay.setVisibility(View.GONE);

                    // 카운트시작...
                    if (countDownTimer != null) {
                        // Cancelling any earlier timer keeps a second tap during the countdown
                        // from running two timers that would both call RecordStart.
                        countDownTimer.cancel();
                    }
                    countDown = 0;
                    // The timer lasts 1845 ms with a 600 ms interval, so ticks fire at about 0,
                    // 600 and 1200 ms, with 1845, 1245 and 645 ms left. That gives three ticks for
                    // the three COUNT_IMAGE3 entries; the last 645 ms then runs out and onFinish
                    // follows.
                    countDownTimer = new CountDownTimer(1845, 600)      // 타이머 새로선언
                    {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            try {
                                // countDown moves 0, 1, 2 across the ticks; an extra tick would
                                // step past the array and is only logged, not shown.
                                img_start.setBackgroundResource(COUNT_IMAGE3[countDown]);
                                countDown += 1;

                            } catch (ArrayIndexOutOfBoundsException e) {
                                VideoLibDefine.logE("에러==>"+e.getMessage()+"]");
                            }
                        }

                        @Override
                        public void onFinish() {
                            // The field is cleared before recording starts so that onResume, which
                            // restarts any non-null timer, cannot start a second countdown after
                            // this one has finished.
                            countDownTimer = null;
                            RecordStart();

                        }
                    }.start();

                }else {  // 녹화중일 경우 녹화 완료로 진행...
                    // The second tap ends the current segment and begins merging the recorded
                    // parts.
                    RecordFinish();
                }

            }
        });

        // [ 앨범 클릭 ]
        btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery gets the same configuration extras this screen received; its result
                // comes back through onActivityResult.
                Intent inte = new Intent(msgRecord23BelowActivity.this, VideoGallery.class);

                inte.putExtra("minSec", (minDuration / 1000));
                inte.putExtra("maxSec", (maxDuration / 1000));
                inte.putExtra("uploadPath", "" + UPLOAD_PATH);
                inte.putExtra("memNo", "" + MEM_NO);

                inte.putExtra("videoType", "" + VIDEO_TYPE);
                inte.putExtra("cameraPreset", CAMERA_PRESET);
                inte.putExtra("maxPreset", MAX_PRESET);

                inte.putExtra("requestcode", REQUEST_CODE);  // Request Code
                startActivityForResult(inte, REQUEST_CODE);
            }
        });
    }

    // [ 나가기 클릭시 다이얼로그 ]
    private void exitDialog() {
        // Recording and a countdown stop before the dialog appears, so choosing cancel leaves the
        // recorder idle rather than resuming.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDown = 0;
        img_start.setBackgroundResource(R.drawable.valvora_videolib_shoot_prev);
        isRecordedOver = true;
        mMediaRecorder.stopRecord();

        rl_top.setVisibility(View.VISIBLE);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("촬영을 종료하시겠습니까?");
        alertDialogBuilder.setCancelable(false);

        // [확인] 예 버튼 클릭..
        alertDialogBuilder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which)
            {
                Intent intent = new Intent();
                // "back" is the marker onActivityResult tests for; the other fields are sent empty
                // because nothing was recorded.
                intent.putExtra("rt_msg_video_path", "back");
                intent.putExtra("rt_msg_thumbnail_path", "");
                intent.putExtra("rt_msg_video_time", "");
                intent.putExtra("rt_msg_video_size", "");
                intent.putExtra("rt_msg_video_rec_path", "");
                // The result code is the caller-supplied REQUEST_CODE, not RESULT_OK.
                setResult(REQUEST_CODE, intent);

                finish();
            }
        });

        // [취소]
        alertDialogBuilder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
            // Cancel only closes the dialog; recording was already stopped above, so the screen
            // stays idle.
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    // 녹화시작 버튼 클릭
    private void RecordStart() {
        // The button background switches to the recording image before recording starts.
        img_start.setBackgroundResource(R.drawable.valvora_videolib_shoot_playing2);
        isRecordedOver = false;
        mMediaRecorder.startRecord();                        // 녹화시작
        // setSplit on both views marks where the new segment begins on the progress displays.
        rb_start.setSplit();
        progress_view.setSplit();

        // The first progress refresh runs after 50 ms, and each later refresh reschedules itself
        // every 30 ms while recording.
        myHandler.sendEmptyMessageDelayed(HANDLER_RECORD, 50);        // 핸들러 녹화 돌기시작
        // One camera type is appended for each segment started, so the list grows in step with the
        // recorded parts.
        cameraTypeList.add(mMediaRecorder.getCameraType());

        countDown = 0;
    }

    // 녹화끝 버튼 클릭
    private void RecordFinish() {
        // runOnUiThread runs the block at once when it is called on the UI thread, so the flag is
        // set and the recorder stopped before the merge polling is queued below.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // [녹화버튼 + 카메라전환버튼 + 나가기버튼] 레이아웃 다시 나타남.
                countDown = 0;
                img_start.setBackgroundResource(R.drawable.valvora_videolib_shoot_prev);  // 녹화버튼 [녹화] 배경변경
                isRecordedOver = true;
                // stopRecord follows the flag change, so any HANDLER_RECORD message already queued
                // sees isRecordedOver true and stops rescheduling.
                mMediaRecorder.stopRecord();

                rl_top.setVisibility(View.VISIBLE);              // overlay 나타남
                cameralay.setVisibility(View.VISIBLE);       // 카메라 레이아웃 나타남...

                galleryborder.setVisibility(View.VISIBLE);      // background
                btnGallery.setVisibility(View.VISIBLE);          // 앨범버튼 나타남

            }
        });

        // The progress dialog text view is created once and reused; later calls only update its
        // text.
        if (dialogTextView == null) {
            dialogTextView = showProgressDialog();                  // 프로그레스 메세지.
        }

        // Starts the HANDLER_EDIT_VIDEO polling loop, which ends in syntVideo or in a failure
        // toast.
        myHandler.sendEmptyMessage(HANDLER_EDIT_VIDEO);         // 핸들러 편집화면 이동.
    }

    // edit화면이동 [ -> RecordFinish_RepeatPlayView -> msgRepeatPlayActivity.java ]
    private void videoFinish() {
        if (dialogTextView == null) {
            dialogTextView = showProgressDialog();                  // 프로그레스 메세지.
        }

        // Reached when the maximum length is hit; the recorder was already stopped by onOver, so
        // this only shows progress, hides the round button and starts polling.
        rb_start.setVisibility(View.GONE);

        myHandler.sendEmptyMessage(HANDLER_EDIT_VIDEO);
    }

    // (미리보기) 카메라 클래스 : onResume()
    @Override
    protected void onResume() {
        super.onResume();

        // The preview restarts every time the screen becomes visible, paired with stopPreview in
        // onPause.
        mMediaRecorder.startPreview();
        if (countDownTimer != null) {
            // onPause cancels the timer but keeps the reference, so a countdown that was
            // interrupted restarts here from the full 1845 ms, and countDown, reset to 0 in
            // onPause, starts again at the first image.
            countDownTimer.start();
        }
    }

    // (미리보기) 카메라 클래스 : onPause()
    @Override
    protected void onPause() {
        // Leaving the screen stops the preview and any running recording and returns the controls
        // to idle. onResume then restarts the preview and a countdown cut off here, not recording.
        // The flash icon is reset to off.
        super.onPause();

        // The preview stops before the recording state is reset below.
        mMediaRecorder.stopPreview();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        iv_change_flash.setImageResource(R.drawable.valvora_videolib_flash_off);

        countDown = 0;
        img_start.setBackgroundResource(R.drawable.valvora_videolib_shoot_prev);

        isRecordedOver = true;
        mMediaRecorder.stopRecord();

        rl_top.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        exitDialog();
    }

    // (미리보기) 카메라 클래스 : onDestroy()
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The media object is cleaned before the recorder that produced it is released.
        mMediaObject.cleanTheme();
        mMediaRecorder.release();
    }

    //region  ==============================1. 앨범 이미지 설정==============================
    // [ 가장 최근 비디오를 앨범 버튼에 넣기 ]
    private void setGalleryImage()
    {
        // The list built here is replaced by the query result on the next step.
        List<VideoItem> itemList = new ArrayList<>();
        MediaQuery mediaQuery = new MediaQuery(msgRecord23BelowActivity.this);

        itemList = mediaQuery.getAllVideo();
        int dsize = itemList.size();
        String orImagePath = "";

        if(dsize == 0){
            orImagePath = "";
        }else {
            // The first item from MediaQuery's video list becomes the album thumbnail.
            orImagePath = itemList.get(0).getDATA();
        }

        // With no videos, or an empty path, the button keeps its layout image and no load is
        // started.
        if(TextUtils.isEmpty(orImagePath)) {

        }else {
            // The thumbnail is cropped to a circle before it is shown in btnGallery.
            Glide.with(this).load(orImagePath).apply(RequestOptions.circleCropTransform()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    btnGallery.setBackgroundResource(R.drawable.valvora_videolib_gallery_btn);    // 오류발생시 베이스로 넣기...
                    galleryborder.setBackground(null);
                    // Returning false lets Glide continue its normal handling after this callback,
                    // so both listeners only adjust the border and background.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    galleryborder.setBackgroundResource(R.drawable.valvora_videolib_album_border);    // 갤러리
                    // On success only the border is set; Glide itself places the image into
                    // btnGallery.
                    return false;
                }
            }).into(btnGallery);
        }
    }

    //endregion

    //region  ==============================2. 녹화 생성==============================

    /**
     * [녹화] 객체 설정
     */
    private void initMediaRecorder()
    {

        //region  ==============================변수설정==============================
        String[] presetList = CAMERA_PRESET.split("x");

        int _screenWidth=0;
        int _screenHeight=0;

        // Example: a preset of "640x480" splits into ["640", "480"], giving width 640 and height
        // 480; a preset without an "x" leaves too few parts and the index access throws.
        _screenWidth = Integer.parseInt(presetList[0]);
        _screenHeight = Integer.parseInt(presetList[1]);

        final int screenWidth = _screenWidth;                           // Surface Width...
        final int screenHeight = _screenHeight;                          // Surface Height...
        //endregion

        mMediaRecorder = new MediaRecorderNative();

        // [ Recorded video size ]
        mMediaRecorder.setVideoRecordedSize(screenWidth, screenHeight);

        // [ 영상 생성 ]
        final  String key = String.valueOf(System.currentTimeMillis());
        // The current time in milliseconds is the key for the output directory, so each screen
        // instance records into a separately named target.
        mMediaObject = mMediaRecorder.setOutputDirectory(key, VCamera.getVideoCachePath());

        // [ Surface Holder 정리 ]
        mMediaRecorder.setSurfaceHolder(sv_ffmpeg.getHolder());

        // [ 미디어 녹화 준비 ]
        mMediaRecorder.prepare();

        // [ FFmpeg 사용 준비 ]
        UtilityAdapter.freeFilterParser();
        // The filter parser is freed and then initialised, so polling with FilterParserAction
        // starts from fresh parser state.
        UtilityAdapter.initFilterParser();
    }

    /**
     * Returns the screen to idle after a merge, or after a failed photo capture: it hides the
     * still image, shows the record controls, discards every recorded part and zeroes both
     * progress views.
     */
    private void initMediaRecorderState() {
        iv_photo.setVisibility(View.GONE);
        rl_top.setVisibility(View.VISIBLE);
        progress_view.setVisibility(View.GONE);
        rb_start.setVisibility(View.VISIBLE);

        // The parts are copied first because removePart changes the list held by mMediaObject, and
        // removing while iterating that list directly would invalidate the loop.
        LinkedList<MediaObject.MediaPart> medaiParts = new LinkedList<>();
        medaiParts.addAll(mMediaObject.getMediaParts());
        for (MediaObject.MediaPart mediaPart : medaiParts) {
            mMediaObject.removePart(mediaPart, true);
        }

        // After every part is removed, the progress views are set from the object's remaining
        // duration and their segment markers are cleared.
        progress_view.setProgress(mMediaObject.getDuration());
        progress_view.cleanSplit();

        rb_start.setProgress(mMediaObject.getDuration());
        rb_start.cleanSplit();

        galleryborder.setVisibility(View.VISIBLE);
    }

    //region ==============================핸들러==============================
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_RECORD:        // 녹화중 진행바 갱신
                    // Once isRecordedOver is true, no new message is posted and the refresh loop
                    // ends.
                    if (!isRecordedOver) {
                        rb_start.setProgress(mMediaObject.getDuration());
                        progress_view.setProgress(mMediaObject.getDuration());
                        myHandler.sendEmptyMessageDelayed(HANDLER_RECORD, 30);
                    }
                    break;
                case HANDLER_EDIT_VIDEO:    // 녹화 종료 => 편집 View 진입.

                    //region  ==============================편집창......==============================
                    int ret = UtilityAdapter.FilterParserAction("", 5);

                    // ret is shown to the user as a percentage while processing runs.
                    if (dialogTextView != null) {
                        dialogTextView.setText("동영상을 합성중입니다.\n잠시만 기다려주세요.\n"+ret+"%");
                    }

                    // 100 starts the ffmpeg merge, -1 ends with a toast and no merge, and any
                    // other value polls again after 20 ms.
                    if (ret == 100) {
                        syntVideo();

                    }else if(ret == -1){
                        closeProgressDialog();
                        Toast.makeText(getApplicationContext(), "비디오 합성 실패", Toast.LENGTH_SHORT).show();
                    }else{
                        sendEmptyMessageDelayed(HANDLER_EDIT_VIDEO, 20);
                    }
                    //endregion

                    break;
                case HANDLER_CAMERA_PHOTO:  // 사진촬영 => 사진편집 View 진입.

                    //region  ==============================편집창......==============================
                    // 녹화 종료 처리 : If recording
                    if (mMediaRecorder.getRecordState()){
                        // Recording is stopped first if it is still running, because the frame is
                        // taken from recorded parts.
                        mMediaRecorder.stopRecord();
                    }

                    int ppos = UtilityAdapter.FilterParserAction("", 5);
                    // The same return values as HANDLER_EDIT_VIDEO are used: 100 saves the frame,
                    // -1 fails, and anything else re-polls every 10 ms.
                    if (ppos == 100) {
                        syntCamera();
                    }else if(ppos == -1){
                        closeProgressDialog();
                        Toast.makeText(getApplicationContext(), "사진 촬영 실패", Toast.LENGTH_SHORT).show();
                    }else {
                        dialogTextView.setText("동영상을 합성중입니다.\n잠시만 기다려주세요.");
                        sendEmptyMessageDelayed(HANDLER_CAMERA_PHOTO, 10);
                    }

                    //endregion

                    break;
            }
        }
    };
    //endregion

    private void syntVideo() {
        // Merges all recorded parts into one MP4 in three ffmpeg passes off the UI thread, then
        // opens the repeat-play screen with the result or shows a failure toast.
        new AsyncTask<Void, Void, String>() {

            @Override
            protected void onPreExecute() {
                if (dialogTextView != null) {
                    dialogTextView.setText("동영상을 합성중입니다.\n잠시만 기다려주세요.");
                }
            }

            @Override
            protected String doInBackground(Void... params) {

                /**
                 * 녹화된 각 조각을 MP4파일로 변환
                 */
                // 변환된 MP4파일 보관용 리스트
                final List<String> ts_mp4s = new ArrayList<>();

                // Pass one remuxes each part into its own numbered MP4; for example, two parts
                // give 0.mp4 and 1.mp4.
                for (int i = 0; i < mMediaObject.getMediaParts().size(); i++) {

                    MediaObject.MediaPart part = mMediaObject.getMediaParts().get(i);

                    // 변환할 mp4 파일 선언
                    final String tsFile = SDKUtil.VIDEO_PATH + "/" + i + ".mp4";

                    // A one-element list makes ts2Mp4 remux a single part to MP4 without joining
                    // anything.
                    List<String> parts = new ArrayList<>();
                    parts.add(part.mediaPath);
                    ts2Mp4(parts, tsFile);
                    ts_mp4s.add(tsFile);
                }

                /**
                 * MP4 피스들을 TS로 변환 후 하나의 MP4로 합침
                 */
                String finishFile = "";
                List<String> finishFiles = new ArrayList<>();
                // Pass two turns each numbered MP4 into a matching .ts file, such as 0.ts and
                // 1.ts, which pass three can join with the concat protocol.
                for (int i = 0; i < ts_mp4s.size(); i++) {
                    String ts_mp4 = ts_mp4s.get(i);
                    String ts = SDKUtil.VIDEO_PATH + "/" + i + ".ts";
                    mp4ToTs(ts_mp4, ts);
                    finishFiles.add(ts);
                }

                finishFile = SDKUtil.VIDEO_PATH + "/finish.mp4";
                // Pass three joins every .ts file into finish.mp4; a non-zero ffmpeg result turns
                // finishFile into an empty string, which onPostExecute treats as failure.
                if (!ts2Mp4(finishFiles, finishFile)) {
                    finishFile = "";
                }

                // Every other file under VIDEO_PATH is deleted, leaving only the merged file; with
                // an empty finishFile, nothing matches and all files are deleted.
                deleteDirRoom(new File(SDKUtil.VIDEO_PATH), finishFile);
                return finishFile;
            }

            @Override
            protected void onPostExecute(String finishFile) {
                // The dialog is closed before either branch, so it disappears on success and on
                // failure.
                closeProgressDialog();

                if (!TextUtils.isEmpty(finishFile)) {
                    RecordFinish_RepeatPlayView(finishFile);

                    // Parts are cleared only after a successful merge; on failure they stay in
                    // mMediaObject.
                    initMediaRecorderState();
                } else {

                    Toast.makeText(getApplicationContext(), "비디오 합성 실패", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    private void syntCamera() {
        // Saves the first frame of the first recorded part as a JPEG and shows it in iv_photo, or
        // resets the screen when no frame is returned.
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected void onPreExecute() {


            }

            @Override
            protected Bitmap doInBackground(Void... params) {
                /**
                 * 첫 조각을 MP4로 변환 후 첫 프레임을 이미지로 저장
                 */
                String mp4Path = mMediaObject.getMediaParts().getFirst().mediaPath;

                // getFirst needs at least one recorded part; on an empty list it throws
                // NoSuchElementException.
                List<String> parts = new ArrayList<>();
                parts.add(mp4Path);
                String targetMp4 = SDKUtil.VIDEO_PATH + "/cameraTemp.mp4";
                ts2Mp4(parts, targetMp4);

                MediaMetadataRetriever media=new MediaMetadataRetriever();

                media.setDataSource(targetMp4);

                // getFrameAtTime takes microseconds, so 1 asks for a frame essentially at the
                // start of the clip.
                Bitmap firstthumb = media.getFrameAtTime(1);

                try { media.release(); } catch (IOException e) { e.printStackTrace(); }

                // A millisecond timestamp names the JPEG, and that path is the one spared by
                // deleteDirRoom below.
                imagePath = SDKUtil.VIDEO_PATH +"/" + System.currentTimeMillis() + ".jpg";

                try {
                    FileOutputStream fos = new FileOutputStream(imagePath);

                    // 이미지 생성
                    firstthumb.compress(Bitmap.CompressFormat.JPEG,100,fos);

                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The temporary cameraTemp.mp4 and the other leftover files are removed, leaving
                // only the saved image.
                deleteDirRoom(new File(SDKUtil.VIDEO_PATH), imagePath);

                return firstthumb;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {

                closeProgressDialog();

                // A null frame resets the screen through initMediaRecorderState, which also
                // discards the recorded parts.
                if (bitmap != null) {
                    iv_photo.setVisibility(View.VISIBLE);
                    rl_top.setVisibility(View.GONE);
                    rb_start.setVisibility(View.GONE);

                    iv_photo.setImageBitmap(bitmap);
                } else {
                    Toast.makeText(getApplicationContext(), "사진 촬영 실패", Toast.LENGTH_SHORT).show();

                    initMediaRecorderState();
                }

            }
        }.execute();
    }

    //endregion

    //region  ==============================3. 녹화 완료시 편집 View 진입==============================

    // 지정한 파일을 제외하고 폴더 안의 파일 삭제...
    public static void deleteDirRoom(File dir, String _finishFile) {
        // Walks the tree depth-first and deletes only files; directories, including dir itself,
        // are kept.
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (File file : files) {
                deleteDirRoom(file, _finishFile);
            }
        } else {
            if (dir.exists()) {
                // A file survives only when its absolute path equals _finishFile exactly,
                // character for character.
                if(!dir.getAbsolutePath().equals(_finishFile)){
                    dir.delete();
                }
            }
        }
    }

    /**
     * Remuxes an MP4 into an MPEG-TS file with stream copy, so nothing is re-encoded; the ffmpeg
     * return value is not checked here.
     */
    public void mp4ToTs(String source, String tsPath) {
        StringBuilder command = new StringBuilder();
        command.append("ffmpeg");
        command.append(" -i");
        command.append(" " + source);
        command.append(" -c");
        command.append(" copy");
        // h264_mp4toannexb rewrites the H.264 stream into the Annex B start-code form that MPEG-TS
        // carries.
        command.append(" -bsf:v");
        command.append(" h264_mp4toannexb");
        command.append(" -f");
        command.append(" mpegts");
        command.append(" " + tsPath);

        UtilityAdapter.FFmpegRun("", command.toString());
    }


    /**
     * Joins the listed inputs with ffmpeg's concat protocol and writes one MP4 using stream copy;
     * the result is true only when FFmpegRun returns 0.
     */
    public boolean ts2Mp4(List<String> source, String mp4Path) {
        String path = "concat:";

        for (String one : source) {
            path += one + "|";
        }

        // The trailing "|" is trimmed: ["0.ts", "1.ts"] gives "concat:0.ts|1.ts". With an empty
        // list, the trim removes the colon and leaves "concat".
        path = path.substring(0, path.length() - 1);

        StringBuilder command = new StringBuilder();
        command.append("ffmpeg");
        command.append(" -i");
        command.append(" " + path);
        command.append(" -c");
        command.append(" copy");
        // aac_adtstoasc converts ADTS-framed AAC audio into the form the MP4 container stores.
        command.append(" -bsf:a");
        command.append(" aac_adtstoasc");
        // -y lets ffmpeg overwrite an existing output, which matters because numbered names such
        // as 0.mp4 and finish.mp4 repeat between merges.
        command.append(" -y");
        command.append(" " + mp4Path);

        int ret = UtilityAdapter.FFmpegRun("", command.toString());

        if (ret != 0) {
            return false;
        }

        return true;
    }
    //endregion


    private void RecordFinish_RepeatPlayView(final String finishFile) {

        MediaMetadataRetriever media = new MediaMetadataRetriever();

        media.setDataSource(finishFile);

        // The thumbnail is taken about 1 microsecond into the merged file and stored in a field
        // that the worker thread reads.
        thumbnailBitmap = media.getFrameAtTime(1);

        try { media.release(); } catch (IOException e) { e.printStackTrace(); }


        // Saving the frame runs on a separate thread; the screen change is then posted back to the
        // UI thread.
        thread = new Thread(new Runnable() {

            @Override

            public void run() {

                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
                    // 이미지 카드 썸네일 주소
                    thumbnailLocation = StringUtils.saveFrames(thumbnailBitmap, thread, "club5678_msg", simpleDateFormat.format(new Date()) + ".jpg");
                    // thumbnailLocation is assigned before this runnable is posted, so the intent
                    // carries the saved path.
                    runOnUiThread(new Runnable() {

                        @Override

                        public void run() {

                            // 비디오화면(반복재생)
                            Intent intent = new Intent(msgRecord23BelowActivity.this, msgRepeatPlayActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            intent.putExtra("rt_msg_video_path", finishFile);
                            intent.putExtra("rt_msg_thumbnail_path", thumbnailLocation);
                            intent.putExtra("rt_msg_video_time", StringUtils.getPlayTime(finishFile, true));
                            intent.putExtra("rt_msg_video_size", StringUtils.getFileSize(finishFile));
                            // Request code 98 marks the repeat-play screen; its answer comes back
                            // through onActivityResult.
                            intent.putExtra("requestcode", 98);      // 리퀘스트 코드
                            startActivityForResult(intent, 98);


                        }
                    });
                } catch (IOException e) {
                    // On IOException or NullPointerException, the error is only printed and the
                    // repeat-play screen is not opened.
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }

        });
        thread.start();
    }

    //region  ==============================4. 결과 얻기==============================
    @Override

    public void onActivityResult(int request_code, int result_code, Intent data) {

        // A result with no data, for example from a screen closed without setting a result, leaves
        // this screen open.
        if (data == null) {
            return;
        }
        VideoLibDefine.logE("촬영뷰]비디오경로="+data.getStringExtra("rt_msg_video_path"));
        VideoLibDefine.logE("촬영뷰]썸네일경로="+data.getStringExtra("rt_msg_thumbnail_path"));

        // Request and result codes are not checked, so gallery and repeat-play results share this
        // path. Any path other than the "back" marker is forwarded, and "back" keeps the user on
        // this screen.
        if (!data.getStringExtra("rt_msg_video_path").equals("back"))
        {
            Intent data1 = new Intent();
            data1.putExtra("rt_msg_video_path", data.getStringExtra("rt_msg_video_path"));
            data1.putExtra("rt_msg_thumbnail_path", data.getStringExtra("rt_msg_thumbnail_path"));
            data1.putExtra("rt_msg_video_time", data.getStringExtra("rt_msg_video_time"));
            data1.putExtra("rt_msg_video_size", data.getStringExtra("rt_msg_video_size"));
            data1.putExtra("rt_msg_video_rec_path", data.getStringExtra("rt_msg_video_rec_path"));
            // The forwarded result always uses code 98, whatever REQUEST_CODE the caller supplied.
            setResult(98, data1);

            finish();

        }

    }
    //endregion

    //region  ==============================유틸 함수==============================
    private String transTimeFormat(int duration) {
        // Formats milliseconds as minutes:seconds. For example, 125000 ms gives 2 minutes and 125
        // - 120 = 5 seconds, so "02:05". Minutes are not capped at 59, so 3,600,000 ms gives
        // "60:00".
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration),
                TimeUnit.MILLISECONDS.toSeconds(duration) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
    }
    //endregion
}
