/*
 * Lets the user pick one frame of a video as a thumbnail and returns it to the caller. onCreate
 * loads the video named by the "trim_path" extra. Once the player is prepared, it sizes the view,
 * sets the seek bar range to the duration in milliseconds and fills a horizontal strip with
 * sampled frames. Moving the seek bar pauses the video, seeks it and records the chosen position.
 * Confirm checks the network, asking through WifiAlertDialog when needed, then grabs that frame,
 * saves it as a JPEG on a worker thread and finishes; cancel, back, pause and errors also end
 * through startActivity with result code 101.
 */
package com.library.inforex.video.videoEdit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.inforex.video.R;
import com.library.valvora.video.util.StringUtils;
import com.library.valvora.video.util.VideoLibDefine;
import com.library.inforex.video.videoEdit.util.VideoTrimmerAdapter;
import com.library.inforex.video.videoEdit.util.VideoTrimmerUtil;
import com.library.inforex.video.videoEdit.view.CustomVideoTrimmerView;
import com.library.inforex.video.videoEdit.view.CustomVideoView;
import com.library.inforex.video.videoEdit.view.SpacesItemDecoration2;

import iknow.android.utils.BaseUtils;
import iknow.android.utils.callback.SingleCallback;
import iknow.android.utils.thread.UiThreadExecutor;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ThumbnailActivity extends Activity implements View.OnClickListener{
    private Handler mThumbnailUpdateHandler = new Handler();

    private Uri mTrimPath = null;
    private CustomVideoView mCustomVideoView = null;
    private SeekBar mSeekBar = null;
    private TextView mTvConfirmBtn = null;
    private RelativeLayout mRLCancelBtn = null;

    /**
     * Last seek bar position in milliseconds. It is set on every progress change, including
     * programmatic setProgress calls, and getThumbnail reads it through DialogReturnData.
     */
    private int mReturnSelectDuration = 0;
    private int selectSec;

    private RecyclerView mVideoThumbRecyclerView = null;
    private VideoTrimmerAdapter mVideoThumbAdapter = null;
    private int mThumbsTotalCount = 0;
    /**
     * Number of frames in the thumbnail strip; the same value goes to the adapter and to the frame
     * extraction, so the two agree.
     */
    private int thumbnail_cnt = 10;

    private WifiAlertDialog mWifiDialog = null;

    private RelativeLayout mRLVideoView = null;

    private Thread mThumbnailThread = null;
    private Bitmap mThumbnailBitmap = null;
    private String mThumbnailPath = "";
    /**
     * True until the first prepared playback has been laid out; VideoSetting clears it and onPause
     * or onUserLeaveHint set it again. While it is true, preparation starts no position polling
     * and seeks to the middle rather than the start.
     */
    private boolean mIsFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.valvora_videolib_dialog_slct_thumb);

        // The extra is parsed as a Uri, but getThumbnail later passes only its path to
        // MediaMetadataRetriever, so the value must be a file path or a file Uri for the capture
        // to work.
        mTrimPath = Uri.parse(getIntent().getStringExtra("trim_path"));

        mRLVideoView = (RelativeLayout)findViewById(R.id.videolayout);
        mCustomVideoView = (CustomVideoView)findViewById(R.id.videoView);
        mSeekBar = (SeekBar)findViewById(R.id.seekBar);

        mVideoThumbRecyclerView = findViewById(R.id.video_frames_recyclerView);
        mVideoThumbRecyclerView.setLayoutManager(new LinearLayoutManager(BaseUtils.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mVideoThumbAdapter = new VideoTrimmerAdapter(BaseUtils.getContext(), thumbnail_cnt);
        mVideoThumbRecyclerView.setAdapter(mVideoThumbAdapter);
        mVideoThumbAdapter.notifyDataSetChanged();

        mTvConfirmBtn = findViewById(R.id.btn_confirm);
        mRLCancelBtn = findViewById(R.id.cancleLay);
        mRLCancelBtn.setOnClickListener(this);
        mTvConfirmBtn.setOnClickListener(this);

        try
        {
            mCustomVideoView.setVideoURI(mTrimPath);
            mCustomVideoView.requestFocus();

            mCustomVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final MediaPlayer mp)
                {
                    // The setup runs 200 ms later on the main looper instead of inline. An
                    // IllegalStateException thrown by the player inside it ends the activity with
                    // the cancel result.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override public void run() {
                            try
                            {
                                long duration = mCustomVideoView.getDuration(); // in millisecond
                                mSeekBar.setOnSeekBarChangeListener(change);
                                // Seek bar units are milliseconds. A 10000 ms video gets max 10000
                                // and starts at progress 5000, and through the listener that
                                // progress pauses the video and seeks it to the middle.
                                mSeekBar.setMax((int)(duration)); // in millisecond
                                mSeekBar.setProgress((int)(duration/2));
                                // Only preparations after the first one start updateVideoTime,
                                // which moves the seek bar along with playback every 100 ms.
                                if(!mIsFirst) {
                                    mThumbnailUpdateHandler.postDelayed(updateVideoTime, 100);
                                }

                                mThumbsTotalCount = ((int) (1000 / (CustomVideoTrimmerView.MaxDuration * 1000 * 1.0f)));
                                mThumbsTotalCount = thumbnail_cnt;
                                mVideoThumbRecyclerView.addItemDecoration(new SpacesItemDecoration2(VideoTrimmerUtil.RECYCLER_VIEW_PADDING, mThumbsTotalCount));
                                // Frames are sampled across the whole video, from 0 to its full
                                // duration.
                                startShootVideoThumbs(BaseUtils.getContext(), mTrimPath, mThumbsTotalCount, 0, mCustomVideoView.getDuration(), false);
                                mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                                VideoSetting(mp);
                            }
                            catch(IllegalStateException e)
                            {
                                startActivity(false, false);
                            }
                        }
                    },200);
                }
            });

            mCustomVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    VideoLibDefine.logE("비디오 로드 에러발생" + what + "/" + extra);
                    startActivity(false, true);
                    // Returning true tells MediaPlayer the error is handled, and the activity
                    // finishes with the "loadError" result.
                    return true;
                }
            });
        }
        catch(Exception e)
        {
            e.getMessage();
            // Any failure while setting up the video view leaves through onBackPressed, which
            // gives the cancel result.
            onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The upload goes ahead at once only on Wi-Fi. On mobile or unrecognised networks the user
        // confirms in WifiAlertDialog. With no active network only a toast is shown and the
        // activity stays open.
        if (id == R.id.btn_confirm)
        {
            //영상 썸네일 업로드 버튼 클릭시
            switch (getNetworkState())
            {
                case 0:          // 와이파이 네트워크 연결
                {
                    startActivity(true, false);
                }
                break;
                case 1:          // 모바일 네트워크 연결
                case 2:          // 체크 할 수 없는 네트워크 연결
                {
                    try
                    {
                        // The No button only dismisses the dialog; OK runs the same upload path as
                        // the Wi-Fi case.
                        mWifiDialog = new WifiAlertDialog(this
                                ,new View.OnClickListener() {@Override public void onClick(View v) {dismissDialog();}}
                                ,new View.OnClickListener() {@Override public void onClick(View v) {startActivity(true, false);}});
                        mWifiDialog.show();
                    }
                    catch(Exception e)
                    {
                        startActivity(false, false);
                    }
                }
                break;
                case 99:          // 네트워크 불안정 상태
                {
                    Toast.makeText(this,"네트워크 상태가 불안정합니다.", Toast.LENGTH_SHORT).show();
                }
                break;
                default:
                    break;
            }
        }
        else if (id == R.id.cancleLay)
        {
            //취소 버튼 클릭시
            startActivity(false, false);
        }
    }

    //동영상 사이즈 스케일링
    private void VideoSetting(MediaPlayer mp)
    {
        ViewGroup.LayoutParams mVideolp = mCustomVideoView.getLayoutParams();

        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();
        int relWidth = mRLVideoView.getWidth();
        int relHeight = mRLVideoView.getHeight();

        // Portrait video fills the container in both directions. Landscape or square video takes
        // the container width and a height from the aspect ratio: 1920x1080 in a 1080-wide
        // container gives 1080*1080/1920 = 607.
        if (videoHeight > videoWidth)
        {
            //영상 높이가 영상가로보다 클 경우
            mVideolp.width = relWidth;
            mVideolp.height = relHeight;
        }
        else
        {
            //위 경우가 아닐 경우
            mVideolp.width = relWidth;
            mVideolp.height = (int)(((float)videoHeight/(float)videoWidth) * (float)mVideolp.width);
        }

        mCustomVideoView.setLayoutParams(mVideolp);

        // On the first layout the view seeks to half the duration, matching the seek bar's
        // starting progress; on later layouts it seeks to 1 ms.
        if(mIsFirst)
        {
            mCustomVideoView.seekTo(mCustomVideoView.getDuration()/2);
        }
        else
        {
            mCustomVideoView.seekTo(1);
        }

        mIsFirst = false;
    }

    // 비디오의 썸네일을 생성해서 recyclerview에 세팅
    private void startShootVideoThumbs(final Context context, final Uri videoUri, int totalThumbsCount, long startPosition, long endPosition, boolean isZip) {
        try {
            VideoTrimmerUtil.shootVideoThumbInBackground(context, videoUri, totalThumbsCount, startPosition, endPosition, isZip, new SingleCallback<Bitmap, Integer>() {
                @Override
                public void onSingleCallback(final Bitmap bitmap, Integer interval) {
                    if (bitmap != null) {
                        // Each non-null frame goes to UiThreadExecutor with no delay, so the
                        // adapter changes on the UI thread; null frames are dropped.
                        UiThreadExecutor.runTask("", new Runnable() {
                            @Override
                            public void run() {
                                mVideoThumbAdapter.addBitmaps(bitmap);
                            }
                        }, 0L);
                    }
                }
            });
        }
        catch(Exception e)
        {
            startActivity(false, false);
        }
    }

    /**
     * Keeps the seek bar at the playback position by posting itself again on
     * mThumbnailUpdateHandler every 100 ms.
     */
    private Runnable updateVideoTime = new Runnable() {
        public void run() {
            long currentPosition = mCustomVideoView.getCurrentPosition();
            mSeekBar.setProgress((int)currentPosition);
            mThumbnailUpdateHandler.postDelayed(this, 100);
        }
    };

    /**
     * Stopping a drag and every progress change both pause playback and seek to the new progress.
     * onProgressChanged runs for programmatic changes too, because fromUser is not checked.
     */
    private SeekBar.OnSeekBarChangeListener change = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int progress = seekBar.getProgress();

            mCustomVideoView.pause();
            mCustomVideoView.seekTo(progress);
            mReturnSelectDuration = progress;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            mCustomVideoView.pause();
            mCustomVideoView.seekTo(progress);
            mReturnSelectDuration = progress;
        }
    };

    /**
     * The selected position in milliseconds, as last set by the seek bar listener.
     */
    public int DialogReturnData() {
        return mReturnSelectDuration;
    }

    @Override
    public void onBackPressed() {
        startActivity(false, false);
    }

    //Network Check
    private int getNetworkState()
    {
        // Returns 99 when there is no active network, 0 for type 1
        // (ConnectivityManager.TYPE_WIFI), 1 for type 0 (TYPE_MOBILE) and 2 for any other type;
        // onClick switches on these codes.
        ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMan.getActiveNetworkInfo();

        //연결된 네트워크 없음
        if(netInfo == null)
        {
            return 99;
        }

        if(netInfo.getType() == 1)
        {
            //wifi 연결시
            return 0;
        }
        else
        {
            if(netInfo.getType() == 0)
            {
                //셀룰러 연결시
                return 1;
            }
            else
            {
                //체크 할 수 없는 네트워크 연결시
                return 2;
            }
        }
    }

    /**
     * Exit point for the screen. When chk_type is true it starts the upload by capturing the
     * thumbnail. Otherwise it finishes with result 101, with thumbnail_rtdata set to "loadError"
     * when chk_error is set or "null" for a plain cancel, and an empty location in both cases. It
     * starts no other activity.
     */
    private void startActivity(boolean chk_type, boolean chk_error)
    {
        if(chk_type)
        {
            //영상 업로드 버튼 클릭시
            getThumbnail("demoservice");
        }
        else
        {
            if(chk_error)
            {
                //비디오 로드 에러
                Intent intent = new Intent();
                intent.putExtra("thumbnail_rtdata", "loadError");
                intent.putExtra("thumbnail_location", "");

                ThumbnailActivity.this.setResult(101, intent);
                ThumbnailActivity.this.finish();
                // dismissDialog does nothing when no Wi-Fi dialog was created.
                dismissDialog();
            }
            else
            {
                //취소 버튼 클릭시
                Intent intent = new Intent();
                intent.putExtra("thumbnail_rtdata", "null");
                intent.putExtra("thumbnail_location", "");

                ThumbnailActivity.this.setResult(101, intent);
                ThumbnailActivity.this.finish();
                dismissDialog();
            }
        }
    }

    private void getThumbnail(final String serviceName)
    {
        try
        {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(mTrimPath.getPath());

            // A selection at the very end moves back one second, so 10000 ms of a 10000 ms video
            // becomes 9000 ms and the capture comes from one second before the end.
            if(mCustomVideoView.getDuration() == DialogReturnData())
            {
                selectSec = DialogReturnData() - 1000;
            }
            else
            {
                selectSec = DialogReturnData();
            }

            // getFrameAtTime takes microseconds, hence the factor 1000: 9000 ms becomes 9000000
            // µs.
            mThumbnailBitmap = retriever.getFrameAtTime(selectSec * 1000);

            // Only the longer side is checked against 1280, and only frames above that size are
            // scaled down.
            int nMaxValue = mThumbnailBitmap.getWidth();
            if(nMaxValue <= mThumbnailBitmap.getHeight())
                nMaxValue = mThumbnailBitmap.getHeight();            // Width와 Height보다 큰 값

            if(nMaxValue > 1280)
                mThumbnailBitmap = resizeBitmapImage(mThumbnailBitmap, 1280);

            retriever.release();

            // The JPEG is written on a new thread, while the frame itself was already grabbed on
            // the calling thread. The file name is the service name plus a yyyyMMdd_HHmmss
            // timestamp.
            mThumbnailThread = new Thread(new Runnable() {
                public void run() {
                    try {
                        SimpleDateFormat sdfFortheDate = new SimpleDateFormat("yyyyMMdd_HHmmss");
                        String upLoadTime = sdfFortheDate.format(new Date());
                        mThumbnailPath = StringUtils.saveFrames(mThumbnailBitmap, mThumbnailThread, serviceName, serviceName + "_" + upLoadTime + ".jpg");
                        Intent intent = new Intent();
                        intent.putExtra("thumbnail_rtdata", selectSec + "");
                        intent.putExtra("thumbnail_location", mThumbnailPath + "");

                        // On success the result carries the chosen millisecond position and the
                        // saved path. On IOException or NullPointerException only a stack trace is
                        // printed and the activity stays open.
                        ThumbnailActivity.this.setResult(101, intent);
                        ThumbnailActivity.this.finish();
                        dismissDialog();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    catch (NullPointerException e)
                    {
                        e.printStackTrace();
                    }
                }});
            mThumbnailThread.start();
        }
        catch(Exception e)
        {
            // Any error before the save thread starts, such as a failed retriever call, ends as a
            // cancel through onBackPressed.
            onBackPressed();
        }
    }

    private void dismissDialog()
    {
        if (null != mWifiDialog)
        {
            mWifiDialog.dismiss();
        }
    }

    /**
     * Scales the frame so its longer side equals maxResolution and keeps the aspect ratio:
     * 1920x1080 with 1280 gives 1280x720. Square frames take the height branch. When neither side
     * exceeds the limit, createScaledBitmap is still called with the unchanged size.
     */
    public Bitmap resizeBitmapImage(Bitmap source, int maxResolution)
    {
        int width = source.getWidth();
        int height = source.getHeight();
        int newWidth = width;
        int newHeight = height;

        if(width > height)
        {
            if(maxResolution < width)
            {
                newWidth = maxResolution;
                newHeight = (int)(height * ((float)newWidth / width));
            }
        }
        else
        {
            if(maxResolution < height)
            {
                newHeight = maxResolution;
                newWidth = (int)(width * ((float)newHeight / height));
            }
        }
        return Bitmap.createScaledBitmap(source, newWidth, newHeight, true);
    }

    /**
     * Runs when the user moves the app to the background, for example with Home, and ends the
     * screen the same way as cancel.
     */
    @Override
    protected void onUserLeaveHint()
    {
        mIsFirst = true;
        startActivity(false, false);
        super.onUserLeaveHint();
    }

    @Override
    protected void onPause()
    {
        // Any pause also ends the screen with the cancel result and resets mIsFirst, so the picker
        // is never resumed where it stopped.
        mIsFirst = true;
        startActivity(false, false);
        super.onPause();
    }
}
