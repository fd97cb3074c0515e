package refresh;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshFooter;

/**
 * 下拉刷新事件监听器
 */
public interface RefreshEventListener extends RefreshAndLoadListener, StateChangeListener {

    /**
     * Header callbacks take RefreshHeader and footer callbacks take RefreshFooter. Implementers must supply every
     * method here and in the parent interfaces, or extend EmptyRefreshListener.
     */
    void onFooterPulling(RefreshFooter footer, int i, int extendHeight);

    void onHeaderReleased(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);

    void onHeaderMoving(RefreshHeader header, int headerHeight, int extendHeight);

    void onHeaderFinish(RefreshHeader header, boolean success);

    void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight);

    void onFooterFinish(RefreshFooter footer, boolean success);

    void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight);

    void onFooterReleased(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight);
}
