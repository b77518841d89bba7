/*
 * Hosts a video trimmer for a path passed in the intent, then sends the trimmed clip through a
 * thumbnail screen and returns the result to the caller with setResult. The trimmer view reports
 * through getResult, or through onError, which can fall back to an FFmpeg stream-copy trim whose
 * result arrives in onFinishTrim. Both routes converge on transActivityThumbnail and
 * onActivityResult. A separate upload route runs trimResult, uploadAsyncTask, fileUpload and then
 * the upload manager callbacks, which drive a progress dialog. The dialog text and button fields
 * are shared, so they point to whichever dialog was built last. Every exit goes through the
 * startActivity(String, String) overload, which sets the result and finishes.
 */
package com.library.inforex.video.videoEdit;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.library.inforex.video.R;
import com.library.valvora.video.upload.WebMovieFileUploadManager;
import com.library.valvora.video.util.StringUtils;
import com.library.valvora.video.util.VideoLibDefine;
import com.library.inforex.video.videoEdit.interfaces.OnTrimVideoListener;
import com.library.inforex.video.videoEdit.interfaces.VideoTrimListener;
import com.library.inforex.video.videoEdit.util.VideoTrimmerUtil;
import com.library.inforex.video.videoEdit.view.CustomVideoTrimmerView;

import iknow.android.utils.DateUtil;
import iknow.android.utils.thread.BackgroundExecutor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the trimmer callbacks, the upload manager callbacks and the FFmpeg trim callbacks on
 * one activity, so all share the fields below.
 */
public class FinishActivity extends AppCompatActivity implements OnTrimVideoListener, WebMovieFileUploadManager.IWebMovieFileUploadManager, VideoTrimListener {
    /**
     * Used as the result code in setResult, not as a request code; it comes from the "requestcode"
     * extra, defaulting to 1010.
     */
    private int REQUEST_CODE = 0;


    private Dialog mVideoUploadDialog = null;
    private Dialog mVideoUploadFailDialog = null;

    private ProgressDialog mVideoTrimDialog = null;  //편집 파일 저장 다이얼로그

    private TextView mTvDialogTitle = null;
    private Button mBtnDialogConfirm = null;

    private String mOgVideoPath = "";  //전달받은 파일 경로
    /**
     * Both duration defaults are replaced by the "minSec" and "maxSec" extras. onCreate divides
     * the minimum by 1000 before comparing it with seconds.
     */
    private int mMinDuration = 10;
    private int mMaxDuration = 1200;
    private String mThumbnailPath = "";

    /**
     * When true, pressing OK on the fail dialog also leaves the activity, because the clip is too
     * short to use.
     */
    private boolean mUploadMinSec = false;

    /**
     * Only carried back to the caller as rt_msg_file_delete_mode; nothing here acts on it.
     */
    private boolean mDeleteMode = false;

    /**
     * Trimmed output from either trim route; it is deleted on back, on upload cancel and on a
     * failed thumbnail result.
     */
    private Uri mFinishVideoUri = null;

    private CustomVideoTrimmerView mTrimmerView = null;

    private WebMovieFileUploadManager mFileManager = null;

    private String mMemNo = "";          //유저아이디
    private String mVideoType = "";
    private String mUploadPath = "";
    private TextView mTvDialogRate = null;
    private ProgressBar mDialogProgress = null;

    /**
     * Set by trimResult and used as the file to upload and the file removed when the upload fails.
     */
    private String mVideoTrimFinishPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.valvora_videolib_activity_trimmer_layout);

        //화면 켜진 상태 유지
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //인탠트 데이터 추출
        Intent intent = getIntent();
        if (intent != null) {
            mOgVideoPath = intent.getStringExtra("fileUri");  //전달받은 파일 경로
            // A missing extra keeps the same default as the field initialiser, so the defaults
            // hold with or without the intent.
            mMaxDuration = intent.getIntExtra("maxSec", 1200);
            mMinDuration = intent.getIntExtra("minSec", 10);

            mUploadPath = intent.getStringExtra("uploadPath");
            mMemNo = intent.getStringExtra("memNo");
            mVideoType = intent.getStringExtra("videoType");

            // The extra's name says request code, but the value ends up as the result code passed
            // to setResult.
            REQUEST_CODE = intent.getIntExtra("requestcode", 1010);

            mDeleteMode = intent.getBooleanExtra("fileDelete", false);
            //Gallery 에 저장 하기 위해 파일 저장
            VideoLibDefine.mediaScanner(this, mOgVideoPath);
        }

        mTrimmerView = (CustomVideoTrimmerView) findViewById(R.id.trimmer_view);
        if (null != mTrimmerView) {
            mTrimmerView.setOnTrimVideoListener(this);
            mTrimmerView.initVideoByURI(Uri.parse(mOgVideoPath));
            mTrimmerView.setMaxDuration(mMaxDuration);
            // Writes a static field, so the minimum applies to every user of VideoTrimmerUtil in
            // the process, not only this view.
            VideoTrimmerUtil.MIN_SHOOT_DURATION = mMinDuration;
        }

        // Runs even when the trimmer view is missing, and parses the play time of the original
        // file as a whole number.
        int sec = Integer.parseInt(StringUtils.getPlayTime(mOgVideoPath, false));
        // Example: a minSec extra of 3000 gives 3; a 2-second source shows the fail dialog, and OK
        // then closes the screen. With the default of 10, the result is 0, so no source is
        // rejected.
        int minSec = mMinDuration / 1000;
        if (minSec > sec) {
            mUploadMinSec = true;
            FailDialog("업로드할 수 있는 시간은\n최소 " + (minSec) + "초 이상입니다.").show();
        } else {
            mUploadMinSec = false;
        }
    }

    @Override
    public void onTrimStarted(boolean isFinsh) {
        // Dialog work is moved to the UI thread because the trimmer may call back from a worker
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Creates the progress dialog only once, and only for the finishing call; later
                // calls do nothing while the field is non-null.
                if (isFinsh && null == mVideoTrimDialog) {
                    mVideoTrimDialog = new ProgressDialog(FinishActivity.this);
                    mVideoTrimDialog.setCancelable(false);
                    mVideoTrimDialog.setMessage(getString(R.string.dialog_msg_thumnail));
                    mVideoTrimDialog.show();
                }
            }
        });
    }

    @Override
    public void getResult(Uri uri) {
        // Stored before navigating so that onActivityResult and onBackPressed can delete this file
        // later.
        mFinishVideoUri = uri;
        transActivityThumbnail(mFinishVideoUri.getPath());
    }


    @Override
    public void cancelAction() {
        // onBackPressed already finishes with a "back" result; the trimmer view is released after
        // that.
        onBackPressed();
        if (mTrimmerView != null) {
            mTrimmerView.onDestroy();
        }
    }

    @Override
    public void exitAction() {
        Toast.makeText(this, getString(R.string.video_load_fail), Toast.LENGTH_SHORT).show();
        onBackPressed();
    }

    @Override
    public void onError(final String message, final File src, final File dst, final long startMs, final long endMs) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any trim progress is closed first, whichever branch follows.
                if (mVideoTrimDialog != null) {
                    mVideoTrimDialog.dismiss();
                }
                // Only messages that contain this word retry the trim with FFmpeg; every other
                // error is shown as a toast and closes the screen.
                if (message.contains("지원")) {
                    // The retry is queued on the background executor with an empty id and zero
                    // delay, so the UI thread is not held by command building.
                    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
                        @Override
                        public void execute() {
                            try {
                                VideoLibDefine.logE("편집시작=>" + startMs + "//" + endMs);
                                trim(FinishActivity.this, src.getPath(), dst.getPath(), startMs, endMs, FinishActivity.this);
                            } catch (final Throwable e) {
                                // Passes any failure to the default uncaught handler, so it is
                                // handled the same as an exception that is not caught.
                                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                            }
                        }
                    });
                } else {
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    onBackPressed();
                }
            }
        });
    }

    /**
     * Cuts startMs to endMs with stream copy (-acodec copy, -vcodec copy), so nothing is
     * re-encoded. Start is reported through callback.onStartTrim and success through
     * callback.onFinishTrim. Failure closes this activity's own dialog and finishes.
     */
    public void trim(Context context, String inputFile, String outputFile,
                     long startMs, long endMs,
                     final VideoTrimListener callback) {

        String command;
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // Writes trim_<yyyyMMdd_HHmmss>.mp4 into the folder of outputFile, not to outputFile
        // itself. outputFile needs a "/" or substring throws before the try block.
        String outpuPath = outputFile.substring(0, outputFile.lastIndexOf("/")) + "/" + "trim_" + timeStamp + ".mp4";

        // Integer division drops the milliseconds. Example: startMs 65900 and endMs 125900 give 65
        // s for -ss and 60 s for -t.
        String startTime = DateUtil.convertSecondsToTime(startMs / 1000);
        String tempTime = DateUtil.convertSecondsToTime((endMs - startMs) / 1000);

        command = "-i " + inputFile + " -ss " + startTime + " -t " + tempTime + " -threads 5 -preset ultrafast -acodec copy -vcodec copy -strict experimental -movflags +faststart " + outpuPath;

        // Splitting on single spaces makes each path one argument only if it contains no spaces.
        String[] cmd = command.split(" ");
        try {
            callback.onStartTrim();
            FFmpeg.executeAsync(cmd, new ExecuteCallback() {
                @Override
                public void apply(long executionId, int resultCode) {
                    // Cancel codes are ignored, so the dialog stays up and the screen stays open.
                    if (resultCode == Config.RETURN_CODE_CANCEL) {
                        //취소된 경우 아무것도 하지 않는다.
                    } else if (resultCode == Config.RETURN_CODE_SUCCESS) {
                        callback.onFinishTrim(outpuPath);
                    } else {
                        // Any other non-success code is treated as an unsupported format and exits
                        // through onBackPressed.
                        if (mVideoTrimDialog != null) {
                            mVideoTrimDialog.dismiss();
                        }
                        Toast.makeText(getApplicationContext(), "지원하지 않는 파일 형식입니다.", Toast.LENGTH_SHORT).show();
                        onBackPressed();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void trimResult(final Uri uri, final String f) {
        // The progress dialog must be built first because it rebinds mTvDialogTitle, mTvDialogRate
        // and mDialogProgress, which are written right after.
        VideoProgressDialog().show();
        mTvDialogTitle.setText(getString(R.string.dialog_msg_thumnail));
        mTvDialogRate.setText("0%");
        mDialogProgress.setProgress(0);

        mVideoTrimFinishPath = uri.getPath();
        // An empty or null path stops any upload, shows a toast and returns "back"; otherwise f is
        // the upload URL and the path is the file to send.
        if (null == mVideoTrimFinishPath || mVideoTrimFinishPath.equals("")) {
            Toast.makeText(getApplicationContext(), "지원하지 않는 파일 형식입니다.", Toast.LENGTH_SHORT).show();
            stopThread();
            onBackPressed();
        } else {
            new uploadAsyncTask().execute(f, mVideoTrimFinishPath);
        }
    }

    /**
     * 비동기 방식 업로드
     */
    class uploadAsyncTask extends AsyncTask<String, Void, String> {
        /**
         * The worker thread only posts to the main looper; the nested runOnUiThread then runs at
         * once because it is already on the UI thread. The upload is therefore started from the UI
         * thread, with strings[0] as the URL and strings[1] as the file.
         */
        @Override
        protected String doInBackground(final String... strings) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mTvDialogTitle.setText(getString(R.string.dialog_msg_upload));
                            mTvDialogRate.setText("0%");
                            mDialogProgress.setProgress(0);

                            // Play time and size are computed here for the upload and computed
                            // again below only for logging.
                            fileUpload(strings[0], StringUtils.getPlayTime(strings[1], false), StringUtils.getFileSize(strings[1]));

                            VideoLibDefine.logE("최종파일[편집파일]경로=" + strings[1]);
                            VideoLibDefine.logE("최종파일[편집파일]시간=" + StringUtils.getPlayTime(strings[1], false));
                            VideoLibDefine.logE("최종파일[편집파일]크기=" + StringUtils.getFileSize(strings[1]));
                        }
                    });
                }
            });
            return null;
        }
    }

    private void fileUpload(String surl, String playTime, String fileSize) {
        mTvDialogTitle.setText(getString(R.string.dialog_msg_upload));
        // Shows the button wired to stopThread so the user can cancel a running upload.
        mBtnDialogConfirm.setVisibility(View.VISIBLE);
        mFileManager = new WebMovieFileUploadManager(this,  //AppCompatActivity
                this,                                       //IWebMovieFileUploadManager
                surl,                                   //String
                mVideoTrimFinishPath,
                ""   + playTime,                         //재생시간
                ""   + fileSize,                         //파일크기
                "" + mMemNo,
                "" + mVideoType,
                mUploadPath,
                "",
                "",
                "");
        // Progress and results come back through onSendProgress, onSendMovieFileEnd and
        // onSendMovieFileComplite.
        mFileManager.Start();
    }

    @Override
    public void onSendMovieFileStart(int index, String videopath, int filesize) {

    }

    @Override
    public void onSendProgress(final int index, final int rate) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Rates run from 0 to 100 to match setMax(100). Above 95, for example at
                        // 96, cancel is disabled so the upload finishes.
                        if (rate > 95) {
                            mBtnDialogConfirm.setEnabled(false);
                            mBtnDialogConfirm.setClickable(false);
                        }
                        mTvDialogRate.setText(rate + "%");
                        mDialogProgress.setProgress(rate);
                    }
                });
            }
        });
    }

    @Override
    public void onSendMovieFileEnd(final int fileCount, String fileName, int position, final int rstCode, final String rstMsg) {
        try {
            VideoLibDefine.logE("업로드끝===>" + rstMsg);
            // rstCode 1 is the only success branch. It parses rstMsg as JSON and logs each
            // videourl only when retmsg is "00000"; other retmsg values do nothing here.
            if (rstCode == 1) {
                try {
                    JSONObject json = new JSONObject(rstMsg);
                    String retmsg = json.getString("retmsg");
                    VideoLibDefine.logE("업로드 리턴코드 값=" + retmsg);
                    if (retmsg.equals("00000")) {
                        JSONArray files = new JSONArray(json.getString("files"));
                        JSONObject obj = null;
                        for (int i = 0; i < files.length(); i++) {
                            obj = files.getJSONObject(i);
                            VideoLibDefine.logE("업로드 리턴URL 주소=" + obj.getString("videourl"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    VideoLibDefine.logE("업로드JsonError=" + e.getMessage());
                    // A delay of 0 queues the cleanup on the main thread, since this callback may
                    // not run there.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //파일 강제삭제
                            VideoLibDefine.FileRemove(FinishActivity.this, mVideoTrimFinishPath);
                            dismissDialog();
                        }
                    }, 0);
                }
            } else {
                VideoLibDefine.logE("파일 업로드 오류=" + rstCode + ":" + rstMsg);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        // Skips a second fail dialog while one is still showing; FailDialog's OK
                        // button clears the field, which allows a new one.
                        if (mVideoUploadFailDialog == null) {
                            FailDialog(getString(R.string.dialog_fail_internet)).show();
                        }
                        //기존 업로드가 진행되고 있었다면
                        if (mFileManager.sender != null) {
                            mFileManager.Cancel();
                        }
                        //파일 강제삭제
                        VideoLibDefine.FileRemove(FinishActivity.this, mVideoTrimFinishPath);
                    }
                }, 0);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public void onSendMovieFileComplite(final int fileCount, int position, final String resultmsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDialog();

                startActivity(resultmsg, mThumbnailPath);
            }
        });
    }

    //업로드 진행 대화 상자
    public Dialog VideoProgressDialog() {
        // Builds a new dialog on each call and points the shared title, rate, progress and button
        // fields at its views. Its OK button cancels the upload through stopThread.
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.valvora_videolib_dialog_progress, null);
        mVideoUploadDialog = new Dialog(this);
        mVideoUploadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mVideoUploadDialog.setContentView(layout);
        mVideoUploadDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mVideoUploadDialog.setCancelable(false);

        mTvDialogTitle = (TextView) mVideoUploadDialog.findViewById(R.id.text);
        mTvDialogRate = (TextView) mVideoUploadDialog.findViewById(R.id.txt_rate);
        mDialogProgress = (ProgressBar) mVideoUploadDialog.findViewById(R.id.myprogress);
        mDialogProgress.setMax(100);

        mBtnDialogConfirm = (Button) mVideoUploadDialog.findViewById(R.id.dialogButtonOK);
        mBtnDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopThread();
            }
        });
        return mVideoUploadDialog;
    }

    //실패 메시지 대화 상자
    public Dialog FailDialog(String msg) {
        // Also rebinds mTvDialogTitle and mBtnDialogConfirm, so after this the progress code
        // writes to the fail dialog's views.
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.valvora_videolib_dialog_fail_msg, null);
        mVideoUploadFailDialog = new Dialog(this);
        mVideoUploadFailDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mVideoUploadFailDialog.setContentView(layout);
        mVideoUploadFailDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mVideoUploadFailDialog.setCancelable(false);
        mTvDialogTitle = (TextView) mVideoUploadFailDialog.findViewById(R.id.text);
        mTvDialogTitle.setText(msg);
        mBtnDialogConfirm = (Button) mVideoUploadFailDialog.findViewById(R.id.dialogButtonOK);
        mBtnDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the field to null is what lets onSendMovieFileEnd show a new fail dialog
                // later.
                if (mVideoUploadFailDialog != null) {
                    mVideoUploadFailDialog.dismiss();
                    mVideoUploadFailDialog = null;
                }
                if (mUploadMinSec == true) {
                    //현재 액티비티 종료
                    onBackPressed();
                }
            }
        });
        return mVideoUploadFailDialog;
    }


    @Override
    public void onCancel() {
    }

    @Override
    protected void onUserLeaveHint() {
        //홈버튼을 누를경우, 백그라운드로 전환 되는경우 다 아래 체크를 한다.
        stopThread();
        // Runs when the user leaves with Home or another app comes to the front, so an upload in
        // progress is cancelled.
        super.onUserLeaveHint();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // isInteractive exists from API 20; older releases fall back to isScreenOn.
        boolean isScreenOn = (Build.VERSION.SDK_INT >= 20) ? pm.isInteractive() : pm.isScreenOn();
        //화면이 꺼진 경우 업로드 중지
        if (!isScreenOn) {
            stopThread();
        }
    }

    /*
    스레드 (관련 클래스) 중지
     */
    public void stopThread() {
        // Safe to call at any time; the task acts only when an upload sender exists.
        new uploadStopAsyncTask().execute();
    }


    /**
     * 비동기 방식 업로드 중지 처리.
     */
    class uploadStopAsyncTask extends AsyncTask<String, Void, String> {
        /**
         * Posts the whole cancel to the main looper. With no manager or no sender, nothing
         * happens. Otherwise it cancels, deletes the trimmed file, shows the cancel message and
         * then closes the progress dialog.
         */
        @Override
        protected String doInBackground(String... strings) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (null != mFileManager && mFileManager.sender != null) {
                        mFileManager.Cancel();
                        //편집된 파일 삭제
                        if (mFinishVideoUri != null) {
                            VideoLibDefine.FileRemove(FinishActivity.this, mFinishVideoUri.getPath());
                        }
                        FailDialog(getString(R.string.dialog_cancel_msg)).show();
                        dismissDialog();
                    }
                }
            });
            return null;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the upload progress dialog is closed here; the trim and fail dialogs are left to
        // the window teardown.
        dismissDialog();
    }

    @Override
    public void onBackPressed() {
        if (null != mFinishVideoUri)
            VideoLibDefine.FileRemove(this, mFinishVideoUri.getPath());
        startActivity("back", "");
    }

    /**
     * Overloads startActivity but only sets the result and finishes. The value "back" means no
     * clip, so time and size become "". Any other value is read as a file path to fill them.
     */
    public void startActivity(String r, String thumbnailPath) {
        Intent intent = new Intent();
        intent.putExtra("rt_msg_video_path", r);
        intent.putExtra("rt_msg_thumbnail_path", thumbnailPath);
        String drt = r.equals("back") ? "" : StringUtils.getPlayTime(r, true);
        String size = r.equals("back") ? "" : StringUtils.getFileSize(r);
        intent.putExtra("rt_msg_video_time", drt);
        intent.putExtra("rt_msg_video_size", size);
        intent.putExtra("rt_msg_video_rec_path", mOgVideoPath);
        intent.putExtra("rt_msg_file_delete_mode", mDeleteMode);
        setResult(REQUEST_CODE, intent);
        finish();
    }

    /**
     * Only the upload progress dialog is closed, and the field is cleared so a later
     * VideoProgressDialog call starts fresh.
     */
    private void dismissDialog() {
        if (mVideoUploadDialog != null) {
            mVideoUploadDialog.dismiss();
            mVideoUploadDialog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 101 matches transActivityThumbnail. A null data intent is ignored, and when data is
        // present it must carry thumbnail_rtdata.
        if (requestCode == 101 && data != null) {
            String rtdt = data.getStringExtra("thumbnail_rtdata");
            mThumbnailPath = data.getStringExtra("thumbnail_location");
            // "null" deletes the trimmed clip but keeps this screen open; "loadError" does the
            // same and adds a toast; anything else returns the clip with its thumbnail.
            if (rtdt.equals("null")) {
                VideoLibDefine.FileRemove(this, mFinishVideoUri.getPath());
            } else {
                if (rtdt.equals("loadError")) {
                    VideoLibDefine.FileRemove(this, mFinishVideoUri.getPath());
                    Toast.makeText(this, getString(R.string.video_load_fail), Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(mFinishVideoUri.getPath(), mThumbnailPath);
                }
            }
        }
    }

    @Override
    public void onStartTrim() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reuses the dialog left by onTrimStarted when one exists; unlike that method, it
                // shows it again every time.
                if (mVideoTrimDialog == null)
                    mVideoTrimDialog = new ProgressDialog(FinishActivity.this);
                mVideoTrimDialog.setCancelable(false);
                mVideoTrimDialog.setMessage(getString(R.string.dialog_msg_thumnail));
                mVideoTrimDialog.show();
            }
        });
    }

    @Override
    public void onFinishTrim(final String url) {
        // The FFmpeg output replaces any earlier clip, so later deletions and the thumbnail screen
        // use this file.
        mFinishVideoUri = Uri.parse(url);
        transActivityThumbnail(url);
    }


    private void transActivityThumbnail(final String url) {
        // The three dialogs are dismissed but their fields keep the objects, so a later null check
        // still sees them.
        if (mVideoUploadDialog != null) {
            mVideoUploadDialog.dismiss();
        }
        if (mVideoUploadFailDialog != null) {
            mVideoUploadFailDialog.dismiss();
        }
        if (mVideoTrimDialog != null) {
            mVideoTrimDialog.dismiss();
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //Gallery 에 저장 하기 위해 파일 저장
                VideoLibDefine.mediaScanner(FinishActivity.this, mFinishVideoUri.getPath());
                // Passes both the original and the trimmed path; the answer comes back in
                // onActivityResult with request code 101.
                Intent intent = new Intent(FinishActivity.this, ThumbnailActivity.class);
                intent.putExtra("mOgVideoPath", mOgVideoPath);
                intent.putExtra("trim_path", url);
                startActivityForResult(intent, 101);
            }
        });
    }
}
