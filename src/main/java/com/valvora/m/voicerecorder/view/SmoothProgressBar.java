/*
 * ProgressBar that takes values in seconds, stores them multiplied by 1000, and can animate
 * linearly toward its max in real time. setAnimatorStatus(true) starts a ValueAnimator from the
 * current progress to the max, with a duration equal to the remaining units, so each unit takes
 * one millisecond. While that flag is set, smoothProgress calls are ignored.
 * setAnimatorStatus(false) cancels the animator without touching progress, and a finished animator
 * clears the flag and itself.
 */
package com.valvora.m.voicerecorder.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

public class SmoothProgressBar extends ProgressBar {
    private static final String TAG = SmoothProgressBar.class.getSimpleName();

    public SmoothProgressBar(Context context) {
        super(context);
    }

    public SmoothProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(11)
    public SmoothProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public SmoothProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private ValueAnimator mProgressAnimator = null;
    /**
     * True while an animation owns the progress; smoothProgress checks it, and the end listener
     * resets it.
     */
    private Boolean isStartAnimator = false;

    /**
     * Animator 진행 값으로 Progress 갱신
     */
    private final ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            setProgress(((Integer)animator.getAnimatedValue()).intValue());
        }
    };

    /**
     * Animator 종료시 상태 초기화
     */
    private final Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) { }

        @Override
        public void onAnimationEnd(Animator animation) {
            isStartAnimator = false;
            mProgressAnimator=null;
        }

        @Override
        public void onAnimationCancel(Animator animation) { }

        @Override
        public void onAnimationRepeat(Animator animation) { }
    };

    void smoothMax(int max) {
        // Seconds to milliseconds, so a 30-second max becomes 30000.
        setMax(max*1000);
    }

    void smoothProgress(int progress) {
        //애니메이션 중 일때 안할거야~
        if (!isStartAnimator) {
            // For example, 12 seconds sets progress to 12000.
            setProgress(progress*1000);
        }
    }

    void setAnimatorStatus(Boolean isStartAnimator) {
        this.isStartAnimator = isStartAnimator;

        // Listeners are removed before cancel, so the cancelled animator's onAnimationEnd cannot
        // reset the isStartAnimator value that was just set.
        if (mProgressAnimator != null) {
            mProgressAnimator.removeAllUpdateListeners();
            mProgressAnimator.removeAllListeners();
            mProgressAnimator.cancel();
            mProgressAnimator = null;
        }

        if (isStartAnimator) {
            startAnimator(getProgress());
        }
    }

    /**
     * Progress Animation
     *
     * ex) Progress3.0sec -> end 9.0sec => 6sec 진행
     * @param currentValue 3sec
     */
    private void startAnimator(int currentValue) {
        // Example: progress 3000 with max 9000 animates from 3000 to 9000 over 6000 ms. At or past
        // the max no animator starts, but isStartAnimator stays set.
        long interval = (long) (getMax() - currentValue);
        if (interval > 0) {
            mProgressAnimator = ValueAnimator.ofInt(currentValue, getMax());
            mProgressAnimator.setDuration(interval);
            mProgressAnimator.setInterpolator(new LinearInterpolator());
            mProgressAnimator.addUpdateListener(updateListener);
            mProgressAnimator.addListener(animatorListener);
            mProgressAnimator.start();
        }
    }
}
