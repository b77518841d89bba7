/*
 * Runs device-integrity checks. A one-shot check combines a root probe, an emulator probe and a
 * match of the APK's signing-certificate SHA-1 hashes against a resource list, and maps the
 * outcome onto ForgeryResult. Separate helpers report whether ADB is enabled while USB is
 * connected, and register or release a receiver for USB state broadcasts. The checked flag and the
 * receiver reference are process-wide state held by the object.
 */
package com.quariria.util

import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import com.quariria.R
import com.facebook.appevents.internal.AppEventUtility
import com.scottyab.rootbeer.RootBeer
import com.snail.antifake.jni.EmulatorDetectUtil
import java.security.MessageDigest

object ForgeryPreventionUtil {
    /**
     * Set by the first checkForgery call, so every later call in the process returns NONE without
     * probing again.
     */
    private var isCheck = false

    fun checkForgery(context: Context): ForgeryResult {
        if (isCheck) return ForgeryResult.NONE
        isCheck = true
        //루팅체크
        val rootBeer = RootBeer(context)
        val isRoot = rootBeer.isRooted
        //에뮬체크
        val isEmu = EmulatorDetectUtil.isEmulator(context)
        // The signature test comes first, so a mismatch is reported even on a rooted emulator.
        // Root and emulator are probed before this point either way.
        return when {
            //정품 체크
            !isValidAppSignature(context) -> ForgeryResult.SIGN_MISMATCH
            isRoot && isEmu -> ForgeryResult.ROOT_N_EMULATOR
            isRoot -> ForgeryResult.ROOT
            isEmu -> ForgeryResult.EMULATOR
            else -> ForgeryResult.NONE
        }
    }

    /**
     * Holds the receiver from the latest registerAdbDetectReceiver call so
     * unregisterAdbDetectReceiver can release it.
     */
    private var mUsbDebugDetectReceiver: UsbDebugDetectReceiver? = null

    //USB 디버그 체크 리시버 등록
    fun registerAdbDetectReceiver(context: Context, listener: OnAdbUsbListener) {
        val filter = IntentFilter()
        filter.addAction("android.hardware.usb.action.USB_STATE")
        val receiver = UsbDebugDetectReceiver(listener)
        context.registerReceiver(receiver, filter)
        mUsbDebugDetectReceiver = receiver
    }

    //USB 디버그 체크 리시버 해제
    fun unregisterAdbDetectReceiver(context: Context) {
        mUsbDebugDetectReceiver?.let {
            // An IllegalArgumentException from unregistering an already released receiver is
            // swallowed, and the reference is cleared in both cases.
            try {
                context.unregisterReceiver(it)
            } catch (e: IllegalArgumentException) {
                //이미 제거됨.
            }
        }
        mUsbDebugDetectReceiver = null
    }

    fun checkUsbDebuggingMode(context: Context): Boolean {
        // True only when the ADB setting is non-zero and the sticky USB state reports connected;
        // the infix and evaluates both sides.
        return isDebugEnable(context) and isUsbConnected(context)
    }

    private fun isDebugEnable(context: Context): Boolean {
        return Settings.Secure.getInt(
            context.contentResolver,
            Settings.Global.ADB_ENABLED,
            0
        ) != 0
    }

    private fun isUsbConnected(context: Context): Boolean {
        // Registering a null receiver only returns the last sticky USB_STATE broadcast. When there
        // is none, the result is null and this reports not connected.
        val intent = context.registerReceiver(
            null,
            IntentFilter("android.hardware.usb.action.USB_STATE")
        )
        return intent?.extras?.getBoolean("connected") ?: false
    }

    @Suppress("DEPRECATION")
    private fun isValidAppSignature(context: Context): Boolean {
        try {
            val packageInfo: PackageInfo
            val packageName = context.packageName
            // API 28 and above read the signers from signingInfo; older versions fall back to the
            // deprecated signatures field.
            val signatures = if (Build.VERSION.SDK_INT >= 28) {
                packageInfo = context.packageManager
                    .getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                packageInfo.signingInfo.apkContentsSigners
            } else {
                packageInfo =
                    context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                packageInfo.signatures
            }
            // Each certificate's hex SHA-1 is compared case-insensitively with every decrypted
            // entry of sha1_list, and the first match returns true. No match returns false, and so
            // does any exception from the lookup or the decryption.
            signatures?.forEach { signature ->
                val curSign = calcSHA1(signature.toByteArray())
                val arrSha1 = context.resources.getStringArray(R.array.sha1_list)
                arrSha1.forEach { sha1 ->
                    if (CipherHelper.decrypt(sha1, AppConfig.CIPHER_KEY).equals(
                            curSign,
                            ignoreCase = true
                        )
                    ) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }

    /**
     * Hex-encodes the 20-byte SHA-1 digest of the certificate bytes, giving 40 characters.
     */
    private fun calcSHA1(signature: ByteArray): String {
        val digest = MessageDigest.getInstance("SHA1")
        digest.update(signature)
        return AppEventUtility.bytesToHex(digest.digest())
    }
}
