/*
 * Receives the outcome of a video upload: videoUploadResult for profile uploads, msgVideoResult
 * for the other types.
 */
package com.library.valvora.video.upload;

import org.json.JSONObject;

public interface UploadResult {
    void videoUploadResult(String rtnCode, String errmsg,String usermsg,JSONObject json,String type);
    void msgVideoResult(String msgCode, JSONObject json,String type);
}
