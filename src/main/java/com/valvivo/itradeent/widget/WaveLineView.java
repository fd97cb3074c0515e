/*
 * Draws a wave made of quadratic curves across the view, either as a line or filled down to the
 * bottom edge, and can slide it sideways. onSizeChanged must run before the first onDraw, since it
 * creates the path and sets the baseline, wavelength and wave count. setOffsetExt may change the
 * wavelength later. startAnimation drives offset from 0 to one wavelength repeatedly, so each
 * cycle moves the wave by one period.
 */
package com.valvivo.itradeent.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import prinotor.com.admini.ittade.R;

//关键是如何设置Path，设置好了之后只用用onDraw()和计算不同时间点x偏移量的函数就可以实现动画了

public class WaveLineView extends View {
    private Paint paint;
    private ValueAnimator animator;
    private int duration;//动画周期
    private int color;//颜色
    private int waveCount;//波的个数
    private int offset;//水平偏移量
    private int offsetExt;
    private boolean stroke;

    private Canvas canvas;
    private int baseline;
    private int waveLength;
    private Path path;
    private int viewWidth;
    private int viewHeight;
    private String tag = WaveLineView.class.getSimpleName();

    public WaveLineView(Context context) {
        this(context, null, 0);
    }

    public WaveLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaveViewStyle);
        // Absent attributes keep the field defaults: duration 0 and color 0, which is transparent.
        duration = a.getInteger(R.styleable.WaveViewStyle_waveDuration, duration);
        color = a.getColor(R.styleable.WaveViewStyle_waveColor, color);
        stroke = a.getBoolean(R.styleable.WaveViewStyle_waveStroke, stroke);
        a.recycle();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);//抗锯齿
        applyPaint();
    }

    private void applyPaint() {
        if (stroke) {
            paint.setStyle(Paint.Style.STROKE);
        } else {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        paint.setStrokeWidth(8.0F);
        paint.setColor(color);

    }

    //关闭动画
    public void cancelAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    public void startAnimation() {
        //动画会无限重复，所以必须要手动关闭动画
        animator = ValueAnimator.ofInt(0, waveLength);
        animator.setDuration(duration);//动画的周期
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);//无限循环
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset= (int) animation.getAnimatedValue();
                Log.d(tag, "onAnimationUpdate offset: " + offset);
                invalidate();//会回调onDraw
            }
        });
        animator.start();
    }

    public void setOffsetExt(int offsetExt) {
        this.offsetExt = offsetExt;
        // Example: offsetExt 50 gives 800, 60 gives 640. Offsets of 99 or more all give the
        // shortest wavelength, 16. A running animator keeps its old range.
        this.waveLength=Math.max(16, 800-(offsetExt-50)*16);
        // viewWidth is 0 before the first size change, which gives a count of 2 that onSizeChanged
        // later replaces.
        double waveNumber=viewWidth/waveLength;
        waveCount= (int) Math.round(waveNumber+1.5);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        // The start point lies three quarters of a wavelength left of x 0 and does not move with
        // offset.
        path.moveTo(-3 *waveLength / 4 , baseline);
        for (int i = 0; i < waveCount ; i++) {//从负位置开始
            // Each pass draws one wavelength: a half bending toward baseline + 70, lower on
            // screen, then a half bending toward baseline - 70. A quadratic curve reaches half its
            // control distance, so the wave swings 35 px each way.
            path.quadTo(-3 * waveLength / 4 + i * waveLength + offset, baseline + 70,
                    -1 * waveLength / 2 + waveLength * i + offset, baseline);
            path.quadTo(-1 * waveLength / 4 + i * waveLength + offset, baseline - 70,
                    waveLength * i + offset, baseline);
        }
        if (!stroke) {
            // Fill mode closes the shape through the bottom corners, shading the area under the
            // wave.
            path.lineTo(viewWidth, viewHeight);
            path.lineTo(0, viewHeight);
            path.close();//使这些点构成封闭
        }
        canvas.drawPath(path, paint);

        this.canvas = canvas;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path = new Path();
        viewHeight = h;
        viewWidth = w;
        baseline = h / 2;
        // 800 until setOffsetExt sets a wavelength, which a later size change keeps.
        if (waveLength == 0) {
            waveLength = 800;
        }
        // The integer division happens first. Example: width 1080 and wavelength 800 give 1, and
        // round(2.5) gives 3 waves, the last ending at 1600 plus offset, past the right edge.
        double waveNumber=w/waveLength;
        waveCount= (int) Math.round(waveNumber+1.5);

    }
}
