/*
 * Runs a Kakao, Naver or Google sign-in chosen by a type string and reports the outcome through
 * one shared callback taking a token, an email and an id. login stores the activity and the
 * callback in object-level fields before dispatching, and every provider path reads mCallback when
 * its asynchronous result arrives. A later login call therefore replaces the callback for any
 * sign-in that is still pending. Failures and cancellations are reported as the token "0" with an
 * empty email and id. The Naver client is created once and then reused.
 */
package com.quariria.util.social

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.databinding.ViewDataBinding
import com.quariria.R
import com.quariria.ui.base.BaseActivity
import com.quariria.util.CommonUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import com.nhn.android.naverlogin.OAuthLogin
import com.nhn.android.naverlogin.OAuthLoginHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

object SocialHelper {

    // 네이버에서 주는 토큰이 네이버 사용자 id가 아니라 사용자 정보를 요청한다
    private const val naverProfileUrl = "https://openapi.naver.com/v1/nid/me"

    /**
     * Set by login and read by every provider path when its result arrives.
     */
    var mCallback: ((String, String, String) -> Unit)? = null
    /**
     * Created lazily by initNaver and never reset here, so its init runs only once.
     */
    var mLoginNaver: OAuthLogin? = null
    var mActivity: Activity? = null

    fun <T : ViewDataBinding> login(
        activity: BaseActivity<T>,
        loginType: String,
        callback: (String, String, String) -> Unit
    ) {
        mActivity = activity
        mCallback = callback

        // Any loginType other than these three literals does nothing, and the callback is never
        // invoked.
        when (loginType) {
            "kakao" -> doKakaoLogin(activity)
            "naver" -> doNaverLogin(activity)
            "google" -> doGoogleLogin(activity)
        }
    }

    // 콜백 정의
    private fun kakaoLoginCallback(context: Context): (OAuthToken?, Throwable?) -> Unit {
        // A new handler is built for each attempt. A token triggers a profile request, whose id
        // and email are passed on together with the Kakao access token.
        val callback: (OAuthToken?, Throwable?) -> Unit = { token, error ->
            if (token != null) {
                UserApiClient.instance.me { user, error ->
                    if (error != null) {
                        Log.e("kakaoLogin", "사용자 정보 요청 실패 $error")
                    } else if (user != null) {
                        // A missing user id becomes 0L, so the callback receives "0" as the id.
                        val id = user.id ?: 0L
                        val email = user.kakaoAccount?.email ?: ""

                        mCallback?.invoke(token.accessToken, email, id.toString())
                    }
                }

                Log.i("kakaoLogin", "로그인 성공")

            } else if (error != null) {
                val msg = error.message
                if (msg != null) {
                    // An error whose message contains "not connected" retries through the Kakao
                    // account flow with a fresh copy of this callback. Other errors report
                    // failure. An error with a null message reports nothing.
                    if (-1 < msg.indexOf("not connected")) {
                        // 카카오톡 설치 없는 등으로 정상적으로 로그인 못하는 경우
                        doLoginWithKakaoAccount(context)
                    } else {
                        mCallback?.invoke("0", "", "")
                        Log.e("kakaoLogin", "로그인 실패", error)
                    }
                }
            }
        }
        return callback
    }

    private fun doKakaoLogin(context: Context) {
        // 카카오톡이 설치되었다면
        if (UserApiClient.instance.isKakaoTalkLoginAvailable(context)) {
            doLoginWithKakaoTalk(context)
        } else {
            doLoginWithKakaoAccount(context)
        }
    }

    // 카카오톡으로 로그인
    private fun doLoginWithKakaoTalk(context: Context) {
        UserApiClient.instance.loginWithKakaoTalk(context, callback = kakaoLoginCallback(context))
    }

    // 카카오톡설치가 없이 카카오계정으로 로그인
    private fun doLoginWithKakaoAccount(context: Context) {
        UserApiClient.instance.loginWithKakaoAccount(
            context,
            callback = kakaoLoginCallback(context)
        )
    }

    private fun doNaverLogin(activity: Activity) {
        initNaver(activity)
        try {
            // The handler receives the result of the Naver OAuth activity. An exception thrown
            // while starting that activity is caught below and reported as failure.
            mLoginNaver?.startOauthLoginActivity(activity, object : OAuthLoginHandler() {
                override fun run(success: Boolean) {
                    if (success) {
                        val token = mLoginNaver?.getAccessToken(activity)
                        token?.let {
                            // The profile request does network I/O, so it runs on the IO
                            // dispatcher, and the callback is invoked from that background
                            // coroutine.
                            CoroutineScope(Dispatchers.IO).launch {
                                val accessToken = it
                                val responseBody =
                                    mLoginNaver?.requestApi(activity, accessToken, naverProfileUrl) ?: ""
                                val jsonObject = JSONObject(responseBody)
                                val response =
                                    CommonUtil.getSafeJsonData("response", jsonObject)
                                val id = CommonUtil.getJsonDataString("id", response)
                                val email = CommonUtil.getJsonDataString("email", response)

                                mCallback?.invoke(accessToken, email, id)
                            }
                        }
                        return
                    } else {
                        mCallback?.invoke("0", "", "")
                        return
                    }
                }
            })
        } catch (e: Exception) {
            mCallback?.invoke("0", "", "")
        }
    }

    private fun initNaver(context: Context) {
        // Returns early after the first call, so OAuthLogin is initialised only once with the
        // app's client values.
        if (null != mLoginNaver) {
            return
        }
        mLoginNaver = OAuthLogin.getInstance()
        mLoginNaver?.init(
            context,
            context.getString(R.string.naver_client_id),
            context.getString(R.string.naver_secret_id),
            context.getString(R.string.naver_client_name)
        )
    }

    private fun <T : ViewDataBinding> doGoogleLogin(activity: BaseActivity<T>) {
        // Configure Google Sign In
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(activity.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        // The options request an ID token for the configured web client and the email, so the
        // callback's first argument is a Google ID token rather than an access token.
        val mGoogleSignInClient = GoogleSignIn.getClient(activity, gso)
        val signInIntent = mGoogleSignInClient.signInIntent
        // The result arrives in this lambda through activityStartForResult. A cancelled result or
        // an ApiException reports failure.
        activity.activityStartForResult(signInIntent) {
            // 시작한 액티비티 로부터 받은 결과의 resultCode 가  RESULT_CANCELED 일때
            if (Activity.RESULT_CANCELED == it.resultCode) {
                mCallback?.invoke("0", "", "")
            } else {
                try {
                    val account = GoogleSignIn.getSignedInAccountFromIntent(it.data)
                        .getResult(ApiException::class.java)
                    // If the account has no ID token, the callback is not invoked at all.
                    account.idToken?.apply {
                        val email = account.email ?: ""
                        val id = account.id ?: ""
                        mCallback?.invoke(this, email, id)
                    }

                    // Runs after the account has been read, whether or not an ID token was
                    // present. It is skipped when getResult throws.
                    mGoogleSignInClient.signOut()

                } catch (e: ApiException) {

                    mCallback?.invoke("0", "", "")
                }
            }
        }
    }
}
