/*
 * Shows a fixed six-row form for turning a contact into a prospect: name, gender, location, birth
 * date, phone and email. The rows are built as BrokerBaseAdapter items, and each item's type
 * selects its row layout. Rows sit over a gray background, separated by a 1dp gap. The code here
 * only displays the form; it reads no input and sends no request.
 */
package com.valvivo.itradeent.clientmy;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevan.base.activity.ListActivity;

import app.util.ScreenUtils2;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

/**
 * 转为潜客
 */
public class BrokerActivity extends ListActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("转为潜客");

        ArrayList<BrokerBaseAdapter.Item> items = new ArrayList<>();
        // Item arguments are type, title, preset value and hint. Only gender has a preset value
        // ("男"); the other rows start with null.
        items.add(new BrokerBaseAdapter.Item(BrokerBaseAdapter.TYPE_INPUT, "客户姓名", null, "请输入"));
        items.add(new BrokerBaseAdapter.Item(BrokerBaseAdapter.TYPE_SELECT, "性别", "男", "请选择"));
        items.add(new BrokerBaseAdapter.Item(BrokerBaseAdapter.TYPE_SELECT, "所在地", null, "请选择"));
        items.add(new BrokerBaseAdapter.Item(BrokerBaseAdapter.TYPE_SELECT, "出生日期", null, "请选择"));
        // The phone row uses the phone layout type, with the hint "请选择".
        items.add(new BrokerBaseAdapter.Item(BrokerBaseAdapter.TYPE_PHONE, "手机号", null, "请选择"));
        items.add(new BrokerBaseAdapter.Item(BrokerBaseAdapter.TYPE_INPUT, "邮箱", null, "请输入"));

        mSmartRefreshLayout.setBackgroundResource(R.color.mainGrayF0);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        BrokerBaseAdapter adapter = new BrokerBaseAdapter(activity);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(items);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Each row gets a 1dp gap above it, which shows the gray background as a separator
                // line.
                outRect.top = ScreenUtils2.dpToPx(1);
            }
        });
    }

    @Override
    public int getHeadLayout() {
        // Returns 0 for both the header and the footer layout.
        return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }
}
