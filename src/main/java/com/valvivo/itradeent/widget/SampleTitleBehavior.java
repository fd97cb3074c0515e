/*
 * A CoordinatorLayout behavior that watches a NestedScrollView and sets the child's title alpha
 * and toolbar background alpha. It fades both in as the scroll view's top rises toward the child's
 * bottom edge.
 */
package com.valvivo.itradeent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import prinotor.com.admini.ittade.R;

/**
 * 根据NestedScrollView的位置改变标题和Toolbar背景的透明度
 */
public class SampleTitleBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * This is set once, from the first change where it is still not positive. It holds the initial
     * gap between the scroll view's top and the child's bottom, and the fade runs over that gap.
     */
    private float scrollRange;  //滚动高度
    private float collapsedHeight; //缩放高度

    public SampleTitleBehavior() {
    }

    public SampleTitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //Called to determine which views this Behavior depends on.
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof NestedScrollView; //返回真表示依赖于NestedScrollView，假表示不依赖NestedScrollView
    }

    // Respond to changes in the state of a dependent view.
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Example: a child 56 px tall and a first dependency y of 256 give scrollRange = 200. At y
        // = 156 the scroll is 100 and the ratio is 0.5, so the title alpha is 0.5 and the toolbar
        // alpha is 127. At y ≤ 56 the ratio is 1. When scrollRange is not positive, the ratio is
        // 1.
        if (scrollRange <= 0 && child.getHeight() > collapsedHeight)
            scrollRange = dependency.getY() - child.getHeight();
        // 透明度为 1 - (当前下降距离/总共高度)
        float dependencyScroll = dependency.getY() - child.getHeight();//toolbar即使重合也会有toolbar的高度因此会减去高度
        dependencyScroll = dependencyScroll < 0 ? 0 : dependencyScroll;

        float ratio = scrollRange > 0 ? 1.0f - dependencyScroll / scrollRange : 1;
        TextView textView = child.findViewById(R.id.title);
        Toolbar toolbar = child.findViewById(prinotor.com.admini.ittade.R.id.toolbar);
        textView.setAlpha(ratio);
        // mutate() gives this background its own drawable state, so other views that share the
        // drawable do not change alpha with it.
        toolbar.getBackground().mutate().setAlpha(Float.valueOf(255 * ratio).intValue());
        return true;
    }

}
