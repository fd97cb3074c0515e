/*
 * Shows a selectable list in a PopupWindow dropped below an anchor view. The constructor inflates
 * layout_fliter_recycle, binds its views through ButterKnife, configures the window and creates an
 * ItemAdapter. The adapter reaches the RecyclerView only through setLayoutManager, which the one-
 * and two-argument constructors call and callers of the others must call themselves. A row tap
 * toggles that item's selection, reports it to the listener if one is set, and dismisses the
 * popup.
 */
package com.prinotor.itrade.utils.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

public class BrandDialog<T> {

    @BindView(prinotor.com.admini.ittade.R.id.fl_layout)
    public FrameLayout fl_layout;
    @BindView(R.id.content)
    public View content;
    @BindView(prinotor.com.admini.ittade.R.id.mRecyclerView)
    public RecyclerView recyclerview;

    @BindView(prinotor.com.admini.ittade.R.id.tv_title)
    public TextView tv_title;
    private BrandItemSelectListener<T> itemSelectListener;
    private SpinnerAdapter<T> adapter;
    public Context context;
    public View popupView;
    public PopupWindow popupWindow;

    public BrandDialog(Context context) {
        this(context, prinotor.com.admini.ittade.R.layout.layout_item_text1, false, 0);
        // Runs after the delegated constructor, so the adapter already exists when
        // setLayoutManager attaches it.
        setLayoutManager(new LinearLayoutManager(context));
    }

    public BrandDialog(Context context, final int layout) {
        this(context, layout, false, 0);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public BrandDialog(Context context, final int layout, boolean isShowTitle) {
        // The width defaults to the screen's shorter side from ScreenUtils2.
        this(context, layout, isShowTitle, ScreenUtils2.getMinScreenSide());
    }

    public BrandDialog(Context context, final int layout, boolean isShowTitle, final int popupWidth) {
        this.context = context;
        popupView = View.inflate(context, prinotor.com.admini.ittade.R.layout.layout_fliter_recycle, null);
        // Fills the @BindView fields; tv_title and the others stay null until this call, so it
        // must come before any use of them.
        ButterKnife.bind(this, popupView);

        tv_title.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setupPopup(popupView, popupWidth);

        // Alpha 53 of 255, about 21%, gives content a translucent black tint.
        content.setBackgroundColor(Color.argb(53, 0, 0, 0));
        initAdapter(context, layout);
    }

    private void initAdapter(Context context, int layout) {
        adapter = new ItemAdapter<>(context, layout);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
    }

    private void setupPopup(View popupView, int popupWidth){
        // Measures with unspecified constraints so that showAsDropDownCentered can read
        // getMeasuredWidth later.
        popupView.measure(0, 0);
        recyclerview.setBackgroundResource(prinotor.com.admini.ittade.R.color.transparent);
        // A width of 0 means MATCH_PARENT; any other value is taken as pixels.
        if(popupWidth == 0){
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        }else{
            popupWindow.setWidth(popupWidth);
        }
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setAnimationStyle(prinotor.com.admini.ittade.R.style.PopupAnimation);
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // Selection is toggled before the listener runs, so contains() already reports the new
        // state inside onItemSelected.
        T data = adapter.getData().get(position);
        adapter.toggleSelect(data);
        if (itemSelectListener != null) {
            itemSelectListener.onItemSelected(data, position);
        }
        dismiss();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerview.addItemDecoration(decoration);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Returns the adapter's own list; the new empty list is only a fallback for a null adapter and
     * is not connected to it.
     */
    public List<T> getData() {
        if (adapter != null)
            return adapter.getData();
        return new ArrayList<>();
    }

    public T getItem(int position){
        return adapter.getItem(position);
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public TextView getTitleView(){
        return tv_title;
    }

    public boolean contains(T t){
        return adapter.isSelected(t);
    }

    public void setRecyclerBackground(@DrawableRes int drawableId) {
        recyclerview.setBackgroundResource(drawableId);
    }

    public void setData(List<T> data) {
        adapter.setNewData(data);
    }

    public void setTitle(CharSequence text) {
        tv_title.setText(text);
    }

    /**
     * Writes the pixel height straight into fl_layout's existing LayoutParams object.
     */
    public void setContainerHeight(int hight){
        fl_layout.getLayoutParams().height = hight;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        recyclerview.setLayoutManager(layout);
        recyclerview.setAdapter(adapter);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener){
        popupWindow.setOnDismissListener(dismissListener);
    }

    public void setOnItemSelectListener(BrandItemSelectListener<T> listener) {
        itemSelectListener = listener;
    }

    public void selectItem(T data){
        adapter.toggleSelect(data);
    }

    /**
     * Forwards the flag unchanged to setSingleChoice.
     */
    public void setMultiSelect(boolean single) {
        adapter.setSingleChoice(single);
    }

    /**
     * Forwards the flag unchanged to setAllowDeselect.
     */
    public void setSelectable(boolean value) {
        adapter.setAllowDeselect(value);
    }

    public void showAsDropDownCentered(View anchorView) {
        if(popupView == null){
            return;
        }
        // Centres the popup under the anchor using the width measured in setupPopup: an anchor of
        // 300px and content of 200px give 150 - 100 = 50, and a popup wider than the anchor gives
        // a negative offset.
        int parentWidth = anchorView.getWidth();
        int contentWidth = popupView.getMeasuredWidth();
        int offset = parentWidth / 2 - contentWidth / 2;
        popupWindow.showAsDropDown(anchorView, offset, 0);
    }

    public void showAsDropDown(View anchorView, int xOffset){
        if(popupView == null){
            return;
        }
        popupWindow.showAsDropDown(anchorView, xOffset, 0);
    }

    public interface BrandItemSelectListener<T>{
        void onItemSelected(T data, int position);
    }
}
