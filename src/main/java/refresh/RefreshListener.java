package refresh;

import e.g0_2;

import we.j_2;

/**
 * 下拉刷新监听器
 */
public interface RefreshListener {
    /**
     * Called with the layout on which a pull-down refresh was triggered.
     */
    void onRefresh(@g0_2 j_2 refreshLayout);
}
