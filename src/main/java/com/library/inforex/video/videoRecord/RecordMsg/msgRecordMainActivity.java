/*
 * Hosts message recording with the same pattern as the default recorder. It reads limits and flags
 * from the intent, takes the first video from the media query as the gallery image, and places a
 * msgRecorderFragment in R.id.content. It treats a "finish" marker apart from "back": confirming
 * the back dialog or receiving "finish" ends this screen with result code 98 and "finish".
 * Recorded videos are forwarded with code 98 as well. The requestcode extra goes to the fragment,
 * and is used here as a result code only when the maximum is not positive.
 */
package com.library.inforex.video.videoRecord.RecordMsg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.library.inforex.video.R;
import com.library.valvora.video.gallery.MediaQuery;
import com.library.valvora.video.gallery.VideoItem;
import com.library.valvora.video.util.VideoLibDefine;

import java.util.List;

public class msgRecordMainActivity extends AppCompatActivity {
    private int MIN_SEC = 10;
    private int MAX_SEC = 1200;
    private int OG_MAX_SEC = 1200;
    private int MSG_REQUEST;

    private String UPLOAD_PATH = "";
    private String MEM_NO = "";
    private String VIDEO_TYPE = "";

    private String GALLERY_IMAGE = "";

    private String CAMERA_PRESET = "";
    private String MAX_PRESET = "";

    private boolean deleteMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.valvora_videolib_record_main);

        if (getIntent() != null) {
            // Only the minimum is scaled: an extra of 10, or no extra, becomes 10000. maxSec and
            // ogmaxSec pass on unscaled, e.g. the default 1200.
            MIN_SEC = getIntent().getIntExtra("minSec", 10) * 1000;
            MAX_SEC = getIntent().getIntExtra("maxSec", 1200);
            OG_MAX_SEC = getIntent().getIntExtra("ogmaxSec", 1200);
            UPLOAD_PATH = getIntent().getStringExtra("uploadPath");
            MEM_NO = getIntent().getStringExtra("memNo");
            VIDEO_TYPE = getIntent().getStringExtra("videoType");

            CAMERA_PRESET = getIntent().getStringExtra("cameraPreset");
            MAX_PRESET = getIntent().getStringExtra("maxPreset");

            deleteMode =getIntent().getBooleanExtra("fileDelete", false);
            // Read before the check below, because that check uses it as the result code.
            MSG_REQUEST = getIntent().getIntExtra("requestcode", 1001);
            // finish() only schedules the close; onCreate carries on into setGalleryImage and
            // setContent.
            if (MAX_SEC <= 0) {
                Intent intent = new Intent();
                intent.putExtra("rt_msg_video_path", "back");
                setResult(MSG_REQUEST, intent);
                finish();
            }
            setGalleryImage();
            setContent();
        } else {
            finish();
        }

    }

    private void setGalleryImage() {
        MediaQuery mediaQuery = new MediaQuery(msgRecordMainActivity.this);
        List<VideoItem> videofolder = mediaQuery.getAllVideo();

        // With no videos found the field stays "", so the fragment receives an empty path.
        if (videofolder.size() == 0) {
            GALLERY_IMAGE = "";
        } else {
            GALLERY_IMAGE = videofolder.get(0).getDATA();
        }
    }


    private void setContent() {
        final msgRecorderFragment recordFragment = msgRecorderFragment.newInstance(MAX_SEC,OG_MAX_SEC, MIN_SEC, UPLOAD_PATH, MEM_NO, VIDEO_TYPE, GALLERY_IMAGE, CAMERA_PRESET, MAX_PRESET, MSG_REQUEST,deleteMode);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, recordFragment)
                .commitAllowingStateLoss();
    }


    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(msgRecordMainActivity.this);
        builder.setMessage("촬영을 종료하시겠습니까?");
        builder.setCancelable(false);
        builder.setPositiveButton("확인",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        // Result code 98 is fixed here and in onActivityResult, whatever
                        // MSG_REQUEST holds.
                        intent.putExtra("rt_msg_video_path", "finish");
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
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {

            // Both returned paths are logged before any branching, so "back" and "finish" results
            // are logged too.
            VideoLibDefine.logE("촬영뷰]비디오경로=" + data.getStringExtra("rt_msg_video_path"));
            VideoLibDefine.logE("촬영뷰]썸네일경로=" + data.getStringExtra("rt_msg_thumbnail_path"));
            // There are three cases. "finish" is relayed as "finish". "back" leaves this screen
            // open under its fragment. Any other value is treated as a recording, and its path,
            // thumbnail, duration, size, recording path and delete flag are forwarded.
            if (data.getStringExtra("rt_msg_video_path").equals("finish")) {
                final Intent intent = new Intent();
                intent.putExtra("rt_msg_video_path", "finish");
                setResult(98, intent);
                finish();
            } else {
                if (!data.getStringExtra("rt_msg_video_path").equals("back")) {
                    final Intent intent = new Intent();
                    intent.putExtra("rt_msg_video_path", data.getStringExtra("rt_msg_video_path"));
                    intent.putExtra("rt_msg_thumbnail_path", data.getStringExtra("rt_msg_thumbnail_path"));
                    intent.putExtra("rt_msg_video_time", data.getStringExtra("rt_msg_video_time"));
                    intent.putExtra("rt_msg_video_size", data.getStringExtra("rt_msg_video_size"));
                    intent.putExtra("rt_msg_video_rec_path", data.getStringExtra("rt_msg_video_rec_path"));
                    intent.putExtra("rt_msg_file_delete_mode", data.getBooleanExtra("rt_msg_file_delete_mode",false));
                    setResult(98, intent);
                    finish();
                }
            }

        }

    }
}
