/*
 * Gives empty bodies for every RefreshEventListener callback, including the refresh, load-more and
 * state-change methods it inherits. A subclass can therefore override only the events it cares
 * about. Every method returns at once and reads none of its arguments.
 */
package refresh;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 下拉刷新事件监听器的空实现
 */

public class EmptyRefreshListener implements RefreshEventListener {

    @Override
    public void onHeaderReleased(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderMoving(RefreshHeader header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {

    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int oldExtendHeight) {

    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {

    }

    /**
     * The second argument keeps the bare name i; it arrives here unused, as do the offset values.
     */
    @Override
    public void onFooterPulling(RefreshFooter footer, int i, int offset) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int oldExtendHeight) {

    }

    /**
     * This second boolean is the one the interface names isDragging; parameter names do not affect
     * overriding.
     */
    @Override
    public void onFooterReleased(RefreshFooter footer, boolean success, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * Overriding onRefresh alone leaves onLoadMore and the state callbacks as no-ops.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }
}
