/*
 * Writes crop error messages to the Android log under one fixed tag, with an optional throwable.
 */
package com.zenbeno.library.multiimagechooser.crop;

class Log {

    private static final String TAG = "android-crop";

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable t) {
        android.util.Log.e(TAG, msg, t);
    }

}
