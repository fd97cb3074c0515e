/*
 * Builds a static product-information page from a TrdFnance_Estate_Eesc in "intent_data" and a
 * project name in "intent_extra". The page is a fixed FactorAdapter list: an intro title, the
 * intro text, a details title, then 12 label/value rows. Nothing is fetched, and the list is set
 * once.
 */
package com.valvivo.itradeent.product2;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import prinotor.com.admini.ittade.R;
import com.dalmevan.base.activity.ListActivity;
import com.prinotor.itrade.api.bean.jsonbean.TrdFnance_Estate_Eesc;

import java.util.ArrayList;
import java.util.List;

public class ProDetails extends ListActivity {
    /**
     * Project name from a separate extra, shown in the first details row.
     */
    private String name=null;
    private TrdFnance_Estate_Eesc eesc;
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


       setTitle("产品信息");
        eesc= (TrdFnance_Estate_Eesc) getIntent().getSerializableExtra("intent_data");
        name=getIntent().getStringExtra("intent_extra");
        // A missing extra is replaced with an empty object, so the getters below can still be
        // called and the page still shows every label.
        if (eesc==null){
            eesc=new TrdFnance_Estate_Eesc();
        }
        mSmartRefreshLayout.setBackgroundResource(R.color.white);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // Raw adapter type, so the typed Item list can be passed to setNewData without a cast.
        BaseQuickAdapter baseQuickAdapter = new FactorAdapter(activity);
        recyclerView.setAdapter(baseQuickAdapter);
        // item types: TYPE_TITLE section title, TYPE_CONTENT text block, TYPE_FACTOR label/value row
        List<FactorAdapter.Item> mList = new ArrayList<>();
        // List order is display order. Each TYPE_TITLE title must come before the rows it heads.
        mList.add(new FactorAdapter.Item("楼盘简介", null, null, FactorAdapter.TYPE_TITLE));
        // The first argument is the literal text "null", not a null reference; the intro itself is
        // the second argument.
        mList.add(new FactorAdapter.Item("null", eesc.getProject_intro(), null, FactorAdapter.TYPE_CONTENT));
        mList.add(new FactorAdapter.Item("详细信息", null, null, FactorAdapter.TYPE_TITLE));
        // This value comes from the "intent_extra" string, not from eesc, so it can be null even
        // when eesc is present.
        mList.add(new FactorAdapter.Item("项目名称", name, null, FactorAdapter.TYPE_FACTOR));
        mList.add(new FactorAdapter.Item("项目面积", eesc.getProject_area(), null, FactorAdapter.TYPE_FACTOR));
        mList.add(new FactorAdapter.Item("项目性质", eesc.getProperty_type(), null, FactorAdapter.TYPE_FACTOR));
        mList.add(new FactorAdapter.Item("项目构造", eesc.getProject_structure(), null, FactorAdapter.TYPE_FACTOR));
        mList.add(new FactorAdapter.Item("项目位置", eesc.getAddress(), null, FactorAdapter.TYPE_FACTOR));
        mList.add(new FactorAdapter.Item("项目完工", eesc.getCompete_date(), null, FactorAdapter.TYPE_FACTOR));
        mList.add(new FactorAdapter.Item("物业费", eesc.getProperty_fee(), null, FactorAdapter.TYPE_FACTOR));
        mList.add(new FactorAdapter.Item("大楼维修基金", eesc.getMaintenance_funds(), null, FactorAdapter.TYPE_FACTOR));
        mList.add(new FactorAdapter.Item("商铺个数", eesc.getShop_num(), null, FactorAdapter.TYPE_FACTOR));
        mList.add(new FactorAdapter.Item("停车位", eesc.getParking_num(), null, FactorAdapter.TYPE_FACTOR));
        mList.add(new FactorAdapter.Item("项目户数", eesc.getHouse_num(), null, FactorAdapter.TYPE_FACTOR));
        mList.add(new FactorAdapter.Item("项目户型", eesc.getApartment_layout_desc(), null, FactorAdapter.TYPE_FACTOR));
        // The list is set once; no later changes are made to it.
        baseQuickAdapter.setNewData(mList);

    }
}
