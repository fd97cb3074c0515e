/*
 * Shows the acquisition-material list for a product. It reads the "intent_id" and "intent_type"
 * extras, sets up a vertical list with a one-dp gap above each row, and fills FactorAdapter with a
 * fixed layout. That layout is a title, seven file rows, a second title and eight customer rows,
 * every row except the titles having null content. No header or footer layout is used.
 */
package com.valvivo.itradeent.product2;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ScreenUtils2;

import com.dalmevan.base.activity.ListActivity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

public class ProAcquFodderActivity extends ListActivity {
    /**
     * Adapter set up in onCreate that receives the fixed item list.
     */
    public FactorAdapter factorAdapter;
    //产品id
    public String productId;
    //Type
    public String productType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("获客素材");
        productId = getIntent().getStringExtra("intent_id");
        productType = getIntent().getStringExtra("intent_type");
        // The light background on the refresh layout shows through the 1 dp gaps between rows.
        mSmartRefreshLayout.setBackgroundResource(R.color.color_f5);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        factorAdapter = new FactorAdapter(activity);
        recyclerView.setAdapter(factorAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row, including the first, gets a 1 dp top offset, converted to pixels by
                // ScreenUtils2.
                outRect.top = ScreenUtils2.dpToPx(1.0F);
            }
        });
        // Sixteen fixed items in this order: title "产品文件", seven TYPE_FILE rows, title "头条获客",
        // then eight TYPE_CUSTOMER rows; the file and customer rows carry null text and data.
        List<FactorAdapter.Item> items = new ArrayList<>();
        items.add(new FactorAdapter.Item("产品文件", null, null, FactorAdapter.TYPE_TITLE));
        items.add(new FactorAdapter.Item(null, null, null, FactorAdapter.TYPE_FILE));
        items.add(new FactorAdapter.Item(null, null, null, FactorAdapter.TYPE_FILE));
        items.add(new FactorAdapter.Item(null, null, null, FactorAdapter.TYPE_FILE));
        items.add(new FactorAdapter.Item(null, null, null, FactorAdapter.TYPE_FILE));
        items.add(new FactorAdapter.Item(null, null, null, FactorAdapter.TYPE_FILE));
        items.add(new FactorAdapter.Item(null, null, null, FactorAdapter.TYPE_FILE));
        items.add(new FactorAdapter.Item(null, null, null, FactorAdapter.TYPE_FILE));
        items.add(new FactorAdapter.Item("头条获客", null, null, FactorAdapter.TYPE_TITLE));
        items.add(new FactorAdapter.Item(null, null, null, FactorAdapter.TYPE_CUSTOMER));
        items.add(new FactorAdapter.Item(null, null, null, FactorAdapter.TYPE_CUSTOMER));
        items.add(new FactorAdapter.Item(null, null, null, FactorAdapter.TYPE_CUSTOMER));
        items.add(new FactorAdapter.Item(null, null, null, FactorAdapter.TYPE_CUSTOMER));
        items.add(new FactorAdapter.Item(null, null, null, FactorAdapter.TYPE_CUSTOMER));
        items.add(new FactorAdapter.Item(null, null, null, FactorAdapter.TYPE_CUSTOMER));
        items.add(new FactorAdapter.Item(null, null, null, FactorAdapter.TYPE_CUSTOMER));
        items.add(new FactorAdapter.Item(null, null, null, FactorAdapter.TYPE_CUSTOMER));
        factorAdapter.setNewData(items);
    }

    /**
     * Returning 0 for both the head and the foot layout means ListActivity gets no header or
     * footer resource.
     */
    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }
}
