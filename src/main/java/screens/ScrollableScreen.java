package screens;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * A screen whose content sits in a refresh layout under a collapsing app bar
 * (app.ui.appbar.AppBarScrollHelper turns pull-to-refresh off and follows the bar instead).
 */
public interface ScrollableScreen {
    RefreshLayout getRefreshLayout();
}
