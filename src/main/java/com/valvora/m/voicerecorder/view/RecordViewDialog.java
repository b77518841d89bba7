/*
 * Runs a three-step voice recording dialog: record prompt, recording with a running seconds
 * counter, and playback with rerecord and confirm. Button taps move between steps through
 * showStep. Each tap notifies the RecordViewListener, which does the actual audio work. A single
 * CountDownTimer counts elapsed seconds into curTime for both recording and playback and drives
 * the VoiceEqualizer while recording. The limits are static, so setSetting affects every instance
 * and later dialogs too.
 */
package com.valvora.m.voicerecorder.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvora.m.voicerecorder.R;
import com.valvora.m.voicerecorder.utils.Converter;

public class RecordViewDialog extends BaseRecordViewDialog {
	private ImageView comm_close;
	private TextView comm_time;
	private TextView comm_comment1;
	
	private LinearLayout recordLayout1;
	private TextView record_comment2;
	private ImageView record_start;
	
	private LinearLayout recordingLayout1;
	private LinearLayout recording_mic_layout;
	private ImageView recording_stop;
	private VoiceEqualizer equalizer;
	
	private LinearLayout playLayout1;
	private ImageView play_play;
	private ImageView play_stop;
	private ImageView play_rerecord;
	private ImageView play_confirm;
	private CountDownTimer mTimer;
	private Context context;
	private RecordViewListener listener;
	
	/**
	 * Defaults apply until setSetting is called.
	 */
	private static int mMinSec = 30; //최소
	private static int mMaxSec = 180; //최대
	/**
	 * Seconds at which the counter turns red; setSetting recomputes it as mMaxSec minus 9, e.g.
	 * 180 gives 171.
	 */
	private static int mChangeSEc = 170; //이 시간이 되면 시간 표시 컬러 변경
	private static String mFirstMsg = "";
	private static String mSecondMsg = "";
	
	/**
	 * Elapsed seconds of the running timer; after recording stops it holds the recorded length.
	 */
	private int curTime = 0;
	/**
	 * Saves the recorded length while playback reuses curTime for its own counter.
	 */
	private int playTime = 0;
	
	public enum recordStep {
		STEP_RECORD, STEP_RECORDING, STEP_PLAY
	};
	private recordStep step =  recordStep.STEP_RECORD;

	public RecordViewDialog(Context context, int themeResId, RecordViewListener listener) {
		super(context, themeResId);
		this.context = context;
		this.listener = listener;
	}
	
	@Override
	public void setSetting(int minSec, int maxSec, String firstMsg, String secondMsg) {
		mMinSec = minSec;
		mMaxSec = maxSec;
		mChangeSEc = mMaxSec - 9;
		
		mFirstMsg = firstMsg;
		mSecondMsg = secondMsg;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
		setCancelable(false);
	}

	@Override
	public void show() {
		super.show();
	}

	@Override
	public void dismiss() {
		// Stops the countdown and equalizer first so no tick or auto-stop runs against a dismissed
		// dialog.
		stopTimer();
		super.dismiss();
	}

	@Override
	public void setVolume(int value) {
		// Requires onCreate to have run, because the equalizer is created in init.
		this.equalizer.setVolume(value);
	}
	
	private void showStep(recordStep step) {
		this.step = step;
		// Every step layout is hidden first, so each case only needs to show its own views.
		recordLayout1.setVisibility(View.GONE);
		recordingLayout1.setVisibility(View.GONE);
		recording_mic_layout.setVisibility(View.GONE);
		playLayout1.setVisibility(View.GONE);
		
		switch (step) {
		case STEP_RECORD:
			// Stopping here drops any running recording or playback timer before returning to the
			// start state.
			stopTimer();
			recordLayout1.setVisibility(View.VISIBLE);
			recording_mic_layout.setVisibility(View.VISIBLE);
			record_comment2.setVisibility(View.VISIBLE);
			comm_time.setTextColor(Color.parseColor("#ffffff"));
			comm_time.setText("0 초");
			if( equalizer != null ) {
				this.equalizer.clearImage();
			}
			comm_comment1.setText("마이크 이미지를 터치하시면\n녹음이 시작됩니다.");
			record_comment2.setText("(※ " + Converter.getTimeStr2(mMinSec) + " 이상 최대 " + Converter.getTimeStr2(mMaxSec) + "까지 녹음 가능)");
			
			break;
		case STEP_RECORDING:
			recordingLayout1.setVisibility(View.VISIBLE);
			recording_mic_layout.setVisibility(View.VISIBLE);
			record_comment2.setVisibility(View.VISIBLE);
			comm_time.setTextColor(Color.parseColor("#ffffff"));
			comm_time.setText("0 초");
			comm_comment1.setText("정지 이미지를 터치하시면\n녹음이 완료됩니다.");
			
			record_comment2.setText("(※ " + Converter.getTimeStr2(mMinSec) + " 이상 최대 " + Converter.getTimeStr2(mMaxSec) + "까지 녹음 가능)");
			
			// Recording starts the counter together with the equalizer animation.
			startTimer(true);
			break;
		case STEP_PLAY:
			// Freezes curTime at the recorded length, which play and confirm later rely on.
			stopTimer();
			playLayout1.setVisibility(View.VISIBLE);
			play_stop.setVisibility(View.GONE);
			play_play.setVisibility(View.VISIBLE);
			record_comment2.setVisibility(View.VISIBLE);
			comm_comment1.setText("녹음된 목소리를 들은 후\n'등록하기'를 터치하세요");
			record_comment2.setText("(※ " + Converter.getTimeStr2(mMinSec) + " 이상 최대 " + Converter.getTimeStr2(mMaxSec) + "까지 녹음 가능)");
			
			break;
		default:
			break;
		}
	}
	
	private void init() {
		final LayoutInflater inflater = LayoutInflater.from(context);
		final View v = inflater.inflate(R.layout.voicerecordview, null);
		setContentView(v);

		/** Initialize UI */
		comm_close = (ImageView) v.findViewById(R.id.comm_close);
		comm_close.setOnClickListener(this);
		
		comm_time = (TextView)v.findViewById(R.id.comm_time);
		comm_time.setTextColor(Color.parseColor("#ffffff"));
		
		comm_comment1 = (TextView)v.findViewById(R.id.comm_comment1);
		
		recordLayout1 = (LinearLayout)v.findViewById(R.id.recordLayout1);
		record_comment2 = (TextView)v.findViewById(R.id.record_comment2);
		record_start = (ImageView)v.findViewById(R.id.record_start);
		record_start.setOnClickListener(this);
		
		recordingLayout1 = (LinearLayout)v.findViewById(R.id.recordingLayout1);
		recording_mic_layout = (LinearLayout)v.findViewById(R.id.recording_mic_layout);
		recording_stop = (ImageView)v.findViewById(R.id.recording_stop);
		recording_stop.setOnClickListener(this);
		
		equalizer = new VoiceEqualizer();
		equalizer.initUi(v);
		
		playLayout1 = (LinearLayout)v.findViewById(R.id.playLayout1);
		play_play = (ImageView)v.findViewById(R.id.play_play);
		play_play.setOnClickListener(this);
		play_stop = (ImageView)v.findViewById(R.id.play_stop);
		play_stop.setOnClickListener(this);
		play_rerecord = (ImageView)v.findViewById(R.id.play_rerecord);
		play_rerecord.setOnClickListener(this);
		play_confirm = (ImageView)v.findViewById(R.id.play_confirm);
		play_confirm.setOnClickListener(this);

		// The first step must be shown after all views exist, because showStep touches them and
		// the equalizer.
		showStep(recordStep.STEP_RECORD);
		// 다이얼로그 폭을 화면 폭에 맞춘다.
		Window window = getWindow();
		if (window != null) {
			window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			// The context must be an Activity, or this cast throws ClassCastException.
			Activity a = (Activity) context;
			WindowManager wm = a.getWindowManager();
			WindowManager.LayoutParams params = window.getAttributes();

			window.setGravity(Gravity.CENTER);
			Display display = wm.getDefaultDisplay();
			Point size = new Point(0,0);
			display.getSize(size);
			// Only the width is changed, set to the default display's pixel width, so the dialog
			// spans the screen.
			params.width = size.x;
			window.setAttributes(params);
		}
	}
	
	@Override
	public void onPlay(boolean playState) {
		// Starting playback saves the recorded length, because startTimer resets curTime to -1.
		// Stopping playback restores it and shows it again.
		if (playState) {
			this.playTime = this.curTime;
			startTimer(false);
			play_play.setVisibility(View.GONE);
			play_stop.setVisibility(View.VISIBLE);
		} else {
			this.curTime = this.playTime; 
			this.playTime = 0;
			stopTimer();
			this.comm_time.setText(Converter.getTimeStr2(this.curTime));
			
			play_play.setVisibility(View.VISIBLE);
			play_stop.setVisibility(View.GONE);
		}
	}
	
	/**
	 * stopTimer first ensures only one CountDownTimer runs. curTime starts at -1 because
	 * CountDownTimer ticks once right at start, which brings it to 0.
	 */
	public void startTimer(boolean isRecord) {
		stopTimer();
		curTime = -1;
		Log.d("mic","time1 : " + System.currentTimeMillis());

		this.comm_time.setTextColor(Color.parseColor("#ffffff"));
		// Runs for mMaxSec + 1 seconds with one tick per second, e.g. 180 gives 181000 ms, so the
		// counter can reach the maximum.
		mTimer = new CountDownTimer((mMaxSec + 1) * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				curTime++;
				Log.d("mic","time2 : " + System.currentTimeMillis());
				//변경 시간이 되면 시간 표시 색을 바꿔준다.
				if ( curTime == mChangeSEc) {
					comm_time.setTextColor(Color.parseColor("#e05757"));
				}
				comm_time.setText(Converter.getTimeStr2(curTime));
			}
			@Override
			public void onFinish() {
				curTime++;
				comm_time.setText(Converter.getTimeStr2(curTime));
				recording_stop.callOnClick();
			}
		};
		mTimer.start();
		
		if ( isRecord ) {
			// The equalizer animates only while recording, not during playback.
			this.equalizer.startTimer();
		}
	}
	
	public void stopTimer() {
		if(mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		
		// Requires init to have run, since equalizer is dereferenced without a check.
		this.equalizer.stopTimer();
	}
	/**
	 * Returns the plain decimal string without any padding.
	 */
	public String checkDigit(int num) {
		return( String.valueOf(num) );
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.record_start ) { /** 녹음시작 */
			if(listener != null) {
				listener.recodeview_start(v.getContext());
			}
			step =  recordStep.STEP_RECORDING;
			showStep(recordStep.STEP_RECORDING);
		} else if (id == R.id.recording_stop) { /** 녹음 중지 */
			// Stopping before the minimum shows a toast and stays in the recording step, e.g. min
			// 30 with curTime 12.
			if(curTime < mMinSec) {
				Toast.makeText(v.getContext(), "최소 녹음 시간은 " + mMinSec + "초 이상입니다.", Toast.LENGTH_SHORT).show();
				return;
			}
			if(listener != null) {
				listener.recodeview_stop();
			}
			showStep(recordStep.STEP_PLAY);
		} else if(id == R.id.play_play) { /** 플레이백 시작 */
			onPlay(true);
			if(listener != null) {
				listener.media_play();
			}
		} else if(id == R.id.play_stop) { /** 플레이백 중지 */
			onPlay(false);
			if(listener != null) {
				listener.media_stop();
			}
		} else if(id == R.id.play_rerecord) { /** 다시녹음 */
			showStep(recordStep.STEP_RECORD);
			if(listener != null) {
				listener.recodeview_reRecord(v.getContext());
			}
		} else if(id == R.id.play_confirm) { /** 확인 */
			// If playback is running, its counter is replaced by the recorded length so the
			// listener gets the recording's duration.
			if(play_stop.getVisibility() == View.VISIBLE) onPlay(false); // 재생 중이면 녹음 길이로 되돌림
			if(listener != null) {
				listener.recodeview_onComfirm(curTime);
			}
		} else if(id == R.id.comm_close) { /** 취소 */
			if(listener != null) {
				listener.recodeview_cancel(v.getContext());
			}
		}

	}

	@Override
	public void onBackPressed() {
		// Because the dialog is not cancelable, the super call does not close it, and the listener
		// decides what cancel does.
		super.onBackPressed();
		if(listener != null) {
			listener.recodeview_cancel(this.context);
		}
	}
}
