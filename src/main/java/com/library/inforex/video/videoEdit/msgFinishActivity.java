/*
 * Trims a recorded video for a message and hands the caller back the trimmed file path, a saved
 * thumbnail path, play time and file size. The launching Intent supplies the source path, duration
 * limits, a delete flag and the result code, and MsgVideoTrimmerView does the range selection and
 * reports back through getResult, onError, cancelAction or exitAction. An onError message
 * containing "지원" triggers a stream-copy FFmpeg trim that reports through onStartTrim and
 * onFinishTrim. getResult and onFinishTrim both funnel into trimResult, which finishes from a
 * worker thread. The back, exit and failure paths shown go through startActivity(String), which
 * returns a marker word instead of a path.
 */
package com.library.inforex.video.videoEdit;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.library.inforex.video.R;
import com.library.valvora.video.util.StringUtils;
import com.library.valvora.video.util.VideoLibDefine;
import com.library.inforex.video.videoEdit.interfaces.OnTrimVideoListener;
import com.library.inforex.video.videoEdit.interfaces.VideoTrimListener;
import com.library.inforex.video.videoEdit.util.VideoTrimmerUtil;
import com.library.inforex.video.videoEdit.view.MsgVideoTrimmerView;

import iknow.android.utils.DateUtil;
import iknow.android.utils.thread.BackgroundExecutor;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class msgFinishActivity extends AppCompatActivity implements OnTrimVideoListener, VideoTrimListener {

    /**
     * Passed as the result code to setResult, not used as a request code; the Intent default is
     * 1001.
     */
    private int mMSG_REQUEST = 0;
    private MsgVideoTrimmerView mTrimmerView = null;
    private String mVideoPath = "";
    /**
     * Defaults repeat the getIntExtra fallbacks, so a missing extra and a missing Intent behave
     * alike.
     */
    private int mMinDuration = 10;
    private int mMaxDuration = 60 * 20;

    private String mVideoTrimPath = "";
    private String mThumbnailPath = "";

    private Thread mThumbnailThread = null;
    private Bitmap mThumbnailBitmap = null;

    private ProgressDialog mPrepareCameraDialog = null;
    private Uri mVideoTrimResultUri = null;

    /**
     * When true, the source recording at mVideoPath is removed before any result is returned.
     */
    private boolean mIsDelete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.valvora_videolib_activity_msg_trimmer_layout);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent extraIntent = getIntent();
        if (extraIntent != null) {
            mVideoPath = extraIntent.getStringExtra("fileUri");
            mMaxDuration = extraIntent.getIntExtra("maxSec", 60 * 20);
            mMinDuration = extraIntent.getIntExtra("minSec", 10);
            mIsDelete = extraIntent.getBooleanExtra("fileDelete", false);
            mMSG_REQUEST = extraIntent.getIntExtra("requestcode", 1001);

            // 동영상 사진폴더 등록실행
            VideoLibDefine.mediaScanner(this, mVideoPath);
        }

        mTrimmerView = findViewById(R.id.trimmer_view);

        if (mTrimmerView != null) {
            mTrimmerView.setOnTrimVideoListener(msgFinishActivity.this);
            mTrimmerView.initVideoByURI(Uri.parse(mVideoPath));
            mTrimmerView.setMaxDuration(mMaxDuration);
            // MIN_SHOOT_DURATION is a static field, so the minimum is set on VideoTrimmerUtil for
            // the whole process rather than on this view alone.
            VideoTrimmerUtil.MIN_SHOOT_DURATION = mMinDuration;
        }

    }


    @Override
    public void onTrimStarted(boolean bRet) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bRet) {
                    mPrepareCameraDialog = new ProgressDialog(msgFinishActivity.this);
                    mPrepareCameraDialog.setCancelable(false);
                    mPrepareCameraDialog.setMessage(getString(R.string.dialog_msg_thumnail));
                    // Show the progress dialog
                    mPrepareCameraDialog.show();
                }
            }
        });
    }

    @Override
    public void getResult(final Uri uri) {
        mVideoTrimResultUri = uri;
        if (mPrepareCameraDialog != null)
            mPrepareCameraDialog.dismiss();
        trimResult(uri);
    }

    @Override
    public void cancelAction() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("알림");
        alertDialogBuilder.setMessage("이전 화면으로 돌아가시겠습니까?");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                onBackPressed();

                if (mTrimmerView != null)
                    mTrimmerView.onDestroy();
            }
        });
        alertDialogBuilder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        alertDialogBuilder.show();
    }

    @Override
    public void exitAction() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("알림");
        alertDialogBuilder.setMessage("동영상 메시지 보내기를 취소하시겠습니까?");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                startActivity("exit");

                if (mTrimmerView != null)
                    mTrimmerView.onDestroy();
            }
        });
        alertDialogBuilder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        alertDialogBuilder.show();
    }

    @Override
    public void onError(final String message, final File src, final File dst, final long startMs, final long endMs) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mPrepareCameraDialog != null)
                    mPrepareCameraDialog.dismiss();

                // Messages containing "지원" get a second attempt with FFmpeg on a background
                // executor; any other message is shown and the screen exits with "back".
                if(message.contains("지원")){
                    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
                        @Override
                        public void execute() {
                            try {
                                VideoLibDefine.logE("편집시작=>"+startMs + "//" + endMs);
                                trim(msgFinishActivity.this,src.getPath(),dst.getPath(),startMs, endMs, msgFinishActivity.this);
                            } catch (Throwable exc) {
                                // Throwables from the FFmpeg attempt are handed to the default
                                // uncaught handler rather than swallowed.
                                Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
                                handler.uncaughtException(Thread.currentThread(), exc);
                            }
                        }
                    });

                }else {
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    stopThread();
                    onBackPressed();
                }
            }
        });
    }

    /**
     * Builds an FFmpeg argument list and runs it asynchronously; success calls
     * callback.onFinishTrim with the new file, code 255 is treated as cancellation, and any other
     * code exits with a toast.
     */
    public void  trim(Context context, String inputFile, String outputFile, long startMs, long endMs , VideoTrimListener callback) {
        final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        final String dstFile = "trim_" + timeStamp + ".mp4";
        // Only the directory of outputFile is kept, so outputFile must contain a '/'; the file is
        // written as trim_<timestamp>.mp4 in that directory.
        final  String tempOutFile = outputFile.substring(0,outputFile.lastIndexOf("/")) + "/" +dstFile;

        // Times are truncated to whole seconds: startMs 12500 and endMs 42900 give a start of 12 s
        // and a length of (42900-12500)/1000 = 30 s.
        String start = "-i " + inputFile + " -ss " + DateUtil.convertSecondsToTime(startMs/1000);
        String duration = " -t " + DateUtil.convertSecondsToTime((endMs - startMs)/1000);
        // Audio and video streams are copied without re-encoding, and +faststart moves the MP4
        // index to the front of the file.
        String video = " -threads 5 -preset ultrafast -acodec copy -vcodec copy -strict experimental -movflags +faststart " + tempOutFile;

        // The whole command is split on single spaces, so each token becomes one FFmpeg argument.
        String[] cmd = (start + duration + video).split(" ");
        try {
            // Shows the progress dialog before the asynchronous run starts.
            callback.onStartTrim();
            FFmpeg.executeAsync(cmd, new ExecuteCallback() {
                @Override
                public void apply(final long executionId, final int returnCode) {
                    if (returnCode == 0) {
                        callback.onFinishTrim(tempOutFile);
                    } else if (returnCode == 255) {
                        // cancelled: nothing to do
                    } else {
                        if (mPrepareCameraDialog != null)
                            mPrepareCameraDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "지원하지 않는 파일 형식입니다.", Toast.LENGTH_SHORT).show();
                        stopThread();
                        onBackPressed();
                    }
                }
            });
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }


    private void trimResult(Uri uri) {
        // For a Uri parsed from a plain file path, getPath yields that path back; a null or empty
        // result is treated as an unsupported file.
        mVideoTrimPath = uri.getPath();
        // 동영상 사진폴더 등록실행
        VideoLibDefine.mediaScanner(msgFinishActivity.this, mVideoTrimPath);

        if (mVideoTrimPath == null || mVideoTrimPath.equals("")) {
            Toast.makeText(getApplicationContext(), "지원하지 않는 파일 형식입니다.", Toast.LENGTH_SHORT).show();
            stopThread();
            onBackPressed();
            return;
        }

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(mVideoTrimPath);
        // Requests the frame at 1 microsecond, which is effectively the first frame, for use as
        // the cover image.
        mThumbnailBitmap = retriever.getFrameAtTime(1);
        // release is declared to throw IOException, hence the local try.
        try { retriever.release(); } catch (IOException e) { e.printStackTrace(); }

        // Saving the JPEG and reading play time and size happen off the UI thread; the thread also
        // finishes the activity itself.
        mThumbnailThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if(mIsDelete == true) VideoLibDefine.FileRemove(msgFinishActivity.this, mVideoPath);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
                    // The thread object is passed to saveFrames along with the bitmap; the file
                    // name is a yyyy-MM-dd-HH-mm-ss timestamp.
                    mThumbnailPath = StringUtils.saveFrames(mThumbnailBitmap, mThumbnailThread, "example_msg", dateFormat.format(new Date())+".jpg");

                    Intent trimmerResult = new Intent();
                    trimmerResult.putExtra("rt_msg_video_path",mVideoTrimPath);
                    trimmerResult.putExtra("rt_msg_thumbnail_path",mThumbnailPath);
                    trimmerResult.putExtra("rt_msg_video_time", StringUtils.getPlayTime(mVideoTrimPath,true));
                    trimmerResult.putExtra("rt_msg_video_size", StringUtils.getFileSize(mVideoTrimPath));
                    trimmerResult.putExtra("rt_msg_video_rec_path", mVideoPath);
                    trimmerResult.putExtra("rt_msg_file_delete_mode", mIsDelete);
                    // This success path calls setResult and finish directly instead of going
                    // through startActivity, so the result carries the real paths.
                    setResult(mMSG_REQUEST, trimmerResult);
                    finish();
                } catch (IOException e) {
                    e.printStackTrace();
                    onBackPressed();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "커버사진 추출에 실패했습니다.", Toast.LENGTH_LONG).show();
                            onBackPressed();
                        }
                    });
                }
            }
        });
        mThumbnailThread.start();
    }


    @Override
    protected void onUserLeaveHint() {
        stopThread();
        super.onUserLeaveHint();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PowerManager pm =  (PowerManager)getSystemService(Context.POWER_SERVICE);
        // isInteractive exists from API 20; older devices fall back to isScreenOn, so cleanup
        // happens only when the screen is off, not on every pause.
        boolean bCheck = Build.VERSION.SDK_INT >= 20 ? !pm.isInteractive() : !pm.isScreenOn();
        if (bCheck)
        {
            stopThread();
        }
    }

    /**
     * Does not stop any thread; it only asks VideoLibDefine to remove a working directory.
     */
    public void stopThread() {
        VideoLibDefine.VideoRemoveDir(1);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        startActivity("back");
    }

    /**
     * Despite the name, launches nothing: it sets the result with sPath as a status word in place
     * of a video path and finishes.
     */
    public void startActivity(String sPath) {
        if(mIsDelete == true) VideoLibDefine.FileRemove(msgFinishActivity.this, mVideoPath);
        Intent trimmerResult = new Intent();

        trimmerResult.putExtra("rt_msg_video_path",sPath);
        setResult(mMSG_REQUEST, trimmerResult);
        finish();
    }

    @Override
    public void onStartTrim() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mPrepareCameraDialog == null)
                    mPrepareCameraDialog = new ProgressDialog(msgFinishActivity.this);

                mPrepareCameraDialog.setCancelable(false);
                mPrepareCameraDialog.setMessage(getString(R.string.dialog_msg_thumnail));
                // Show the progress dialog
                mPrepareCameraDialog.show();
            }
        });
    }

    @Override
    public void onFinishTrim(String url) {
        mVideoTrimResultUri = Uri.parse(url);
        if (mPrepareCameraDialog != null)
            mPrepareCameraDialog.dismiss();
        trimResult(mVideoTrimResultUri);
    }

    @Override
    public void onCancel() {
    }
}
