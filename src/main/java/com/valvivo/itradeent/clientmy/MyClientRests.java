/*
 * Lets the user choose a client's region from a list and saves the choice. The "context" extra
 * sets the starting value of adds, a row click replaces it with the matching entry of addrss, and
 * the title bar's right button "确定" writes adds to the "CollectData" preferences under "addrss"
 * before finishing. The left button finishes without saving.
 */
package com.valvivo.itradeent.clientmy;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalmevan.base.activity.BaseActivity;
import com.prinotor.itrade.adapter.MyClientRestsAdap;
import com.prinotor.itrade.utils.CustomTitleBar;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.common.DividerItemDecoration;

import prinotor.com.admini.ittade.R;

public class MyClientRests extends BaseActivity {
    @BindView(R.id.id_recyView)
    public RecyclerView id_recyView;
    @BindView(R.id.toolbar)
    public CustomTitleBar titleBar;
    /**
     * Currently chosen region; starts as the "context" extra and is the value "确定" stores.
     */
    private String adds;

    /**
     * Indexed by the clicked row position: 0 is "中国", 1 "美国", 2 "其他地区".
     */
    private String addrss[] = {"中国", "美国", "其他地区"};

    private void initView() {
        final SharedPreferences preferences = getSharedPreferences("CollectData", MODE_PRIVATE);
        adds = getIntent().getExtras().getString("context");
        titleBar.setShow_right_button(true);
        titleBar.setRight_button_text("确定");
        titleBar.setTitle_text("客户其他信息");
        titleBar.setOnTitleClickListener(new CustomTitleBar.OnTitleClickListener() {
            @Override
            public void onRightClick() {
                // commit writes synchronously, so the value is stored before finish is called.
                preferences.edit().putString("addrss", adds).commit();
                finish();
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        id_recyView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        id_recyView.addItemDecoration(new DividerItemDecoration(this, 1));
        id_recyView.setItemAnimator(new DefaultItemAnimator());

        MyClientRestsAdap adap = new MyClientRestsAdap(this);
        id_recyView.setAdapter(adap);
        adap.setItemClickListener(new MyClientRestsAdap.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row position picks the region; a click on row 1 sets adds to "美国".
                adds = addrss[position];
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public int getLayout() {
        return R.layout.myclientrests;
    }
}
