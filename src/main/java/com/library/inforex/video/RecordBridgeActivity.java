/*
 * Receives recording settings from the launching activity, makes sure the app may write system
 * settings, then starts one of four recorder activities and relays its result back to the caller.
 * onCreate copies the intent extras into fields. Below API 23 it goes straight to
 * translateActivity; otherwise DesirePermissionCode checks the write-settings grant and may detour
 * through the system settings screen, whose result re-enters through onActivityResult.
 * translateActivity is the single place that builds the recorder intent, and onActivityResult
 * either forwards the recorder's output with setResult or simply finishes.
 */
package com.library.inforex.video;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valvora.record.SDKUtil;
import com.library.valvora.video.util.VideoLibDefine;
import com.library.inforex.video.videoRecord.RecordDefault.RecordMainActivity;
import com.library.inforex.video.videoRecord.RecordMsg.msgRecordMainActivity;
import com.library.inforex.video.videoRecord.RecorderSDK23below.Record23BelowActivity;
import com.library.inforex.video.videoRecord.RecorderSDK23below.msgRecord23BelowActivity;

///////////////////////////////
///////////////////////////////
////////// 영상 브릿지 ///////////
///////////////////////////////
///////////////////////////////
public class RecordBridgeActivity extends AppCompatActivity {

    private int CODE_WRITE_SETTINGS_PERMISSION = 1234;  //권한 동의 시 확인 변수 값
    /**
     * Replaced by the caller's "requestcode" extra (1111 when absent). It is both the code the
     * recorder is started with and the result code handed back by setResult, so the caller sees
     * its own value twice.
     */
    private int REQUEST_CODE = 0;

    /**
     * Stored in seconds; translateActivity multiplies it by 1000 before passing it on, while the
     * maximum values are passed unchanged.
     */
    private int MIN_SEC = 10;               //최소 녹화 시간 설정 값
    private int MAX_SEC = 1200;             //최대 녹화 시간 설정 값
    /**
     * Keeps the caller's maximum even when translateActivity lowers MAX_SEC, so the recorder
     * receives both the requested limit and the effective one.
     */
    private int OG_MAX_SEC = 1200;          //최대 녹화 시간 설정 값
    private String UPLOAD_PATH = "";        //서버 업로드 url 값
    private String MEM_NO = "";             //사용자 식별 값
    private String VIDEO_TYPE = "";         //업로드 타입
    private String CAMERA_PRESET = "";      //녹화모드 선택
    private String MAX_PRESET = "";         //최대 녹화모드 값

    ///////////////////////////////
    ///////////////////////////////
    ///////////  onCreate ///////////
    ///////////////////////////////
    ///////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getIntent() != null){
            // Every field is overwritten from the extras; string extras that are absent become
            // null, not the empty string the fields start with.
            MIN_SEC = getIntent().getIntExtra("minSec", 10);
            MAX_SEC = getIntent().getIntExtra("maxSec", 1200);
            OG_MAX_SEC  = getIntent().getIntExtra("maxSec", 1200);
            MEM_NO = getIntent().getStringExtra("memNo");
            UPLOAD_PATH = getIntent().getStringExtra("uploadPath");
            VIDEO_TYPE = getIntent().getStringExtra("videoType");
            CAMERA_PRESET = getIntent().getStringExtra("cameraPreset");
            MAX_PRESET = getIntent().getStringExtra("maxPreset");
            REQUEST_CODE = getIntent().getIntExtra("requestcode",1111);
            // The preset is pushed into the shared VideoLibDefine state before any recorder is
            // started.
            VideoLibDefine.setCameraPreset(CAMERA_PRESET);
        }

        ///////////////////////////////
        /////// 안드로이드 버전 체크 및 SDK 초기화
        ///////////////////////////////
        if(Build.VERSION.SDK_INT < 23){

            // Below API 23 the settings grant is not checked at runtime: the SDK is initialized,
            // auto-rotation is switched on and recording starts at once.
            SDKUtil.initSDK(this);
            Settings.System.putInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1); //자동회전 강제 재설정

            translateActivity();
        }else{
            DesirePermissionCode(this); //카메라동작 특수로직 권한취득 및 카메라 녹화 호출
        }
    }

    ///////////////////////////////
    ///////////////////////////////
    /////////////  권한 설정 ///////////
    ///////////////////////////////
    ///////////////////////////////

    //카메라동작 특수로직 권한취득
    public void DesirePermissionCode(Activity context){
        boolean permission;
        // On API 23 and above the write-settings grant can only be read through
        // Settings.System.canWrite; the permission-check branch is used only on older levels.
        if(Build.VERSION.SDK_INT >= 23){
            permission = Settings.System.canWrite(context);
        }else{
            permission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_SETTINGS) == PackageManager.PERMISSION_GRANTED;
        }

        if(permission){ //이미 권한있을때
            translateActivity();
        }else{ //권한없을때
            if(Build.VERSION.SDK_INT >= 23){
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(RecordBridgeActivity.this);
                alertDialog.setTitle("권한 설정").setCancelable(false);
                alertDialog.setMessage("카메라를 이용하기 위해서는 권한허용이 필요합니다.\n\n디바이스 설정 : 카메라 가로모드 촬영");
                alertDialog.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Posting to the main looper lets the dialog's click handler return before
                        // the system settings screen is opened.
                        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                intent.setData(Uri.parse("package:" + context.getPackageName()));
                                // The outcome comes back to onActivityResult with code 1234, where
                                // canWrite is checked again because the settings screen returns no
                                // explicit answer.
                                context.startActivityForResult(intent, CODE_WRITE_SETTINGS_PERMISSION);
                            }
                        });
                    }
                }).create().show();
            }else{
                // On this path the reply arrives in onRequestPermissionsResult instead of
                // onActivityResult.
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_SETTINGS}, CODE_WRITE_SETTINGS_PERMISSION);
            }
        }
    }

    //Intent SDK version check
    private void translateActivity(){
        // When VideoLibDefine.getDeviceMemSizeCheck rejects the requested maximum, the value from
        // getTransMaxTime replaces MAX_SEC; OG_MAX_SEC is left as it was.
        if(!VideoLibDefine.getDeviceMemSizeCheck(MAX_SEC)){
            MAX_SEC = VideoLibDefine.getTransMaxTime(this);
        }
        Intent intent;
        // The recorder is chosen by API level and by whether VIDEO_TYPE equals "msg". Comparing
        // from the literal side keeps a null VIDEO_TYPE on the non-message branch.
        if(Build.VERSION.SDK_INT < 23){
            if("msg".equals(VIDEO_TYPE)){
                intent = new Intent(this,msgRecord23BelowActivity.class);
            }else{
                intent = new Intent(this,Record23BelowActivity.class);
            }
        }else {
            // Writing this setting on API 23+ needs the grant; this line is reached only after
            // canWrite has returned true or the permission request was granted.
            Settings.System.putInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1); //자동회전 강제 재설정
            if("msg".equals(VIDEO_TYPE)){
                intent = new Intent(this,msgRecordMainActivity.class);
            }else{
                intent = new Intent(this,RecordMainActivity.class);
            }
        }

        // Example: minSec 10 from the caller becomes 10000 here, while maxSec 1200 is passed as
        // 1200.
        intent.putExtra("minSec",MIN_SEC * 1000);
        intent.putExtra("maxSec",MAX_SEC);
        intent.putExtra("ogmaxSec",OG_MAX_SEC);
        intent.putExtra("uploadPath",UPLOAD_PATH);
        intent.putExtra("memNo",MEM_NO);
        intent.putExtra("videoType", VIDEO_TYPE);
        intent.putExtra("cameraPreset", CAMERA_PRESET);
        intent.putExtra("maxPreset", MAX_PRESET);
        intent.putExtra("requestcode",REQUEST_CODE);

        /*
            fileDelete
            영상촬영 모듈 내부에서 전송 완료 후 촬영된 영상과, 썸네일을 삭제할 것인지?
            true = 삭제,  false = 파일을 사용자가 직접 관리
         */
        intent.putExtra("fileDelete", true);

        // The recorder's reply returns with REQUEST_CODE and is handled by the first branch of
        // onActivityResult.
        startActivityForResult(intent,REQUEST_CODE);
    }

    //Activity Result
    //onActivityResult의 결과 (촬영 및 업로드 완료, 업로드 취소, 권한동의 결과)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Recorder results and the settings-screen result are told apart only by request code
        // value, and this branch is tested first.
        if(requestCode == REQUEST_CODE){ //촬영 및 업로드 완료일 시

            if(data != null){
                // "back", "exit" and "finish" are sentinel paths meaning no video was produced.
                // Like an empty path, they close the bridge without setting a result.
                if(!VideoLibDefine.isEmpty(data.getStringExtra("rt_msg_video_path")) && !data.getStringExtra("rt_msg_video_path").equals("back")
                        && !data.getStringExtra("rt_msg_video_path").equals("exit") && !data.getStringExtra("rt_msg_video_path").equals("finish")){

                    /*
                        rt_msg_video_path = 촬영된 영상 풀경로
                        rt_msg_thumbnail_path = 썸네일 풀경로
                        rt_msg_video_time = 동영상 녹화 시간
                        rt_msg_video_size = 동영상 용량
                        rt_msg_video_rec_path = 녹화된 원본 영상 풀경로
                        rt_msg_file_delete_mode = 삭제 플래그 값 (true = 삭제, false = 삭제하지 않음)
                    */
                    VideoLibDefine.mediaScanner(this, data.getStringExtra("rt_msg_video_path")); //내부 저장소에 삽입

                    //data intent 담아서 return
                    Intent intent = new Intent();
                    // Only these six extras are copied into a new intent, so anything else the
                    // recorder returned does not reach the caller.
                    intent.putExtra("rt_msg_video_path", data.getStringExtra("rt_msg_video_path"));
                    intent.putExtra("rt_msg_thumbnail_path", data.getStringExtra("rt_msg_thumbnail_path"));
                    intent.putExtra("rt_msg_video_time", data.getStringExtra("rt_msg_video_time"));
                    intent.putExtra("rt_msg_video_size", data.getStringExtra("rt_msg_video_size"));
                    intent.putExtra("rt_msg_video_rec_path", data.getStringExtra("rt_msg_video_rec_path"));
                    intent.putExtra("rt_msg_file_delete_mode", data.getBooleanExtra("rt_msg_file_delete_mode", false));

                    // The result code given to setResult is REQUEST_CODE rather than RESULT_OK.
                    setResult(REQUEST_CODE, intent);
                    finish();

                    // finish, exit, back
                }else{
                    finish();
                }
            }else{
                finish();
            }
        }else if(Build.VERSION.SDK_INT >= 23){ //퍼미션 동의일 때
            // The settings screen gives no grant status, so canWrite is read again. With the
            // grant, rotation is reset and recording starts.
            if(requestCode == CODE_WRITE_SETTINGS_PERMISSION && Settings.System.canWrite(this)) { //권한동의 완료일 시
                Settings.System.putInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1); //자동회전 강제 재설정
                translateActivity();
            }else { //권한 동의 비허용일 시
                // Any other request code or a refused grant ends the bridge without a result.
                finish();
            }
        }

    }

    /**
     * Handles the runtime request made below API 23; case 1234 is the value held by
     * CODE_WRITE_SETTINGS_PERMISSION. On denial or an empty result array nothing happens and the
     * activity stays open.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1234:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    translateActivity();
                }
                break;
        }
    }
}
