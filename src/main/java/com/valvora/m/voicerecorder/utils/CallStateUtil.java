/*
 * Watches phone call state and reports when a call starts and ends through a CallStateListener.
 * The constructor registers the object with TelephonyManager at once. onCallStateChanged treats
 * RINGING as a start and the next IDLE as the matching end, with callStarted pairing the two.
 * OFFHOOK is ignored, so a call placed from this phone never sets callStarted and raises no
 * callbacks. unregisterCallStateMonitor stops the updates.
 */
package com.valvora.m.voicerecorder.utils;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * 음성통화 상태 확인 유틸 클래스
 */
public class CallStateUtil extends PhoneStateListener {

    private Context mContext = null;
    private CallStateListener listener = null;
    private TelephonyManager telephonyManager = null;
    private Boolean callStarted = false;

    /**
     * Registers during construction, so callbacks can reach the listener as soon as this object
     * exists.
     */
    public CallStateUtil(Context context, CallStateListener callstatelistener){
        mContext = context;
        telephonyManager = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
        listener = callstatelistener;
        registerCallStateMonitor();
    }

    /**
     * 통화 상태 모니터(Call State Monitor) 등록
     */
    private void registerCallStateMonitor(){
        telephonyManager.listen(this, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * 통화 상태 모니터(Call State Monitor) 해제 - 앱 종료시(Context) 호출 필요
     */
    public void unregisterCallStateMonitor(){
        // With the listener cleared, any state change delivered after this point is no longer
        // forwarded.
        listener = null;
        telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                // Guard keeps IDLE without a prior RINGING silent; RINGING, then OFFHOOK, then
                // IDLE gives onCallStart, nothing, then one onCallEnd.
                if( callStarted ){
                    if( listener != null ){
                        listener.onCallEnd();
                    }
                    callStarted = false;
                }
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                // A second RINGING before IDLE calls onCallStart again, but the later IDLE still
                // gives only one onCallEnd.
                callStarted = true;
                if( listener != null ){
                    listener.onCallStart();
                }
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                break;
            default:
                break;
        }
    }
}
