/*
 * Uploads one recorded video and its thumbnail image as a multipart POST on a background thread,
 * and reports the outcome to an IWebMovieFileUploadManager listener. Start resets the file index
 * and calls SendFile. SendFile reports the start, copies the fields into a FileSendThread and
 * launches it. The thread checks connectivity, builds the form and hands this manager to
 * WebFileUpload as its result listener. Progress and results come back through onSendProgress and
 * onResult, which drop events once sender is null, so Cancel silences later callbacks.
 */
package com.library.valvora.video.upload;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.library.valvora.video.util.VideoLibDefine;

public class WebMovieFileUploadManager implements WebFileUpload.IWebFileUpload{
    private int                     mMutiThreadNum = 3;
    /**
     * Index of the next file to send; Start resets it and each thread launch bumps it, so the
     * first upload runs with idx 0.
     */
    private int                     mCurSendFileIdx = 0;
    private Context                 mContext;
    private IWebMovieFileUploadManager mCallback;
    /**
     * Current upload thread; null before Start and after Cancel, and the progress and completion
     * handlers ignore callbacks while it is null.
     */
    public FileSendThread sender = null;
    /**
     * Outer instance kept so the inner thread can pass it to sendPost as the result listener and
     * report its own failures through onResult.
     */
    private WebMovieFileUploadManager mMyContext = this;
    private String imagefile, videofile, videoPlayTime, videoFileSize, mMemNo, mType, mUploadUrl, postData;
    private String minSec, masSec;
    /**
     * Selects which form fields the thread sends: false from the short constructor, true from the
     * long one that also carries type, post data and the min/max seconds.
     */
    private boolean isDefault;

    /**
     * Short form: type, post data and the min and max seconds stay null, and the upload sends only
     * the two files, play time, size and member number.
     */
    public WebMovieFileUploadManager(Context context, IWebMovieFileUploadManager callback, String imagefile, String videofile, String videoPlayTime, String videoFileSize, String memNo, String uploadUrl) {
        mContext = context;
        mCallback = callback;
        this.imagefile = imagefile;
        this.videofile = videofile;
        this.videoPlayTime = videoPlayTime;
        this.videoFileSize = videoFileSize;
        this.mMemNo = memNo;
        this.mUploadUrl = uploadUrl;
        this.isDefault = false;
    }
    /**
     * Full form: adds type, an optional min/max seconds pair and optional post data; the thread
     * calls equals on minSec and postData, so pass empty strings rather than null to omit them.
     */
    public WebMovieFileUploadManager(Context context, IWebMovieFileUploadManager callback, String imagefile, String videofile, String videoPlayTime, String videoFileSize, String memNo, String type, String uploadUrl, String transData, String minSec, String maxSec) {
        mContext = context;
        mCallback = callback;
        this.imagefile = imagefile;
        this.videofile = videofile;
        this.videoPlayTime = videoPlayTime;
        this.videoFileSize = videoFileSize;
        this.mMemNo = memNo;
        this.mType = type;
        this.mUploadUrl = uploadUrl;
        this.postData = transData;
        this.minSec = minSec;
        this.masSec = maxSec;
        this.isDefault = true;
    }
    /**
     * Listener for upload events; rescult carries the WebFileUpload request code, or -1 for
     * failures found before sending, and aws carries the response text or error message.
     */
    public interface IWebMovieFileUploadManager {
        public void onSendMovieFileStart(int idx, String file, int total);
        public void onSendMovieFileEnd(int idx, String file, int total, int rescult, String aws);
        public void onSendMovieFileComplite(int rescult, int code, String retrunStr);
        public void onSendProgress(int idx, int percentage);
    }
    public void setMultiThreadNum(int multi) {
        mMutiThreadNum = multi;
    }
    /**
     * Restarts from index 0 and launches a new thread on each call.
     */
    public void Start() {
        mCurSendFileIdx = 0;
        SendFile();
    }
    /**
     * Cancels the running upload and clears sender so any later progress or result from that
     * upload is ignored.
     */
    public void Cancel() {
        if(sender != null) {
            sender.Cancel();
            sender = null;
        }
    }
    /**
     * Synchronized with SendComplite so the sender field and index change under one lock; the
     * start callback fires before the thread exists, so it always precedes the end callback.
     */
    private synchronized void SendFile() {
        if(mCallback != null) {
            mCallback.onSendMovieFileStart(mCurSendFileIdx, videofile, 1);
        }
        sender = new FileSendThread(mCurSendFileIdx, imagefile, videofile, videoPlayTime, videoFileSize, mMemNo, mType, mUploadUrl, postData, isDefault, minSec, masSec);
        sender.start();
        mCurSendFileIdx++;
    }
    /**
     * With idx 0, the check 0 + 1 >= 1 holds, so the per-file end callback is followed at once by
     * the overall completion callback and the method returns there.
     */
    private synchronized void SendComplite(int idx, String return_file, int rescult, String aws) {
        if(sender == null) return;
        if(mCallback != null) {
            mCallback.onSendMovieFileEnd(idx, return_file, 1, rescult, aws);
        }
        if((idx+1) >= 1) {
            if(mCallback != null) {
                mCallback.onSendMovieFileComplite(1, rescult, aws);
            }
            return;
        }
        sender = null;
    }
    /**
     * Called by WebFileUpload during the POST; forwarded only while an upload is active.
     */
    @Override
    public void onSendProgress(int idx, int percentage) {
        if(sender == null) return;
        if(mCallback != null) {
            mCallback.onSendProgress(idx, percentage);
        }
    }

    /**
     * Receives every outcome, both from WebFileUpload and from the thread's own checks; retry
     * codes are filtered out and all others end the transfer.
     */
    @Override
    public void onResult(int requestcode, String returnStr, int idx, String file) {
        if (requestcode == WebFileUpload.RTN_RETRAY) return; // 재시도는 전송 종료가 아님
        SendComplite(idx, file, requestcode, returnStr);
    }

    /**
     * Keeps its own references to the upload parameters, so the thread works from the values in
     * place when SendFile ran.
     */
    public class FileSendThread extends Thread {
        private String uploadUrl, memNo, type, videoFileSize, videoPlayTime, videofile, imagefile, postData, minSec, maxSec;
        private int idx;
        private WebFileUpload upload = null;
        private boolean isDefault;
        public FileSendThread(int idx, String imagefile, String videofile, String videoPlayTime, String videoFileSize, String memNo, String type, String uploadUrl, String postData, boolean isDefault, String minSec, String maxSec) {
            this.idx = idx;
            this.imagefile = imagefile;
            this.videofile = videofile;
            this.videoPlayTime = videoPlayTime;
            this.videoFileSize = videoFileSize;
            this.memNo = memNo;
            this.type = type;
            this.uploadUrl = uploadUrl;
            this.postData = postData;
            this.isDefault = isDefault;
            this.minSec = minSec;
            this.maxSec = maxSec;
        }
        /**
         * Stops the multipart request if one has been created; before sendPost runs, upload is
         * null and this does nothing.
         */
        public void Cancel() {
            if(upload != null) {
                upload.Cancel();
                upload = null;
            }
        }
        @Override
        public void run() {
            try {
                // Checks the active network first; without a connection no request is built and
                // result -1 is reported.
                ConnectivityManager cm = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

                if(isConnected) {
                    // An empty thumbnail path skips the request and reports -1 with the video path
                    // as the file.
                    if (!TextUtils.isEmpty(imagefile) ) {
                        upload = new WebFileUpload(false);
                        if (isDefault) {
                            upload.addFile("videofile", videofile);
                            upload.addFile("imagefile", imagefile);
                            upload.addValue("type", type);
                            upload.addValue("memNo", memNo);
                            upload.addValue("videoPlayTime", videoPlayTime);
                            upload.addValue("videoFileSize", videoFileSize);
                            // The min/max pair is sent only when minSec is non-empty; the maxSec
                            // value is read from the outer manager's field.
                            if(!minSec.equals("")){
                                upload.addValue("minSec", minSec);
                                upload.addValue("maxSec", masSec); 
                            }
                            if(!postData.equals(""))upload.addValue("postData", postData);
                        } else {
                            upload.addFile("videofile", videofile);
                            upload.addFile("imagefile", imagefile);
                            upload.addValue("videoPlayTime", videoPlayTime);
                            upload.addValue("videoFileSize", videoFileSize);
                            upload.addValue("memNo", memNo);
                        }
                        // Runs the POST; results and progress return through this manager's
                        // onResult and onSendProgress with the same idx and video path.
                        upload.sendPost(uploadUrl, idx, videofile, mMyContext);
                    } else {
                        mMyContext.onResult(-1, "file not found", idx, videofile);
                    }
                }else{
                    if(sender != null) {
                        sender.Cancel();
                    }
                    mMyContext.onResult(-1, "인터넷 오류", idx, videofile);
                }
            }catch (Exception e){
                // Exceptions are only logged, so the listener gets no end or completion callback
                // for them.
                VideoLibDefine.logE("====>에러==>"+e.getMessage());
            }
        }

    }
}
