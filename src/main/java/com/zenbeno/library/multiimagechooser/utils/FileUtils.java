/*
 * Builds paths for temporary and cached image files and turns files into URIs that other
 * components can open. Each directory helper uses the external cache when external storage is
 * mounted and the internal cache otherwise, so creation and deletion resolve against the same root
 * for a given storage state. On API 24 and above, getFromExternalFile uses the authority stored by
 * setExternalUri, so that setter has to run first.
 */
package com.zenbeno.library.multiimagechooser.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {
    /**
     * Subfolder name shared by getCacheRootFile and deleteDirWihtFile(Context), so the cleanup
     * removes exactly the folder that getCacheRootFile fills.
     */
    private static String Folder = "crop__";
    private static String authority;

    /**
     * Only a File object is returned and nothing is written to disk. Because the name has second
     * precision, two calls within the same second yield the same path.
     */
    public static File createTmpFile(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            File pictureDir = context.getExternalCacheDir();
            String timeStamp =
                    new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.KOREA).format(new Date());
            String fileName = "multi_image_" + timeStamp + "";
            return new File(pictureDir, fileName + ".jpg");
        } else {

            File pictureDir = context.getCacheDir();
            String timeStamp =
                    new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.KOREA).format(new Date());
            String fileName = "multi_image_" + timeStamp + "";
            return new File(pictureDir, fileName + ".jpg");
        }
    }

    /**
     * Creates the shared subfolder on demand and then returns a child path inside it. The child
     * itself is not created.
     */
    public static File getCacheRootFile(Context context, String filePath) {
        File downloadFile;

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            downloadFile = new File(context.getExternalCacheDir(), Folder);
        } else {
            downloadFile = new File(context.getCacheDir(), Folder);
        }

        if (!downloadFile.exists()) {
            downloadFile.mkdirs();
        }

        return new File(downloadFile.getPath(), filePath);
    }

    public static void deleteDirWihtFile(Context context) {
        File cacheFile;

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheFile = new File(context.getExternalCacheDir(), Folder);
        } else {
            cacheFile = new File(context.getCacheDir(), Folder);
        }

        deleteDirWihtFile(cacheFile);
    }

    /**
     * Deletes depth-first: plain files first, subdirectories recursively, then the now-empty
     * directory itself. It returns without doing anything for null, missing or non-directory
     * input.
     */
    public static void deleteDirWihtFile(File file) {
        if (file == null || !file.exists() || !file.isDirectory()) return;
        for (File child : file.listFiles()) {
            if (child.isFile()) {
                child.delete();
            } else if (child.isDirectory()) {
                deleteDirWihtFile(child);
            }
        }
        file.delete();
    }

    public static Uri getFromFile(Context context, File file) {
        return Uri.fromFile(file);
    }

    /**
     * Stores the FileProvider authority in static state for later getFromExternalFile calls.
     */
    public static void setExternalUri(String uri) {
        FileUtils.authority = uri;
    }

    public static Uri getFromExternalFile(Context context, File file) {
        // Below API 24 a plain file URI is used; from 24 on the FileProvider authority is required
        if (Build.VERSION.SDK_INT < 24) {
            return getFromFile(context, file);
        }
        return FileProvider.getUriForFile(context, authority, file);
    }
}
