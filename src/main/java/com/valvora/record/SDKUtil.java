/*
 * Creates DCIM/VCamera, stores its path in VIDEO_PATH, hands it to VCamera as the cache path and
 * then initialises VCamera.
 */
package com.valvora.record;

import android.app.Activity;
import android.os.Environment;

import com.yixia.cameras.VCamera;

import java.io.File;

/**
 * Set-up of the VCamera recorder SDK used below Android 6.0: its working folder (VIDEO_PATH, where
 * the parts, the merged finish.mp4 and photos go) and its initialisation.
 */
public class SDKUtil {
    /** DCIM/VCamera; set by initSDK. */
    public static String VIDEO_PATH = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "VCamera").getPath();

    public static void initSDK(Activity activity) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "VCamera");
        // The result of mkdirs isn't checked.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        VIDEO_PATH = dir.getPath();
        // The cache path is passed with a trailing "/".
        VCamera.setVideoCachePath(VIDEO_PATH + "/");
        // The SDK is given the application context, which outlives the activity.
        VCamera.initialize(activity.getApplicationContext());
    }
}
