// Stand-in for Aurora IMUI (cn.jiguang.imui, jpush/aurora-imui; not served on Maven Central):
// a header that follows the pull-to-refresh states.
package cn.jiguang.imui.messages.ptr;

public interface PtrUIHandler {
    void onUIReset(PullToRefreshLayout frame);

    void onUIRefreshBegin(PullToRefreshLayout frame);

    void onUIRefreshComplete(PullToRefreshLayout frame);
}
