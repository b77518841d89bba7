/*
 * Runs a video upload inside a foreground service and mirrors its progress in one notification
 * with id 510. onStartCommand copies the intent extras into fields, builds the shared notification
 * and posts fileUpload to the main looper. fileUpload creates a WebMovieFileUploadManager, which
 * reports back through the IWebMovieFileUploadManager callbacks here. Those callbacks add a cancel
 * action, throttle progress updates, parse the server's JSON and post a completed notification.
 * The builder, notification manager and fileManager are static, so the nested
 * NotificationActionService can cancel the transfer and rewrite the same notification from its own
 * service instance when it handles the cancel PendingIntent.
 */
package com.library.valvora.video.upload;

import android.app.ActivityManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.library.valvora.video.R;
import com.library.valvora.video.util.StringUtils;
import com.library.valvora.video.util.VideoLibDefine;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationUpload extends Service implements WebMovieFileUploadManager.IWebMovieFileUploadManager{
    private String memNo = "";
    private String uploadType = "";
    private String uploadPath = "";
    private String postData = "";
    private String funcName = "";
    private String type = "";
    private String videoFilePath = "";
    private String thumbnailFilePath = "";
    private String title = "";
    private String minSec = "";
    private String maxSec = "";
    private int notificationIcon =0;
    /**
     * Holds the last parsed server response; it is set only in onSendMovieFileComplite when the
     * upload succeeded.
     */
    private JSONObject json=null;
    /**
     * Static so NotificationActionService can cancel it; each fileUpload replaces it, so it always
     * refers to the most recent transfer.
     */
    public static WebMovieFileUploadManager fileManager=null;
    private String rtnCode = "";
    private String usermsg = "";
    private PendingIntent pendingActionCancel=null;
    /**
     * Class opened when the notification is tapped; it starts as the "callclass" extra and may be
     * replaced after a successful upload by the top activity of the last running task.
     */
    public static Class activity=null;

    public static final int NOTIFICATION_ID = 510;

    public static final String NOTIFICATION_ACTION_CANCEL = "cancel";

    /**
     * Shared by every callback and by NotificationActionService; onStartCommand replaces it on
     * each start, so later updates go to the builder of the latest start.
     */
    public static NotificationCompat.Builder notificationBuilder=null;
    public static NotificationManager notificationManager=null;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent, which a START_STICKY service receives when the system recreates it with
        // no pending command, skips setup and the upload entirely.
        if(intent ==null){
            return super.onStartCommand(intent,flags,startId);
        }

        this.settingData(intent);


        Intent intent2 = new Intent(this, activity);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);


        notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26; on older versions the channel id given to
        // NotificationCompat.Builder is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "club5678";

            NotificationChannel mChannel = new NotificationChannel(id, id, NotificationManager.IMPORTANCE_DEFAULT);


            notificationManager.createNotificationChannel(mChannel);

            notificationBuilder = new NotificationCompat.Builder(this.getApplicationContext(), mChannel.getId());
        }else{
            notificationBuilder = new NotificationCompat.Builder(this.getApplicationContext(), "uploadChannel");
        }
        // startForeground is called at once with the bare builder; the configured notification is
        // then posted under the same id and replaces what the foreground call showed.
        startForeground(NOTIFICATION_ID, notificationBuilder.build());

        notificationBuilder.mActions.clear();

        notificationBuilder.setSmallIcon(notificationIcon)
                .setContentIntent(pendingIntent)
                .setAutoCancel(false)
                .setDefaults(Notification.FLAG_NO_CLEAR)
                .setOngoing(true);

        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

        try {
            // Posting defers the upload until after onStartCommand returns; play time and file
            // size are read from the video file when the runnable runs.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    fileUpload(thumbnailFilePath, StringUtils.getPlayTime(videoFilePath,false),StringUtils.getFileSize(videoFilePath));
                }
            });
        } catch ( IllegalArgumentException e ) {
            e.getStackTrace();
        }
        // START_STICKY asks the system to recreate the service after it is killed, which is the
        // case the null-intent check above handles.
        return START_STICKY;

    }

    /**
     * Each string extra stays null when absent. The icon falls back to valvora_videolib_img_stop,
     * and the tap target falls back to this class when Class.forName throws
     * ClassNotFoundException.
     */
    private void settingData(Intent intent){

        if(intent ==null){
            this.onDestroy();
        }
        this.videoFilePath = intent.getStringExtra("videoFilePath");
        this.thumbnailFilePath = intent.getStringExtra("thumbnailFilePath");
        this.minSec = intent.getStringExtra("minSec");
        this.maxSec = intent.getStringExtra("maxSec");
        this.memNo = intent.getStringExtra("memNo");
        uploadType = intent.getStringExtra("uploadType");
        uploadPath = intent.getStringExtra("uploadPath");
        postData = intent.getStringExtra("postData");
        funcName = intent.getStringExtra("funcName");
        type = intent.getStringExtra("type");
        title = intent.getStringExtra("title");
        notificationIcon = intent.getIntExtra("icon",R.drawable.valvora_videolib_img_stop);
        try {
            activity = Class.forName(intent.getStringExtra("callclass"));
        } catch (ClassNotFoundException e) {
            activity = this.getClass();
            e.printStackTrace();
        }
    }


    @Override
    public void onSendMovieFileStart(int fileIdx,String filepath, int filesize) {
        // One PendingIntent serves as both the delete intent and the cancel button, so swiping the
        // notification away cancels the upload just as the button does; FLAG_ONE_SHOT lets it fire
        // only once.
        pendingActionCancel = PendingIntent.getService(this.getApplicationContext(), 0, new Intent(this.getApplicationContext(), NotificationActionService.class)
            .setAction(NOTIFICATION_ACTION_CANCEL), PendingIntent.FLAG_ONE_SHOT);

        // Resets the bar to 0 of 100 and appends the cancel action that onSendMovieFileEnd removes
        // again.
        notificationBuilder.setSmallIcon(notificationIcon)
                .setContentTitle(title)
                .setAutoCancel(false)
                .setDefaults(Notification.FLAG_NO_CLEAR)
                .setOngoing(true)
                .setDeleteIntent(pendingActionCancel)
                .setProgress(100, 0, false)
                .addAction(new NotificationCompat.Action(0, "업로드 취소", pendingActionCancel));

        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    /**
     * Throttle state for onSendProgress. startTime is 0 until the first update is posted, so the
     * first call measures a huge interval and the second call already posts.
     */
    long startTime;
    long elapsedTime = 0;
    @Override
    public void onSendProgress(int fileIdx,int sendrate) {
        if (elapsedTime > 500) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // For a title "clip" and a rate of 42 the title reads "clip..(42%)".
                    notificationBuilder.setContentTitle(title +"..(" + sendrate + "%)");
                    notificationBuilder.setProgress(100, sendrate, false);
                    notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                    startTime = System.currentTimeMillis();
                    elapsedTime=0;
                }
            });
        } else {
            elapsedTime = new Date().getTime() - startTime;
        }
    }


    /**
     * Since API 21, getRunningTasks returns only this app's own tasks. An empty list keeps the
     * current tap target's class name.
     */
    String getRunActivity()// 런 액티비티 가져오기.
    {
        ActivityManager activityManager = (ActivityManager)getSystemService(ACTIVITY_SERVICE); // 액티비티 매니저 오브젝트 생성
        List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(9999); // 현재 실행 중인 태스크를 가져옴.
        for(int i=0;i<list.size();i++)
        {
            Log.d("실행=>?", "[" + i + "] activity:" // 태스크별 최상위 액티비티 정보를 로그로 출력
                + list.get(i).topActivity.getPackageName()// 실행 중인 태스크의 패키지명을 가져옴
                + " >> " + list.get(i).topActivity.getClassName());// 실행 중인 태스크의 클래스명을 가져옴.
        }

        if(list.isEmpty()) {
            return activity.getName();
        }
        return list.get(list.size()-1).topActivity.getClassName();// 목록의 마지막 태스크의 최상위 액티비티 클래스명을 반환
    }

    @Override
    public void onSendMovieFileComplite(int fileIdx, int rtnCode, String outData) {
        // On success the tap target moves to the class found by getRunActivity, and retmsg and
        // usermsg are read from the body for the completed notification; a ClassNotFoundException
        // keeps the previous target.
        if(rtnCode ==WebFileUpload.RTN_SUCCES) {
            try {
                activity = Class.forName(getRunActivity());
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            try {
                json = new JSONObject(outData);
                this.rtnCode = json.getString("retmsg");
                usermsg = json.getString("usermsg");
            } catch (JSONException e) {
                e.printStackTrace();
                VideoLibDefine.logE("업로드Json" + "Error=" + e.getMessage());
            }
        }else {
            // For any other code, one second later on the main thread the transfer is cancelled,
            // but only while fileManager.sender is set, and the notification is removed.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(fileManager.sender!=null) {
                        fileManager.Cancel();
                    }
                    notificationManager.cancel(NOTIFICATION_ID);
                }
            }, 1000);
        }

        // Runs in both branches and takes the service out of the foreground.
        killProcess();
    }

    @Override
    public void onSendMovieFileEnd(int fileIdx, String filepath, int filesize,int rtnCode, String outData) {

        // Runs first, so the service has left the foreground before the completed notification is
        // posted.
        killProcess();
        // Removes the cancel action that onSendMovieFileStart added.
        notificationBuilder.mActions.clear();
        // The rtnCode tested below is the callback parameter, not the field of the same name that
        // holds the server's retmsg.
        Handler handler = new Handler(Looper.getMainLooper());
        // The "completed" notification is posted 200 ms after the service has left the foreground,
        // only for a successful upload (a failure's notification is removed in onSendMovieFileComplite).
        if (rtnCode == WebFileUpload.RTN_SUCCES) handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // usermsg is the value parsed in onSendMovieFileComplite, or an empty string if
                // nothing was parsed.
                notificationBuilder.setSmallIcon(notificationIcon)
                        .setContentTitle("업로드가 완료 되었습니다.")
                        .setContentText(usermsg)
                        .setAutoCancel(true)
                        .setProgress(100, 100, false)
                        .setDefaults(Notification.DEFAULT_VIBRATE)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setOngoing(true);

                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
            }
        }, 200);
    }


    /**
     * The first argument is the thumbnail path. "profile" uploads also send the upload type, post
     * data and min and max seconds, while other types send only the basic fields. Start begins the
     * transfer, and the manager then calls back into this service.
     */
    private void fileUpload(String filepath,String playTime,String fileSize) {
        if(type.equals("profile")) {
            fileManager = new WebMovieFileUploadManager(this.getApplicationContext(),
                    NotificationUpload.this,
                    filepath,//썸네일 이미지 경로
                    videoFilePath,//동영상 파일 경로
                    "" + playTime,
                    "" + fileSize,
                    "" + memNo,
                    "" + uploadType,
                    uploadPath,
                    postData,
                    minSec,
                    maxSec);
        }else{
            fileManager = new WebMovieFileUploadManager(this.getApplicationContext(),
                    NotificationUpload.this,
                    filepath,//썸네일 이미지 경로
                    videoFilePath,//동영상 파일 경로
                    "" + playTime,
                    "" + fileSize,
                    "" + memNo,
                    uploadPath);
        }

        fileManager.Start();
    }

    /**
     * Handles the cancel PendingIntent on an IntentService worker thread;
     * setIntentRedelivery(true) has the system redeliver the intent if the process dies before
     * onHandleIntent returns.
     */
    public static class NotificationActionService extends IntentService {
        public NotificationActionService() {
            super(NotificationActionService.class.getSimpleName());
            setIntentRedelivery(true);
        }
        @Override
        protected void onHandleIntent(Intent intent) {
            try {
                // With a null action the transfer is still cancelled before action.equals throws;
                // that NullPointerException, like the one from a null intent, is caught.
                removeNotification(intent.getAction());
            }catch (NullPointerException e){
                e.getStackTrace();
            }
        }
        private void removeNotification(String action) {
            // The transfer is cancelled for any action; only the cancel action also stops the
            // upload service and shows the cancelled state.
            if(fileManager!=null) {
                fileManager.Cancel();
            }
            if(action.equals(NotificationUpload.NOTIFICATION_ACTION_CANCEL)) {
                // Stopping the upload service reaches onDestroy and killProcess; the cancelled
                // message is written to the static builder with its actions cleared and posted
                // under the same id.
                stopService(new Intent(getApplicationContext(),NotificationUpload.class));
                notificationBuilder.mActions.clear();
                notificationBuilder.setContentTitle("업로드가 취소되었습니다.")
                        .setAutoCancel(true)
                        .setOngoing(false)
                        .setProgress(100, 100, false);
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
            }

        }
    }

    /**
     * Leaves the foreground and removes the foreground notification, then reposts the builder with
     * ongoing off so the last state stays visible but can be dismissed. Completion, end and
     * onDestroy all call it, so it can run several times for one upload.
     */
    public void killProcess(){

        stopForeground(true);
        if(notificationBuilder!=null){
            notificationBuilder.setOngoing(false);
        }
        if(notificationManager!=null) {
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        }
    }

    @Override
    public void onDestroy() {
        killProcess();
        super.onDestroy();
    }
}
