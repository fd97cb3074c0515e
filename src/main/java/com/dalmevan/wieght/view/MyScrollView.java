/*
 * Caps the ScrollView's height at 350dp by swapping the parent's height spec for an AT_MOST spec
 * of that size, so shorter content wraps and taller content scrolls, whatever height the parent
 * asked for.
 */
package com.dalmevan.wieght.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.util.ScreenUtils2;

/**
 * 高度最多为350dp的ScrollView
 */
public class MyScrollView extends ScrollView {

	public MyScrollView(Context context) {
		this(context, null);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		//重新计算高度的测量模式
		heightMeasureSpec= MeasureSpec.makeMeasureSpec(ScreenUtils2.dpToPx(350.0F), MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
