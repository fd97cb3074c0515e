// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not served on Maven Central):
// runs the X/Y phase animations of a chart and redraws it on every frame.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;
import android.view.View;

public class ChartAnimator {
    private final View view;
    private float phaseX = 1f;
    private float phaseY = 1f;

    public ChartAnimator(View view) {
        this.view = view;
    }

    public float getPhaseX() {
        return phaseX;
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void animateX(int durationMillis, final Easing.EasingOption easing) {
        phaseX = 0f;
        start(durationMillis, easing, true);
    }

    public void animateY(int durationMillis, final Easing.EasingOption easing) {
        phaseY = 0f;
        start(durationMillis, easing, false);
    }

    private void start(int durationMillis, final Easing.EasingOption easing, final boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // A negative duration becomes zero in this stub, whereas MPAndroidChart passes it straight
        // to ValueAnimator.setDuration, which throws IllegalArgumentException.
        animator.setDuration(Math.max(0, durationMillis));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float p = Easing.getInterpolation(easing, animation.getAnimatedFraction());
                if (x) phaseX = p; else phaseY = p;
                view.invalidate();
            }
        });
        animator.start();
    }
}
