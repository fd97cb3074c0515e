/*
 * Fades a title and toolbar background in as a sibling NestedScrollView moves up toward the
 * attached view, driven by CoordinatorLayout's dependency callbacks.
 */
package com.dalmevan.wieght.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import prinotor.com.admini.ittade.R;

public class SampleTitleBehavior extends CoordinatorLayout.Behavior<View> {

    private float minHeight;
    private float collapseDistance;


    public SampleTitleBehavior() {
    }

    public SampleTitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof NestedScrollView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The distance is captured on the first call once the child has a height: scroll view at y
        // 500 under a 200px child gives 300; later at y 350, dy is 150, alpha 0.5 and toolbar
        // alpha 127.
        if (collapseDistance <= 0 && child.getHeight() > minHeight) {
            collapseDistance = dependency.getY() - child.getHeight();
        }

        float dy = dependency.getY() - child.getHeight();

        if (dy < 0) {
            dy = 0;
        }

        float alpha = collapseDistance > 0 ? 1 - (dy / collapseDistance) : 1;
        TextView title = child.findViewById(R.id.title);
        Toolbar toolbar = child.findViewById(R.id.toolbar);

        title.setAlpha(alpha);
        // mutate keeps this alpha change off other users of the same drawable.
        toolbar.getBackground().mutate().setAlpha(Float.valueOf(255 * alpha).intValue());

        return true;
    }

}
