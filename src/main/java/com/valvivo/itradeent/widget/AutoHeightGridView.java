/*
 * A three-column GridView that measures itself tall enough for all of its rows, so it takes its
 * full content height inside a scrolling parent instead of scrolling on its own.
 */
package com.valvivo.itradeent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 声明：本类作为自定义控件：
 * 特点：
 * 1、可以如GridView一样自动设置全部显示出来，即禁止滚动，要放在ScrollView中，
 * 2、列数固定为3列
 */
public class AutoHeightGridView extends GridView {

    public AutoHeightGridView(Context context) {
        super(context);
    }

    public AutoHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoHeightGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @return  返回3列
     */
    @Override
    public int getNumColumns() {
        // Returns 3 to every caller, whatever column count is set on the view.
        return 3;
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so the size has to fit in the rest;
        // Integer.MAX_VALUE >> 2 fits there and acts as an effectively unlimited AT_MOST bound.
        // The GridView then measures every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
