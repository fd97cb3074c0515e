package refresh;

import we.f_2;
import we.g_2;

/**
 * 下拉刷新事件监听器
 */
public interface RefreshEventListener extends RefreshAndLoadListener, StateChangeListener {

    /**
     * Header callbacks take f_2 and footer callbacks take g_2. Implementers must supply every
     * method here and in the parent interfaces, or extend EmptyRefreshListener.
     */
    void onFooterPulling(g_2 footer, int i, int extendHeight);

    void onHeaderReleased(f_2 header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);

    void onHeaderMoving(f_2 header, int headerHeight, int extendHeight);

    void onHeaderFinish(f_2 header, boolean success);

    void onHeaderStartAnimator(f_2 header, int headerHeight, int extendHeight);

    void onFooterFinish(g_2 footer, boolean success);

    void onFooterStartAnimator(g_2 footer, int footerHeight, int extendHeight);

    void onFooterReleased(g_2 footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight);
}
