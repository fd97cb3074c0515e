// Stand-in for DropDownMenu (com.yyydjk.library, com.github.dongjunkun:DropDownMenu, not served on Maven Central):
// a row of tabs over a content view; tapping a tab drops its menu view down over the content (with a dim mask),
// tapping it again, the mask or calling closeMenu() folds it away. setTabText renames the open tab.
package com.yyydjk.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class DropDownMenu extends LinearLayout {

    /**
     * Colours are fixed here and any custom attributes in the layout are ignored, unlike the
     * library, which reads the selected text colour, unselected text colour and mask colour from
     * the layout's attributes.
     */
    private static final int TEXT_SELECTED_COLOR = 0xFF890C85;
    private static final int TEXT_UNSELECTED_COLOR = 0xFF111111;
    private static final int MASK_COLOR = 0x88888888;

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private View maskView;
    private FrameLayout popupMenuViews;
    /** The tab whose menu is open, or -1 when all are folded. */
    private int current_tab_position = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View underLine = new View(context);
        underLine.setBackgroundColor(0xFFCCCCCC);
        addView(underLine, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** One tab per text, each opening the popup view at the same index; contentView fills the rest. */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        current_tab_position = -1;
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
        }
        containerView.addView(contentView, 0);

        maskView = new View(getContext());
        maskView.setBackgroundColor(MASK_COLOR);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        containerView.addView(maskView, 1, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        containerView.addView(popupMenuViews, 2, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (View popupView : popupViews) {
            if (popupView.getParent() instanceof ViewGroup) {
                ((ViewGroup) popupView.getParent()).removeView(popupView);
            }
            popupView.setVisibility(GONE);
            popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void addTab(String text, final int index) {
        // Tabs here are plain text with no drop arrow icon and no divider view between them,
        // unlike the library, so a tab's child index equals its menu index.
        TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(TEXT_UNSELECTED_COLOR);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        tab.setPadding(padding, padding, padding, padding);
        tab.setText(text);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(index);
            }
        });
        tabMenuView.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
    }

    /** Renames the tab whose menu is open. */
    public void setTabText(String text) {
        if (current_tab_position != -1) {
            ((TextView) tabMenuView.getChildAt(current_tab_position)).setText(text);
        }
    }

    public void setTabClickable(boolean clickable) {
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            tabMenuView.getChildAt(i).setClickable(clickable);
        }
    }

    /** Folds the open menu away. */
    public void closeMenu() {
        if (current_tab_position != -1) {
            ((TextView) tabMenuView.getChildAt(current_tab_position)).setTextColor(TEXT_UNSELECTED_COLOR);
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
            current_tab_position = -1;
        }
    }

    /** Whether a menu is open. */
    public boolean isShowing() {
        return current_tab_position != -1;
    }

    private void switchMenu(int index) {
        if (current_tab_position == index) {
            closeMenu();
            return;
        }
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            boolean open = i == index;
            ((TextView) tabMenuView.getChildAt(i)).setTextColor(open ? TEXT_SELECTED_COLOR : TEXT_UNSELECTED_COLOR);
            popupMenuViews.getChildAt(i).setVisibility(open ? VISIBLE : GONE);
        }
        // Menu and mask show at once here, while the library animates them in; closeMenu likewise
        // hides them without the library's fold-away animation.
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        current_tab_position = index;
    }
}
