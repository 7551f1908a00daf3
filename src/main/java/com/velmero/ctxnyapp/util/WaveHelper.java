/*
 * Builds one animator set for a WaveView when constructed, and starts or stops it on request. All
 * three animations write the view's ratio properties through ObjectAnimator, so the view must
 * expose setters with those names.
 */
package com.velmero.ctxnyapp.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.gelitenight.waveview.library.WaveView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the WaveView: the wave shifts endlessly, the water rises once to half height and the
 * amplitude swells and falls back.
 */
public class WaveHelper {
    private WaveView mWaveView;
    /**
     * Built once in the constructor, so start can run the same set again after cancel.
     */
    private AnimatorSet mAnimatorSet;

    public WaveHelper(WaveView waveView) {
        mWaveView = waveView;
        initAnimation();
    }

    public void start() {
        mWaveView.setShowWave(true);
        if (mAnimatorSet != null) {
            mAnimatorSet.start();
        }
    }

    /**
     * end() jumps each animation to its end value rather than freezing it mid-way.
     */
    public void cancel() {
        if (mAnimatorSet != null) {
            mAnimatorSet.end();
        }
    }

    private void initAnimation() {
        List<Animator> animators = new ArrayList<>();

        // Shifts the wave from 0 to 1 once per second at constant speed, forever.
        ObjectAnimator waveShift = ObjectAnimator.ofFloat(mWaveView, "waveShiftRatio", 0f, 1f);
        waveShift.setRepeatCount(ValueAnimator.INFINITE);
        waveShift.setDuration(1000);
        waveShift.setInterpolator(new LinearInterpolator());
        animators.add(waveShift);

        // Plays only once: over ten seconds the level rises from empty to half, slowing as it
        // goes.
        ObjectAnimator waterLevel = ObjectAnimator.ofFloat(mWaveView, "waterLevelRatio", 0f, 0.5f);
        waterLevel.setDuration(10000);
        waterLevel.setInterpolator(new DecelerateInterpolator());
        animators.add(waterLevel);

        ObjectAnimator amplitude = ObjectAnimator.ofFloat(mWaveView, "amplitudeRatio", 0.0001f, 0.05f);
        amplitude.setRepeatCount(ValueAnimator.INFINITE);
        // With REVERSE, each five-second run alternates direction, so a full swell and fall takes
        // ten seconds.
        amplitude.setRepeatMode(ValueAnimator.REVERSE);
        amplitude.setDuration(5000);
        amplitude.setInterpolator(new LinearInterpolator());
        animators.add(amplitude);

        mAnimatorSet = new AnimatorSet();
        // All three animations start at the same moment when start is called.
        mAnimatorSet.playTogether(animators);
    }
}
