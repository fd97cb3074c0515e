/*
 * Shows TradiongListBean rows in two sliding layouts, picked by whether product_type is "2". In
 * edit mode each row slides left to reveal a selection image. selectedItems holds the rows the
 * user has ticked and is shared by convert, toggleSelection, deleteSelected and hideSelectView.
 * Callers switch modes with toggleEditMode and delete ticked rows with deleteSelected; leaving
 * edit mode clears the selection. The constructor binds the adapter to the RecyclerView, and
 * updateItemAnimations relies on that to reach the visible rows.
 */
package com.valvivo.itradeent.home;

import android.app.Activity;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.TradiongListBean;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import app.trading.TradingItemBinder;
import app.trading.ProductItemBinder;

public class ProjectAdapter2 extends BaseAdapter<TradiongListBean> {
    private Activity activity;
    private ProjectTypeDelegate typeDelegate;
    /**
     * Set to false in the constructor and passed to both binders as the second argument of bind.
     */
    private Boolean checkable;
    /**
     * Item-type keys for the two sliding layouts; ProjectTypeDelegate returns slidingType2 for
     * product_type "2" and slidingType1 otherwise.
     */
    private int slidingType1=1;
    private int slidingType2=2;

    /**
     * Membership is tested with contains and remove, so it follows the bean's equals.
     */
    private ArrayList<TradiongListBean> selectedItems = new ArrayList<>();  // 已选中的项
    private boolean editMode = false;

    /**
     * emptyLayoutRes is inflated against recyclerView as the view shown when the list is empty;
     * binding here makes getRecyclerView usable later.
     */
    public ProjectAdapter2(Activity activity, @LayoutRes int emptyLayoutRes, RecyclerView recyclerView) {
        super(activity, 0, new ArrayList(), false, false);
        this.activity = activity;
        bindToRecyclerView(recyclerView);
        checkable = false;
        typeDelegate = new ProjectTypeDelegate();

        typeDelegate.registerItemType(slidingType1, R.layout.item_product_sliding_1);
        typeDelegate.registerItemType(slidingType2, R.layout.item_product_sliding_2);
        setMultiTypeDelegate(typeDelegate);
        setEmptyView(inflater.inflate(emptyLayoutRes, recyclerView, false));
    }

    @Override
    public void convert(BaseViewHolder helper, TradiongListBean item) {
        // Type 2 and any unexpected type use TradingItemBinder; type 1 uses ProductItemBinder.
        switch (typeDelegate.getItemType(item)) {
            default:
            case 2:
                TradingItemBinder binder1=new TradingItemBinder(activity, helper);
                binder1.bind(item, checkable);
                break;
            case 1:
                ProductItemBinder binder = new ProductItemBinder(activity, helper);
                binder.bind(item, checkable);
                break;
        }

        View checkView=helper.getView(R.id.iv_item_image);
        // The selection image is shown only in edit mode, and its selected state is recomputed
        // from selectedItems on every bind, so a recycled view does not keep another row's tick.
        helper.setGone(R.id.iv_item_image,editMode);
        if (selectedItems.contains(item)) {
            checkView.setSelected(true);
        } else {
            checkView.setSelected(false);
        }
        checkView.setOnClickListener(view -> toggleSelection(item, checkView, view));

    }

    public class ProjectTypeDelegate extends MultiTypeDelegate<TradiongListBean> {
        @Override
        public int getItemType(TradiongListBean listBean) {
            if (listBean.getProduct_type().equals("2")) {
                return slidingType2;
            }
            return slidingType1;
        }
    }

    /**
     * Flips the item's membership in selectedItems and mirrors it on the image without rebinding
     * the row.
     */
    private void toggleSelection(TradiongListBean item, View checkView, View view) {

        if (selectedItems.contains(item)) {
            selectedItems.remove(item);
            checkView.setSelected(false);
        } else {
            selectedItems.add(item);
            checkView.setSelected(true);
        }

    }


    public void toggleEditMode() {
        editMode = !editMode;

        updateItemAnimations();

    }

    //删除选中的Item
    public void deleteSelected() {

        // Nothing happens when no row is selected; selectedItems keeps its entries after the
        // removal.
        if (selectedItems.size()>0){
            getData().removeAll(selectedItems);
            notifyDataSetChanged();
        }

    }


    //设置动画效果
    private void updateItemAnimations() {

        // Animates only the children currently attached to the layout manager, and rows bound
        // later take their state from convert. The loop returns at the first child without a
        // content view.
        RecyclerView recyclerView=getRecyclerView();

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int itemTotal= recyclerView.getLayoutManager().getChildCount();
        for (int i = 0; i < itemTotal; i++) {
            View view = layoutManager.getChildAt(i);
            View contentView = view.findViewById(prinotor.com.admini.ittade.R.id.content);
            if (contentView == null) {return;}
            View checkBox=view.findViewById(R.id.iv_item_image);
            if (editMode) {
                // 产品卡片向左平移显示编辑框
                TranslateAnimation translateAnimation = new TranslateAnimation(0, -ScreenUtils2.dpToPx(50), 0, 0);
                translateAnimation.setDuration(300);
                translateAnimation.setFillAfter(true);
                contentView.startAnimation(translateAnimation);
                contentView.postDelayed(() ->
                        checkBox.setVisibility(View.VISIBLE)
                        , 300);
            } else {
                // 产品卡片向右平移隐藏编辑框
                TranslateAnimation translateAnimation = new TranslateAnimation(-ScreenUtils2.dpToPx(50), 0, 0, 0);
                translateAnimation.setDuration(300);
                translateAnimation.setFillAfter(true);
                contentView.startAnimation(translateAnimation);
                contentView.postDelayed(() -> hideSelectView(checkBox)
                        , 300);
            }
        }
    }

    private void hideSelectView(View v) {
        v.setVisibility(View.GONE);
        selectedItems.clear();
        notifyDataSetChanged();  // 更新产品列表，以更新已选择项
    }
}
