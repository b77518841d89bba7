// Stand-in for com.nhn.android.naverlogin.OAuthLogin of the Naver login SDK 4.x (not served here). Naver's sign-in
// service can't be reached from here, so startOauthLoginActivity answers the handler with failure (run(false)),
// unless a test that stands for a signed-in account has set a token with setTestAccessToken: then it answers
// success and getAccessToken gives that token. requestApi does the plain work its name says, an HTTP GET with the
// bearer token, and only for a token this object handed out; it gives null on any failure.
package com.nhn.android.naverlogin;

import android.app.Activity;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class OAuthLogin {
    private static OAuthLogin instance;

    private String clientId;
    private String clientSecret;
    private String clientName;
    private volatile String testAccessToken;
    private volatile String accessToken;

    public static synchronized OAuthLogin getInstance() {
        if (instance == null) instance = new OAuthLogin();
        return instance;
    }

    public void init(Context context, String clientId, String clientSecret, String clientName) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.clientName = clientName;
    }

    /** The token an account signed in through this stand-in gets; null = nobody can sign in. */
    public void setTestAccessToken(String token) {
        testAccessToken = token;
    }

    public void startOauthLoginActivity(Activity activity, OAuthLoginHandler handler) {
        if (clientId == null) throw new IllegalStateException("OAuthLogin.init was not called");
        String token = testAccessToken;
        accessToken = token;
        handler.sendEmptyMessage(token != null ? 1 : 0);
    }

    public String getAccessToken(Context context) {
        return accessToken;
    }

    public String requestApi(Context context, String accessToken, String url) {
        if (accessToken == null || !accessToken.equals(this.accessToken)) return null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestProperty("Authorization", "Bearer " + accessToken);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() / 100 != 2) return null;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
