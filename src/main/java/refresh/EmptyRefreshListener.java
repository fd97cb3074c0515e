package refresh;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import e.g0_2;

import we.f_2;
import we.g_2;
import we.j_2;

/**
 * 下拉刷新事件监听器的空实现
 */

public class EmptyRefreshListener implements RefreshEventListener {

    /**
     * Every method is empty, so subclasses override only the callbacks they need and ignore the
     * rest.
     */
    @Override
    public void onHeaderReleased(f_2 header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderMoving(f_2 header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderFinish(f_2 header, boolean success) {

    }

    /**
     * Parameter names here differ from the interface. Java binds arguments by position, so the
     * values received are unchanged.
     */
    @Override
    public void onHeaderStartAnimator(f_2 header, int headerHeight, int oldExtendHeight) {

    }

    @Override
    public void onFooterFinish(g_2 footer, boolean success) {

    }

    @Override
    public void onFooterPulling(g_2 footer, int i, int offset) {

    }

    @Override
    public void onFooterStartAnimator(g_2 footer, int footerHeight, int oldExtendHeight) {

    }

    /**
     * The second flag is named success here but isDragging in the interface. It receives the same
     * argument.
     */
    @Override
    public void onFooterReleased(g_2 footer, boolean success, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onStateChanged(@g0_2 j_2 refreshLayout, @g0_2 RefreshState oldState, @g0_2 RefreshState newState) {

    }

    @Override
    public void onLoadMore(@g0_2 j_2 refreshLayout) {

    }

    @Override
    public void onRefresh(@g0_2 j_2 refreshLayout) {

    }
}
