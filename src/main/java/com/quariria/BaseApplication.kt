/*
 * Sets up the app process: onCreate initializes local helpers, then the Kakao, AdBrix and Facebook
 * SDKs, and finally registers an ApplicationLifeCycleCallback. The constructor stores the instance
 * in the companion so applicationContext() can be reached statically. The listener setters forward
 * to that lifecycle callback, so they only take effect after onCreate has created it.
 */
package com.quariria

import android.content.Context
import androidx.multidex.MultiDexApplication
import com.quariria.util.ActivityStatusListener
import com.quariria.util.AdHelper
import com.quariria.util.AppConfig
import com.quariria.util.ApplicationLifeCycleCallback
import com.quariria.util.ApplicationStatusListener
import com.quariria.util.GpsHelper
import com.quariria.util.network.NetworkStateHelper
import com.facebook.appevents.AppEventsLogger
import com.zenbeno.library.multiimagechooser.utils.FileUtils
import com.igaworks.v2.core.AdBrixRm
import com.igaworks.v2.core.application.AbxActivityHelper
import com.igaworks.v2.core.application.AbxActivityLifecycleCallbacks
import com.kakao.sdk.common.KakaoSdk
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import iknow.android.utils.BaseUtils

open class BaseApplication : MultiDexApplication() {

    /**
     * Runs during construction, before onCreate, so the static accessor works as soon as the
     * Application object exists.
     */
    init {
        m_instance = this
    }

    /**
     * Null until onCreate assigns it; only this class can replace it.
     */
    var lifecycle: ApplicationLifeCycleCallback? = null
        private set

    override fun onCreate() {
        super.onCreate()

        // logging is disabled
        Logger.addLogAdapter(object : AndroidLogAdapter() {
            // Returning false for every priority silences all Logger output through this adapter.
            override fun isLoggable(priority: Int, tag: String?): Boolean = false
        })

        GpsHelper.init(applicationContext)
        AppConfig.init(applicationContext)
        NetworkStateHelper.init(applicationContext)

        // init kakao SDK
        KakaoSdk.init(applicationContext, getString(R.string.kakao_app_key))

        BaseUtils.init(this)
        FileUtils.setExternalUri("com.aosapp.chatradar.fileprovider")

        AdHelper.init(applicationContext)

        //AdBrix
        AbxActivityHelper.initializeSdk(this,
                getString(R.string.adbrixRmAppKey),
                getString(R.string.adbrixRmSecretKey))
        registerActivityLifecycleCallbacks(AbxActivityLifecycleCallbacks())
        AdBrixRm.setEventUploadTimeInterval(AdBrixRm.AdBrixEventUploadTimeInterval.MIN)
        AdBrixRm.setEnableLocationListening(false)

        // Depends on AppConfig.init having run above; Facebook app activation is skipped when this
        // flag is set.
        if (false == AppConfig.isNotFacebookSdkApp ) {
            // FaceBook SDK
            AppEventsLogger.activateApp(this)
        }

        // register Activity Lifecycle callback
        lifecycle = ApplicationLifeCycleCallback()
        registerActivityLifecycleCallbacks(lifecycle)
    }

    fun setApplicationStatusListener(listener: ApplicationStatusListener?) {
        // Before onCreate has run, lifecycle is null and the listener is dropped without error.
        lifecycle?.applicationStatusListener = listener
    }

    fun setActivityStatusListener(listener: ActivityStatusListener?) {
        lifecycle?.activityStatusListener = listener
    }

    companion object {
        /**
         * Throws NullPointerException if called before any BaseApplication instance was
         * constructed.
         */
        fun applicationContext(): Context = m_instance!!.applicationContext

        private var m_instance: BaseApplication? = null
    }

}
