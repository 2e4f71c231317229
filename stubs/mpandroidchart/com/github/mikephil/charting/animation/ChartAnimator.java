// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
// Written from this project's callers: data, axis and highlight logic are real; drawing is plain.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

/** Drives the X/Y phases (0..1) that renderers multiply into what they draw. */
public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener mListener;
    protected float mPhaseY = 1f;
    protected float mPhaseX = 1f;

    public ChartAnimator() {
        mListener = null;
    }

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    private ValueAnimator animator(int duration, Easing.EasingFunction easing, String phase) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(duration);
        if (easing != null) a.setInterpolator(easing);
        a.addUpdateListener(animation -> {
            float v = (float) animation.getAnimatedValue();
            if ("x".equals(phase)) mPhaseX = v; else mPhaseY = v;
        });
        if (mListener != null) a.addUpdateListener(mListener);
        return a;
    }

    public void animateX(int durationMillis) { animateX(durationMillis, Easing.Linear); }
    public void animateX(int durationMillis, Easing.EasingFunction easing) { mPhaseX = 0f; animator(durationMillis, easing, "x").start(); }
    public void animateY(int durationMillis) { animateY(durationMillis, Easing.Linear); }
    public void animateY(int durationMillis, Easing.EasingFunction easing) { mPhaseY = 0f; animator(durationMillis, easing, "y").start(); }
    /**
     * Here each of the two animators gets the listener, so it fires for both during animateXY; the
     * library attaches it only to the animator with the longer duration.
     */
    public void animateXY(int durationMillisX, int durationMillisY) { animateX(durationMillisX); animateY(durationMillisY); }

    public float getPhaseY() { return mPhaseY; }
    public void setPhaseY(float phase) { mPhaseY = Math.max(0f, Math.min(1f, phase)); }
    public float getPhaseX() { return mPhaseX; }
    public void setPhaseX(float phase) { mPhaseX = Math.max(0f, Math.min(1f, phase)); }
}
