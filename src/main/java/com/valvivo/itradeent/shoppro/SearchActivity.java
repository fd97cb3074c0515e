/*
 * Searches products by keyword and, in select mode, lets the user tick several products and submit
 * them to be added. getFootLayout reads the intent extras into fields that onCreate and the
 * requests use, and it adds the bottom button layout only in select mode. Each query change resets
 * to page 1 and calls getProducts, which chooses the select or search endpoint and ignores
 * responses from superseded requests. Load-more keeps fetching the next page until a response
 * reports the last page. The confirm button follows the adapter's selection count and posts the
 * selected ids to one of two endpoints, chosen by isForMain.
 */
package com.valvivo.itradeent.shoppro;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.FinaleValue;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.valvivo.itradeent.bean.Result;
import com.valvivo.itradeent.bean.shop.ProductItem;
import com.valvivo.itradeent.widget.SearchView;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.ui.callback.ActionHandler;
import app.util.ScreenUtils2;
import app.links.AppUtils;

import dialog.DialogHelper;

import prinotor.com.admini.ittade.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SearchActivity extends ListActivity {

    /**
     * Comes from the "intent_type" extra. It picks the request endpoint, the adapter's select mode
     * and whether the footer button exists.
     */
    public boolean isSelect;
    public Button button;
    /**
     * Falls back to FUND when the "intent_data" extra is absent.
     */
    public FinaleValue.ProType curProType;
    /**
     * Sent as is_main_product in searches, and also chooses the endpoint used to add products.
     */
    public boolean isForMain;
    @BindView(R.id.searchView)
    public SearchView searchView;
    @BindView(R.id.tv_filter)
    public TextView tv_filter;
    /**
     * The next page to request. It is reset to 1 on a new query and advanced only after a non-last
     * page is applied.
     */
    private int page = 1;
    /**
     * Bumped on every request; a response is applied only while its captured value still equals
     * this.
     */
    private int requestSeq = 0;
    private String search_key;
    private String product_detail_domain;

    @Override
    public int getFootLayout() {
        isSelect = getIntent().getBooleanExtra("intent_type",false);
        curProType = (FinaleValue.ProType) getIntent().getSerializableExtra("intent_data");
        isForMain = getIntent().getBooleanExtra("intent_extra",false);
        if(curProType == null){
            curProType = FinaleValue.ProType.FUND;
        }
        // 0 means no footer layout outside select mode, which leaves button null.
        return isSelect?R.layout.include_layout_bottom_btn1:0;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(isSelect){
            button = findViewById(R.id.btn_bottom);
            // Stays disabled until updateConfirmButton reports at least one selection.
            button.setEnabled(false);
            button.setOnClickListener(this::onBackClicked);
            // Requires the refresh layout's parent to be a FrameLayout. The 76dp margin keeps the
            // list clear of the footer button.
            FrameLayout.LayoutParams layoutParams  = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils2.dpToPx(76.0F);
        }

        tv_filter.setOnClickListener(this::onCancelClick);

        getBtn_back().setVisibility(View.GONE);
        if(isSelect){
            searchView.setHint(String.format("在%s类产品下搜索",curProType.getName()));
        }else{
            searchView.setHint("请输入搜索内容");
        }
        // Closing the search clears the key and reloads page 1 unfiltered.
        searchView.setOnCloseListener(this::resetSearch);
        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener(){
            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Each text change sends a request; the sequence check in getProducts keeps only
                // the latest result.
                search_key = query;
                page = 1;
                getProducts();
               return false;

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Ticking is enabled only in select mode, and each tick drives the confirm button through
        // the listener below.
        ProSelectAdapter adapter = new ProSelectAdapter(activity,isSelect);
        adapter.setOnItemClickListener((adapter1, view, position) ->{
            onProductClick(adapter,adapter1,view,position);
        });
        adapter.setSelectListener(this::updateConfirmButton);
        adapter.setEmptyType(EmptyType.PROJECT1);
        recyclerView.setAdapter(adapter);
        // Load-more reuses getProducts with the page number already advanced by the previous
        // response.
        mSmartRefreshLayout.setOnLoadMoreListener(this::onRefresh);

    }

    private void onCancelClick(View view) {
        finish();
    }

    private void resetSearch() {
        search_key = null;
        page = 1;
        getProducts();
    }



    @Override
    public int getToolbarContentLayout() {
        return R.layout.include_title_search;
    }

    private void getProducts() {
        HashMap<String,Object> params = new HashMap<>();
        if(!TextUtils.isEmpty(search_key)){
            params.put("search_param",search_key);
        }else{
            // An empty search still sends the key with "" rather than leaving it out.
            params.put("search_param","");
        }
        params.put("page_num",page);
        params.put("page_size",20);
        params.put("product_type",curProType.getPro_type());
        params.put("is_main_product",isForMain);
        // The loading dialog is shown only for a first page; load-more relies on the refresh
        // layout's footer.
        if(page == 1){
            showLoding("");
        }
        ApiService apiService = RetrofitClient.getService(ApiService.class);
        // Captured per call so the response can tell whether a newer request has started since.
        final int seq = ++requestSeq;
        enqueueCall(isSelect?apiService.getProductListForSelect(params):apiService.getSearchIlist(params),new ToastCallback<HomeHotLIst<ArrayList<ProductItem>>>(){
            @Override
            public void onAfter() {
                super.onAfter();
                // onAfter does not check seq, so any finishing request ends the loading and
                // refresh states.
                refreshLoadEnd();
                hide();
            }

            @Override
            public void onResponse(HomeHotLIst<ArrayList<ProductItem>> result) {
                super.onResponse(result);
                // Only the most recent request updates the list and the page.
                if(seq != requestSeq){
                    return;
                }
                product_detail_domain = result.getProduct_detail_url_domain();
                ProSelectAdapter adapter = (ProSelectAdapter) recyclerView.getAdapter();
                // For example, a new query's page 1 replaces the list and page becomes 2 if more
                // exist; the next load-more then appends page 2.
                if(page == 1){
                    adapter.setNewData(result.getList());
                }else{
                    adapter.addData(result.getList());
                }
                // On the last page load-more is disabled and page stays put; otherwise page is
                // advanced and load-more is re-enabled.
                if(result.isIs_last_page()){
                    mSmartRefreshLayout.setEnableLoadMore(false);
                }else{
                    page++;
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }

            }
        });

    }



    private void onProductClick(ProSelectAdapter adapter ,BaseQuickAdapter adapter1, View view, int position) {
        ProductItem item = adapter.getItem(position);
        ActivityNavigator.openProductDetail(activity,
                item.getId(),
                item.getJump_type(),
                item.getProduct_id(),
                item.getProduct_type());

    }

    /**
     * 确定按钮
     */
    private void updateConfirmButton(int size) {
        // button is null outside select mode, so updates are ignored there.
        if(button!=null){
            // For example, 3 selections enable the button and append "（3）" to its label, while 0
            // disables it and shows the plain label.
            button.setEnabled(size > 0);
            if(size == 0){
                this.button.setText("确认添加");
            }else{
                this.button.setText("确认添加（"+size+"）");
            }
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        getProducts();
    }

    /**
     * 添加产品
     */
    private void onBackClicked(View view) {
        saveAddProduct();

    }

    private void saveAddProduct() {
        showLoding("");
        HashMap<String,Object> params = new HashMap<>();
        ProSelectAdapter adapter = (ProSelectAdapter) recyclerView.getAdapter();
        HashMap<String, ProductItem> selectedItems = adapter.getSelectedItems();
        // Sends the key set of the adapter's map, which holds the ids of the ticked items; its
        // order is not defined.
        params.put("product_ids",selectedItems.keySet());
        ToastCallback<Result> callback = new ToastCallback<Result>(){
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
            @Override
            public void onResponse(Result result) {
                super.onResponse(result);
                // Success only when the result string is exactly "true"; any other string is shown
                // as a toast.
                if(!TextUtils.isEmpty(result.getResult())&&result.getResult().equals("true")){
                    DialogHelper.init(activity);
                    DialogHelper.createTip("添加成功", "知道了", new ActionHandler() {
                        @Override
                        public void onStart() {
                            // Confirming the dialog returns RESULT_OK to the caller and closes
                            // this screen.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onStop() {

                        }
                    }).show();
                }
                else{
                    AppUtils.showToast(result.getResult());
                }

            }
        };
        // The endpoint follows isForMain, the same flag sent as is_main_product during search.
        if(isForMain){
            enqueueCall(RetrofitClient.getService(ApiService.class).addMainProduct(params),callback);
        }else{
            enqueueCall(RetrofitClient.getService(ApiService.class).getAdvisorAddProduct(params),callback);
        }
    }
}
