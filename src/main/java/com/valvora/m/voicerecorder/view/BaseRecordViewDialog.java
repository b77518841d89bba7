/*
 * Declares the abstract dialog contract that the recording screen implements, fixing its three
 * constructors to the plain Dialog ones and leaving volume, playback-state and limit configuration
 * hooks plus click handling to the subclass.
 */
package com.valvora.m.voicerecorder.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public abstract class BaseRecordViewDialog extends Dialog implements View.OnClickListener {
    public BaseRecordViewDialog(Context context) {
        super(context);
    }

    public BaseRecordViewDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseRecordViewDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Subclasses receive playback toggles through onPlay and the recording limits through
     * setSetting.
     */
    public abstract void setVolume(int volume);
    public abstract void onPlay(boolean playState);
    public abstract void setSetting(int minSec, int maxSec, String firstMsg, String secondMsg);
}
