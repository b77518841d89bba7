/*
 * Runs a modal voice-recording dialog as a state machine with four states: wait, recording, stop
 * (recorded) and play. Taps on the record button move it between states in onClick. Each
 * transition calls showState to restyle the views, starts or stops a CountDownTimer that counts
 * elapsed seconds, and reports the change to a RecordViewListener. When the timer runs out, it
 * simulates a tap on the record button, so reaching the maximum length goes down the same path as
 * a user tap. Limits and messages are static, so a setSetting call on any instance changes them
 * for every dialog.
 */
package com.valvora.m.voicerecorder.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvora.m.voicerecorder.R;

/**
 * 녹음 다이얼로그
 */
public class RecordViewDialog2 extends BaseRecordViewDialog
{
    //녹음시간 설정(sec단위)
    private static int m_maxSec = 180;
    
    //최소 녹음 시간
    private static int m_minSec = 30;
    
    //최대 녹음 시간 - 10초
    private static int m_changeSec = 170;
    
    //설정된 메세지
    private static String m_firstMsg = "";
    /**
     * Like the limits above, these are static and are written only by setSetting, so their values
     * persist across dialog instances.
     */
    private static String m_secondMsg = "";

    //컨텍스트
    private Context m_context = null;
    
    //리스너
    private RecordViewListener m_listener = null;
    
    /**
     * These view references are null until initUI runs from onCreate, so showState and the timer
     * methods must not be called earlier.
     */
    private LinearLayout m_topBgLayer = null;
    private ImageView m_ivBtnClose = null;
    private TextView m_tvTimer = null;
    private ImageView m_ivBtnRecord = null;
    private TextView m_tvRecordComment = null;
    private LinearLayout m_topEqLayout = null;
    /**
     * Created in initUI; setVolume, startTimer and stopTimer dereference it, so they also require
     * onCreate to have run.
     */
    private VoiceEqualizer m_equalizer;
    
    /**
     * Bottom area views; the rerecord and confirm buttons are shown only in the stop state.
     */
    private LinearLayout m_bottomBtnBgLayer = null;
    private TextView m_tvComment1 = null;
    private TextView m_tvComment2 = null;
    private TextView m_tvComment3 = null;
    private TextView m_tvBtnRerecord = null;
    private TextView m_tvBtnConfirm = null;
    private RelativeLayout top_close_layout = null;

    //타이머
    private CountDownTimer m_timer = null;
    
    //녹음시간
    private int m_curTime = 0;
    
    //플레이시간
    private int m_playTime = 0;
    
    //현재 녹음 상태
    private RECORD_STATE m_curState = RECORD_STATE.STATE_WAIT;

    /**
     * Transitions: WAIT to RECORDING on a record tap; RECORDING to STOP on a tap once the minimum
     * is reached, or when the timer ends; STOP to PLAY on a tap; PLAY back to STOP on a tap or
     * timer end; rerecord returns to WAIT.
     */
    public enum RECORD_STATE
    {
        STATE_WAIT,
        STATE_RECORDING,
        STATE_PLAY,
        STATE_STOP
    };

    public RecordViewDialog2( Context context, int theme, RecordViewListener listener )
    {
        super(context, theme);
        m_context = context;
        m_listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // initUI must come before showState, because showState writes to the views that initUI
        // looks up.
        super.onCreate(savedInstanceState);
        initUI();
        showState(RECORD_STATE.STATE_WAIT);

        // With cancelable off, Dialog's own back handling does not cancel, so a back press only
        // reaches the listener through onBackPressed below.
        setCancelable(false);
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.btn_record)
        {
            // The record button's meaning depends on the current state, so one button starts,
            // stops, plays and stops playback.
            switch (m_curState)
            {
                case STATE_WAIT:
	                showState(RECORD_STATE.STATE_RECORDING);
	                // true also starts the equalizer animation, which playback leaves off.
	                startTimer(true);

	                if (null != m_listener)
	                {
	                    m_listener.recodeview_start(v.getContext());
	                }
                    break;
                case STATE_STOP:
	                showState(RECORD_STATE.STATE_PLAY);
	                // Stores the recorded length in m_playTime and restarts the timer from zero,
	                // so the display counts playback seconds.
	                onPlay(true);
	                if (null != m_listener)
	                {
	                    m_listener.media_play();
	                }
                    break;
                case STATE_PLAY:
	                onClickPlayStop();
	                break;
                case STATE_RECORDING:
	                // m_curTime counts whole ticks since recording began; with m_minSec 30, a tap
	                // at 29 shows the toast and recording continues.
	                if (m_curTime < m_minSec)
	                {
	                    Toast.makeText(v.getContext(), "최소 녹음 시간은 " + m_minSec + "초 이상입니다.", Toast.LENGTH_SHORT).show();
	                }
	                else
	                {
	                    showState(RECORD_STATE.STATE_STOP);
	                    stopTimer();
	                    if (null != m_listener)
	                    {
	                        m_listener.recodeview_stop();
	                    }
	                }
                    break;
                default:
                    break;
            }
        }
        //재녹음 버튼 클릭
        else if (v.getId() == R.id.bottom_btn_rerecord)
        {
        	// Playback is stopped first so that the timer and media_stop are handled before the
        	// view is reset.
        	if(RECORD_STATE.STATE_PLAY == m_curState){
        		onClickPlayStop();
        	}
            showState(RECORD_STATE.STATE_WAIT);
        }
        //확인 버튼 클릭
        else if (v.getId() == R.id.bottom_btn_confirm)
        {
        	if(RECORD_STATE.STATE_PLAY == m_curState){
        		onClickPlayStop();
        	}
            if (null != m_listener)
            {
                // If playback was running, onClickPlayStop has already restored m_curTime, so the
                // listener receives the recorded length and not the playback position.
                m_listener.recodeview_onComfirm(m_curTime);
            }
        }
        // 종료 클릭
        else if (v.getId() == R.id.top_close || v.getId() == R.id.top_close_layout)
        {
        	if(RECORD_STATE.STATE_PLAY == m_curState){
        		onClickPlayStop();
        	}
            if (null != m_listener)
            {
                m_listener.recodeview_cancel(v.getContext());
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        if (null != m_listener)
        {
            m_listener.recodeview_cancel(m_context);
        }
    }
    
    /**
     * The first showState shows the playback count. onPlay(false) then restores m_curTime and
     * calls showState again, so the timer text ends on the recorded length.
     */
    private void onClickPlayStop(){
    	showState(RECORD_STATE.STATE_STOP);
        onPlay(false);
        if (null != m_listener)
        {
            m_listener.media_stop();
        }
    }
    
    @Override
    public void onPlay(boolean enable)
    {
    	if(true == enable){
    		m_playTime = m_curTime;
    		startTimer(false);
    	}else{
    		// Restores the recorded length saved in onPlay(true); the playback count kept in
    		// m_curTime is discarded.
    		m_curTime = m_playTime;
    		m_playTime = 0;
    		stopTimer();
    		showState(RECORD_STATE.STATE_STOP);
    	}
    }

    @Override
    public void setSetting(int minSec, int maxSec, String msg, String subMsg)
    {
        m_minSec = minSec;
        m_maxSec = maxSec;
        // Always kept ten seconds below the maximum; for example, 180 gives 170.
        m_changeSec = maxSec - 10;
        m_firstMsg = msg;
        m_secondMsg = subMsg;
    }

    @Override
    public void setVolume(int volume)
    {
        m_equalizer.setVolume(volume);
    }
    
    public void startTimer(final boolean enableVisualizer)
    {
        // Cancels any earlier countdown and stops the equalizer, so only one timer drives
        // m_curTime at a time.
        stopTimer();
        // CountDownTimer calls onTick right after start, so starting at -1 makes the first
        // displayed value 0 seconds.
        m_curTime = -1;
        Log.d("mic", "time1 : " + System.currentTimeMillis());
        // The total length is m_maxSec seconds (for example, 180000 ms). The 990 ms interval is
        // just under one second, and each tick adds one to m_curTime.
        m_timer = new CountDownTimer(m_maxSec * 1000, 990)
        {
            public void onTick(long millisUntilFinished)
            {
            	m_curTime++;
                m_tvTimer.setText(convertSecondsToHMmSs(m_curTime));
            }
            public void onFinish()
            {
                m_tvTimer.setText(convertSecondsToHMmSs(m_curTime));
                // Routes through onClick. In RECORDING, it stops recording if the minimum has been
                // reached. In PLAY, it ends playback through onClickPlayStop.
                m_ivBtnRecord.callOnClick();
            }
        };
        m_timer.start();
        
    	if(true == enableVisualizer)
    		m_equalizer.startTimer();
    }

    public void stopTimer()
    {
        if (null != m_timer)
        {
            m_timer.cancel();
            m_timer = null;
        }
        
        // Runs even when only the countdown was active, because playback starts the timer without
        // the equalizer.
        m_equalizer.stopTimer();
    }

    /**
     * 현재 화면의 상태에 따라 UI를 설정한다.
     *
     * @param state
     */
    private void showState(RECORD_STATE state)
    {
        // The state is stored before the views change, so onClick sees the new state on the next
        // tap.
        m_curState = state;
        switch(state)
        {
            case STATE_WAIT:
                m_topBgLayer.setBackgroundResource(R.drawable.rec_layer_top1);
                // Shows the last m_curTime, which still holds the previous length until startTimer
                // resets it.
                m_tvTimer.setText(convertSecondsToHMmSs(m_curTime));
                m_ivBtnRecord.setImageResource(R.drawable.xml_btn_record2);
                m_equalizer.clearImage();
                m_topEqLayout.setVisibility(View.VISIBLE);
                
                m_tvRecordComment.setVisibility(View.GONE);
                m_tvComment1.setText("마이크 이미지를 터치하시면\n녹음이 시작됩니다.");
                m_tvComment2.setText("");
                m_tvComment2.setVisibility(View.GONE);
                m_tvComment3.setText("(최대 " + getRecordTimeString() + "까지 녹음가능)");
                
                m_bottomBtnBgLayer.setVisibility(View.GONE);

                break;
            case STATE_RECORDING:
                m_topBgLayer.setBackgroundResource(R.drawable.rec_layer_top2);
                m_ivBtnRecord.setImageResource(R.drawable.xml_btn_stop2);
                m_tvComment1.setText("정지 이미지를 터치하시면\n메시지 녹음이 완료됩니다.");
                m_tvComment2.setText("※ 음성만으로도 상대의 마음을\n움직일 수 있습니다.");
                m_tvComment2.setVisibility(View.VISIBLE);
                break;
            case STATE_PLAY:
            	m_ivBtnRecord.setImageResource(R.drawable.xml_btn_stop2);
                m_tvRecordComment.setVisibility(View.VISIBLE);
            	m_tvRecordComment.setText("중지");
            	break;
            case STATE_STOP:
                // Uses m_curTime, which equals the recorded length once playback has stopped.
                m_tvTimer.setText(convertSecondsToHMmSs(m_curTime));
                m_ivBtnRecord.setImageResource(R.drawable.xml_btn_play2);
                m_topEqLayout.setVisibility(View.GONE);
                m_tvRecordComment.setVisibility(View.VISIBLE);
                m_tvRecordComment.setText("녹음듣기");
                m_tvComment1.setText("녹음된 음성메세지를 들은 후\n'보내기'를 터치하세요.");
                m_tvComment2.setText("");
                m_tvComment2.setVisibility(View.GONE);
                m_tvComment3.setText("(최대 " + getRecordTimeString() + "까지 녹음가능)");
                
                // Shows the rerecord and confirm buttons, which stay hidden in the other states.
                m_bottomBtnBgLayer.setVisibility(View.VISIBLE);
                break;

        }
    }

    private String getRecordTimeString()
    {
		// Formats the maximum the same way as convertSecondsToHMmSs: 180 gives "3분", 90 gives
		// "1분30초" and 45 gives "45초".
		String result = m_maxSec + "초";

		if (60 <= m_maxSec)
		{
			long min = m_maxSec / 60;
			long sec = m_maxSec % 60;

			if (0 < sec)
				result = min + "분" + sec + "초";
			else
				result = min + "분";
		}
		return result;
	}

    /**
     * UI 초기화
     */
    private void initUI()
    {
        // Inflated without a parent and then set as the dialog content, so every lookup below
        // searches this tree.
        View curView = LayoutInflater.from(m_context).inflate(R.layout.voicerecordview2, null);
        setContentView(curView);

        // 위쪽 컨트롤 부분
        m_topBgLayer = (LinearLayout) curView.findViewById(R.id.top_bg_layer);
        m_ivBtnClose = (ImageView) curView.findViewById(R.id.top_close);
        top_close_layout = (RelativeLayout) curView.findViewById(R.id.top_close_layout);
        m_tvTimer = (TextView) curView.findViewById(R.id.top_time);
        m_ivBtnRecord = (ImageView) curView.findViewById(R.id.btn_record);
        m_tvRecordComment = (TextView) curView.findViewById(R.id.top_record_comment);
       
        // Looks the view up through the dialog, not curView; this works because setContentView has
        // already attached the tree.
        m_topEqLayout = (LinearLayout) findViewById(R.id.top_eq_layout);
        m_equalizer = new VoiceEqualizer();
        m_equalizer.initUi2(curView);
        
        // The dialog is the click listener for every button, so onClick tells them apart by view
        // id.
        m_ivBtnClose.setOnClickListener(this);
        m_ivBtnRecord.setOnClickListener(this);
        top_close_layout.setOnClickListener(this);
        
        // 아래 컨트롤 부분
        m_bottomBtnBgLayer = (LinearLayout) curView.findViewById(R.id.bottom_btn_layer);
        m_tvComment1 = (TextView) curView.findViewById(R.id.bottom_comment1);
        m_tvComment2 = (TextView) curView.findViewById(R.id.bottom_comment2);
        m_tvComment3 = (TextView) curView.findViewById(R.id.bottom_comment3);
        m_tvBtnRerecord = (TextView) curView.findViewById(R.id.bottom_btn_rerecord);
        m_tvBtnConfirm = (TextView) curView.findViewById(R.id.bottom_btn_confirm);
        m_tvBtnRerecord.setOnClickListener(this);
        m_tvBtnConfirm.setOnClickListener(this);
        
        //다이얼로그 사이즈
        Window window = getWindow();
        // Without a window, sizing is skipped, but the listeners above are already in place.
        if(window == null)
        	return;
        
        // Keeps the screen on while the dialog is shown, so a long recording is not interrupted by
        // screen timeout.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ((Activity)m_context).getWindowManager();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // The dialog spans the full width and only as much height as its content needs, centred on
        // the screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public static String convertSecondsToHMmSs(int value)
    {
        // Values under 60 stay in seconds, for example 59 gives "59초" and -1 gives "-1초". Larger
        // values split into minutes and seconds: 125 gives "2분5초", and 120 gives "2분" because zero
        // seconds are dropped.
        String result = value + "초";

        if (60 <= value)
        {
            long sec = value % 60;
            long min = (value / 60);

            if (0 < sec)
                result = min + "분" + sec + "초";
            else
                result = min + "분";
        }
        return result;
    }

}
