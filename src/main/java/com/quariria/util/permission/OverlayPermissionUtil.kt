/*
 * Asks for the draw-over-other-apps permission and reports the outcome to one listener at a time.
 * easyOverlayPermission stores the listener and sets a busy flag. If Settings.canDrawOverlays
 * already allows drawing, it answers at once; otherwise it opens the system overlay settings
 * screen through the ResultObserver, optionally after a confirm dialog. The callback given to the
 * observer checks the permission again through onOverlayActivityResult. Either outcome clears the
 * flag and the listener, and clear drops both without notifying anyone.
 */
package com.quariria.util.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.quariria.R
import com.quariria.ui.dialog.PermissionDialog
import com.quariria.ui.dialog.PermissionDialogNavigator
import com.quariria.util.ResultObserver

object OverlayPermissionUtil {

    private var mOverlayPermissionListener: PermissionListener? = null
    @JvmStatic
    private var mIsChecking = false

    fun easyOverlayPermission(
        activity: Activity,
        permissionListener: PermissionListener?,
        observer: ResultObserver,
        isShowDialog: Boolean = false
    ) {
        // While a check is running, a second call returns here, and its listener is never called.
        if (mIsChecking) {
            return
        }
        mIsChecking = true
        mOverlayPermissionListener = permissionListener

        if (doCheckOverlayPermission(activity)) {
            onPermissionGranted()
        } else {
            if (isShowDialog) {
                // The dialog's title and message come from PermissionConstants.OverlayPermissions.
                // Pressing the left (cancel) button counts as a denial.
                val dialogDesc = PermissionConstants.OverlayPermissions.permissionDesc
                val dialog = PermissionDialog(
                    activity,
                    0,
                    dialogDesc.title,
                    dialogDesc.message,
                    R.string.common_cancel,
                    R.string.common_confirm,
                    object : PermissionDialogNavigator {
                        override fun onClickLeftButton(id: Int) {
                            onPermissionDenied()
                        }

                        override fun onClickRightButton(id: Int) {
                            val intent = Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:${activity.packageName}")
                            )
                            // The outcome comes from checking the permission again, not from any
                            // result code of the settings screen.
                            observer.startActivity(intent) {
                                onOverlayActivityResult(activity)
                            }
                        }
                    },
                )
                dialog.show()
            } else {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${activity.packageName}")
                )
                observer.startActivity(intent) {
                    onOverlayActivityResult(activity)
                }
            }
        }
    }

    fun onOverlayActivityResult(activity: Activity) {
        if (doCheckOverlayPermission(activity)) {
            onPermissionGranted()
        } else {
            onPermissionDenied()
        }
    }

    /**
     * The busy flag is cleared before the listener runs. The listener is called once and then
     * dropped.
     */
    private fun onPermissionGranted() {
        mIsChecking = false
        mOverlayPermissionListener?.onPermissionGranted()
        mOverlayPermissionListener = null
    }

    private fun onPermissionDenied() {
        mIsChecking = false
        mOverlayPermissionListener?.onPermissionDenied()
        mOverlayPermissionListener = null
    }

    /**
     * Resets state without calling either listener method, so a pending check ends silently and
     * the next call to easyOverlayPermission is accepted.
     */
    fun clear() {
        mIsChecking = false
        mOverlayPermissionListener = null
    }

    private fun doCheckOverlayPermission(context: Context) = android.provider.Settings.canDrawOverlays(context)

}
