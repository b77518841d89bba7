/*
 * Shows a progress dialog that the user cannot dismiss while a video and its thumbnail are
 * uploaded, then hands the server response to an UploadResult. The caller passes the callback to
 * the constructor and calls profileSetting or msgSetting before show, because onCreate reads
 * title, paths and type from the fields they set. onCreate posts fileUpload to the main looper,
 * and the upload manager calls back here. onSendProgress updates the percent text and bar,
 * onSendMovieFileEnd parses the JSON and picks the callback by type, and onSendMovieFileComplite
 * closes the dialog.
 */
package com.library.valvora.video.upload;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.library.valvora.video.R;
import com.library.valvora.video.util.StringUtils;
import com.library.valvora.video.util.VideoLibDefine;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoUploadDialog extends Dialog implements WebMovieFileUploadManager.IWebMovieFileUploadManager {

    private Context Ucontext =null;
    private String UmemNo="";
    private String UuploadType="";
    private String UuploadPath="";
    private String UpostData ="";
    private String UfuncName = "";
    private String type="";
    private String videoFilePath ="";
    private String thumbnailFilePath ="";

    private Button UcancelButton =null;

    private TextView dialogTitle =null;
    private TextView dialogRate =null;
    private ProgressBar dialogProgress = null;


    private WebMovieFileUploadManager fileManager =null;

    /**
     * Starts as an empty object and is only ever replaced by a parsed one, so the failure callback
     * always receives a non-null json.
     */
    private JSONObject json=new JSONObject();

    private UploadResult uploadResult =null;

    private String rtnCode="";
    private String usermsg="";

    private String title="";
    private String minSec = "";
    private String maxSec = "";

    private String playTime ="";
    private String fileSize ="";
    public VideoUploadDialog(Context context, UploadResult uploadResult) {
        super(context);
        this.Ucontext = context;
        this.uploadResult = uploadResult;
    }


    /**
     * Sets every field that the 12-argument upload manager constructor for "profile" uploads
     * needs.
     */
    public void profileSetting(String videoFilePath,String thumbnailFilePath,String minSec, String maxSec,String memNo,String uploadType,String uploadPath,String postData,String funcName,String type,String title){
        this.videoFilePath = videoFilePath;
        this.thumbnailFilePath = thumbnailFilePath;
        this.minSec = minSec;
        this.maxSec = maxSec;
        this.UmemNo =memNo;
        UuploadType =uploadType;
        UuploadPath = uploadPath;
        UpostData = postData;
        UfuncName = funcName;
        this.type = type;
        this.title = title;
    }

    /**
     * Leaves minSec, maxSec, upload type and post data at their earlier values; the non-profile
     * upload path does not send them.
     */
    public void msgSetting(String videoFilePath,String thumbnailFilePath,String memNo,String uploadPath,String funcName,String type,String title){
        this.videoFilePath = videoFilePath;
        this.thumbnailFilePath = thumbnailFilePath;
        this.UmemNo = memNo;
        UuploadPath = uploadPath;
        UfuncName = funcName;
        this.type = type;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 다이얼로그 창 배경을 투명하게 처리
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        //다이얼로그에서 사용할 레이아웃입니다.
        setContentView(R.layout.valvora_videolib_dialog_progress);
        // The back key and outside touches cannot close the dialog; only the cancel button or the
        // upload callbacks dismiss it.
        setCancelable(false);
        // Stretches the window to full width and sizes its height to the content.
        WindowManager.LayoutParams wlmp = getWindow().getAttributes();
        wlmp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlmp.height= WindowManager.LayoutParams.WRAP_CONTENT;

        getWindow().setAttributes(wlmp);

        dialogTitle = (TextView) findViewById(R.id.text);
        dialogTitle.setText(title);
        dialogRate =(TextView) findViewById(R.id.txt_rate);
        dialogRate.setText("0%");
        dialogProgress =(ProgressBar)findViewById(R.id.myprogress);
        dialogProgress.setMax(100);
        UcancelButton = (Button) findViewById(R.id.dialogButtonOK);
        UcancelButton.setOnClickListener(UcancelClick);
        VideoLibDefine.logE("업로드전 편집경로=======>"+videoFilePath);
        VideoLibDefine.mediaScanner(Ucontext,videoFilePath);

        try {
            Handler handler = new Handler(Looper.getMainLooper());
            // Runs after onCreate returns; play time and file size are computed on the main thread
            // and kept in fields before the upload starts.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    playTime =StringUtils.getPlayTime(videoFilePath,false);
                    fileSize =StringUtils.getFileSize(videoFilePath);
                    fileUpload(thumbnailFilePath,playTime,fileSize);
                }
            });
        } catch ( IllegalArgumentException e ) {
            e.getStackTrace();
        }
    }
    /*취소 클릭*/
    View.OnClickListener UcancelClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The manager is cancelled only if fileUpload has already created it; the dialog is
            // dismissed either way.
            if(fileManager!=null) fileManager.Cancel();
            VideoUploadDialog.this.dismiss();
        }
    };

    private void fileUpload(String filepath,String playTime,String fileSize) {
        // Profile uploads add the upload type, post data and length limits; other types send only
        // the thumbnail, video, play time, size, member number and URL.
        if(type.equals("profile")) {
            fileManager = new WebMovieFileUploadManager(Ucontext,
                    VideoUploadDialog.this,
                    filepath,//썸네일 이미지 경로
                    videoFilePath,//작업된 최종 동영상 경로
                    "" + playTime,//동영상 재생 길이
                    "" + fileSize,//작업된 동영상 용량
                    "" + UmemNo,//회원번호
                    "" + UuploadType,//업로드 타입
                    UuploadPath,//업로드할 웹서버 URL
                    UpostData,//웹서버로 전송되어야하는 추가 데이타(EX- name1=value1&name2=value2&name3=value3.......)
                    minSec,//동영상 최소 길이
                    maxSec);//동영상 최대 길이
        }else{
            fileManager = new WebMovieFileUploadManager(Ucontext,
                    VideoUploadDialog.this,
                    filepath,//썸네일 이미지 경로
                    videoFilePath,//작업된 최종 동영상 경로
                    "" + playTime,//동영상 재생 길이
                    "" + fileSize,//작업된 동영상 용량
                    "" + UmemNo,//회원번호
                    UuploadPath);
        }

        fileManager.Start();
    }

    /*업로드현재 상태*/
    @Override
    public void onSendProgress(int filecnt, int rate) {
        // The views are touched only inside the runnable posted to the main looper.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(rate >95){ // 95%를 넘으면 취소 버튼 비활성화
                    UcancelButton.setEnabled(false);
                    UcancelButton.setClickable(false);
                }
                dialogRate.setText(rate+"%");
                dialogProgress.setProgress(rate);
            }
        });
    }

    /*업로드 종료 처리. 성공 시 서버 응답 JSON을 파싱해 결과 콜백으로 전달하고,
    * 실패 시 현재 값으로 결과 콜백 후 전송을 취소하고 다이얼로그를 닫음
    * */

    @Override
    public void onSendMovieFileEnd(int filecnt, String fileUrl, int size, int rtnCode, String errmsg) {
        // On success the callback runs directly on the calling thread and the dialog stays open
        // here; onSendMovieFileComplite dismisses it.
        if(rtnCode==WebFileUpload.RTN_SUCCES) {
            try {
                json = new JSONObject(errmsg);
                this.rtnCode = json.getString("retmsg");
                usermsg = json.getString("usermsg");
                if(type.equals("profile")){
                    // videoUploadResult receives UfuncName first, then retmsg and usermsg.
                    uploadResult.videoUploadResult(UfuncName,this.rtnCode,usermsg,json,type);
                }else{
                    uploadResult.msgVideoResult(UfuncName,json,type);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                VideoLibDefine.logE("업로드Json"+"Error="+e.getMessage());
                // A body that is not valid JSON or lacks retmsg or usermsg closes the dialog
                // without any result callback.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        VideoUploadDialog.this.dismiss();
                    }

                },0);
            }


        }else {
            // The callback gets the values from the last successful parse, or empty strings and an
            // empty json if there was none.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(type.equals("profile")){
                        uploadResult.videoUploadResult(UfuncName,VideoUploadDialog.this.rtnCode,usermsg,json,type);
                    }else{
                        uploadResult.msgVideoResult(UfuncName,json,type);
                    }
                    // The manager is cancelled only while its sender is set.
                    if(fileManager.sender!=null) {
                        fileManager.Cancel();
                    }
                    VideoUploadDialog.this.dismiss();
                }

            },0);

        }
    }

    @Override
    public void onSendMovieFileStart(int filecnt, String filename, int size) {

    }

    /**
     * Closes the dialog whenever the manager reports completion, whatever the rtnCode.
     */
    @Override
    public void onSendMovieFileComplite(int filecnt, int rtnCode, String errmsg) {
      this.dismiss();
    }




}
