/*
 * Holds the data for one spotlight highlight: a circle given by its centre and radius, a title
 * resource, a required anchor handle and an optional target handle, plus public offsets, a step
 * value and a visibility flag. Each Handle keeps an icon or icon resource, its enabled, selected
 * and pressed flags, an explicit size and a bounds rectangle. The handle's size getters fall back
 * to the attached drawable's intrinsic size when no positive size was set. Hit tests read the
 * stored bounds, which callers fill in place through getBounds because there is no setter.
 */
package app.spotlight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.annotation.AnyRes;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class Spotlight {
    public int offsetRight, offsetLeft, offsetBottom, offsetTop, step = 4;
    public boolean visible = true;

    public double centerX, centerY;
    public float radius;
    @AnyRes
    public int titleRes;
    @NonNull
    public Handle anchor;
    @Nullable
    public Handle target;

    public Spotlight(double centerX, double centerY, float radius, @AnyRes int titleRes, @NonNull Handle anchor, @Nullable Handle target) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.titleRes = titleRes;
        this.anchor = anchor;
        this.target = target;
    }

    public static class Handle {

        public Drawable icon;
        @AnyRes
        public int iconRes;
        public double scale;
        public boolean enabled = true;
        public boolean selected;
        public boolean pressed = false;
        /**
         * The four slots are left, top, right and bottom, as containsPoint compares x with slots 0
         * and 2 and y with slots 1 and 3; the array is returned directly, so writes to it change
         * the handle.
         */
        private float[] bounds = new float[4];
        private int width, height;
        private Drawable drawable;

        public Handle(int iconRes) {
            this.iconRes = iconRes;
        }

        public Handle(boolean enabled, Drawable icon) {
            this.enabled = enabled;
            this.icon = icon;
        }

        // 2dp converted to pixels, used as extra touch margin
        public float dpToPx(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // The result is rounded to a whole pixel before returning as a float: density 2.75
            // gives 5.5 + 0.5 = 6.0, which truncates to 6.
            return (int) ((2 * displayMetrics.density) + 0.5f);
        }

        public boolean containsPoint(Context context, float x, float y) {
            float dpToPx = dpToPx(context);
            // The bounds are cloned so that widening by the margin leaves the stored rectangle
            // untouched for later tests.
            float[] bounds = getBounds().clone();
            bounds[0] -= dpToPx;
            bounds[1] -= dpToPx;
            bounds[2] += dpToPx;
            bounds[3] += dpToPx;
            // Edges are inclusive: with bounds (10, 20, 50, 60) and a 6 px margin, x = 4 hits and
            // x = 3 misses.
            return x >= bounds[0] && x <= bounds[2] && y >= bounds[1] && y <= bounds[3];
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public Handle setDrawable(Drawable drawable) {
            this.drawable = drawable;
            return this;
        }

        public Handle setWidth(int width) {
            this.width = width;
            return this;
        }

        public Handle setHeight(int height) {
            this.height = height;
            return this;
        }

        public int getHeight() {
            int result = height;
            // Zero or negative counts as unset; with no drawable attached, the stored value comes
            // back as is, which may still be zero or negative.
            if (result <= 0) {
                Drawable drawable = this.drawable;
                if (drawable != null) {
                    result = drawable.getIntrinsicHeight();
                }
            }
            return result;
        }

        public int getWidth() {
            int result = width;
            // Same fallback as getHeight, using the drawable's intrinsic width.
            if (result <= 0) {
                Drawable drawable = this.drawable;
                if (drawable != null) {
                    result = drawable.getIntrinsicWidth();
                }
            }
            return result;
        }

        public float[] getBounds() {
            return bounds;
        }
    }
}
