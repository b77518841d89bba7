/*
 * Reads a saved auto-login token from a private text file for builds where BuildConfig.ISQUICK is
 * set. The check method requires an empty current token, that flag and storage permission. The
 * token getter reads the file through getPrivateLoginData, which finds its folder via
 * getPrivateRootFile, and keeps the text after the first '='.
 */
package com.quariria.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import androidx.core.content.ContextCompat
import com.quariria.BuildConfig
import java.io.BufferedReader
import java.io.File
import java.io.FileReader

object QuickTokLoginUtil {

    private const val TAG = "QuickTokLoginUtil"
    private const val PrivateFolder: String = "privateDir"

    fun checkIsQuickTokAndNoAutoLoginPreferenceData(tokenAutoLogin:String,context: Context):Boolean {

        // True only when all three conditions hold. A non-empty token returns false before the
        // other two checks run.
        if (tokenAutoLogin.length == 0
            && (BuildConfig.ISQUICK)
            && isEnableStoragePermission(context)
        ) {
            return true
        }
        return false
    }

    fun isEnableStoragePermission(context: Context): Boolean {
        return if (
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            == PackageManager.PERMISSION_GRANTED
        ) {

            true
        } else {
            false
        }
    }

    fun getQuickTokAutoLoginToken(context: Context):String{
        val lastAutoLoginData = getPrivateLoginData(context)
        var token = ""
        try {
            // Lines are joined with no separator, so a file holding "token=abc" yields "abc". Text
            // with no '=' throws IndexOutOfBoundsException, which is caught here and leaves "".
            // For "a=b=c", only "b" is kept.
            token = lastAutoLoginData?.split("=")?.get(1) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return token
    }

    private fun getPrivateRootFile(context: Context): File {
        // Either branch returns a privateDir folder that is created below if it does not exist, so
        // callers can place files in it directly.
        val file: File =
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // 외부 디렉토리
                File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), PrivateFolder)
            } else {
                // 내부 디렉토리
                File(context.filesDir, PrivateFolder)
            }
        // 디렉토리 없으면 생성
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    private fun getPrivateLoginData(context: Context): String? {
        val sb = StringBuilder()
        try {
            // 디렉토리에 있는 파일 불러오기
            val fileName = "myprivatedata.pm"
            val rootFile: File = getPrivateRootFile(context)
            val file: File = File(rootFile, fileName)

            // 파일을 읽기위해 파일읽는 통로와 내가읽은 파일중 문자열을 받아올때 사용하는 방법을 정한다.
            val br = BufferedReader(
                FileReader(
                    file.absolutePath
                )
            )
            // 한번에 읽은 값을 잠시저장
            var temp: String?
            // temp가 null 이 아닐떄
            while (br.readLine().also { temp = it } != null) {
                // 읽은 값들을 설정해놓은 통에 넣는다
                sb.append(temp)
            }
            br.close()
        } catch (e: Exception) {
            // 만약 오류가나면 ㅠㅠ
            e.printStackTrace()
        }
        // Any read failure, including a missing file, is caught, and what was read so far is
        // returned, which is an empty string if nothing was read. The result is never null.
        return sb.toString()
    }

}
