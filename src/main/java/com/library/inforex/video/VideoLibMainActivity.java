/*
 * A sample screen that starts the video library three ways and handles what comes back. The
 * gallery, camera and message-camera buttons each first run a cPermission check. Only in
 * onPermissionGranted do they start either VideoGallery or RecordBridgeActivity, passing the
 * duration limits, upload path, member number, video type and presets as extras. Every result,
 * whatever its request code, flows through onActivityResult into getResult, which logs the
 * returned paths, leaves file removal switched off and opens a VideoUploadDialog. That dialog
 * reports back through the UploadResult methods at the end of the class. init sets the upload user
 * agent before any button can be pressed.
 */
package com.library.inforex.video;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.library.valvora.video.gallery.VideoGallery;
import com.library.inforex.video.permission.cPermission;
import com.library.inforex.video.permission.cPermissionListener;
import com.library.valvora.video.upload.UploadResult;
import com.library.valvora.video.upload.VideoUploadDialog;
import com.library.valvora.video.util.VideoLibDefine;

import java.util.List;

import org.json.JSONObject;

public class VideoLibMainActivity extends AppCompatActivity implements UploadResult {

    /**
     * Gallery requests use 777 and both camera buttons share 888. getResult handles every code the
     * same way and only logs the value.
     */
    private int REQUEST_CODE = 777;
    private int MSG_REQUEST_CODE = 888;
    /**
     * These presets are sent to both the gallery and the recorder; the bridge also stores
     * cameraPreset in VideoLibDefine before recording.
     */
    private String cameraPreset = "1280x720";
    private String maxPreset = "1920x1080";
    /**
     * Replaced with a new dialog on every usable result, so the field keeps only the most recent
     * one.
     */
    private VideoUploadDialog videoUploadDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.valvora_videolib_activity_main);

        // Only the "notification_upload_complete" flag is read. Bundle.getBoolean gives false when
        // the flag is absent, which logs the second message.
        if(getIntent().getExtras() != null){
            VideoLibDefine.logE((getIntent().getExtras().getBoolean("notification_upload_complete")) ? "노티클릭" : "없음");
        }
        // Running init before the buttons are wired means the user agent is set before any upload
        // can start.
        init();

        findViewById(R.id.galleryButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery check passes true to setReConfirmFlag, the camera button passes
                // false, and the message button leaves it at its default.
                cPermission.with(VideoLibMainActivity.this).setReConfirmFlag(true).setPermissionListener(new cPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        //갤러리 서비스 요청
                        Intent intent = new Intent(VideoLibMainActivity.this, VideoGallery.class);
                        // Duration limits and upload path come from VideoLibDefine constants,
                        // while the member number is a fixed string.
                        intent.putExtra("minSec", VideoLibDefine.MIN_DURATION);
                        intent.putExtra("maxSec",VideoLibDefine.MAX_DURATION);
                        intent.putExtra("uploadPath",VideoLibDefine.url);
                        intent.putExtra("memNo","554541");
                        intent.putExtra("videoType","profile"); //profile / show
                        intent.putExtra("cameraPreset",cameraPreset);
                        intent.putExtra("maxPreset", maxPreset);
                        // The "requestcode" extra matches the code passed to
                        // startActivityForResult, so the returning requestCode is 777.
                        intent.putExtra("requestcode",REQUEST_CODE);

                        startActivityForResult(intent, REQUEST_CODE);
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        Toast.makeText(getApplicationContext(), "앨범에 접근하기 위해 권한이 필요합니다.", Toast.LENGTH_SHORT).show();
                    }
                }).setDeniedTitle("저장소 권한 설정")
                        .setDeniedMessage("앨범에 접근하기 위해, 저장소 권한이 필요합니다."+"\n\n"+"[설정] 버튼을 통해 획득 권한을 확인 할 수 있습니다.")
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.INTERNET).setAlertIcon(R.drawable.valvora_videolib_img_stop).check();
            }
        });

        findViewById(R.id.cameraButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cPermission.with(VideoLibMainActivity.this).setReConfirmFlag(false).setPermissionListener(new cPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // Same extras as the gallery, but sent to RecordBridgeActivity, which
                        // converts minSec to milliseconds and may lower maxSec before recording.
                        Intent intent = new Intent(VideoLibMainActivity.this,RecordBridgeActivity.class);
                        intent.putExtra("minSec", VideoLibDefine.MIN_DURATION);
                        intent.putExtra("maxSec",VideoLibDefine.MAX_DURATION);
                        intent.putExtra("uploadPath",VideoLibDefine.url);
                        intent.putExtra("memNo","554541");
                        intent.putExtra("videoType","profile"); //profile / show
                        intent.putExtra("cameraPreset",cameraPreset);
                        intent.putExtra("maxPreset",maxPreset);
                        // The bridge echoes this value back as its result code, and the system
                        // returns it as requestCode, here 888.
                        intent.putExtra("requestcode",MSG_REQUEST_CODE);
                        startActivityForResult(intent, MSG_REQUEST_CODE);
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        Toast.makeText(getApplicationContext(), "카메라를 촬영하기 위해 권한이 필요합니다.", Toast.LENGTH_SHORT).show();
                    }
                }).setDeniedTitle("녹화 권한 설정")
                        .setDeniedMessage("비디오 녹화를 위해 카메라, 오디오 녹음, 저장소권한이 필요합니다.\n\n[설정] 버튼을 통해 획득 권한을 확인 할 수 있습니다.")
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).setAlertIcon(R.drawable.valvora_videolib_img_stop).check();
            }
        });

        findViewById(R.id.msgCameraButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cPermission.with(VideoLibMainActivity.this).setPermissionListener(new cPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent(VideoLibMainActivity.this,RecordBridgeActivity.class);
                        // With videoType "msg" the bridge chooses a message recorder. These limits
                        // mean a 10-second minimum, sent on as 10000, and a 600-second maximum.
                        intent.putExtra("minSec", 10);
                        intent.putExtra("maxSec",600);
                        intent.putExtra("uploadPath","http://video.demosvc.example/prg/_app/www/demosvc/video_msg_upload.php");
                        intent.putExtra("memNo","21150003");
                        intent.putExtra("videoType","msg");
                        intent.putExtra("cameraPreset", cameraPreset);
                        intent.putExtra("maxPreset", maxPreset);
                        intent.putExtra("requestcode", MSG_REQUEST_CODE);
                        startActivityForResult(intent, MSG_REQUEST_CODE);
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        Toast.makeText(getApplicationContext(), "카메라를 촬영하기 위해 권한이 필요합니다.", Toast.LENGTH_SHORT).show();
                    }
                }).setDeniedTitle("녹화 권한 설정")
                        .setDeniedMessage("비디오 녹화를 위해 카메라, 오디오 녹음, 저장소권한이 필요합니다.\n\n[설정] 버튼을 통해 획득 권한을 확인 할 수 있습니다.")
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).setAlertIcon(R.drawable.valvora_videolib_img_stop).check();
            }
        });
    }

    // 업로드 User-Agent 설정
    private void init(){
        // The user agent is built from BuildConfig's service and version names, the OS release
        // string and a fixed label; the log line then reads it back for checking.
        VideoLibDefine.uploadUserAgentSetting(BuildConfig.SERVICE_NAME, BuildConfig.VERSION_NAME,
                android.os.Build.VERSION.RELEASE,"google");
        VideoLibDefine.logE("USER_AGENT 확인 = " + VideoLibDefine.userAgent());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from all three buttons arrive here, and resultCode is not examined.
        super.onActivityResult(requestCode, resultCode, data);
        getResult(data, requestCode);
    }

    private void getResult(Intent data, int requestCode){
        // A null intent, or a path of "finish" or "back", means there is no video to handle.
        // Anything else is logged, then passed to removeFile and sendFileDialog in that order.
        if(data != null && !data.getStringExtra("rt_msg_video_path").equals("finish") && !data.getStringExtra("rt_msg_video_path").equals("back")){
            VideoLibDefine.logE(
                    "비디오 경로 : " + data.getStringExtra("rt_msg_video_path")+
                            "\n커버 경로 : " + data.getStringExtra("rt_msg_thumbnail_path") +
                            "\n러닝 타임 : " + data.getStringExtra("rt_msg_video_time") +
                            "\n파일 용량 : " + data.getStringExtra("rt_msg_video_size") +
                            "\n원본 경로 : " + data.getStringExtra("rt_msg_video_rec_path") +
                            "\n삭제 유무 : " + data.getBooleanExtra("rt_msg_file_delete_mode", false) +
                            "\nrequestCode: "+requestCode);

            // true = 파일 삭제 처리
            // false = 사용자가 직접 파일 관리
            removeFile(false, data);

            // true = 파일 업로드 로직 다이얼로그 생성
            // false = 사용자 대체 로직 처리
            sendFileDialog(true, data);
        }
    }

    /*
        rt_msg_file_delete_mode 가 true 이고 원본 경로(rt_msg_video_rec_path)가 있으면 원본 파일을 삭제하고,
        썸네일 경로(rt_msg_thumbnail_path)가 있으면 썸네일 파일도 삭제합니다.

         VideoLibDefine.FileRemove(Activity ctx, String remove, String myNo);
                     -> @param ctx - activity context 값
                     -> @param remove - 삭제할 파일 풀경로
                     -> @param myNo - 사용자 식별 값
         */
    private void removeFile(boolean sw, Intent data){
        // getResult passes false, so with the current call nothing is removed and the returned
        // files stay on disk.
        if(!sw) return;
        // The recorded original is removed only when the returned delete-mode flag is true and its
        // path is not empty.
        if(data.getBooleanExtra("rt_msg_file_delete_mode", false)) {
            if(!VideoLibDefine.isEmpty(data.getStringExtra("rt_msg_video_rec_path"))){
                // This call uses the three-argument form with a member number, while the thumbnail
                // removal below uses the two-argument form.
                VideoLibDefine.FileRemove(VideoLibMainActivity.this, data.getStringExtra("rt_msg_video_rec_path"),"1234" );
            }
        }
        //썸네일 파일 삭제
        if(!VideoLibDefine.isEmpty(data.getStringExtra("rt_msg_thumbnail_path"))){
            // The thumbnail is removed whenever its path is non-empty, regardless of the
            // delete-mode flag.
            VideoLibDefine.FileRemove(VideoLibMainActivity.this, data.getStringExtra("rt_msg_thumbnail_path"));
        }
    }

    // 파일 업로드 처리(업로드 다이얼로그 표시)
    private void sendFileDialog(boolean sw, Intent data){
        // getResult passes true, so every handled result opens an upload dialog.
        if(!sw) return;
        // The activity is passed twice: as the context and as the UploadResult listener that
        // receives videoUploadResult and msgVideoResult.
        videoUploadDialog = new VideoUploadDialog(VideoLibMainActivity.this, VideoLibMainActivity.this);

        /*
            profileSetting(path, cover, min, max, memNo, viewType, uploadPath, title, desc, videoType, msg)

             - cover = 썸네일이미지
             - min = 최소 저장 시간 설정 값
             - max = 최대 저장 시간 설정값
             - viewType - 영상 플레이 구성 값
             - uploadPath - 업로드 서버 경로
             - title - 타이틀 값 (string)
             - desc - 설명 값 (string)
             - videoType - 업로드 구분 값 (profile, show)
             - msg - 업로드 대기화면 설명문구
        */
        videoUploadDialog.profileSetting(data.getStringExtra("rt_msg_video_path"), data.getStringExtra("rt_msg_thumbnail_path"), "10", "600", "21755649", "show", "http://video.demosvc.example/prg/_app/www/demosvc/video_upload.php?dev=1", "", "", "profile", "내 동영상을 등록중입니다.");
        // Shown only after profileSetting, so the dialog starts with the returned video and
        // thumbnail paths, the fixed limits of 10 and 600, and the upload path already set.
        videoUploadDialog.show();
    }

    /*
        동영상 업로드 결과 값을 받는 리스너
        결과 메시지를 토스트로 표시합니다.
    */
    @Override
    public void videoUploadResult(String status, String message, String path, JSONObject s_jsonObject, String type) {
        // Posting to the main looper lets the Toast be shown on the UI thread whichever thread
        // calls this method. Only the message argument is displayed; status, path, JSON and type
        // are not used.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(VideoLibMainActivity.this.getApplicationContext(), "업로드 결과:" + message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*
        메시지 영상 결과 값을 받는 리스너 (별도 처리 없음)
    */
    @Override
    public void msgVideoResult(String result, JSONObject s_jsonObject, String serviceJson) {

    }

}
