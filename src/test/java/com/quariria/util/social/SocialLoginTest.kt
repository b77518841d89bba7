/*
 * Checks the page's socialLogin command for kakao, naver and google. Each test seeds the sign-in
 * state of the matching SDK (Kakao's UserApiClient token and user, or Naver's test account), sends
 * the command and compares the javascript call the page gets, character for character. The third
 * argument is a JSON object inside a quoted javascript string, hence the escaped quotes.
 */
package com.quariria.util.social

import android.app.Activity
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import com.kakao.sdk.user.model.Account
import com.kakao.sdk.user.model.User
import com.nhn.android.naverlogin.OAuthLogin
import com.quariria.harness.AppRun
import com.quariria.harness.Page
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** socialLogin kakao | naver | google -> SocialHelper -> `$.socialToken(type, token, '{email,id}')`. */
@RunWith(RobolectricTestRunner::class)
class SocialLoginTest {
    private val run = AppRun()

    /**
     * The SDK singletons outlive the test instance, so their seeded sign-in state is cleared here
     * before the next test starts.
     */
    @After fun close() {
        UserApiClient.instance.signedInToken = null
        UserApiClient.instance.signedInUser = null
        OAuthLogin.getInstance().setTestAccount(null, null, null)
        run.close()
    }

    private fun login(service: String): String {
        // Clearing first makes await return this command's socialToken call rather than one left
        // over from an earlier login.
        run.page.clear()
        run.page.send("socialLogin", JSONObject().put("service", service))
        return run.page.await("socialToken(")
    }

    @Test
    fun kakaoSignInHandsTheTokenAndAccountToThePage() {
        run.start()
        UserApiClient.instance.signedInToken = OAuthToken("kakao-access-1", Date(), "kakao-refresh-1")
        UserApiClient.instance.signedInUser = User(42L, Account("member42@example.com"))

        // The Kakao user's numeric id 42L comes out as the string "42" in the account JSON.
        assertEquals(
            "javascript:$.socialToken(\"kakao\",\"kakao-access-1\",\"{\\\"email\\\":\\\"member42@example.com\\\",\\\"id\\\":\\\"42\\\"}\")",
            login("kakao")
        )
    }

    @Test
    fun naverSignInHandsTheTokenAndTheAccountsProfileToThePage() {
        run.start()
        OAuthLogin.getInstance().setTestAccount("naver-access-7", "nv-31415", "member7@example.com")

        assertEquals(
            "javascript:$.socialToken(\"naver\",\"naver-access-7\",\"{\\\"email\\\":\\\"member7@example.com\\\",\\\"id\\\":\\\"nv-31415\\\"}\")",
            login("naver")
        )
    }

    @Test
    fun failedOrCancelledSignInsAnswerTokenZero() {
        val main = run.start()
        // A failed sign-in answers token "0" with an empty email and id.
        val failed = "\"0\",\"{\\\"email\\\":\\\"\\\",\\\"id\\\":\\\"\\\"}\")"

        // no Kakao account can sign in here
        assertEquals("javascript:$.socialToken(\"kakao\",$failed", login("kakao"))

        // Naver answers failure
        Page.waitUntil(2) { false } // the same command within a second is dropped
        assertEquals("javascript:$.socialToken(\"naver\",$failed", login("naver"))

        // Google's sign-in screen, left without an account
        Page.waitUntil(2) { false }
        // Google opens its sign-in activity for a result, and no answer reaches the page until
        // that result is delivered by hand below.
        run.page.clear()
        run.page.send("socialLogin", JSONObject().put("service", "google"))
        val signIn = shadowOf(main).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signIn.intent.component?.className)
        // RESULT_CANCELED with no data stands for the user leaving the screen without choosing an
        // account.
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null)
        assertEquals("javascript:$.socialToken(\"google\",$failed", run.page.await("socialToken("))
    }
}
