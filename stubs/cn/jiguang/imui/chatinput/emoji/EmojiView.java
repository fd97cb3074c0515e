// Stand-in for Aurora IMUI (cn.jiguang.imui, jpush/aurora-imui; not served on Maven Central):
// the emoji panel: a grid of emoji buttons plus a delete key, reporting clicks to the adapter's listener.
package cn.jiguang.imui.chatinput.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.jiguang.imui.chatinput.emoji.adpater.PageSetAdapter;

/**
 * Lays out all of the adapter's emoji in one scrolling seven-column grid that ends with a delete
 * key. Unlike IMUI's emoji view, it has no pages, no page indicator and no emoticon-set toolbar.
 */
public class EmojiView extends ScrollView {
    private static final int COLUMNS = 7;
    private final GridLayout grid;
    private PageSetAdapter adapter;

    public EmojiView(Context context) {
        this(context, null);
    }

    public EmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        addView(grid);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(final PageSetAdapter adapter) {
        this.adapter = adapter;
        grid.removeAllViews();
        if (adapter == null) return;
        for (final EmojiBean bean : adapter.getEmojis()) {
            grid.addView(key(bean.emoji, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter.getEmoticonClickListener() != null) {
                        adapter.getEmoticonClickListener().onEmoticonClick(bean, Constants.EMOTICON_CLICK_TEXT, false);
                    }
                }
            }));
        }
        grid.addView(key("\u232B", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.getEmoticonClickListener() != null) {
                    adapter.getEmoticonClickListener().onEmoticonClick(null, Constants.EMOTICON_CLICK_TEXT, true);
                }
            }
        }));
    }

    public PageSetAdapter getAdapter() {
        return adapter;
    }

    private TextView key(String text, OnClickListener click) {
        TextView key = new TextView(getContext());
        key.setText(text);
        key.setTextSize(24);
        key.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        key.setPadding(pad, pad, pad, pad);
        key.setOnClickListener(click);
        return key;
    }
}
