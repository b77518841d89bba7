// Stand-in for com.nhn.android.naverlogin.OAuthLoginHandler of the Naver login SDK 4.x (not served here): the
// login result arrives as a message on the main looper and is handed to run(success).
package com.nhn.android.naverlogin;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class OAuthLoginHandler extends Handler {

    public OAuthLoginHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        run(msg.what == 1);
    }

    public abstract void run(boolean success);
}
