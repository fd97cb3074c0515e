/*
 * Shows a fixed fund profile as a vertical list: onCreate builds fourteen FactorAdapter items in
 * code and hands them to the adapter in one call, with no network request. The items are a "详细信息"
 * title, nine label/value rows, a "相关文件" title and three file rows, each tagged with a
 * FactorAdapter type constant.
 */
package com.valvivo.itradeent.product2;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevan.base.activity.ListActivity;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

/**
 * 基金档案
 */
public class FundRecordActivity extends ListActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("基金档案");
        mSmartRefreshLayout.setBackgroundResource(R.color.color_f5);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        FactorAdapter factorAdapter = new FactorAdapter(activity);
        recyclerView.setAdapter(factorAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                    @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Position 10 is the second title: index 0 is the first title and indices 1 to 9
                // are the nine value rows, so only "相关文件" gets 10dp above it; adding or removing a
                // row before it shifts that index.
                if (parent.getChildAdapterPosition(view) == 10) {
                    outRect.top = ScreenUtils2.dpToPx(10.0F);
                }
            }
        });
        //填充数据
        ArrayList<FactorAdapter.Item> list = new ArrayList<>();
        list.add(new FactorAdapter.Item("详细信息", null, null, FactorAdapter.TYPE_TITLE));
        list.add(new FactorAdapter.Item("产品名称", "光佳安心固收通道基金(限额)", null, FactorAdapter.TYPE_FACTOR));
        list.add(new FactorAdapter.Item("产品期限", "3月", null, FactorAdapter.TYPE_FACTOR));
        list.add(new FactorAdapter.Item("产品起息日", "2019-11-01", null, FactorAdapter.TYPE_FACTOR));
        list.add(new FactorAdapter.Item("申购赎回", "3个月锁定期后,每年3月,6月,9月及12月底,提供赎回", null, FactorAdapter.TYPE_FACTOR));
        list.add(new FactorAdapter.Item("费用", "无认购费,无回费,管理费0.5%/年", null, FactorAdapter.TYPE_FACTOR));
        list.add(new FactorAdapter.Item("合格投资人", "非美国投资人", null, FactorAdapter.TYPE_FACTOR));
        list.add(new FactorAdapter.Item("起投金额", "￥100000", null, FactorAdapter.TYPE_FACTOR));
        // The embedded newline breaks this long label onto two lines.
        list.add(new FactorAdapter.Item("本次打款截\n止日期", "2019-10-30", null, FactorAdapter.TYPE_FACTOR));
        list.add(new FactorAdapter.Item("起投金额", "￥100000", null, FactorAdapter.TYPE_FACTOR));
        list.add(new FactorAdapter.Item("相关文件", null, null, FactorAdapter.TYPE_TITLE));
        list.add(new FactorAdapter.Item("入金指南", null, null, FactorAdapter.TYPE_FILE));
        list.add(new FactorAdapter.Item("LSAF人寿保单贴现基金-开曼架构", null, null, FactorAdapter.TYPE_FILE));
        list.add(new FactorAdapter.Item("产品单页", null, null, FactorAdapter.TYPE_FILE));
        // setNewData replaces the adapter's empty starting list with these fourteen rows.
        factorAdapter.setNewData(list);
    }

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }
}
