/*
 * Static helpers for video files: formatting millisecond times, reading size and duration, writing
 * a bitmap as JPEG, Base64-encoding a file and cutting the name from a path.
 */
package com.library.valvora.video.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.apache.commons.codec.binary.Base64;

public class StringUtils {

    /**
     * Splits milliseconds into whole minutes and leftover seconds; 125000 gives 2 and 125 - 120 =
     * 5, so "02분05초". Minutes are not capped, so one hour gives "60분00초".
     */
    public static String transTimeFormat(int ntime){
        return String.format("%02d분%02d초",
                TimeUnit.MILLISECONDS.toMinutes(ntime),
                TimeUnit.MILLISECONDS.toSeconds(ntime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(ntime))
        );
    }
    /**
     * Returns the size in bytes as a decimal string, or "0" when the path does not exist.
     */
    public synchronized static String getFileSize(String path){

        String fileSize = "0";
        File file = new File(path);
        if(file.exists())fileSize = Long.toString(file.length());


        return fileSize;
    }

    /**
     * Reads the duration in milliseconds; type true returns it as is, false drops the last three
     * digits, so "125432" becomes "125" whole seconds.
     */
    public synchronized static String getPlayTime(String path, boolean type){
        String playTime = "";
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(path);
        String time = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

        if (type) { // type ==true
            playTime = time;
        } else {
            playTime += time.substring(0, time.length() - 3);
        }
        return playTime;
    }



    /**
     * Writes the bitmap as a quality-100 JPEG to DIR_TYPE/s/file_sn in public storage. It creates
     * folders as needed and overwrites an existing file, then interrupts saveThread and returns
     * the path.
     */
    public synchronized static String saveFrames(Bitmap resultBitmap, Thread saveThread, String s, String file_sn) throws IOException, NullPointerException {
        String exStoragePath  = Environment.getExternalStoragePublicDirectory(VideoLibDefine.DIR_TYPE)+"/";
        File  myDir    = new File(exStoragePath + s + "/");
        VideoLibDefine.logE("썸네일==>  "+"/"+s+"/"+file_sn);
        if (!myDir.exists()) {myDir.mkdirs();} // 폴더가 없으면 생성.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        File save_file = new File(myDir, file_sn);
        save_file.createNewFile();
        FileOutputStream f = new FileOutputStream(save_file);
        f.write(baos.toByteArray());
        f.flush();
        f.close();

        saveThread.interrupt();
        return save_file.getPath();

    }

    /**
     * Reads the whole file in 1024-byte chunks and returns its Base64 text; a file that cannot be
     * opened, or a read error, yields the empty string.
     */
    public static String fileToBinary(String fileName) {
        FileInputStream fis = null;
        File file = new File(fileName);
        String str = new String();

        // 바이트 배열 출력 스트림 선언
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // 파일 입력 스트림 생성
        try{
            fis = new FileInputStream(file);
        }catch(FileNotFoundException e){
            System.out.println("Exception position : FileUtil - fileToString(File file)");
        }
        if (fis == null) {
            return str;
        }

        byte[] buffer = new byte[1024];
        // 파일을 데이터로 변환
        try{
            while (true){
                int read = fis.read(buffer);
                if (read != -1){
                    baos.write(buffer,0,read);
                }else{
                    break;
                }
            }
            // 바이트 배열로 변환
            byte[] bData = baos.toByteArray();
            // 바이트 배열을 문자열로
            str = new String(base64Enc(bData));
            fis.close();
            baos.close();
        }catch(IOException e){
            System.out.println("Exception position : FileUtil - fileToString(File file)");
        }

        return str;
    }

    public static byte[] base64Enc( byte[] data ){
        // 바이트 배열을 Base64로 인코딩
        return Base64.encodeBase64( data );
    }

    /**
     * Keeps the last slash: "/a/b.mp4" gives "/b.mp4".
     */
    public static String fileName(String path){
        return path.substring(path.lastIndexOf("/"),path.length());
    }



}
