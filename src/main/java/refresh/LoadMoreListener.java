/*
 * A single callback, run when the layout asks for more content.
 */
package refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 加载更多监听器
 */
public interface LoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
