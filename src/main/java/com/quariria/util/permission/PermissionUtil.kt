/*
 * Runs runtime permission requests for an activity and reports the result to one listener kept in
 * this singleton. Each entry point first stores the listener and the request's PermissionConstants
 * in shared fields. It then reports at once, asks the system, or shows a dialog that leads to the
 * app settings screen. System results come back through onPermissionsResult, and a return from
 * settings comes back through onActivityResult, which checks the permissions again. A reported
 * outcome drops the listener, so it fires at most once, and starting a new request replaces any
 * unfinished one.
 */
package com.quariria.util.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.quariria.R
import com.quariria.ui.base.BaseActivity
import com.quariria.ui.dialog.ContractPermissionDialog
import com.quariria.ui.dialog.PermissionDialog
import com.quariria.ui.dialog.PermissionDialogNavigator
import com.quariria.util.FlavorString
import com.quariria.util.ResultObserver

object PermissionUtil {
  /**
   * easyPermission requests with this code, and onPermissionsResult answers a denial for it with
   * PermissionDialog.
   */
  const val REQUEST_PERMISSION_RESULT_CODE: Int = 1234
  /**
   * easyContractPermission requests with this code, and onPermissionsResult answers a denial for
   * it with ContractPermissionDialog.
   */
  const val REQUEST_CONTRACT_PERMISSION_RESULT_CODE: Int = 1235
  const val IS_CHECKED: String = "isChecked"

  /**
   * Set by each entry point and reset to null by every reported outcome or by clear.
   */
  private var permissionListener: PermissionListener? = null

  /**
   * Kept after an outcome: onPermissionsResult reads its denied texts, and onActivityResult reads
   * its permissions to check them again.
   */
  private var permissionConstants: PermissionConstants? = null

  fun easyPermission(
    activity: Activity,
    permissionConstants: PermissionConstants,
    permissionListener: PermissionListener?,
    isShowDialog: Boolean = true
  ) {
    PermissionUtil.permissionListener = permissionListener
    PermissionUtil.permissionConstants = permissionConstants
    val permissions = permissionConstants.permissions
    val permissionDesc = permissionConstants.permissionDesc

    // The settings dialog opens only when both are true; with isShowDialog false, the else branch
    // requests again even if a rationale applies.
    if (shouldShowRequestPermissionRationale(activity, permissions).and(isShowDialog)) {
      // 권한 거부 했을 경우 띄우는 창
      PermissionDialog(activity, 0, permissionDesc.title, permissionDesc.message, null, R.string.common_setting, object : PermissionDialogNavigator {
        // Does nothing, so the stored listener gets no outcome; cancelling the dialog behaves the
        // same way.
        override fun onClickLeftButton(id: Int) {
        }
        override fun onClickRightButton(id: Int) {
          // The "package:" URI opens this app's details page in the system settings.
          val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply { data = Uri.parse("package:${activity.packageName}") }
          (activity as BaseActivity<*>).observer.startActivity(intent) {
            onActivityResult(activity)
          }
        }
      }).apply { setCancelable(true) }.show()
    } else {
      if (!checkPermissions(activity, permissions)) {
        // Every permission in the array is requested, including ones already held.
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSION_RESULT_CODE)
      } else {
        // When every permission is already held, the listener is called before this method
        // returns.
        onPermissionGranted()
      }
    }
  }

  /**
   * When a rationale applies, the dialog's "later" button reports denial and its "use" button
   * requests again. Unlike easyPermission, this path never sends the user to settings.
   */
  fun easyContractPermission(
    activity: Activity,
    permissionConstants: PermissionConstants,
    permissionListener: PermissionListener?,
    isShowDialog: Boolean = true
  ) {
    PermissionUtil.permissionListener = permissionListener
    PermissionUtil.permissionConstants = permissionConstants
    val permissions = permissionConstants.permissions
    val permissionDesc = permissionConstants.permissionDesc

    if (shouldShowRequestPermissionRationale(activity, permissions)) {
      if (isShowDialog) {
        // 권한 거부 했을 경우 띄우는 창
        ContractPermissionDialog(activity, 0, permissionDesc.title, permissionDesc.message, R.string.permission_contract_later, R.string.permission_contract_use, object : PermissionDialogNavigator {
          override fun onClickLeftButton(id: Int) {
            onPermissionDenied()
          }
          override fun onClickRightButton(id: Int) {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CONTRACT_PERMISSION_RESULT_CODE)
          }
        }).show()
      } else {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CONTRACT_PERMISSION_RESULT_CODE)
      }
    } else {
      if (!checkPermissions(activity, permissions)) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CONTRACT_PERMISSION_RESULT_CODE)
      } else {
        onPermissionGranted()
      }
    }
  }

  /**
   * Checks every permission without stopping early, so the result is true if any one needs a
   * rationale. For example, [A, B] with only B flagged gives true, and an empty array gives false.
   */
  private fun shouldShowRequestPermissionRationale(activity: Activity, permissions: Array<String>): Boolean {
    var isRationale = false
    permissions.forEach { permission ->
      if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
        isRationale = true
      }
    }
    return isRationale
  }

  /**
   * Gives true only if every permission is granted, and also for an empty array, so callers then
   * report granted without asking.
   */
  fun checkPermissions(context: Context, permissions: Array<String>): Boolean {
    var allOk = true
    permissions.forEach {
      val permissionCheck = ContextCompat.checkSelfPermission(context, it)
      if (permissionCheck != PackageManager.PERMISSION_GRANTED) allOk = false
    }
    return allOk
  }

  /**
   * Keeps only the ungranted permissions of each group, in input order, and leaves out groups that
   * are fully granted. For example, {"cam": [C], "files": [R, W]} with only W missing gives
   * {"files": [W]}.
   */
  fun checkEachPermissions(context: Context, permissions: Map<String, Array<String>>): Map<String, Array<String>> {
    val data = linkedMapOf<String, Array<String>>()
    permissions.forEach { permission ->
      val list = arrayListOf<String>()
      permission.value.forEach {
        if (ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) {
          list += it
        }
      }
      if (list.isNotEmpty()) {
        data[permission.key] = list.toTypedArray()
      }
    }
    // The result is also stored on PermissionVersionOption, as a side effect.
    PermissionVersionOption.needPermissionMap = data
    return data
  }

  /**
   * Shows a dialog that cannot be cancelled; the message is built from title and
   * PermissionVersionOption values. The settings button uses the given observer and checks the
   * permissions again on return.
   */
  fun onGoPermissionSetting(
    activity: Activity,
    permissionConstants: PermissionConstants,
    permissionListener: PermissionListener,
    observer: ResultObserver,
    title: String
  ) {
    PermissionUtil.permissionConstants = permissionConstants
    PermissionUtil.permissionListener = permissionListener

    val dialogTitle = FlavorString(R.string.permission_title, arrayOf(PermissionVersionOption.getRequestTitle))
    val dialogMessage = FlavorString(R.string.permission_each_msg, arrayOf(title, PermissionVersionOption.getNeedEachPermissions))
    PermissionDialog(activity, 0, dialogTitle, dialogMessage, null, R.string.common_setting, object : PermissionDialogNavigator {
      override fun onClickLeftButton(id: Int) {
      }

      override fun onClickRightButton(id: Int) {
        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply { data = Uri.parse("package:${activity.packageName}") }
        observer.startActivity(intent) {
          onActivityResult(activity)
        }
      }
    }).apply { setCancelable(false) }.show()
  }

  /**
   * An empty grantResults counts as not granted.
   */
  fun onPermissionsResult(activity: Activity, requestCode: Int, grantResults: IntArray, observer: ResultObserver) {
    // Used by both denial dialogs: the left button reports denial, and the right button opens
    // settings and checks again on return.
    val dialogCallback = object : PermissionDialogNavigator {
      override fun onClickLeftButton(id: Int) {
        onPermissionDenied()
      }

      override fun onClickRightButton(id: Int) {
        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply { data = Uri.parse("package:${activity.packageName}") }
        observer.startActivity(intent) {
          onActivityResult(activity)
        }
      }
    }

    // For example, [GRANTED, DENIED] or [] goes to the else branch.
    if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
      onPermissionGranted()
    } else {
      // 하나라도 거부된 경우
      permissionConstants?.permissionDesc?.let {
        // With no stored constants, the trailing elvis reports denial. When the denied title is
        // not valid, denial is reported with no dialog.
        if (!it.deniedTitle.isValidate) {
          onPermissionDenied()
        } else {
          // For any other request code, no dialog is shown and nothing is reported.
          if (requestCode == REQUEST_PERMISSION_RESULT_CODE) {
            PermissionDialog(activity, 0, it.deniedTitle, it.deniedMessage, null, R.string.common_setting, dialogCallback).show()
          } else if (requestCode == REQUEST_CONTRACT_PERMISSION_RESULT_CODE) {
            ContractPermissionDialog(activity, 0, it.deniedTitle, it.deniedMessage, R.string.permission_contract_later, R.string.common_setting, dialogCallback).show()
          }
        }
      } ?: onPermissionDenied()
    }
  }

  /**
   * Clearing the listener after the call makes any later outcome a no-op.
   */
  private fun onPermissionGranted() {
    permissionListener?.onPermissionGranted()
    permissionListener = null
  }

  private fun onPermissionDenied() {
    permissionListener?.onPermissionDenied()
    permissionListener = null
  }

  /**
   * Resets both fields without telling the listener.
   */
  fun clear() {
    permissionConstants = null
    permissionListener = null
  }

  /**
   * With no stored constants, this reports denial, although the listener is usually already null
   * by then.
   */
  fun onActivityResult(activity: Activity) {
    permissionConstants?.let {
      if (checkPermissions(activity, it.permissions)) {
        onPermissionGranted()
      } else {
        onPermissionDenied()
      }
    } ?: onPermissionDenied()
  }
}
