/*
 * Collects stateless helpers: lookups on JSONObject and HashMap that fall back to a default when a
 * key is absent, Base64 and URL decoding to UTF-8, content-URI to file-path lookup,
 * signing-certificate hashing, HTML parsing by platform version, dp and px conversion, and URL
 * query comparison. isSameUrlQuery relies on the private getQueryKeyValue to turn each query
 * string into a map before comparing the maps.
 */
package com.quariria.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.Html
import android.text.Spanned
import android.util.Base64
import android.util.DisplayMetrics
import android.util.TypedValue
import android.widget.Toast
import com.orhanobut.logger.Logger
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * 공통 함수 모음
 *
 */
object CommonUtil{
    /**
     * Json 에서 필요한 값을 꺼낸다
     */
    fun getJsonDataBoolean(_key: String, _jsonObject: JSONObject): Boolean {
        var tmpData = false;

        // Only a missing key yields false; a present value that is not a boolean makes getBoolean
        // throw a JSONException to the caller.
        if (true == _jsonObject.has(_key)) {
            tmpData = _jsonObject.getBoolean(_key);
        }
        return tmpData
    }

    /**
     * Json 에서 필요한 값을 꺼낸다
     *
     */
    fun getJsonDataString(_key: String, _jsonObject: JSONObject, _isToUtf8: Boolean = false, isFromPush: Boolean = false): String {
        var tmpData = "";
        if( true == _jsonObject.has(_key) ){
            tmpData = _jsonObject.getString(_key);
            if( true == _isToUtf8 ){
                tmpData = base64ToUtf8(tmpData)
            }
        }else{
            // push 로 전달된 값인 경우
            if(isFromPush){
                // For push payloads a missing key yields "{}", which parses as an empty JSON
                // object; otherwise a missing key yields "".
                tmpData = "{}"
            }
        }
        return tmpData
    }

    /**
     * Json 에서 필요한 값을 꺼낸다
     */
    fun getJsonDataString(_key: String, _jsonObject: JSONObject, _defaultValue: String, _isToUtf8: Boolean = false): String {
        // A missing key returns the caller's default unchanged even when _isToUtf8 is set, because
        // decoding only runs on a value that was found.
        var tmpData = _defaultValue
        if( true == _jsonObject.has(_key) ){
            tmpData = _jsonObject.getString(_key)
            if( true == _isToUtf8 ){
                tmpData = base64ToUtf8(tmpData)
            }
        }
        return tmpData
    }

    /**
     * Json 에서 필요한 값을 꺼낸다.
     */
    fun getJsonDataInt(_key: String, _jsonObject: JSONObject, _defaultValue: Int): Int {
        var tmpData = _defaultValue
        // Any failure, such as a non-numeric value, is swallowed and leaves the default; for
        // example {"n":"abc"} with a default of 0 returns 0.
        try {
            if (true == _jsonObject.has(_key)) {
                tmpData = _jsonObject.getInt(_key)
            }
        }catch(e: Exception){

        }
        return tmpData
    }

    /**
     * Json 에서 필요한 값을 꺼낸다.
     */
    fun getJsonDataLong(_key: String, _jsonObject: JSONObject, _defaultValue: Long): Long {
        var tmpData = _defaultValue
        // There is no try here, so a present but non-numeric value throws to the caller instead of
        // returning the default.
        if (true == _jsonObject.has(_key)) {
            tmpData = _jsonObject.getLong(_key)
        }
        return tmpData
    }

    /**
     * 안전하게 Json 데이터를 가져온다.
     */
    fun getSafeJsonData(_key: String, _jsonObject: JSONObject): JSONObject {
        var tmpData = JSONObject()
        // The result is never null: an absent key, or a value that is not an object, gives a new
        // empty JSONObject.
        try {
            if (_jsonObject.has(_key)) {
                tmpData = _jsonObject.getJSONObject(_key)
            }
        }catch(e: Exception){

        }
        return tmpData
    }

    /**
     * 안전하게 Json 데이터 배열을 가져온다.
     */
    fun getSafeJsonArrayData(key: String, jsonObject: JSONObject): JSONArray {
        var tmpData = JSONArray()
        // As with getSafeJsonData, an absent or non-array value gives a new empty JSONArray.
        try {
            if (jsonObject.has(key)) {
                tmpData = jsonObject.getJSONArray(key)
            }
        }catch(e: Exception){

        }
        return tmpData
    }

    /**
     * Hash Map 에서 필요한 String 을 꺼낸다
     */
    fun getHashDataString(_hash: HashMap<String,String>, _key: String): String {
        return if (true == _hash.containsKey(_key) ){
            _hash.getValue(_key)
        }else{
            ""
        }
    }

    /**
     * Hash Map 에서 필요한 Int 값을 꺼낸다
     */
    fun getHashDataInt(_hash: HashMap<String,String>, _key: String, _defaultValue: Int): Int {
        return if (true == _hash.containsKey(_key) ){
            // Only a missing key yields the default; a present value that is not an integer makes
            // toInt throw NumberFormatException.
            _hash.getValue(_key).toInt()
        }else{
            _defaultValue
        }
    }


    /**
     * base64 to utf-8
     */
    fun base64ToUtf8(_data: String): String {
        var tmpData = ""
        // Empty input returns "" without calling Base64.decode.
        if(_data.isNotEmpty() ){
            tmpData = String( Base64.decode(_data, Base64.DEFAULT), StandardCharsets.UTF_8)
        }
        return tmpData
    }

    /**
     * url decode to utf-8
     */
    fun urlDecodeToUtf8(_data: String): String {
        var tmpData = ""
        if(_data.isNotEmpty() ){
            // "+" becomes a space and each %xx becomes a byte read as UTF-8; for example "a%20b+c"
            // decodes to "a b c".
            tmpData = URLDecoder.decode(_data, "UTF-8")
        }
        return tmpData
    }

    /**
     * 경로로 변환 한다
     */
    fun uriToPath(_context: Context, _uri: Uri): String {
        // Only the MediaStore DATA column of the first row is read; a null cursor, an empty result
        // or an absent column all give "".
        val proj  = arrayOf( MediaStore.Images.Media.DATA )
        var tmpFilePath: String? = null

        val cursor = _context.contentResolver.query(_uri, proj, null, null, null)   // cursor 를 얻는다.
        if( cursor != null ) {                                                // cursor 가 있으면
            if( cursor.moveToNext() ) {                                        // 첫번째 컬럼으로 이동한다.
                val tmpColIdx = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                if( tmpColIdx >= 0 ) tmpFilePath = cursor.getString(tmpColIdx) // uri 실제 경로명을 받음
            }
            // The cursor is closed whether or not a row was found.
            cursor.close()                                                     // cursor 를 닫는다.
        }
        return tmpFilePath ?: ""
    }

    /**
     * key hash 가져 오기
     */
    fun getKeyHash(_context: Context): String {
        var keyHash = ""
        try {
            val packageInfo = _context.packageManager.getPackageInfo(
                _context.packageName,
                PackageManager.GET_SIGNATURES
            )
            // Each signature's SHA digest is Base64-encoded, logged and shown in a toast; with
            // several signatures the last one is returned, and an unknown package or a missing
            // algorithm returns "".
            for (signature in packageInfo.signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                val something = Base64.encodeToString(md.digest(), Base64.DEFAULT)
                Logger.i("카카오 key hash : $something")

                ReduceToast.showToast(_context, something, Toast.LENGTH_LONG)
                keyHash = something
            }
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: NoSuchAlgorithmException) {
        }
        return keyHash;
    }

    /**
     * HTML 문자열을 리턴 한다
     */
    fun getHtmlString(source: String): Spanned {
        // The one-argument fromHtml is used below API 24, where the flag overload does not exist.
        return if( Build.VERSION.SDK_INT < Build.VERSION_CODES.N ){
            Html.fromHtml(source);
        }else{
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        }
    }

    /**
     * 서브 Url 만 가져온다. 호스트 뒷 부분 ("http://host/a/b" -> "a/b"; no scheme: the whole string)
     */
    fun getSubUrl( _fullUrl: String): String {
        var tmpStIdx = _fullUrl.indexOf("://").let { if (it < 0) -1 else _fullUrl.indexOf('/', it + 3) }
        var tmpSubUrl = if (_fullUrl.contains("://") && tmpStIdx < 0) "" else _fullUrl.substring( tmpStIdx + 1, _fullUrl.length)

        // Each slash gets a backslash in front of it, so "a/b" is returned as "a\/b".
        tmpSubUrl = tmpSubUrl.replace("/", "\\/" )

        return tmpSubUrl;
    }

    /**
     * dp 단위 실제 pixel 변환
     */
    fun doDpToPx(context: Context, dp: Float): Int {
        // applyDimension multiplies by the display density; for example 10dp at density 2.75 is
        // 27.5, which rounds to 28.
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp,
            context.resources.displayMetrics
        )
        return px.roundToInt()
    }

    fun doDpToPx(context: Context, dp: Int): Int = doDpToPx(context, dp.toFloat())

    /**
     * 픽셀 -> dp
     */
    fun doPxToDp(context: Context, px: Int): Float {
        var dp = 0f

        // dp = px * 160 / densityDpi; for example 420 px at 420 dpi gives 160.0.
        dp = (px * DisplayMetrics.DENSITY_DEFAULT).toFloat()
        dp /= context.resources.displayMetrics.densityDpi
        return dp
    }

    /**
     * 같은 url query 인지 확인
     */
    fun isSameUrlQuery(_url1: String, _url2: String ): Boolean {
        // Only the text between the first and second '?' counts as the query, and the path before
        // it is ignored. The maps are compared by size and then by the value of each key, so
        // parameter order does not matter: "a?x=1&y=2" matches "b?y=2&x=1".
        var tmpUrl1ArgItem    = _url1.split("?")
        var tmpUrl2ArgItem    = _url2.split("?")
        var tmpUrl1QueryHash: HashMap<String, String>? = null
        var tmpUrl2QueryHash: HashMap<String, String>? = null

        if (1 < tmpUrl1ArgItem.size) {
            tmpUrl1QueryHash = getQueryKeyValue(tmpUrl1ArgItem.get(1))
        }

        if(1 < tmpUrl2ArgItem.size) {
            tmpUrl2QueryHash = getQueryKeyValue(tmpUrl2ArgItem.get(1))
        }

        if( null == tmpUrl1QueryHash && null == tmpUrl2QueryHash){
            // 둘다 null 인 경우 (둘 다 query 가 없음)
            return true;
        }else if (null == tmpUrl1QueryHash || null == tmpUrl2QueryHash) {
            // 둘중하나만 null 인 경우(한쪽에 query 가 없음
            return false
        }else{
            // 둘다 데이터가 있는 경우.
            if (tmpUrl1QueryHash.size != tmpUrl2QueryHash.size) {
                return false
            }
            for (key in tmpUrl1QueryHash.keys){
                if(tmpUrl2QueryHash[key] != tmpUrl1QueryHash[key]){
                    return false
                }
            }
        }
        return true;

    }


    /**
     * 쿼리를 hash map 으로 변환 한다.
     */
    private fun getQueryKeyValue(_query: String): HashMap<String, String> {
        var tmpQueryKeyValue = HashMap<String, String>()
        var tmpItem = _query.split("&")
        var tmpTokenItem : List<String>
        var tmpValue = ""
        for( item in tmpItem){
            // A key without '=' maps to "", and a repeated key keeps its last value. Anything
            // after a second '=' is dropped, so "k=a=b" gives k to "a".
            tmpTokenItem = item.split("=")
            tmpValue = if(tmpTokenItem.size > 1) tmpTokenItem[1] else ""
            tmpQueryKeyValue[tmpTokenItem[0]] = tmpValue
        }
        return tmpQueryKeyValue
    }

    /**
     * 상태 바 높이를 가져 온다.
     */
    fun getStatusBarHeight(): Int {
        // The platform's status_bar_height dimension is looked up by name in the system resources
        // and returned in pixels, so no Context is needed.
        val tmpId: Int = Resources.getSystem().getIdentifier("status_bar_height","dimen","android")
        return Resources.getSystem().getDimensionPixelSize(tmpId)
    }
}
