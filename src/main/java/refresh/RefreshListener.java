/*
 * A single callback, run when the layout asks for a refresh.
 */
package refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 下拉刷新监听器
 */
public interface RefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
