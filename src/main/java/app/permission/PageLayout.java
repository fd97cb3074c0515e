/*
 * Supplies head and foot layout resource ids, plus the content view itself, typed as T.
 */
package app.permission;

import android.view.View;

import androidx.annotation.LayoutRes;

public interface PageLayout<T extends View> {

    @LayoutRes
    int getHeadLayout();

    @LayoutRes
    int getFootLayout();

    /**
     * 主页面布局
     */
    T getContentLayout();
}
