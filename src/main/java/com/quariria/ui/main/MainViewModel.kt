/*
 * Drives the main screen: it decides when the splash is hidden and, once the permission request is
 * resolved, sends the navigator to the main web view. Three flags are combined into splash
 * visibility. setNavigator must be called before checkNotificationPermission or the click
 * listener, because every navigator call is skipped while it is null, and then the permission
 * callbacks never run.
 */
package com.quariria.ui.main

import android.os.Build
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import com.quariria.BuildConfig
import com.quariria.ui.base.BaseViewModel
import com.quariria.util.AppConfig
import com.quariria.util.permission.PermissionConstants
import com.quariria.util.permission.PermissionListener
import com.quariria.util.permission.PermissionVersionOption

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class MainViewModel : BaseViewModel() {

    var isDebug = false
        private set

    // region MutableLiveData
    private var obsVisibilitySplash = MutableLiveData(true)
    private var obsCheckPermission = MutableLiveData(false)
    private var obsSplashDelayEnd = MutableLiveData(false)
    // endregion

    // region LiveData Binding Observable field
    // The splash stays visible until the web view is done, permissions are handled and the delay has ended
    fun getVisibilitySplash(): LiveData<Boolean>
        = Transformations.map(obsVisibilitySplash.combine(
            obsCheckPermission, obsSplashDelayEnd
        )) {
            // Example: once webViewComplete has run, the permission step is done and the delay has
            // passed, the triple is (false, true, true), so the result is false and the splash
            // hides. Any one pending step keeps it true.
            it.first!! || !it.second!! || !it.third!!
        }
    // endregion

    // region Navigator
    private var mNavigator: MainNavigator? = null

    fun setNavigator(navigator: MainNavigator) {
        mNavigator = navigator
    }
    // endregion

    fun hideSplash() {
        // Marks the permission step done without navigating anywhere; goToMainWebView sets the
        // same flag.
        obsCheckPermission.value = true
    }

    // region Method
    fun checkNotificationPermission() {
        val isTiramisu = Build.VERSION.SDK_INT >= 33
        // Picks the request from the build flag and API level. ISFUEGO builds ask only for
        // notifications on API 33 and above, and ask for nothing below it. Other builds ask for
        // notifications and GPS on 33 and above, and only for GPS below it.
        val permission: PermissionConstants? = when {
            BuildConfig.ISFUEGO && isTiramisu -> PermissionConstants.NotificationPermission
            BuildConfig.ISFUEGO -> null
            isTiramisu -> PermissionConstants.NotificationAndGpsPermission
            else -> PermissionConstants.EmptyDescPermission(PermissionVersionOption.gpsPermissions)
        }

        // Grant and denial both continue to the web view, so a refusal never blocks the app. With
        // no permission to ask for, it goes there directly.
        permission?.let { constants ->
            mNavigator?.checkPermissions(constants, object : PermissionListener {
                override fun onPermissionGranted() {
                    goToMainWebView()
                }

                override fun onPermissionDenied() {
                    goToMainWebView()
                }
            })
        } ?: run {
            goToMainWebView()
        }
    }

    private fun goToMainWebView() {
        obsCheckPermission.value = true
        mNavigator?.goToMainWebView()

        AppConfig.IS_FIRST_PERMISSION_FINISH = true
    }

    fun webViewComplete() {
        obsVisibilitySplash.value = false
    }
    // endregion

    // region Click Listener
    val onClickTestListener = View.OnClickListener {
        mNavigator?.goToTestActivity()
    }
    // endregion

    fun splashDelayEnd() {
        viewModelScope.launch {
            // Runs in viewModelScope, so the coroutine is cancelled if the ViewModel is cleared
            // before the 3000 ms pass; the flag then stays false.
            delay(3000)
            obsSplashDelayEnd.value = true
        }
    }

}
