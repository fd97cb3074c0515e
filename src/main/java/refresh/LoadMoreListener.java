package refresh;

import e.g0_2;

import we.j_2;

/**
 * 加载更多监听器
 */
public interface LoadMoreListener {
    /**
     * Receives the refresh layout that raised the load-more event.
     */
    void onLoadMore(@g0_2 j_2 refreshLayout);
}
