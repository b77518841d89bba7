// Stand-in for com.kakao.sdk.user.UserApiClient of the Kakao SDK v2 (not served here). Kakao's sign-in service
// can't be reached from here, so a login answers through the callback, on the main looper, with a ClientError
// ("KakaoTalk not installed" when the KakaoTalk app is absent, otherwise "service unreachable"); and me() answers
// TokenNotFound. A test that stands for a signed-in account sets [signedInToken] (and [signedInUser]): logins then
// answer with that token and me() with that user.
package com.kakao.sdk.user

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.user.model.User

class UserApiClient {

    companion object {
        @JvmStatic
        val instance: UserApiClient by lazy { UserApiClient() }

        private const val KAKAO_TALK_PACKAGE = "com.kakao.talk"
    }

    /** The account's token, as a test sets it; null = no account can sign in. */
    @Volatile
    var signedInToken: OAuthToken? = null

    /** The account's profile, as a test sets it. */
    @Volatile
    var signedInUser: User? = null

    private val main = Handler(Looper.getMainLooper())

    /** True when the KakaoTalk app is installed. */
    fun isKakaoTalkLoginAvailable(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(KAKAO_TALK_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * requestCode and nonce are ignored, and no activity is opened. The SDK opens KakaoTalk for
     * consent.
     */
    fun loginWithKakaoTalk(
        context: Context,
        requestCode: Int = 10012,
        nonce: String? = null,
        callback: (token: OAuthToken?, error: Throwable?) -> Unit
    ) {
        if (!isKakaoTalkLoginAvailable(context)) {
            main.post { callback(null, ClientError(ClientErrorCause.NotSupported, "KakaoTalk not installed")) }
            return
        }
        answerLogin(callback)
    }

    fun loginWithKakaoAccount(
        context: Context,
        loginHint: String? = null,
        nonce: String? = null,
        callback: (token: OAuthToken?, error: Throwable?) -> Unit
    ) = answerLogin(callback)

    fun me(secureReSource: Boolean = true, callback: (user: User?, error: Throwable?) -> Unit) {
        val token = signedInToken
        main.post {
            if (token == null) callback(null, ClientError(ClientErrorCause.TokenNotFound, "No access token"))
            else callback(signedInUser ?: User(), null)
        }
    }

    private fun answerLogin(callback: (OAuthToken?, Throwable?) -> Unit) {
        val token = signedInToken
        main.post {
            if (token != null) callback(token, null)
            else callback(null, ClientError(ClientErrorCause.Unknown, "Kakao sign-in service unreachable"))
        }
    }
}
