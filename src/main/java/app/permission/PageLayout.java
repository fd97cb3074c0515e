package app.permission;

import android.view.View;

import e.b0_2;

/**
 * Supplies int head and foot layouts plus a content view of type T.
 */
public interface PageLayout<T extends View> {

    @b0_2
    int getHeadLayout();

    @b0_2
    int getFootLayout();

    /**
     * 主页面布局
     */
    T getContentLayout();
}
