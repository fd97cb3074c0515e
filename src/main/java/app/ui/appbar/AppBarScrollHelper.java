/*
 * When the given view is a CoordinatorLayout, turns off the screen's pull-to-refresh and reports
 * each AppBarLayout child's expanded and collapsed state to a DualStateListener. Any error while
 * wiring is caught and printed.
 */
package app.ui.appbar;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import refresh.DualStateListener;
import screens.ScrollableScreen;

public class AppBarScrollHelper {
	public static void applyAppBarBehavior(View v, ScrollableScreen activity, final DualStateListener listener) {
		try {
			if (v instanceof CoordinatorLayout) {
				//刷新控件禁用
				activity.getRefreshLayout().setEnableRefresh(false);
				View child = null;
				for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
					child = ((ViewGroup) v).getChildAt(i);
					if (child instanceof AppBarLayout) {
						((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
							@Override
							public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
								boolean top = verticalOffset >= 0;
								// top is true only at offset 0, when the bar is fully expanded;
								// bottom is true once it is fully collapsed, e.g. a scroll range
								// of 200 and an offset of -200 give 0.
								boolean bottom = appBarLayout.getTotalScrollRange() + verticalOffset <= 0;
								listener.onDualStateChanged(top, bottom);
							}
						});
					}
				}
			}

		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
}
