/*
 * Draws a page counter such as 2/5 on a translucent rounded badge instead of dots. The constructor
 * fixes the text size and badge dimensions in pixels. onMeasure reports that fixed size when there
 * is more than one page, and onDraw paints the badge and then the one-based position over the page
 * total.
 */
package com.valvivo.itradeent.adapter.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

public class NumIndicator extends BaseIndicator {
    private int width;
    private int height;
    private int radius;

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(BannerUtils.dp2px(12));
        mPaint.setTextAlign(Paint.Align.CENTER);
        width = (int) BannerUtils.dp2px(47);
        height = (int) BannerUtils.dp2px(20);
        // A radius of half the height gives the badge fully rounded ends.
        radius = (int) BannerUtils.dp2px(10);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rectF = new RectF(0, 0, width, height);
        mPaint.setColor(Color.parseColor("#70000000"));
        canvas.drawRoundRect(rectF, radius, radius, mPaint);
        // The position is zero-based, so index 0 of 3 shows 1/3.
        String pageText = (config.getCurrentPosition() + 1) + "/" + config.getIndicatorSize();
        mPaint.setColor(Color.WHITE);
        // width / 2 is integer division, so a 141 px badge centres its text at 70. The baseline
        // sits 0.7 of the way down, for example 14 of 20 units.
        canvas.drawText(pageText, width / 2, (float) (height * 0.7d), mPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With zero or one page, the measurement made by the superclass is kept unchanged.
        if (config.getIndicatorSize() <= 1) return;
        setMeasuredDimension(width, height);
    }
}
