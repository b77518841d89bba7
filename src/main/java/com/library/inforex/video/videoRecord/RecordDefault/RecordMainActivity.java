/*
 * Hosts the recording screen. It reads recording limits, paths and flags from the launching
 * intent, takes the path of the first video returned by the media query as a thumbnail, and hands
 * everything to a RecorderFragment placed in R.id.content. Results come back through
 * onActivityResult and are copied into this activity's own result before it finishes. The back key
 * asks for confirmation and then returns the "back" marker. The request code received in the
 * intent is reused as the result code for every result this activity sets.
 */
package com.library.inforex.video.videoRecord.RecordDefault;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.library.inforex.video.R;
import com.library.valvora.video.gallery.MediaQuery;
import com.library.valvora.video.gallery.VideoItem;

import java.util.List;

public class RecordMainActivity extends AppCompatActivity {
    /**
     * Filled from the "requestcode" extra, or 1111 if that extra is absent, and passed to
     * setResult as the result code.
     */
    private int REQUEST_CODE = 0;

    private int MIN_SEC = 10;
    private int MAX_SEC = 1200;
    private int OG_MAX_SEC = 1200;

    private String UPLOAD_PATH = "";
    private String MEM_NO = "";
    private String VIDEO_TYPE = "";

    private String CAMERA_PRESET = "";
    private String MAX_PRESET = "";

    private boolean deleteMode = false;

    private String videoThumbnail = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.valvora_videolib_record_main);

        if (getIntent() != null) {
            // When an extra is missing, the defaults here (1000, 12000, 12000) apply, not the
            // field initializers; the initializers only remain when there is no intent.
            MIN_SEC = getIntent().getIntExtra("minSec", 1000);
            MAX_SEC = getIntent().getIntExtra("maxSec", 12000);
            OG_MAX_SEC = getIntent().getIntExtra("ogmaxSec", 12000);
            UPLOAD_PATH = getIntent().getStringExtra("uploadPath");
            MEM_NO = getIntent().getStringExtra("memNo");
            VIDEO_TYPE = getIntent().getStringExtra("videoType");

            CAMERA_PRESET = getIntent().getStringExtra("cameraPreset");
            MAX_PRESET = getIntent().getStringExtra("maxPreset");

            REQUEST_CODE = getIntent().getIntExtra("requestcode", 1111);

            deleteMode =getIntent().getBooleanExtra("fileDelete", false);
            // finish() does not end onCreate, so with a non-positive maximum the "back" result is
            // set, yet the gallery query and fragment setup below still run.
            if (MAX_SEC <= 0) {
                Intent intent = new Intent();
                intent.putExtra("rt_msg_video_path", "back");
                setResult(REQUEST_CODE, intent);
                finish();
            }
            setGalleryImage();
            setContent();
        } else {
            finish();
        }

    }

    private void setGalleryImage() {
        MediaQuery mediaQuery = new MediaQuery(RecordMainActivity.this);
        List<VideoItem> videofolder = mediaQuery.getAllVideo();

        // An empty video list stores "" instead of leaving the initial null, so the fragment gets
        // an empty path.
        if (videofolder.size() == 0) {
            videoThumbnail = "";
        } else {
            videoThumbnail = videofolder.get(0).getDATA();
        }
    }


    private void setContent() {
        // The argument order is maximum, original maximum, then minimum, which differs from the
        // order in which the extras were read.
        final RecorderFragment recordFragment = RecorderFragment.newInstance(MAX_SEC,OG_MAX_SEC, MIN_SEC, UPLOAD_PATH, MEM_NO, VIDEO_TYPE, videoThumbnail, CAMERA_PRESET, MAX_PRESET, REQUEST_CODE,deleteMode);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, recordFragment)
                .commitAllowingStateLoss();
    }


    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(RecordMainActivity.this);
        builder.setMessage("촬영을 종료하시겠습니까?");
        builder.setCancelable(false);
        builder.setPositiveButton("확인",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.putExtra("rt_msg_video_path", "back");
                        setResult(REQUEST_CODE, intent);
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
        // A null intent is ignored and the activity stays open. A path of "back" is also ignored.
        // Any other path is forwarded with all six fields, and the delete-mode flag defaults to
        // false.
        if (data != null) {
            if (!data.getStringExtra("rt_msg_video_path").equals("back")) {

                final Intent intent = new Intent();
                intent.putExtra("rt_msg_video_path", data.getStringExtra("rt_msg_video_path"));
                intent.putExtra("rt_msg_thumbnail_path", data.getStringExtra("rt_msg_thumbnail_path"));
                intent.putExtra("rt_msg_video_time", data.getStringExtra("rt_msg_video_time"));
                intent.putExtra("rt_msg_video_size", data.getStringExtra("rt_msg_video_size"));
                intent.putExtra("rt_msg_video_rec_path", data.getStringExtra("rt_msg_video_rec_path"));
                intent.putExtra("rt_msg_file_delete_mode", data.getBooleanExtra("rt_msg_file_delete_mode",false));
                setResult(REQUEST_CODE, intent);
                finish();
            }
        }

    }
}
