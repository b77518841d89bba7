/*
 * Picks the app's cache directory on external storage when it is mounted and on internal storage
 * otherwise, and makes sure an Mp3Recorder folder exists there. A recursive delete walks a
 * directory, removing files and subfolders, and then removes the directory itself.
 */
package com.valvora.m.voicerecorder.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 파일 처리 유틸 클래스
 */
public class FileUtil {
    public static File getCacheRootFile(Context context)    {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {  // 외부 저장소 사용여부
            File file = new File(context.getExternalCacheDir(), "Mp3Recorder");
            if (!file.exists()) {
                // The result of mkdirs is not checked, so the returned File may point to a folder
                // that does not exist.
                file.mkdirs();
            }
            return file;
        }

        // 내부에다 저장
        File file = new File(context.getCacheDir(), "Mp3Recorder");
        if (!file.exists()) {
            file.mkdirs();      // 디렉토리 생성
        }
        return file;
    }

    /**
     * 파일/디렉토리 삭제
     * @param root - 삭제할 디렉토리
     */
    public static void deleteDirWihtFile(File root)    {
        // A null, missing or non-directory argument returns without deleting anything.
        if(root == null || !root.exists()) {
            return;
        }

        if(!root.isDirectory()) {
            return;
        }
        for(File didrToDelete : root.listFiles()) {
            if(didrToDelete.isFile()) {
                didrToDelete.delete();
            }
            else if(didrToDelete.isDirectory()) {
                deleteDirWihtFile(didrToDelete);
            }
        }

        // Runs after the loop because a directory can only be deleted once it is empty.
        root.delete();
    }
}
