/*
 * Context extension helpers read device facts (secure ANDROID_ID, app version name, OS release,
 * model name without spaces, line-1 phone number), build intents that open SubActivity with URL
 * and display extras, and check whether another package is installed. The phone-number helpers
 * pick READ_PHONE_NUMBERS on API 30 and up and READ_PHONE_STATE below, and report the number
 * through the callback rather than a return value, passing an empty string when the permission
 * check fails. The two intent builders share the url, name and isPopupView extras but differ in
 * their other keys, so the receiver must read the keys of whichever builder produced the intent.
 */
package com.quariria.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat

import com.quariria.ui.sub.SubActivity

import org.json.JSONObject

import pyxis.uzuki.live.richutilskt.utils.RPermission

fun Context.getSysDeviceId(): String? {
    return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
}

/**
 * Returns this app's own versionName; any exception from the package lookup yields an empty string
 * instead.
 */
fun Context.getSysAppVersion(): String {
    return try {
        this.packageManager.getPackageInfo(this.packageName, 0).versionName
    } catch (e: Exception) {
        ""
    }
}

fun Context.getSysPhoneVersion(): String {
    return try {
        Build.VERSION.RELEASE
    } catch (e: Exception) {
        ""
    }
}

fun Context.getSysPhoneModel(): String {
    return try {
        // Spaces are removed, so a model reported as "A B 1" comes back as "AB1".
        Build.MODEL.replace(" ", "")
    } catch (e: Exception) {
        ""
    }
}

fun Context.getSysPhoneNum(_isAlertDialog: Boolean, _callback: (String) -> Unit) {
    val permission = if (Build.VERSION.SDK_INT >= 30) {
        Manifest.permission.READ_PHONE_NUMBERS
    } else {
        Manifest.permission.READ_PHONE_STATE
    }

    // With _isAlertDialog the grant is decided by the code passed to RPermission.checkPermission's
    // callback, so the answer may arrive later; otherwise checkPermissionGranted is read at once
    // and the callback runs before this function returns.
    if (_isAlertDialog) {
        RPermission.instance.checkPermission(this, arrayOf(permission)) { code, _ ->
            if (RPermission.PERMISSION_GRANTED == code) {
                val mPhoneNumber = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Dashes are stripped and every "+82" becomes "0", e.g. "+82-10-1234" turns into
                // "+82101234" and then "0101234"; a null line1Number gives an empty string.
                val phoneNum: String =
                    mPhoneNumber.line1Number?.replace("-", "")?.replace("+82", "0") ?: ""
                _callback(phoneNum)
            } else {
                _callback("")
            }
        }
    } else {
        val checkPermi = RPermission.instance.checkPermissionGranted(this, arrayOf(permission))
        // Comparing with true treats any result other than true as not granted.
        if (checkPermi == true) {
            val mPhoneNumber = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // This branch passes line1Number on as it is, without removing dashes or replacing the
            // prefix.
            _callback(mPhoneNumber.line1Number ?: "")
        } else {
            _callback("")
        }
    }

}

/**
 * Checks the grant directly with ContextCompat, with no RPermission flow, and normalises the
 * number the same way as the dialog branch of getSysPhoneNum.
 */
fun Context.getUserPhoneNum(_callback: (String) -> Unit) {
    val phoneCheckPermi = if (Build.VERSION.SDK_INT >= 30) {
        Manifest.permission.READ_PHONE_NUMBERS
    } else {
        Manifest.permission.READ_PHONE_STATE
    }

    if (ContextCompat.checkSelfPermission(this, phoneCheckPermi) == PackageManager.PERMISSION_GRANTED) {
        val mPhoneNumber = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val phoneNum: String = mPhoneNumber.line1Number?.replace("-", "")?.replace("+82", "0") ?: ""
        _callback(phoneNum)
    } else {
        _callback("")
    }
}

// 웹 화면 이동 관련 인텐트
fun Context.subActivityIntent(
    _url: String,
    _history: Boolean = true,
    _referer: String = "",
    _title: String = "",
    _name: String = "",
    _option: String = "",
    _popSelect: String = "",
    _popupView: Boolean? = null
): Intent {
    // Every extra is written even when left at its default, so empty strings and isPopupView false
    // are sent rather than missing keys; the popup selection travels under the key "popSlct".
    val intent = Intent(this, SubActivity::class.java)

    intent.putExtra("url", _url)
    intent.putExtra("referer", _referer)
    intent.putExtra("title", _title)
    intent.putExtra("name", _name)
    intent.putExtra("option", _option)
    intent.putExtra("popSlct", _popSelect)
    intent.putExtra("isPopupView", _popupView ?: false)

    // 히스토리를 남기지 않는 경우 NO_HISTORY 플래그 설정
    if (!_history) {
        // Assigning flags replaces any flags set before; NO_HISTORY keeps the started activity out
        // of the back stack once the user leaves it.
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
    }

    return intent
}


// 옵션을 JSONObject로 전달하는 인텐트
fun Context.subActivityIntent2(
    _url: String,
    _history: Boolean = true,
    _name: String = "",
    _option: JSONObject? = null,
    _popupView: Boolean? = false,
    _isMultiChat: Boolean? = null
): Intent {
    val intent = Intent(this, SubActivity::class.java)

    intent.putExtra("url", _url)
    intent.putExtra("name", _name)
    intent.putExtra("isPopupView", _popupView)
    intent.putExtra("isMultiChat", _isMultiChat)
    // The option object travels as its JSON text under the key "_option", with a leading
    // underscore unlike the "option" key of subActivityIntent, and is null when no option is
    // given.
    intent.putExtra("_option", _option?.toString())
    if (!_history) {
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
    }

    return intent
}

/**
 * Relies on getPackageInfo throwing NameNotFoundException for a package that is not found; the
 * returned info is discarded and only success or that exception matters.
 */
fun Context.getAppInstallStateInDevice(packageName: String): Boolean {
    return try {
        this.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
