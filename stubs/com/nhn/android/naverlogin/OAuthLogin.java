// Stand-in for com.nhn.android.naverlogin.OAuthLogin of the Naver login SDK 4.x (not served here). Naver's sign-in
// service can't be reached from here, so startOauthLoginActivity answers the handler with failure (run(false)),
// unless a test that stands for a signed-in account has set it with setTestAccount: then it answers success and
// getAccessToken gives that account's token. requestApi answers the profile request (.../v1/nid/me) itself, as the
// service would, with the signed-in account's id and email ({"response":{"id","email"}}), and only for the token
// this object handed out; it gives null for any other token or request.
package com.nhn.android.naverlogin;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class OAuthLogin {
    private static OAuthLogin instance;

    private String clientId;
    private String clientSecret;
    private String clientName;
    private volatile String testAccessToken;
    private volatile String testId;
    private volatile String testEmail;
    private volatile String accessToken, id, email;

    public static synchronized OAuthLogin getInstance() {
        if (instance == null) instance = new OAuthLogin();
        return instance;
    }

    public void init(Context context, String clientId, String clientSecret, String clientName) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.clientName = clientName;
    }

    /** The account that signs in through this stand-in: its token, id and email; a null token = nobody can sign in. */
    public void setTestAccount(String token, String id, String email) {
        testAccessToken = token;
        testId = id;
        testEmail = email;
    }

    public void startOauthLoginActivity(Activity activity, OAuthLoginHandler handler) {
        if (clientId == null) throw new IllegalStateException("OAuthLogin.init was not called");
        String token = testAccessToken;
        accessToken = token;
        id = testId;
        email = testEmail;
        handler.sendEmptyMessage(token != null ? 1 : 0);
    }

    public String getAccessToken(Context context) {
        return accessToken;
    }

    /**
     * Returns at once without a network call. The SDK performs an HTTP request here, which must be
     * made off the main thread.
     */
    public String requestApi(Context context, String accessToken, String url) {
        if (accessToken == null || !accessToken.equals(this.accessToken) || !url.endsWith("/v1/nid/me")) return null;
        try {
            return new JSONObject().put("response", new JSONObject().put("id", id).put("email", email)).toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
