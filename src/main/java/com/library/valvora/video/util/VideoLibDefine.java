/*
 * Shared configuration and helpers for the video library: intent extra keys, request codes, and
 * mutable global settings for recording, compression, storage folder and upload. The helpers gate
 * error logging on RELEASE_BUILD_FLAG and build a pipe-separated user agent from values set by
 * uploadUserAgentSetting. Others check free external storage against recording length, delete
 * files or capture folders and rescan them, and list gallery videos longer than a limit. All state
 * is static, so a change made by one caller is seen by every other.
 */
package com.library.valvora.video.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.widget.Toast;

import com.library.inforex.video.videoRecord.RecordMsg.msgRecorderFragment;
import com.library.valvora.video.gallery.MediaQuery;
import com.library.valvora.video.gallery.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoLibDefine {

    /**
     * When true, logE prints nothing; set it to false to see the library's logs.
     */
    public static boolean RELEASE_BUILD_FLAG = true;
    public static final String EXTRA_UPLOAD_PATH = "uploadPath";
    public static final String EXTRA_THUMBNAIL_PATH = "thumbnail_location";
    public static final String EXTRA_THUMBNAIL_RTDATA = "thumbnail_rtdata";
    public static final String EXTRA_REQUEST_CODE = "requestcode";
    public static final String EXTRA_CAMERA_PRESET = "cameraPreset";
    public static final String EXTRA_MIN_SEC = "minSec";
    public static final String EXTRA_MAX_SEC = "maxSec";
    public static final String EXTRA_OG_MAX_SEC = "ogmaxSec";
    public static final String EXTRA_MAX_PRESET = "maxPreset";
    public static final String EXTRA_FILE_URI = "fileUri";
    public static final String EXTRA_MEM_NO = "memNo";
    public static final String REQUEST_MSG_THUMBNAIL_PATH = "rt_msg_thumbnail_path";
    public static final String REQUEST_MSG_VIDEO_PATH = "rt_msg_video_path";
    public static final String REQUEST_MSG_REC_VIDEO_PATH = "rt_msg_video_rec_path";
    public static final String REQUEST_MSG_VIDEO_TIME = "rt_msg_video_time";
    public static final String REQUEST_MSG_VIDEO_SIZE = "rt_msg_video_size";
    public static final String REQUEST_DELETE_FILE = "rt_msg_file_delete_mode";
    public static final String REQUEST_FINISH = "rt_finish";
    public static final String REQUEST_BACK = "rt_back";
    public static final String REQUEST_EXIT = "rt_exit";
    public static final String EXTRA_VIDEO_TYPE = "videoType";
    public static final String EXTRA_DELETE_MODE = "fileDelete";

    public static final String EXTRA_GALLERY_IMAGE = "galleryImage";

    public static final int REQUEST_VIDEO = 99;
    public static final int REQUEST_VIDEO_TRIMMER = 1;
    public static final int MSG_REQUEST_VIDEO = 98;

    public static int CAMERASETTING = 1; // 카메라 세팅 종류

    // compress setting
    public static int MAX_DURATION = 1200; //녹화제한시간
    public static int MIN_DURATION = 10; //녹화최소 수행시간
    public static int IFRAME_INTERVAL = 10;
    public static int COMPRESS_QUALITY = 2;
    public static int FRAME_RATE = 25;

    // file delete setting -> default : true
    public static boolean FLAG_DELETE_FILE = true;

    public static boolean FLAG_ENCODING = false;

    /**
     * Parts of the user agent string; they stay empty until uploadUserAgentSetting is called.
     */
    private static String m_appServiceName = "";
    private static String m_appVersion     = "";
    private static String m_appOsVersion   = "";
    private static String m_appMarket      = "";

    public static final String NOTI_EXTRA_TITLE 		            = "title";
    public static final String NOTI_EXTRA_TYPE 			            = "type";
    public static final String NOTI_EXTRA_UPLOAD_PATH               = "uploadPath";
    public static final String NOTI_EXTRA_MEMNO                     = "memNo";
    public static final String NOTI_EXTRA_THUMBNAIL_PATH            = "thumbnailFilePath";
    public static final String NOTI_EXTRA_ICON 			            = "icon";
    public static final String NOTI_EXTRA_CALL_CLASS 	            = "callclass";
    public static final String NOTI_EXTRA_UPLOAD_TYPE               = "uploadType";
    public static final String NOTI_EXTRA_VIDEOFILE_PATH            = "videoFilePath";
    public static final String NOTI_EXTRA_POSTDATA                  = "postData";
    public static final String NOTI_EXTRA_FUNC_NAME                 = "funcName";
    public static final String NOTI_EXTRA_MINSEC                    = "minSec";
    public static final String NOTI_EXTRA_MAXSEC                    = "maxSec";
    /**
     * Public storage directory under which saveFrames writes thumbnails and VideoRemoveDir deletes
     * folders.
     */
    public static String DIR_TYPE =  Environment.DIRECTORY_DCIM;
    public static  String url = "https://video.service-host.example/prg/_app/www/app/video_upload.php";
    public static  String ServiceSaveFolderName = "/club5678/";
    public static  String cameraPreset = "";
    public static  boolean isLandscape = false;


    public static int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 5469;

    public static void setCameraPreset(String preset) {
        cameraPreset = preset;
    }
    public static String getCameraPreset(){
        return cameraPreset;
    }

    /**
     * Adds a weighted share of a sub-step's progress; weight 3 and progress 5 give 15 / 10 = 1 by
     * integer division, so 20 becomes 21.
     */
    public static int setWeightProgress(int preProgress, int weightRatio, int progressRatio){
        int ratio = (weightRatio * progressRatio) / 10;
        return preProgress + ratio;
    }
    public static void logE(String log){
        if(!RELEASE_BUILD_FLAG){
            Log.e("로그]",log);
        }
    }
    /**
     * Joins the parts as service|a|version|os|market; before setup it yields "|a|||".
     */
    public static String userAgent() {
        return (m_appServiceName + "|a|" + m_appVersion + "|" + m_appOsVersion + "|" + m_appMarket);
    }
    public static void uploadUserAgentSetting(String m_appServiceName, String m_appVersion, String m_appOsVersion, String m_appMarket){
        VideoLibDefine.m_appServiceName = m_appServiceName;
        VideoLibDefine.m_appVersion = m_appVersion;
        VideoLibDefine.m_appOsVersion = m_appOsVersion;
        VideoLibDefine.m_appMarket = m_appMarket;
    }
    /**
     * Does nothing on API 23 or lower or when FLAG_DELETE_FILE is false; types 0, 1 and 2 pick the
     * folder under DIR_TYPE.
     */
    public static void VideoRemoveDir(int type){

        if (Build.VERSION.SDK_INT <= 23)return;

        String fileName = "";
        switch (type){
            case 0: // 영상
                fileName = "/yeoboya/";
                break;
            case 1: // 메세지 녹화
                fileName = "/yeoboya_msg/";
                break;
            case 2:
                fileName = "/club5678/";
                break;
        }

        File dir = new File(Environment.getExternalStoragePublicDirectory(VideoLibDefine.DIR_TYPE)+""+fileName);

        try {
            if(VideoLibDefine.FLAG_DELETE_FILE) {
                // A missing folder makes listFiles return null; the resulting exception is caught
                // below and nothing is deleted.
                for (File child : dir.listFiles()) {
                    if (child.isDirectory()) {
                        // Subfolders go to msgRecorderFragment.removeDir because File.delete only
                        // removes an empty directory, and for the same reason the folder itself is
                        // deleted last.
                        msgRecorderFragment.removeDir(child.getAbsolutePath());
                    } else child.delete();
                }
                dir.delete();
            }
        }catch(Exception e){
            e.getStackTrace();
        }
    }


    /**
     * Deletes each path that exists and rescans it so the media store drops the entry; missing
     * paths are only logged.
     */
    public static void FileRemove(Context context, String... fileName){
        for(String file: fileName) {
            File removeFile = new File(file);
            if (removeFile.exists()) {
                removeFile.delete();
                mediaScanner(context, removeFile.getPath());
            } else {
                logE("삭제할파일 없음.."+file);
            }
        }

    }

    /**
     * Free bytes on external storage: free blocks times block size.
     */
    public static long getBlockSize(){
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return (stat.getFreeBlocksLong() * stat.getBlockSize());
    }

    /**
     * Converts free bytes to megabytes by dividing by 1,000,000 and requires more than 4 MB per
     * unit of TotalTime; 1200 needs over 4800 MB.
     */
    public static boolean getDeviceMemSizeCheck(int TotalTime){
        long ablockSize = getBlockSize();
        long blockSize = ablockSize /1000000;
        return (blockSize > TotalTime*4);
    }

    /**
     * Above 500 MB free, it allows 4 MB per second and shows the limit: 2000 MB gives 500, shown
     * as "08분20초". Otherwise it shows a failure message and returns 0.
     */
    public static int getTransMaxTime(Context context){
        long ablockSize = getBlockSize();
        long blockSize = ablockSize /1000000;
        if(blockSize > 500) {
            int maxTime = (int) (blockSize / 4);
            Toast.makeText(context, "디바이스 용량이 부족하여 "+StringUtils.transTimeFormat(maxTime*1000)+" 까지 등록하실 수 있습니다.", Toast.LENGTH_SHORT).show();
            return maxTime;
        }else {
            Toast.makeText(context, "디바이스 용량이 부족하여 작업에 실패하였습니다.", Toast.LENGTH_SHORT).show();
        }
        return 0;
    }

    public static boolean getDeviceGalleryMemSizeCheck(long maxRecTime, long fileSize, long playTime){
        long ablockSize = getBlockSize();
        long blockSize = ablockSize /1000000;
        // fileSize / playTime is divided as longs first, dropping the fraction before the division
        // by 1000. For example, 30,000,000 / 60,000 = 500 gives 0.5, and 1200 times that is 600,
        // so more than 600 MB free passes. A playTime of 0 throws ArithmeticException.
        float a =  fileSize / playTime / (float)1000;
        double sec = maxRecTime * a;

        logE("가용용량"+blockSize+"/ 초당용량"+a+"/맥스까지총용량"+Math.ceil(sec));
        return (blockSize > Math.ceil(sec));
    }

    /**
     * Divides free megabytes by the same rate as getDeviceGalleryMemSizeCheck and always shows the
     * result; 900 MB at 0.5 gives 1800, shown as "30분00초" and returned.
     */
    public static int getTransMaxTimeGallery(Context context, int TotalTime, long fileSize, long playTime){
        long ablockSize = getBlockSize();
        long blockSize = ablockSize /1000000;

        //디바이스 총용량 / (파일총용량/공백제거한 재생시간) => 초당용량
        float a =  fileSize / playTime / (float)1000;
        float maxTime = blockSize / a; // 용량 / 초당용량

        logE("222222==>"+blockSize+"/ "+a+"="+maxTime);
            Toast.makeText(context, "디바이스 용량이 부족하여 "+StringUtils.transTimeFormat((int)maxTime*1000)+" 까지 등록하실 수 있습니다.", Toast.LENGTH_SHORT).show();

        return (int)maxTime;
    }

    /**
     * True for null, a string that is blank after trim, and an empty Map, List or Object array;
     * any other object, including an empty Set or a primitive array, counts as not empty.
     */
    public static boolean isEmpty(Object obj){
        if(obj == null){
            return true;
        }if(obj instanceof String && ((String)obj).trim().length() == 0){
            return true;
        }if(obj instanceof Map){
            return ((Map)obj).isEmpty();
        }if(obj instanceof List){
            return ((List)obj).isEmpty();
        }if(obj instanceof Object[]){
            return (((Object[])obj).length == 0);
        }
        return false;
    }
    /**
     * Asks the system media scanner to index the path so the gallery reflects additions and
     * deletions; completion is only logged.
     */
    public static void mediaScanner(Context context, String ScanPath){
        MediaScannerConnection.scanFile(context, new String[]{ScanPath}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        // 스캔 완료 !
                        VideoLibDefine.logE("미디어 스캐닝 완료");
                    }
                });
    }

    public static List<VideoItem> getVideoList(Context context, int mSec) { // 제한 초보다 작은 거 리스트에서 제외
        List<VideoItem> returnVideo = new ArrayList<>();
        List<VideoItem> defaultVideo = new MediaQuery(context).getAllVideo();
        try {
            for (int i = 0; i < defaultVideo.size(); i++) {
                // Entries with an empty data path are skipped; the remove there finds nothing
                // because they were never added.
                if (VideoLibDefine.isEmpty(
                        defaultVideo.get(i).getDATA()))
                    returnVideo.remove(defaultVideo.get(i));
                else {
                    int videoTime;
                    try {
                        // The duration is in milliseconds and is truncated to whole seconds, and
                        // only videos longer than mSec stay: with mSec 10, 10999 ms gives 10 and
                        // is dropped, while 11000 ms is kept.
                        videoTime = Integer.parseInt(defaultVideo.get(i).getDURATION()) / 1000;
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    returnVideo.add(defaultVideo.get(i));
                    if (mSec >= videoTime)
                        returnVideo.remove(defaultVideo.get(i));
                }
            }
        }catch (Exception e ){
            // Any other exception appends the whole unfiltered list to what was kept so far. A
            // duration that is not an integer only skips that video.
            returnVideo.addAll(defaultVideo);
        }
        return returnVideo;
    }


}
