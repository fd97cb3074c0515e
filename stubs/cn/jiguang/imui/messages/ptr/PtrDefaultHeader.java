// Stand-in for Aurora IMUI (cn.jiguang.imui, jpush/aurora-imui; not served on Maven Central):
// the default pull-to-refresh header: a spinner shown while loading.
package cn.jiguang.imui.messages.ptr;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A centred spinner that shows while the pull-to-refresh layout refreshes and hides on completion
 * and on reset; only the first scheme colour tints it.
 */
public class PtrDefaultHeader extends FrameLayout implements PtrUIHandler {
    private final ProgressBar progress;
    private PullToRefreshLayout frameLayout;

    public PtrDefaultHeader(Context context) {
        this(context, null);
    }

    public PtrDefaultHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setColorSchemeColors(int[] colors) {
        if (colors != null && colors.length > 0) progress.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
    }

    public void setPtrFrameLayout(PullToRefreshLayout layout) {
        frameLayout = layout;
    }

    @Override
    public void onUIReset(PullToRefreshLayout frame) {
        progress.setVisibility(INVISIBLE);
    }

    @Override
    public void onUIRefreshBegin(PullToRefreshLayout frame) {
        progress.setVisibility(VISIBLE);
    }

    @Override
    public void onUIRefreshComplete(PullToRefreshLayout frame) {
        progress.setVisibility(INVISIBLE);
    }
}
