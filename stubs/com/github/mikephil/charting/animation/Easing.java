// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not served on Maven Central):
// easing curves used by the chart animations.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        Linear, EaseInQuad, EaseOutQuad, EaseInOutQuad, EaseInCubic, EaseOutCubic, EaseInOutCubic
    }

    /** Maps the elapsed fraction (0..1) of an animation to its progress (0..1). */
    public static float getInterpolation(EasingOption option, float t) {
        if (t <= 0f) return 0f;
        if (t >= 1f) return 1f;
        if (option == null) return t;
        switch (option) {
            case EaseInQuad:
                return t * t;
            case EaseOutQuad:
                return -t * (t - 2f);
            case EaseInOutQuad: {
                float p = t * 2f;
                if (p < 1f) return 0.5f * p * p;
                p -= 1f;
                return -0.5f * (p * (p - 2f) - 1f);
            }
            case EaseInCubic:
                return t * t * t;
            case EaseOutCubic: {
                float p = t - 1f;
                return p * p * p + 1f;
            }
            case EaseInOutCubic: {
                float p = t * 2f;
                if (p < 1f) return 0.5f * p * p * p;
                p -= 2f;
                return 0.5f * (p * p * p + 2f);
            }
            default:
                return t;
        }
    }
}
