/*
 * Keeps one level, mVolume, written by setVolume and read by a repeating tick on the main looper.
 * initUi or initUi2 takes the bars from a container's children. startTimer and stopTimer control
 * the tick, and clearImage resets the level and redraws at once.
 */
package com.valvora.m.voicerecorder.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.valvora.m.voicerecorder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Level meter of the first two recorder designs. The bars are the children of one container in
 * the dialog's layout (eq_bar_layout in voicerecordview, top_eq_layout in voicerecordview2).
 * setVolume takes the input level 0 to 100; while the timer runs, the bars are redrawn every
 * 100 ms, lighting the share of bars that matches the level.
 */
public class VoiceEqualizer {
    private static final int TICK_MS = 100;
    private static final float ALPHA_OFF = 0.2f;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<View> mBars = new ArrayList<>();
    private int mVolume = 0;

    /**
     * Redraws and then reschedules itself, so it runs until stopTimer removes it.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            drawLevel();
            mHandler.postDelayed(this, TICK_MS);
        }
    };

    /** Takes the bars of the first design (voicerecordview). */
    public void initUi(View root) {
        setBars(root.findViewById(R.id.eq_bar_layout));
    }

    /** Takes the bars of the second design (voicerecordview2). */
    public void initUi2(View root) {
        setBars(root.findViewById(R.id.top_eq_layout));
    }

    private void setBars(View container) {
        // The list is cleared first, so calling initUi twice doesn't duplicate bars. A missing
        // container, or one that isn't a ViewGroup, leaves no bars, and drawing then does nothing.
        mBars.clear();
        if (container instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) container;
            for (int i = 0; i < group.getChildCount(); i++) {
                mBars.add(group.getChildAt(i));
            }
        }
        clearImage();
    }

    /** @param volume input level, 0 (silence) to 100 (loudest) */
    public void setVolume(int volume) {
        // Out-of-range input is clamped: 130 becomes 100 and -5 becomes 0.
        mVolume = Math.max(0, Math.min(100, volume));
    }

    public void startTimer() {
        // Stopping first keeps repeated startTimer calls from running two tick chains.
        stopTimer();
        mHandler.post(mTick);
    }

    public void stopTimer() {
        mHandler.removeCallbacks(mTick);
    }

    /** Turns every bar off and forgets the last level. */
    public void clearImage() {
        mVolume = 0;
        drawLevel();
    }

    private void drawLevel() {
        // With 10 bars and level 35, 350 / 100f = 3.5, which rounds to 4 lit bars; level 0 lights
        // none.
        int lit = Math.round(mVolume * mBars.size() / 100f);
        for (int i = 0; i < mBars.size(); i++) {
            // Unlit bars are dimmed rather than hidden, and alpha doesn't change layout, so the
            // bars never shift.
            mBars.get(i).setAlpha(i < lit ? 1f : ALPHA_OFF);
        }
    }
}
