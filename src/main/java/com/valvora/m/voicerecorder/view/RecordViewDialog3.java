/*
 * Full-screen, non-cancelable dialog that runs a voice recording session through four states:
 * waiting, recording, stopped and playing back. The host sets the min and max seconds with
 * setSetting, and showState repaints every label, icon, progress bar and animation for the current
 * state. onClick routes each button, according to that state, to the record, play, reset, upload
 * or close paths. One CountDownTimer, started by startTimer, counts whole seconds into
 * mCurrentTime and pushes them to the time label and SmoothProgressBar; when it runs out it clicks
 * the play button, which ends recording or playback. The actual recording and playback are left to
 * RecordViewListener callbacks, and below API 31 an incoming call stops whatever is running.
 */
package com.valvora.m.voicerecorder.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.valvora.m.voicerecorder.R;
import com.valvora.m.voicerecorder.utils.CallStateListener;
import com.valvora.m.voicerecorder.utils.CallStateUtil;

import java.util.Objects;

/**
 * 세번째 디자인 사용 Popup Class
 */
public class RecordViewDialog3 extends BaseRecordViewDialog {

    /**
     * Select RECORD Type
     */
    public static enum RECORD_STATE {
        /**
         * Transitions: WAIT goes to RECORDING, RECORDING goes to STOP, and STOP and PLAY toggle on
         * the play button. Cancel from STOP or PLAY passes through WAIT and goes straight into
         * RECORDING.
         */
        STATE_WAIT, STATE_RECORDING, STATE_PLAY, STATE_STOP
    }

    /**
     * Must be an Activity context, because initUI casts it to Activity; it is also handed to the
     * listener's start and cancel callbacks.
     */
    private Context mContext=null;
    private RecordViewListener mListener=null;

    // control button
    /**
     * Popup Close
     */
    private ImageButton mCloseButton=null; // 닫기
    /**
     * Recording
     */
    private ConstraintLayout mPlayButton=null; // 시작
    /**
     * 대기, 녹음중 : 닫기, 녹음완료, 재생중 : 다시하기
     */
    private ImageButton mCancelButton=null;// 취소
    private TextView mCancelButtonText=null; // 닫기, 다시하기
    /**
     * 대기 : 녹음하기, 녹음중 : 정지, 녹음완료, 재생중 : 등록하기
     */
    private ImageButton mConfirmButton=null; // 녹음하기, 정지, 등록하기
    private TextView mConfirmButtonText=null;
    /**
     * Recording 표시, stop 상태에서는 play 수행 상태인지 stop 정지 수행 상태인지 표시
     */
    private ImageView mPlayButtonImage=null; // play, stop 버튼
    private TextView mPlayButtonText=null;

    /**
     * Status, Guide message
     */
    private TextView mStateText=null;
    /**
     * current playtime
     */
    private TextView mTimeText=null;
    /**
     * Min ~ Max time description
     */
    private TextView mDescText=null;
    /**
     * progress bar
     */
    private SmoothProgressBar mProgressBar=null;
    /**
     * Wave Form
     */
    private LottieAnimationView mSoundWaveLottie=null;
    private LottieAnimationView mPumpLottie=null;

    /**
     * Current state; onClick, onBackPressed, closePopup, uploadRecord and the call listener all
     * branch on it, and only showState writes it.
     */
    private RECORD_STATE m_curState = RECORD_STATE.STATE_WAIT;
    private CountDownTimer mTimer=null;
    /**
     * Seconds counted by the running timer. After recording stops it holds the recorded length,
     * which the STOP screen shows, uploadRecord checks against mMinSec and the listener receives
     * on confirm.
     */
    private int mCurrentTime = 0;
    /**
     * Keeps the recorded length while playback reuses mCurrentTime for its own count;
     * onPlay(false) copies it back and zeroes it.
     */
    private int mPlayTime = 0;
    private int mMinSec=0;
    /**
     * Timer length in seconds, set by setSetting; at 0 the CountDownTimer finishes as soon as it
     * starts, which immediately triggers the play-button click.
     */
    private int mMaxSec=0;
    /**
     * Only the value "voice" changes anything: it hides the progress bar in initUI.
     */
    private String mUploadType;

    /**
     * 녹음 중 전화가 오면 진행중이던 녹음을 자동으로 완료하기 위해
     */
    private CallStateUtil mCallStateUtil = null;

    /**
     * Constructor
     * @param context
     * @param theme
     * @param uploadType
     * @param listener
     */
    public RecordViewDialog3(Context context, int theme, String uploadType, RecordViewListener listener) {
        super(context, theme);
        mContext = context;
        mListener = listener;
        mUploadType = uploadType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dialog UI
        initUI();

        // Default State : 녹음 전
        showState(RECORD_STATE.STATE_WAIT);

        // With cancel off, the base Dialog neither dismisses on back nor on an outside touch, so
        // leaving goes through onBackPressed, the buttons and the recodeview_cancel callback.
        setCancelable(false); // Flag off

    }

    /**
     * Dialog UI 초기화, Control Button setting
     */
    private void initUI() {
        // Inflated without a parent, so the root's own layout params are dropped; the window is
        // sized to full screen further down instead.
        final View view = View.inflate(mContext, R.layout.voicerecordview3,null);
        this.setContentView(view);

        // 닫기 버튼
        mCloseButton = view.findViewById(R.id.btn_close);
        mCloseButton.setOnClickListener(this);
        // 녹음 시작, 일시 정지
        mPlayButton = view.findViewById(R.id.btn_play);
        mPlayButton.setOnClickListener(this);
        // 취소
        mCancelButton = view.findViewById(R.id.btn_cancel);
        mCancelButton.setOnClickListener(this);
        mCancelButtonText = view.findViewById(R.id.text_cancel); // 닫기, 다시하기
        mConfirmButton = view.findViewById(R.id.btn_confirm);
        mConfirmButton.setOnClickListener(this);
        mConfirmButtonText = view.findViewById(R.id.text_confirm); // 녹음하기, 정지, 등록하기

        mPlayButtonImage = view.findViewById(R.id.icon_display); // 녹음상태(중지:녹음중, 시작:정지중)
        mPlayButtonText = view.findViewById(R.id.text_display); // 녹음완료일 경우 표시 text
        mStateText = view.findViewById(R.id.text_state); // 상태 정보
        mTimeText = view.findViewById(R.id.text_time); // 시간 정보
        mDescText = view.findViewById(R.id.text_desc); // 설명(최소 ~ 최대 녹음 초 정보)

        mProgressBar = view.findViewById(R.id.progress_bar); // Progress bar

        mPumpLottie = view.findViewById(R.id.lottie_record_display);
        mSoundWaveLottie = view.findViewById(R.id.lottie_record_sound_wave);

        Window window = getWindow();
        // Without a window, the voice check, the screen flags and the sizing below are all
        // skipped.
        if(null == window) {
            return;
        }

        if (Objects.equals(mUploadType, "voice")) {
            mProgressBar.setVisibility(View.GONE);
        }

        // Keeps the screen on during recording and playback, and removes the dimmed backdrop
        // behind the dialog.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        ((Activity)mContext).getWindowManager();

        WindowManager.LayoutParams params = window.getAttributes();

        window.setGravity(Gravity.CENTER);
        // dialog 화면 크기
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * State 처리
     */
    private void showState(RECORD_STATE _state) {
        // The state is stored first so that later clicks dispatch on it. Each case then rewrites
        // every shared widget, so a new case must set all of them or values from the previous
        // state would remain.
        m_curState = _state;
        switch(m_curState) {
            case STATE_WAIT:
                mPlayButtonImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.record3_ico_mic));
                mPlayButtonText.setVisibility(View.GONE);
                mCancelButtonText.setText("닫기");
                mConfirmButtonText.setText("녹음하기");
                mStateText.setText("목소리를 등록하고\n매력을 어필해보세요");
                mStateText.setVisibility(View.VISIBLE);
                mTimeText.setTextColor(ContextCompat.getColor(mContext, R.color.record3_text_time_default));
                // WAIT shows mPlayTime rather than mCurrentTime; onPlay(false) resets mPlayTime to
                // 0.
                mTimeText.setText(convertToMSTime(mPlayTime));
                // With mMinSec 5 and mMaxSec 90, this reads "5초이상 1분30초까지 녹음 가능".
                mDescText.setText(String.format("%s이상 %s까지 녹음 가능",convertSecondToStringTime(mMinSec),convertSecondToStringTime(mMaxSec)));
                // Ignored while the progress animator is running; stopTimer does the actual reset
                // in that case.
                mProgressBar.smoothProgress(0);
                // lottie
                stopPumpLottie();
                if(mSoundWaveLottie.isAnimating()) {
                    mSoundWaveLottie.cancelAnimation();
                }
                mSoundWaveLottie.setVisibility(View.GONE);
                break;
            case STATE_RECORDING:
                mPlayButtonImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.record3_ico_stop));
                mPlayButtonText.setVisibility(View.GONE);
                mCancelButtonText.setText("닫기");
                mConfirmButtonText.setText("정지");
                mStateText.setVisibility(View.INVISIBLE);
                mTimeText.setTextColor(ContextCompat.getColor(mContext, R.color.record3_text_time_default));
                mTimeText.setText(convertToMSTime(mCurrentTime));
                mDescText.setText(String.format("%s이상 %s까지 녹음 가능",convertSecondToStringTime(mMinSec),convertSecondToStringTime(mMaxSec)));
                // Progress units are seconds times 1000, so the animator started by startTimer
                // advances one unit per millisecond up to this max.
                mProgressBar.smoothMax(mMaxSec);
                mProgressBar.smoothProgress(0);
                // lottie
                startPumpLottie();
                mSoundWaveLottie.setVisibility(View.VISIBLE);
                if (!mSoundWaveLottie.isAnimating()) {
                    mSoundWaveLottie.playAnimation();
                }
                break;
            case STATE_STOP:
                mPlayButtonImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.record3_ico_play));
                mPlayButtonText.setVisibility(View.VISIBLE);
                mCancelButtonText.setText("다시하기");
                mConfirmButtonText.setText("등록하기");
                mStateText.setText("녹음이 완료되었습니다!\n멋진 목소리를 등록하시겠습니까?");
                mStateText.setVisibility(View.VISIBLE);
                mTimeText.setTextColor(ContextCompat.getColor(mContext, R.color.record3_text_time_play));
                mTimeText.setText(convertToMSTime(mCurrentTime));
                mDescText.setText(String.format("%s이상 %s까지 녹음 가능",convertSecondToStringTime(mMinSec),convertSecondToStringTime(mMaxSec)));
                mProgressBar.smoothProgress(0);
                // lottie
                stopPumpLottie();
                if(mSoundWaveLottie.isAnimating()) {
                    mSoundWaveLottie.cancelAnimation();
                }
                mSoundWaveLottie.setVisibility(View.GONE);
                break;
            case STATE_PLAY:
                mPlayButtonImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.record3_ico_stop));
                mPlayButtonText.setVisibility(View.GONE);
                mCancelButtonText.setText("다시하기");
                mConfirmButtonText.setText("등록하기");
                mStateText.setVisibility(View.INVISIBLE);
                mTimeText.setTextColor(ContextCompat.getColor(mContext, R.color.record3_text_time_default));
                mTimeText.setText(convertToMSTime(mCurrentTime));
                mDescText.setText(String.format("%s이상 %s까지 녹음 가능",convertSecondToStringTime(mMinSec),convertSecondToStringTime(mMaxSec)));
                // During playback the bar's full length is the recorded length, not mMaxSec, so
                // the bar fills over the clip's duration.
                mProgressBar.smoothMax(mCurrentTime);
                mProgressBar.smoothProgress(0);
                // lottie
                startPumpLottie();
                mSoundWaveLottie.setVisibility(View.VISIBLE);
                if (!mSoundWaveLottie.isAnimating()) {
                    mSoundWaveLottie.playAnimation();
                }
                break;
        } // end of switch
    }

    private void startPumpLottie() {
        if (mPumpLottie == null) {
            return;
        }
        if (!mPumpLottie.isAnimating()) {
            mPumpLottie.playAnimation();
        }
    }

    private void stopPumpLottie() {
        if (mPumpLottie == null) {
            return;
        }
        // Rewinds to frame 1 before pausing, so the idle states always show the same still frame.
        mPumpLottie.setFrame(1);
        if (mPumpLottie.isAnimating()) {
            mPumpLottie.pauseAnimation();
        }
    }

    @Override
    public void setSetting(int minSecond, int maxSecond, String title, String description) {
        // Only the two limits are kept; title and description are not used here. Call this before
        // show, because onCreate's WAIT screen prints the limits and startTimer reads mMaxSec.
        mMinSec = minSecond;
        mMaxSec = maxSecond;
    }

    @Override
    public void onPlay(boolean isStart) {
        // Start: save the recorded length in mPlayTime, because startTimer reuses mCurrentTime to
        // count playback seconds from 0.
        if(true == isStart) {
            mPlayTime = mCurrentTime;
            startTimer();
        }
        else {
            // Stop: restore the recorded length. For example, a 12-second clip stopped at 7
            // seconds shows 00 : 12 again in STATE_STOP.
            mCurrentTime = mPlayTime;
            mPlayTime = 0;
            stopTimer();
            showState(RECORD_STATE.STATE_STOP);
        }
    }

    @Override
    public void setVolume(int volume) {

    }

    @Override
    public void onClick(View v) {
        // The same button means different things in different states; any combination not matched
        // below does nothing.
        int id = v.getId();
        switch(m_curState) {
            case STATE_WAIT: {
                if(R.id.btn_play == id || R.id.btn_confirm == id) {
                    startRecord();
                }
                else if(R.id.btn_close == id || R.id.btn_cancel == id) {
                    closePopup();
                }
            }
            break;
            case STATE_RECORDING: {
                if(R.id.btn_play == id || R.id.btn_confirm == id) {
                    stopRecord();
                }
                else if(R.id.btn_close == id || R.id.btn_cancel == id ) {
                    closeRecordPopup("녹음 중이던 목소리가 있습니다.\n 그래도 취소할까요?");
                }
            }
            break;
            case STATE_STOP: {
                if(R.id.btn_play == id) {
                    startPlay();
                }
                else if(R.id.btn_confirm == id ) {
                    uploadRecord();
                } else if(R.id.btn_cancel == id) {
                    // Cancel in STOP means record again: reset to WAIT, then immediately start a
                    // new recording that overwrites mCurrentTime.
                    resetRecord();
                    startRecord();
                }else if(R.id.btn_close == id) {
                    closeRecordPopup("녹음한 목소리가 등록되지 않았습니다.\n 정말 취소하시겠습니까?");
                }
            }
            break;
            case STATE_PLAY: {
                if(R.id.btn_play == id) {
                    stopPlay();
                }
                else if(R.id.btn_confirm == id ) {
                    // Playback is stopped first, so mCurrentTime holds the recorded length again
                    // before uploadRecord checks it.
                    stopPlay();
                    uploadRecord();
                } else if(R.id.btn_cancel == id) {
                    stopPlay();
                    resetRecord();
                    startRecord();
                }else if(R.id.btn_close == id) {
                    closeRecordPopup("녹음한 목소리가 등록되지 않았습니다.\n 정말 취소하시겠습니까?");
                }
            }
            break;
        } // end of swich
    }

    /**
     * RECORDING is shown before the timer starts, so the progress max and the zero progress are
     * already set when the animator starts from getProgress().
     */
    private void startRecord() {
        showState(RECORD_STATE.STATE_RECORDING);
        startTimer();
        // callback
        if(null != mListener) {
            mListener.recodeview_start(mContext);
        }
    }

    private void closePopup() {
        // Ends an active recording or playback, including its listener stop callback, before the
        // cancel is reported.
        if(RECORD_STATE.STATE_RECORDING == m_curState) {
            stopRecord();
        }
        if(RECORD_STATE.STATE_PLAY == m_curState) {
            stopPlay();
        }
        // callback cancel
        if(null != mListener) {
            mListener.recodeview_cancel(mContext);
        }
    }

    private void stopRecord() {
        // The state change comes first, and its smoothProgress(0) is skipped while the bar
        // animates; stopTimer then cancels the animator and empties the bar.
        showState(RECORD_STATE.STATE_STOP);
        // OFF
        stopTimer();
        // callback stop
        if(null != mListener) {
            mListener.recodeview_stop();
        }
    }

    private void closeRecordPopup(String message) {
        // Confirm runs closePopup, which stops any active recording or playback. Cancel leaves
        // everything as it was, and the timer keeps running while the alert is open.
        CustomAlertDialog alert = new CustomAlertDialog(mContext, R.style.Dialog, new CustomAlertListener() {
            @Override
            public void onClickConfirm() {
                closePopup();
            }
            @Override
            public void onClickCancel() { }
        });
        alert.setIsOverMinSecond(false,mMinSec,message);
        alert.show();
    }

    private void startPlay() {
        // showState sets the bar's max to the recorded length; onPlay(true) then saves that length
        // and restarts the timer from 0.
        showState(RECORD_STATE.STATE_PLAY);
        onPlay(true);
        if(null != mListener) {
            mListener.media_play();
        }
    }

    private void stopPlay() {
        // Same as the stop in RecordViewDialog2: onPlay(false) restores the recorded length and
        // shows STATE_STOP, then the listener stops the player.
        onPlay(false);
        if(null != mListener) {
            mListener.media_stop();
        }
    }

    private void resetRecord() {
        if(RECORD_STATE.STATE_PLAY == m_curState) {
            // Stops playback, so its timer and the listener's player end before the screen returns
            // to WAIT.
            stopPlay();
        }
        showState(RECORD_STATE.STATE_WAIT);
    }

    private void uploadRecord() {
        // Too short: for example, 3 seconds against mMinSec 5 shows a warning, and confirming it
        // returns to WAIT without calling the listener.
        if (mCurrentTime < mMinSec) {
            CustomAlertDialog alert = new CustomAlertDialog(mContext, R.style.Dialog, new CustomAlertListener() {
                @Override
                public void onClickConfirm() {
                    showState(RECORD_STATE.STATE_WAIT);
                }
                @Override
                public void onClickCancel() { }
            });
            alert.setIsOverMinSecond(true,mMinSec,"");
            alert.show();
            return;
        }

        if(RECORD_STATE.STATE_PLAY == m_curState) {
            stopPlay();
        }
        if(null != mListener) {
            // Reports the recorded length in whole seconds, as counted by the timer.
            mListener.recodeview_onComfirm(mCurrentTime);
        }
    }

    @Override
    public void onBackPressed() {
        // Because the dialog is not cancelable, the base call does not dismiss it; the switch
        // below decides what back means in each state.
        super.onBackPressed();

        switch(m_curState) {
            case STATE_WAIT: {
                if(null != mListener) {
                    mListener.recodeview_cancel(mContext);
                }
            }
            break;
            case STATE_RECORDING: {
                closeRecordPopup("녹음 중이던 목소리가 있습니다.\n 그래도 취소할까요?");
            }
            break;
            case STATE_STOP:
            case STATE_PLAY: {
                closeRecordPopup("녹음한 목소리가 등록되지 않았습니다.\n 정말 취소하시겠습니까?");
            }
            break;
        } // end of swich
    }

    //-----------------------------------------------------------------------------------
    // Progress Bar + Timer
    //-----------------------------------------------------------------------------------
    private static int TIME_1MIN = 60; // 1분
    /**
     * Both conversions drop whole hours through the modulo, so 3700 seconds renders as 1 minute 40
     * seconds.
     */
    private static int TIME_1HOUR = 60 * 60; // 1시간

    public void startTimer() {
        // Cancels any earlier timer, so two timers never count into mCurrentTime at the same time.
        stopTimer();

        // Starts at -1 because CountDownTimer fires its first onTick right after start, which
        // brings the count to 0 at the moment timing begins.
        mCurrentTime = -1;
        if (mProgressBar != null) {
            // Hands the bar to a ValueAnimator so it moves continuously; the smoothProgress calls
            // from onTick are ignored until stopTimer.
            mProgressBar.setAnimatorStatus(true);
        }
        Log.d("mic","time1 : "+System.currentTimeMillis());

        // Runs for mMaxSec seconds. Each tick, at an interval just under one second, adds one to
        // mCurrentTime.
        mTimer = new CountDownTimer(mMaxSec * 1000,990) {
            @Override
            public void onTick(long millisUntilFinished) {
                ++mCurrentTime;
                mTimeText.setText(convertToMSTime(mCurrentTime));
                mProgressBar.smoothProgress(mCurrentTime);
            }

            @Override
            public void onFinish() {
                mTimeText.setText(convertToMSTime(mCurrentTime));
                mProgressBar.smoothProgress(mCurrentTime);
                // Simulates a play-button click, which onClick turns into stopRecord while
                // recording and stopPlay while playing, so reaching the limit ends either one.
                mPlayButton.callOnClick();
            }
        };

        mTimer.start();
    }

    public void stopTimer() {
        // Stops the animator first, so the following smoothProgress(0) is not ignored and the bar
        // returns to empty.
        if (mProgressBar != null) {
            mProgressBar.setAnimatorStatus(false);
            mProgressBar.smoothProgress(0);
        }

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Examples: 90 gives "1분30초", 60 gives "1분", and 0 falls through to "0초".
     */
    private String convertSecondToStringTime(int second){
        StringBuilder timeBuilder = new StringBuilder("");

        int min = (second % TIME_1HOUR) / TIME_1MIN; // 1분
        int sec = (second % TIME_1HOUR) % TIME_1MIN;
        if (min > 0) {
            timeBuilder.append(min + "분");
        }
        if (sec > 0) {
            timeBuilder.append(sec + "초");
        }
        if (timeBuilder.length() == 0) {
            timeBuilder.append("0초");
        }
        return timeBuilder.toString();
    }

    /**
     * Zero-padded minutes and seconds: 75 gives "01 : 15".
     */
    private String convertToMSTime(int mCurrentTime) {
        int min = (mCurrentTime % TIME_1HOUR) / TIME_1MIN; // 1분
        int sec = (mCurrentTime % TIME_1HOUR) % TIME_1MIN;

        return  String.format("%02d : %02d",min,sec);
    }

    //-----------------------------------------------------------------------------------
    // lifecycles
    //-----------------------------------------------------------------------------------
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Finds the animation view again after onDetachedFromWindow cleared it, so a reattached
        // dialog can still animate.
        if (mPumpLottie == null) {
            mPumpLottie = findViewById(R.id.lottie_record_display);
        }
        // Call monitoring is set up only below API 31 (S); detach checks the same condition before
        // releasing it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // 전화감지 시작.
            mCallStateUtil = new CallStateUtil(mContext, callStateListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Uses the view set on attach, then clears it; the next attach looks it up again.
        mPumpLottie.cancelAnimation();
        mPumpLottie=null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // 전화감지 해제.
            mCallStateUtil.unregisterCallStateMonitor();
            mCallStateUtil = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * 녹음 중 전화가 오면 진행중이던 녹음을 자동으로 완료
     */
    private CallStateListener callStateListener = new CallStateListener() {
        @Override
        public void onCallStart() {
            // Stops whatever is running through the same paths as the buttons, so the listener
            // gets its stop callback and the screen moves to STATE_STOP; in WAIT or STOP nothing
            // happens.
            switch(m_curState) {
                case STATE_RECORDING: // 녹음중
                    stopRecord();
                    break;
                case STATE_PLAY: // 재생중
                    stopPlay();
                    break;
            } // end of swich
        }

        @Override
        public void onCallEnd() {

        }
    };
}
