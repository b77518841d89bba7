// Stand-in for com.yixia.cameras.VCamera of the yixia VCamera recorder SDK (a native AAR, not served here): the
// application context initialize gives, and where recordings go. Unless set, that is "VCamera/" in the app's
// external cache (or its cache when there is none).
package com.yixia.cameras;

import android.content.Context;

import java.io.File;

public class VCamera {
    private static String videoCachePath;
    private static Context context;

    public static void initialize(Context context) {
        VCamera.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context initialize gave, else the running application. */
    public static Context getContext() {
        return context != null ? context : application();
    }

    public static void setVideoCachePath(String path) {
        videoCachePath = path == null ? null : (path.endsWith("/") ? path : path + "/");
    }

    public static synchronized String getVideoCachePath() {
        if (videoCachePath == null) {
            Context app = getContext();
            if (app != null) {
                File base = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
                File dir = new File(base, "VCamera");
                if (!dir.exists()) dir.mkdirs();
                videoCachePath = dir.getAbsolutePath() + "/";
            }
        }
        return videoCachePath;
    }

    private static Context application() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Context) activityThread.getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
