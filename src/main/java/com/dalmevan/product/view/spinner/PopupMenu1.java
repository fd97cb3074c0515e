/*
 * Shows a list in a PopupWindow whose view tree is built in code: a FrameLayout holding a vertical
 * LinearLayout with a title TextView over a RecyclerView. The constructor creates the views and
 * window plus an ItemAdapter whose item click reports the item to the OnMenuSelectListener,
 * toggles its selection and dismisses the window. The RecyclerView receives that built-in adapter
 * only through setLayoutManager, which only the one- and two-argument constructors call.
 * setAdapter swaps in another adapter for display and clicks, while setData and select still work
 * on the built-in one.
 */
package com.dalmevan.product.view.spinner;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import prinotor.com.admini.ittade.R;

public class PopupMenu1<T> {

    /*
     *
     * using a FrameLayout holding a recyclerView as the popupWindow's contentView
     */

    private SpinnerAdapter<T> adapter;

    public Context context;

    public FrameLayout container;;

    public PopupWindow popupWindow;
    public TextView titleView;
    public RecyclerView recyclerView;
    private OnMenuSelectListener<T> selectListener;

    public PopupMenu1(Context context) {
        this(context, R.layout.dialog_layout_spinner_item, false, 0);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public PopupMenu1(Context context, int width) {
        this(context, R.layout.dialog_layout_spinner_item, false, width);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public PopupMenu1(Context context, int itemLayoutId, boolean hasTitle, int width) {
        this.context = context;
        container = new FrameLayout(context);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        container.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        column.addView(titleView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView = new RecyclerView(context);
        column.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        // A width of 0 means wrap the content; the last argument makes the window focusable.
        popupWindow = new PopupWindow(container, width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // configurePopup repeats the same width rule and adds outside-touch dismissal, a
        // transparent background and the animation style.
        configurePopup(container, width);

        initAdapter(context, itemLayoutId);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        recyclerView.addItemDecoration(decor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }


    private void initAdapter(Context context, int itemLayoutId) {
        adapter = new ItemAdapter<>(context, itemLayoutId);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The listener runs before the toggle, so inside onSelect the adapter still
                // reports the item's previous selection state.
                T item = adapter.getData().get(position);
                if (selectListener != null)
                    selectListener.onSelect(item, position);
                adapter.toggle(item);
                adapter.notifyDataSetChanged();

                dismiss();
            }
        });
    }

    private void configurePopup(View view, int width) {
        view.measure(0, 0);
        recyclerView.setBackgroundResource(R.drawable.transparent);
        // -2 is WRAP_CONTENT, matching the width chosen in the constructor.
        popupWindow.setWidth(width == 0 ? -2 : width);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
    }

    /**
     * Only the RecyclerView and the click handler use the given adapter; the field adapter stays
     * the built-in one, and a later setLayoutManager puts the built-in adapter back.
     */
    public void setAdapter(SpinnerAdapter<T> adapter) {
        this.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter2, View view, int position) {
                // Here adapter is the method parameter, captured by the anonymous listener, not
                // the field.
                T item = adapter.getData().get(position);
                if (selectListener != null)
                    selectListener.onSelect(item, position);
                adapter.toggle(item);
                adapter.notifyDataSetChanged();
                dismiss();
            }
        });

    }

    public void setBackgroundRes(@DrawableRes int drawableId) {
        recyclerView.setBackgroundResource(drawableId);
    }

    public void setData(List<T> dataList) {
        adapter.setNewData(dataList);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Attaches the field adapter together with the layout manager, replacing any adapter set
     * through setAdapter.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(adapter);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.popupWindow.setOnDismissListener(listener);
    }

    public void setSelectListener(OnMenuSelectListener<T> listener) {
        this.selectListener = listener;
    }

    /**
     * Toggles without calling the listener or dismissing; under single select without deselect,
     * selecting the current item leaves it selected.
     */
    public void select(T t) {
        this.adapter.toggle(t);
    }

    public void showAsDropDown(View view, int xoffset, int yoffset) {
        if (container == null) {
            return;
        }
        popupWindow.showAsDropDown(view, xoffset, yoffset);
    }

    public static interface OnMenuSelectListener<T> {
        void onSelect(T item, int pos);
    }


}
