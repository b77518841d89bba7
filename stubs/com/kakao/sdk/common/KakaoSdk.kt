// Stand-in for com.kakao.sdk.common.KakaoSdk of the Kakao SDK v2 (served only from Kakao's own repository, not
// here): keeps the app key and context that init gives.
package com.kakao.sdk.common

import android.content.Context

object KakaoSdk {
    lateinit var appKey: String
        private set
    lateinit var applicationContext: Context
        private set

    @JvmStatic
    @JvmOverloads
    fun init(context: Context, appKey: String, customScheme: String? = null, loggingEnabled: Boolean = false) {
        this.applicationContext = context.applicationContext ?: context
        this.appKey = appKey
    }
}
