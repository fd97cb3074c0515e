/*
 * Lets the user pick which products of one product type can be sold, then saves the choice to the
 * server. onCreate reads the type from the intent, sets up the list and calls getData. getData
 * fills SelectProAdapter and marks the ids the server reports as already selected. Row clicks and
 * the header toggle change the adapter's selection and the header state, and both refresh the hint
 * through selectCount. The bottom button calls saveData, which closes with RESULT_OK on success.
 * inAll is written by getData and read by selectCount, so the total shown is 0 until the first
 * reply arrives.
 */
package com.valvivo.itradeent.proset;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.common.SpanTextBuilder;
import app.media.HomeDialogHelper;
import app.util.ScreenUtils2;
import app.links.AppUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.prinotor.itrade.api.bean.jsonbean.TradiongListBean;
import com.valvivo.itradeent.adapter.SelectProAdapter;
import com.valvivo.itradeent.bean.SelePro;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;

import prinotor.com.admini.ittade.R;

public class ProSelectActivity extends ListActivity {
    @BindView(R.id.tv_head_title)
    public TextView tv_head_title;
    @BindView(R.id.tv_head_hint)
    public TextView tv_head_hint;
    @BindView(R.id.tv_head_select)
    public TextView tv_head_select;
    @BindView(R.id.btn_bottom)
    public TextView btn_bottom;


    /**
     * Read in onCreate. When it is null, onCreate returns before the list or the adapter exists,
     * so getData and saveData assume it is set.
     */
    private ProjectConfigActivity.ProType mtype;
    private SelectProAdapter selectProAdapter;
    /**
     * Size of the last loaded product list, used as the total in the hint text.
     */
    private int inAll = 0;

    /**
     * Requests the products for mtype's product type. A spinner shows from onBefore until onAfter,
     * whether the call succeeds or fails.
     */
    private void getData() {
        enqueueCall(RetrofitClient.getService(ApiService.class)
                        .getSelePro(mtype.getProduct_type() + ""),
                new ToastCallback<SelePro>() {
                    @Override
                    public void onResponse(SelePro selePro) {
                        super.onResponse(selePro);
                        if (selePro != null) {
                            ArrayList<Integer> sel_list = selePro.getSel_list();
                            ArrayList<TradiongListBean> product_list_item_sel_list = selePro.getProduct_list_item_sel_list();
                            // A null list is treated as empty, so a reply with no data clears the
                            // list and shows a count of 0 instead of failing.
                            if (sel_list == null) sel_list = new ArrayList<>();
                            if (product_list_item_sel_list == null) product_list_item_sel_list = new ArrayList<>();
                            inAll = product_list_item_sel_list.size();
                            HashMap<String,TradiongListBean> stringTradiongListBeanHashMap = new HashMap<>();
                            // The header toggle comes on only when the selected-id list is
                            // non-empty and the same size as the product list. For example, 3 ids
                            // with 3 products turns it on, while 0 and 0 or 2 and 3 leave it off.
                            // Only the sizes are compared, not the contents.
                            if (sel_list.size() != 0 && sel_list.size() == product_list_item_sel_list.size()) {
                                tv_head_select.setSelected(true);
                            } else {
                                tv_head_select.setSelected(false);
                            }
                            if (sel_list.size() > 0){
                                // Each selected id is matched against the product ids as strings;
                                // for example, id 12 matches a bean whose getId is "12". Ids with
                                // no matching product are skipped, and the map is keyed by the
                                // bean id.
                                for (Integer id : sel_list) {
                                    for (TradiongListBean bean : product_list_item_sel_list) {
                                        if(bean.getId().equals(id+"")) {
                                            stringTradiongListBeanHashMap.put(bean.getId(),bean);
                                            break;
                                        }
                                    }
                                }
                                // Called only when the server reported selected ids.
                                selectProAdapter.setSelectedItems(stringTradiongListBeanHashMap);
                            }
                            // The data is set before the count is read, so the hint reflects the
                            // selection the adapter now holds.
                            selectProAdapter.setNewData(product_list_item_sel_list);
                            selectCount(selectProAdapter.getSelectedCount());
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        hide();
                    }

                    @Override
                    public void onBefore() {
                        super.onBefore();
                        showLoding("");
                    }
                });
    }

    /**
     * Sends the type as tag_id and the adapter's selected ids as product_id. Only a successful
     * reply sets RESULT_OK and closes the screen; on failure the screen stays open with its
     * selection.
     */
    private void saveData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tag_id", mtype.getProduct_type());
        map.put("product_id", selectProAdapter.getSelectedIds());
        enqueueCall(RetrofitClient.getService(ApiService.class)
                        .addProductRel(map),
                new ToastCallback<String>() {
                    @Override
                    public void onAfter() {
                        super.onAfter();
                        hide();
                    }

                    @Override
                    public void onBefore() {
                        super.onBefore();
                        showLoding("");
                    }

                    @Override
                    public void onResponse(String s) {
                        super.onResponse(s);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Only two views are bound to this handler, so the default branch is the bottom save button.
     */
    @OnClick({R.id.tv_head_select, R.id.btn_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_head_select:
                // The toggle's current selected state decides the action: if it is on, every item
                // is cleared; if it is off, every item is selected. Then the state is flipped to
                // match.
                if (view.isSelected()) {
                    selectProAdapter.setAllSelected(false);
                    view.setSelected(false);
                } else {
                    selectProAdapter.setAllSelected(true);
                    view.setSelected(true);
                }
                selectCount(selectProAdapter.getSelectedCount());
                break;
            default:
                saveData();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择可销售产品");
        mtype = (ProjectConfigActivity.ProType) getIntent().getSerializableExtra("intent_data");
        // Without a type nothing can be requested, so the screen stays empty after the toast.
        if (mtype == null) {
            AppUtils.showToast("初始化数据失败！！");
            return;
        }
        String product_type = mtype.getProduct_type();
        tv_head_title.setText(HomeDialogHelper.getProductType(product_type).title);
        btn_bottom.setText("保存");
        // The cast assumes the refresh layout's parent is a FrameLayout; any other parent throws
        // ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
        layoutParams.topMargin = ScreenUtils2.dpToPx(54);
        layoutParams.bottomMargin = ScreenUtils2.dpToPx(49);
        mSmartRefreshLayout.setBackgroundResource(R.color.mainGrayF0);
        recyclerView.setBackgroundResource(android.R.color.transparent);
        recyclerView.setLayoutManager(new LinearLayoutManager(
                activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first row gets 10dp above and below it and every later row only 10dp below,
                // so the gaps are 10dp everywhere, including above the first row.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = ScreenUtils2.dpToPx(10);
                    outRect.bottom = ScreenUtils2.dpToPx(10);
                } else {
                    outRect.top = 0;
                    outRect.bottom = ScreenUtils2.dpToPx(10);
                }
            }
        });
        selectProAdapter = new SelectProAdapter(activity, new ArrayList<>());
        recyclerView.setAdapter(selectProAdapter);
        selectProAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row click toggles that row. Deselecting any row turns the header off.
                // Selecting turns the header on only when selectItem returns true.
                if (selectProAdapter.isItemSelected(position)) {
                    selectProAdapter.deselectItem(position);
                    if (tv_head_select.isSelected()) {
                        tv_head_select.setSelected(false);
                    }
                } else {
                    if (selectProAdapter.selectItem(position)) {
                        tv_head_select.setSelected(true);
                    }
                }
                // The whole list is redrawn because a single click can also change the header,
                // then the hint count is refreshed.
                selectProAdapter.notifyDataSetChanged();
                selectCount(selectProAdapter.getSelectedCount());
            }
        });
        getData();
    }

    /**
     * Builds the hint from inAll and the given count, with the count in the highlight color. For
     * example, with 8 products and 3 selected, the hint reads 共8个产品，已选中3个产品，….
     */
    public void selectCount(int to) {
        new SpanTextBuilder()
                .append("共" + inAll + "个产品，已选中")
                .appendColor("" + to, getResources().getColor(R.color.color_FF6F6F))
                .append("个产品，可供员工和渠道销售")
                .applyTo(tv_head_hint);
    }

    /**
     * The tv_head_* views bound above are looked up in the window, so this layout or the screen's
     * own layout must provide them or binding throws.
     */
    @Override
    public int getHeadLayout() {
        return R.layout.jg_include_head_select_pro;
    }

    @Override
    public int getFootLayout() {
        return R.layout.include_bottom_btn1;
    }
}
