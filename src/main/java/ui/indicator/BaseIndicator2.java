/*
 * Base for animated drawables. Subclasses supply drawIndicator and a list of ValueAnimators; this
 * class owns the Paint, the bounds and the animator lifecycle. start() builds the animators once,
 * attaches any listener registered for that exact animator through setUpdateListener, and starts
 * them. stop() ends the started ones after removing their listeners. draw passes a white, filled,
 * anti-aliased paint to drawIndicator, and subclasses read their geometry through the bounds
 * getters.
 */
package ui.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class BaseIndicator2 extends Drawable implements Animatable {
    /**
     * Built lazily by ensureAnimators. It stays null until start() runs, or for good if
     * createAnimators returns null.
     */
    private ArrayList<ValueAnimator> animators;

    /**
     * Shared placeholder, so the bounds getters return zeros before any bounds are set instead of
     * failing. It is never mutated, because setBoundsValues replaces the reference.
     */
    private static final Rect EMPTY_BOUNDS = new Rect();
    /**
     * Register listeners before start(), since startAnimators is the only place they are attached
     * to their animators.
     */
    private HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap<>();
    /**
     * Stored and returned by getAlpha; this class does not apply it to the paint.
     */
    private int alpha = 255;
    public Rect bounds = EMPTY_BOUNDS;
    /**
     * Kept separate from a null check so createAnimators runs at most once, even when it returned
     * null.
     */
    private boolean animatorsCreated;
    private Paint paint;

    public BaseIndicator2() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

    }

    /**
     * Keyed by the animator instance, so valueAnimator must be one of the objects createAnimators
     * returns.
     */
    public void setUpdateListener(ValueAnimator valueAnimator, ValueAnimator.AnimatorUpdateListener listener) {
        this.updateListeners.put(valueAnimator, listener);
    }

    private void ensureAnimators() {
        if (!animatorsCreated) {
            animators = createAnimators();
            animatorsCreated = true;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        drawIndicator(canvas, paint);
    }

    public abstract void drawIndicator(Canvas canvas, Paint paint);
    public abstract ArrayList<ValueAnimator> createAnimators();

    public int getCenterX() {
        return this.bounds.centerX();
    }

    public int getCenterY() {
        return this.bounds.centerY();
    }

    @Override
    public int getOpacity() {
        return  -1;
    }

    @Override
    public int getAlpha() {
        return this.alpha;
    }

    public float getExactCenterX() {
        return this.bounds.exactCenterX();
    }

    @Override
    public boolean isRunning() {
        // Only the first animator is checked, and an empty list reports false. animators is set
        // only inside start(), so before that, or when it is null, this reports false.
        if (this.animators == null) {
            return false;
        }
        Iterator iterator = this.animators.iterator();
        return iterator.hasNext() ? ((ValueAnimator)iterator.next()).isRunning() : false;
    }

    public float getExactCenterY() {
        return this.bounds.exactCenterY();
    }

    public int getColor() {
        return this.paint.getColor();
    }

    public Rect currentBounds() {
        return this.bounds;
    }

    public int getHeight() {
        return this.bounds.height();
    }

    public int getWidth() {
        return this.bounds.width();
    }

    /**
     * Runs on every setBounds, keeping this.bounds in step with the drawable's real bounds.
     */
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.updateBounds(bounds);
    }

    public void setColorFilter(ColorFilter colorFilter) {
    }

    public void invalidate() {
        this.invalidateSelf();
    }

    public void setColor(int color) {
        this.paint.setColor(color);
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /**
     * Steps in order: build the animators once, give up if there are none, and skip a second start
     * so animators are not restarted and listeners are not added twice.
     */
    public void start() {
        this.ensureAnimators();
        if (this.animators == null) {
            return;
        }
        // Only the first animator's started state is checked; an empty list reports false and
        // falls through to starting nothing.
        if (this.hasStartedAnimator()) {
            return;
        }
        this.startAnimators();
        // Requests a redraw so the first animated frame is drawn without waiting for another
        // invalidation.
        this.invalidateSelf();
    }

    public void stop() {
        this.stopAnimators();
    }

    public void updateBounds(Rect bounds) {
        this.setBoundsValues(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public void setBoundsValues(int left, int top, int right, int bottom) {
        // A new Rect each time, so later changes to the caller's rectangle do not move the
        // indicator.
        this.bounds = new Rect(left, top, right, bottom);
    }

    private boolean hasStartedAnimator() {
        Iterator iterator = this.animators.iterator();
        return iterator.hasNext() ? ((ValueAnimator)iterator.next()).isStarted() : false;
    }

    private void startAnimators() {
        for(int i = 0; i < this.animators.size(); ++i) {
            ValueAnimator animator = (ValueAnimator)this.animators.get(i);
            // Attached just before start, so the listener receives the first animated frame.
            ValueAnimator.AnimatorUpdateListener listener = (ValueAnimator.AnimatorUpdateListener)this.updateListeners.get(animator);
            if (listener != null) {
                animator.addUpdateListener(listener);
            }

            animator.start();
        }

    }

    private void stopAnimators() {
        // Null before the first start(), in which case stop does nothing.
        ArrayList animators1 = this.animators;
        if (animators1 != null) {
            Iterator iterator = this.animators.iterator();

            while(true) {
                ValueAnimator animator;
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    animator = (ValueAnimator)iterator.next();
                } while(animator == null);

                if (animator.isStarted()) {
                    // Listeners are removed before end(), so the jump to the final value is not
                    // reported to them.
                    animator.removeAllUpdateListeners();
                    animator.end();
                }
            }
        }
    }
}
