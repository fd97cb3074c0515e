package refresh;

/**
 * 上下拉事件监听器
 */
public interface RefreshAndLoadListener extends RefreshListener, LoadMoreListener {
}
