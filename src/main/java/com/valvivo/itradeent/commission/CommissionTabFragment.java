/*
 * Lists the commission rates for one tab's category code and the current keyword. It uses one of
 * two endpoints, depending on whether the host activity's intent carried a channel id. initView
 * reads the Type from the arguments and the channel id from the activity, sets up the list,
 * adapter and pull-to-refresh, and starts the first load. search() stores the keyword and triggers
 * an auto refresh, which comes back through the refresh listener into loadData(false). The
 * isRefreshing flag is written by loadData and read by dataCallback to close whichever progress
 * indicator was opened.
 */
package com.valvivo.itradeent.commission;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.fragment.ListFragment;
import com.prinotor.itrade.adapter.CommissionAdapter;
import com.prinotor.itrade.api.bean.jsonbean.CommissionBean;
import com.prinotor.itrade.ui.activity.my.CommissionParticular;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import prinotor.com.admini.ittade.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CommissionTabFragment extends ListFragment
{
    private CommissionAdapter adapter;
    public CommissionTabActivity.Type type;
    public boolean isRefreshing;
    /**
     * A null value means no keyword filter. It is passed unchanged to both endpoints.
     */
    private String searchKeyword;
    /**
     * Read from the same "intent_data" extra that CommissionActivity puts in its bundle. It is
     * null when the activity was opened without that extra.
     */
    public String parentChannelId;
    
    
    @Override
    public void initView(Bundle savedInstanceState, View rootView)
    {
        super.initView(savedInstanceState,rootView);
        type = (CommissionTabActivity.Type) getArguments().getSerializable("intent_data");
        parentChannelId = activity.getIntent().getStringExtra("intent_data");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);
                // The first item gets 10dp above and below it, and every later item gets 10dp
                // below only. This gives even 10dp gaps, including one before the first row.
                if(parent.getChildAdapterPosition(view) == 0){
                    outRect.top = ScreenUtils2.dpToPx(10.0F);
                    outRect.bottom = ScreenUtils2.dpToPx(10.0F);
                }else {
                    outRect.top = 0;
                    outRect.bottom = ScreenUtils2.dpToPx(10.0F);
                }
            }
        });
        adapter = new CommissionAdapter(activity,new ArrayList<CommissionBean>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                CommissionBean commissionBean = (CommissionBean) CommissionTabFragment.this.adapter.getData().get(position);
                // Only items with product_type "3" open the detail screen, which receives the item
                // id as "intent_id". Taps on other types do nothing.
                if(commissionBean.getProduct_type().equals("3")){
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_id",commissionBean.getId());
                    ActivityNavigator.startFragmentActivityWithBundle(CommissionTabFragment.this,
                            CommissionParticular.class,bundle);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setBackgroundResource(R.color.mainGrayF0);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                // Pull-to-refresh, and autoRefresh from search(), load with false, so the callback
                // ends the refresh animation instead of a loading dialog.
                loadData(false);
            }
        });
        // The first load uses the full loading dialog.
        loadData(true);

    }
    
    private void loadData(boolean refresh)
    {
        // Each call overwrites the flag, so the callback closes whichever indicator the most
        // recent load opened.
        isRefreshing = refresh;
        if(refresh) showLoading("");

        // A null or empty channel id queries the general list; otherwise the query goes to that
        // channel's sub-list.
        if(TextUtils.isEmpty(parentChannelId)){
            request(RetrofitClient.getService(ApiService.class).getFinanceCommissions(type.type,searchKeyword), dataCallback);
        }else { //有渠道 id 时按渠道查询
            request(RetrofitClient.getService(ApiService.class).getSubCommissions(parentChannelId,type.type,searchKeyword), dataCallback);
        }
    }

    /**
     * The Type is stored under "intent_data", which initView reads back with getSerializable.
     */
    public static CommissionTabFragment newInstance(CommissionTabActivity.Type Id)
    {
        Bundle bundle = new Bundle();
        CommissionTabFragment fragment = new CommissionTabFragment();
        bundle.putSerializable("intent_data",Id);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getHeadLayout()
    {
        return 0;
    }
    
    @Override
    public int getFootLayout()
    {
        return 0;
    }

    public void search(String keyword)
    {
        this.searchKeyword = keyword;
        // The keyword is stored before the refresh starts, so the reload it triggers already uses
        // it.
        refreshLayout.autoRefresh();
    }

    /**
     * Each response replaces the whole adapter data set; there is no paging. onAfter closes the
     * indicator that loadData opened, as recorded in isRefreshing.
     */
    public ToastCallback dataCallback = new ToastCallback<List<CommissionBean>>()
    {
        @Override
        public void onResponse(List<CommissionBean> commissionBeans)
        {
            super.onResponse(commissionBeans);
            adapter.setNewData(commissionBeans);
        }

        @Override
        public void onAfter()
        {
            super.onAfter();
            if(isRefreshing){
                hideLoading();
            }else {
                finishRefreshOrLoad();
            }
        }
    };
}
