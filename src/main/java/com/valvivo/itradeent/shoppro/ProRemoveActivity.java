/*
 * Lets the user remove products from their list and save the removals. Products are fetched in
 * pages of 20 into a ProListAdapter in edit mode. Tapping a row's delete icon removes the row
 * locally, records its id in removeId and enables the Save button. Save sends all recorded ids to
 * one of two endpoints depending on isForMain, and on a "true" result shows an alert that finishes
 * with RESULT_OK. Leaving by the toolbar back button or the back key while ids are pending first
 * asks for confirmation.
 */
package com.valvivo.itradeent.shoppro;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.FinaleValue;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.valvivo.itradeent.bean.Result;
import com.valvivo.itradeent.bean.shop.FilterBean;
import com.valvivo.itradeent.bean.shop.ProductItem;

import app.api.ApiService;
import app.ui.callback.ActionHandler;
import app.common.DialogHelper;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.ArrayList;
import java.util.HashMap;

import com.gyf.immersionbar.ImmersionBar;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import prinotor.com.admini.ittade.R;

//产品编辑界面
public class ProRemoveActivity extends ListActivity {
    @BindView(R.id.btn_bottom)
    public Button button;
    @BindView(R.id.tv_item_title)
    public TextView tv_item_title;

    /**
     * Read from the "intent_type" extra; when null the title is generic and no product_type filter
     * is sent.
     */
    public FinaleValue.ProType curProType;
    public boolean isForMain;
    private FilterBean curFilterBean;//先查询哪一种类别的产品

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The "intent_extra" flag selects the main-business title, the is_main_product query value
        // and the delete endpoint.
        isForMain = getIntent().getBooleanExtra("intent_extra", false);
        curProType = (FinaleValue.ProType) getIntent().getSerializableExtra("intent_type");
        if (curProType == null) {
            if (isForMain) {
                setTitle(String.format("编辑%s产品", "主营业务"));
            } else {
                setTitle("编辑产品");
            }
        } else {
            setTitle(String.format("编辑%s产品", curProType.getName()));
        }

        tv_item_title.setText("点击删除按钮，移除产品");
        button.setText("保存");
        // Save stays disabled until the first deletion in onDeleteClicked, so an empty id list is
        // not submitted from a fresh screen.
        button.setEnabled(false);

        getBtn_back().setOnClickListener(v -> onBackClicked(v));
        //需将smartRefreshLayout往上移一移
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
        params.bottomMargin = ScreenUtils2.dpToPx(76.0F);
        params.topMargin = ScreenUtils2.dpToPx(28.0F);

        // Adds an 8 dp horizontal inset to every row.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = ScreenUtils2.dpToPx(8.0F);
                outRect.right = ScreenUtils2.dpToPx(8.0F);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        // The 200 ms remove animation plays when onDeleteClicked removes a row.
        itemAnimator.setRemoveDuration(200L);
        recyclerView.setItemAnimator(itemAnimator);
        // Only load-more is wired; onRefresh reloads with the current filter, and because page was
        // already advanced it fetches the next page.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> onRefresh(refreshLayout));

        ProListAdapter adapter = new ProListAdapter(activity, true);
        // adapter is used to read the tapped item, and clickedAdapter, the adapter that raised the
        // event, is used to remove the row.
        adapter.setOnItemChildClickListener((clickedAdapter, v, position) -> onDeleteClicked(adapter, clickedAdapter, v, position));
        adapter.setEmptyType(EmptyType.PROJECT1);
        recyclerView.setAdapter(adapter);

        // The first load uses an empty sub-type key, so the query is not narrowed by sub-type.
        getProducts(new FilterBean("", "全部产品"));
    }

    /**
     * Ids of rows deleted on this screen; they are only sent when Save is pressed, and a non-empty
     * list triggers the exit confirmation.
     */
    private ArrayList<String> removeId = new ArrayList<>();
    private String product_detail_domain;

    private void onBackClicked(View v) {
        // With pending deletions the dialog decides: confirm finishes without saving, cancel keeps
        // the screen open.
        if (removeId.size() > 0) {
            //显示移除提示
            new DialogHelper().showShopExitAlert(activity, new DialogHelper.DialogCallback() {
                @Override
                public void onConfirmDismiss() {
                    finish();
                }

                @Override
                public void onCancelDismiss() {

                }
            });

        } else {
            finish();
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        getProducts(curFilterBean);

    }

    private void onDeleteClicked(ProListAdapter adapter, BaseQuickAdapter clickedAdapter, View v, int position) {
        // Only the delete icon is handled; the order and WeChat views are hidden in edit mode.
        if (v.getId() == R.id.iv_item_delete) {
            // The id is read before clickedAdapter.remove(position), so it belongs to the tapped row.
            ProductItem item = adapter.getItem(position);
            // The id is recorded before the row is removed, and Save is enabled as soon as one id
            // exists.
            removeId.add(item.getId());
            button.setEnabled(true);
            clickedAdapter.remove(position);
        }
    }

    @OnClick(R.id.btn_bottom)
    public void onClick(View v) {
        HashMap<String, Object> params = new HashMap<>();
        // Sends the whole list of removed ids in one request.
        params.put("product_ids", removeId);

        ToastCallback<Result> result = new ToastCallback<Result>() {
            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onResponse(Result result) {
                super.onResponse(result);
                // Only the exact string "true" counts as success; any other result text is shown
                // as a toast.
                if (!TextUtils.isEmpty(result.getResult()) && result.getResult().equals("true")) {
                    //show dialog
                    dialog.DialogHelper.init(activity);
                    dialog.DialogHelper.alert("删除成功", new ActionHandler() {
                        @Override
                        public void onStart() {
                            // Confirming the alert returns RESULT_OK so the calling screen knows
                            // products were removed.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onStop() {
                            AppUtils.showToast("onSecond");
                        }
                    }).show();

                } else {
                    AppUtils.showToast(result.getResult());
                }
            }
        };
        // Main-business products and other products are deleted through different endpoints with
        // the same parameters.
        if (isForMain) {
            enqueueCall(RetrofitClient.getService(ApiService.class).deleteMainProduct(params), result);
        } else {
            enqueueCall(RetrofitClient.getService(ApiService.class).getAdvisorDLProduct(params), result);
        }

    }

    //获取产品列表
    public int page = 1;

    /**
     * Stores the filter so load-more can repeat it, and requests the current page with 20 items
     * per page.
     */
    private void getProducts(FilterBean filterBean) {
        curFilterBean = filterBean;
        HashMap<String, Object> params = new HashMap<>();
        params.put("product_sub_type", filterBean.getSubTypeKey());

        if (curProType != null) {
            params.put("product_type", curProType.getPro_type());
        }
        params.put("page_num", page);
        params.put("page_size", 20);
        params.put("is_main_product", isForMain);
        // The loading indicator is shown only for the first page; later pages rely on the
        // load-more footer.
        if (page == 1) {
            showLoding("");
        }

        enqueueCall(RetrofitClient.getService(ApiService.class).getSearchIlist(params),
                new ToastCallback<HomeHotLIst<ArrayList<ProductItem>>>() {
                    @Override
                    public void onResponse(HomeHotLIst<ArrayList<ProductItem>> result) {
                        super.onResponse(result);
                        product_detail_domain = result.getProduct_detail_url_domain();
                        BaseAdapter adapter = (BaseAdapter) recyclerView.getAdapter();
                        // Page 1 replaces the adapter data and later pages append to it.
                        if (page == 1) {
                            adapter.setNewData(result.getList());
                        } else {
                            adapter.addData(result.getList());
                        }

                        // When more pages remain, page is advanced here, so the next call asks for
                        // the following page; e.g. page 1 that is not last sets page to 2 and
                        // enables load-more.
                        if (result.isIs_last_page()) {
                            mSmartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            page++;
                            mSmartRefreshLayout.setEnableLoadMore(true);
                        }
                    }

                    @Override
                    public void onAfter() {
                        // Ends the load-more state and hides the loader once the request has
                        // finished.
                        super.onAfter();
                        refreshLoadEnd();
                        hide();
                    }
                });
    }

    @Override
    public int getHeadLayout() {
        // Header layout holding tv_item_title, bound through @BindView.
        return R.layout.layout_item_text2;
    }

    @Override
    public int getFootLayout() {
        // Footer layout holding btn_bottom, bound through @BindView and handled by onClick.
        return R.layout.include_layout_bottom_btn1;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(prinotor.com.admini.ittade.R.color.white).init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors onBackClicked for the hardware back key; returning true consumes the key so the
        // screen stays until the user confirms.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (removeId.size() > 0) {
                //显示移除提示
                new DialogHelper().showShopExitAlert(activity, new DialogHelper.DialogCallback() {
                    @Override
                    public void onConfirmDismiss() {
                        finish();
                    }

                    @Override
                    public void onCancelDismiss() {

                    }
                });
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
