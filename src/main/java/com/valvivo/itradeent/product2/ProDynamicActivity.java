/*
 * Pages product dynamic items, 10 per request, for the id read from "intent_extra1", with
 * pull-to-refresh and load-more. The pag field is the next page to fetch: refresh resets it to 1
 * and each non-last response increments it. Tapping an item returns its position to the caller
 * under "intent_type" and closes the screen.
 */
package com.valvivo.itradeent.product2;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.valvivo.itradeent.bean.Dynamic;
import com.valvivo.itradeent.bean.ProDynamic;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;

public class ProDynamicActivity extends ListActivity {
    public ProDynamicBaseAdapter baseAdapter;
    /**
     * 1-based number of the page that the next getDate call requests.
     */
    private int pag=1;
    /**
     * Must be read from the intent before the first request.
     */
    private String base_id;

    private void getDate(){
        // Requests the current page with a page size of 10.
        enqueueCall(RetrofitClient.getService(ApiService.class).getDynamicList(base_id, pag,10), new ToastCallback<ProDynamic>(){
            @Override
            public void onResponse(ProDynamic data) {
                super.onResponse(data);
                ArrayList<Dynamic> list=data.getFinance_dynamic_list();
                // Page 1 replaces the adapter data, so a refresh drops old items; later pages
                // append.
                if (pag==1){
                    baseAdapter.setNewData(list);
                }else{
                    baseAdapter.addData(list);
                }
                refreshLoadEnd();
                if (data.isIs_last_page()){
                    mSmartRefreshLayout.setEnableLoadMore(false);
                }else{
                    mSmartRefreshLayout.setEnableLoadMore(true);
                    // After a non-last page 1, pag becomes 2 for the next load-more. On the last
                    // page pag stays as is and load-more is switched off.
                    pag++;
                }

            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                // Ending the refresh and load state here too stops it staying active after an
                // error. pag is unchanged, so a retry asks for the same page.
                refreshLoadEnd();
            }
        });
    }
    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("产品动态");
        base_id =getIntent().getStringExtra("intent_extra1");
        mSmartRefreshLayout.setBackgroundResource(R.color.color_f5);
        // Pull-to-refresh is turned on explicitly for this screen.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load the next page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDate();
            }

            // reload from the first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pag=1;
                getDate();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10dp below every item, the last one included.
                outRect.bottom = ScreenUtils2.dpToPx(10);
            }
        });
       baseAdapter = new ProDynamicBaseAdapter(activity);
        recyclerView.setAdapter(baseAdapter);
        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter adapter,View view,int position){
                 // Returns the adapter position; tapping the third item sends 2.
                 Intent intent=new Intent();
                intent.putExtra("intent_type",position);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        // Initial load, with pag still 1.
        getDate();
    }
}
