/*
 * Callbacks a recording dialog sends its host: record start, stop and confirm with seconds,
 * cancel, and playback start and stop.
 */
package com.valvora.m.voicerecorder.view;

import android.content.Context;

public interface RecordViewListener {
    void recodeview_start(Context context); //녹음 시작
    void recodeview_stop();  //녹음 중지
    void recodeview_onComfirm(int runtime);

    void recodeview_cancel(Context context);  //취소
    void media_play();
    void media_stop();
    void recodeview_reRecord(Context context);

}
