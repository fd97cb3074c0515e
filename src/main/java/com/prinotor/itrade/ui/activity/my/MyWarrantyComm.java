/*
 * Shows the commission details of one order in a vertical list with gray dividers. The
 * OrderCommissions object arrives in the intent extras under "context" and is handed whole to
 * WarrantyCommissionAdapter, which decides what rows to show. The title bar's left button closes
 * the screen.
 */
package com.prinotor.itrade.ui.activity.my;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.WarrantyCommissionAdapter;

import com.dalmevan.base.activity.BaseActivity;
import com.prinotor.itrade.api.bean.jsonbean.OrderCommissions;
import com.prinotor.itrade.utils.CustomTitleBar;

import app.common.DividerItemDecoration;

import prinotor.com.admini.ittade.R;

public class MyWarrantyComm extends BaseActivity {

    public CustomTitleBar titleBar;
    public RecyclerView id_recyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        Bundle extras = getIntent().getExtras();
        // The caller must put a serializable OrderCommissions under "context"; missing extras
        // would fail here before any view is set up.
        OrderCommissions orderCommissions = (OrderCommissions) extras.getSerializable("context");
        // Views are looked up by id here, so the layout must contain both ids.
        titleBar = (CustomTitleBar) findViewById(R.id.toolbar);
        id_recyView = (RecyclerView) findViewById(R.id.id_recyView);
        titleBar.setTitle_text("保单推广费明细");
        titleBar.setOnTitleClickListener(new CustomTitleBar.OnTitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        id_recyView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Divider of size 8 in the main gray color between rows.
        id_recyView.addItemDecoration(new DividerItemDecoration(
                this,
                RecyclerView.VERTICAL,
                8,
                getResources().getColor(R.color.mainGrayF0)
        ));
        // The adapter gets the whole commissions object rather than a list, so row count and
        // content are its concern.
        WarrantyCommissionAdapter adapter = new WarrantyCommissionAdapter(this, orderCommissions);
        id_recyView.setAdapter(adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.mywarrantycomm;
    }
}
