/*
 * Callbacks that MainActivity implements and hands to its view model through setNavigator: opening
 * the test screen, adding the main web view, and runtime or overlay permission requests answered
 * through a PermissionListener.
 */
package com.quariria.ui.main

import android.annotation.SuppressLint

import com.quariria.ui.base.BaseNavigator
import com.quariria.util.permission.PermissionConstants
import com.quariria.util.permission.PermissionListener

interface MainNavigator : BaseNavigator {
    /** 테스트 페이지로 이동 */
    fun goToTestActivity()
    /** 메인웹뷰 추가 */
    fun goToMainWebView()
    /** 권한 요청 */
    @SuppressLint("CheckResult")
    fun checkPermissions(permissionConstants: PermissionConstants, permissionListener: PermissionListener)
    /** 오버레이 권한 체크 */
    fun checkOverlayPermission(_permissionListener: PermissionListener)
}
