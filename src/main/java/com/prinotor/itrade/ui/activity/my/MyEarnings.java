/*
 * Shows accumulated earnings grouped by year in a list with pinned section headers. getData
 * fetches the yearly collections. initData flattens them into one list, with a year header row
 * (type 0) followed by one row per month (type 1) holding the month and its total. Tapping a row
 * opens a month detail screen, passing the month and the title stored at the clicked position.
 */
package com.prinotor.itrade.ui.activity.my;

import android.os.Bundle;

import adapters.EarningsAdapter;

import butterknife.BindView;

import com.dalmevan.base.activity.BaseActivity;
import com.prinotor.itrade.api.bean.jsonbean.Collect;
import com.prinotor.itrade.api.bean.jsonbean.EarningData;
import com.prinotor.itrade.ui.view.SectionPinListView;
import com.prinotor.itrade.utils.CustomTitleBar;
import com.valvivo.itradeent.my.MyEarningsActivity;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.common.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

/***
 * 累计收益
 */
public class MyEarnings extends BaseActivity {

    @BindView(R.id.toolbar)
    public CustomTitleBar titleBar;

    @BindView(R.id.list_section_pin)
    public SectionPinListView id_recyView;

    private void getData() {
        enqueueCall(RetrofitClient.getService(ApiService.class).getProfitCollect(), new ToastCallback<List<Collect>>() {
            @Override
            public void onResponse(List<Collect> bean) {
                super.onResponse(bean);
                // A null reply leaves the list unset. An empty list builds an adapter with no
                // rows.
                if (bean != null) {
                    initData(bean);
                }
            }
        });
    }

    private void initData(List<Collect> bean) {
        List<EarningData> earningData = new ArrayList<>();
        // For example, two years with 3 and 2 months give 7 rows: header at 0, months at 1 to 3,
        // header at 4, months at 5 and 6.
        for (int i = 0; i < bean.size(); i++) {
            EarningData data = new EarningData();
            data.setTitle(bean.get(i).getYear());
            data.setType(0);
            earningData.add(data);
            for (int j = 0; j < bean.get(i).getData().size(); j++) {
                EarningData monthData = new EarningData();
                monthData.setType(1);
                monthData.setTitle(bean.get(i).getData().get(j).getMonth());
                monthData.setMoney(bean.get(i).getData().get(j).getTotal());
                earningData.add(monthData);
            }
        }

        EarningsAdapter adapter = new EarningsAdapter(this, earningData);
        id_recyView.setAdapter(adapter);
        adapter.setOnItemClickListener(new EarningsAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String month, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("intent_extra1",month);
                // position indexes the flattened list, so it must count header rows just as
                // earningData does.
                bundle.putString("intent_extra2",earningData.get(position).getTitle());
                ActivityNavigator.launchActivity(MyEarnings.this, MyEarningsActivity.class,bundle);
            }
        });
    }

    private void initView() {
        titleBar.setTitle_text("累计收益");
        titleBar.setShow_right_button(true);
        titleBar.setRight_button_text("资金明细");
        titleBar.setRight_button_textColor(R.color.mainBlue);
        titleBar.setOnTitleClickListener(new CustomTitleBar.OnTitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        // The earnings request is sent only after the title bar is set up, from onCreate.
        getData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public int getLayout() {
        return R.layout.myearnings;
    }
}
