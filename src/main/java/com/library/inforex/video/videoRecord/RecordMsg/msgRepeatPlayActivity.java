/*
 * Loops playback of a just-recorded message video and lets the user send it, discard it or leave.
 * initData reads the path, thumbnail, duration, size and request code from the intent. initRes
 * binds the views and one shared click listener. repeatPlay starts playback, and it must run last
 * because it needs both the path and the bound video view. Sending returns the four values to the
 * caller with MSG_REQUEST as the result code, while the exit icon returns "back" with code 98. The
 * videoUploadResult callback ends the screen the same way sending does.
 */
package com.library.inforex.video.videoRecord.RecordMsg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.library.inforex.video.R;
import com.library.valvora.video.upload.UploadResult;
import com.library.valvora.video.util.VideoLibDefine;
import com.library.inforex.video.videoEdit.view.CustomVideoView1;

import org.json.JSONObject;

public class msgRepeatPlayActivity extends AppCompatActivity implements UploadResult{
    /**
     * Static, so every instance shares it and the latest initData overwrites it. send and
     * videoUploadResult use it as the result code.
     */
    public static int MSG_REQUEST;

    private CustomVideoView1 videoview1;
    private RelativeLayout coverlayout;
    private Button btnRemove1;
    private Button btnNext1;
    private ImageView iv_change_exit1;

    public String m_video_path = null;
    public String m_thumbnail_path = null;
    public String m_video_time = null;
    public String m_video_size = null;


    /**
     * One listener handles all three controls by view id: the exit icon, next (which sends) and
     * remove (which reuses the back-key dialog).
     */
    View.OnClickListener click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_change_exit1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(msgRepeatPlayActivity.this);
                builder.setMessage("동영상 메시지 보내기를 취소하시겠습니까?\n\n이동하시겠습니까?");
                builder.setCancelable(false);
                builder.setPositiveButton("확인",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Only this exit path reports "back". The remove button and back
                                // key close without setting a result, which Android reports to the
                                // caller as RESULT_CANCELED with no data.
                                Intent intent = new Intent();
                                intent.putExtra("rt_msg_video_path", "back");
                                setResult(98, intent);
                                finish();
                            }
                        });

                builder.setNegativeButton("취소",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                builder.show();
            } else if (id == R.id.btnNext1) {
                send();
            } else if (id == R.id.btnRemove1) {
                onBackPressed();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //전체화면 NotificationBar 없애기
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.valvora_videolib_playlayout);
        initData();
        initRes();
        repeatPlay();
    }

    private void initRes() {
        videoview1 = (CustomVideoView1) findViewById(R.id.videoview1);
        iv_change_exit1 = (ImageView) findViewById(R.id.iv_change_exit1);
        btnRemove1 = (Button) findViewById(R.id.btnRemove1);
        btnNext1 = (Button) findViewById(R.id.btnNext1);
        coverlayout = (RelativeLayout) findViewById(R.id.coverlayout);

        iv_change_exit1.setOnClickListener(click);
        btnRemove1.setOnClickListener(click);
        btnNext1.setOnClickListener(click);
    }

    private void initData() {
        Intent intent = getIntent();
        m_video_path = intent.getStringExtra("rt_msg_video_path");
        m_thumbnail_path = intent.getStringExtra("rt_msg_thumbnail_path");
        m_video_time = intent.getStringExtra("rt_msg_video_time");
        m_video_size = intent.getStringExtra("rt_msg_video_size");

        // Defaults to 1001 when the launcher supplied no requestcode.
        MSG_REQUEST = getIntent().getIntExtra("requestcode", 1001);
    }

    private void repeatPlay() {
        videoview1.setVideoURI(Uri.parse(m_video_path));
        videoview1.requestFocus();
        videoview1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Sizing and start are deferred to prepare time because the player knows the
                // video's width and height only then.
                mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                VideoSetting(mp);
            }
        });

        videoview1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Each completion calls resume() on the view instead of leaving playback stopped;
                // this is how the method repeats the clip.
                videoview1.resume();
            }
        });
    }


    private void VideoSetting(MediaPlayer mp) {
        ViewGroup.LayoutParams videoLayoutParams = videoview1.getLayoutParams();
        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();
        final int withBounds = coverlayout.getWidth();
        final int heightBounds = coverlayout.getHeight();

        // A portrait video fills the whole cover layout. A landscape or square video keeps its
        // aspect ratio at full width, e.g. 1920x1080 in a 1080-wide cover gives 1080/1920*1080 =
        // 607.5, truncated to 607.
        if (videoHeight > videoWidth) {
            videoLayoutParams.width = withBounds;
            videoLayoutParams.height = heightBounds;
        } else {
            videoLayoutParams.width = withBounds;
            videoLayoutParams.height = (int) (((float) videoHeight / (float) videoWidth) * (float) videoLayoutParams.width);
        }

        videoview1.setLayoutParams(videoLayoutParams);
        videoview1.start();
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(msgRepeatPlayActivity.this);
        builder.setMessage("처음화면으로 이동하시면 촬영된 동영상은 삭제됩니다.\n\n이동하시겠습니까?");
        builder.setCancelable(false);
        builder.setPositiveButton("확인",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Finishes without setting a result, so the caller gets nothing back from
                        // this path.
                        finish();
                    }
                });

        builder.setNegativeButton("취소",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        builder.show();
    }

    private void send() {
        final Intent intent = new Intent();
        intent.putExtra("rt_msg_video_path", m_video_path);
        intent.putExtra("rt_msg_thumbnail_path", m_thumbnail_path);
        intent.putExtra("rt_msg_video_time", m_video_time);
        intent.putExtra("rt_msg_video_size", m_video_size);
        // finish() only schedules destruction, so the mediaScanner call after it still runs with
        // this activity as its context.
        setResult(MSG_REQUEST, intent);
        finish();
        VideoLibDefine.mediaScanner(msgRepeatPlayActivity.this, m_video_path);
    }

    @Override
    public void msgVideoResult(String resultCode, JSONObject resultJSONObject, String msg) {

    }

    @Override
    public void videoUploadResult(String video_uploadURL, String video_thumbnailuploadURL, String videoLength, JSONObject resultJSONObject, String videoFilePath) {
        final Intent intent = new Intent();
        intent.putExtra("rt_msg_video_path", m_video_path);
        intent.putExtra("rt_msg_thumbnail_path", m_thumbnail_path);
        intent.putExtra("rt_msg_video_time", m_video_time);
        intent.putExtra("rt_msg_video_size", m_video_size);
        setResult(MSG_REQUEST, intent);
        finish();
    }
}
