/*
 * Shows a vertical list of five fixed strings through ConsultBaseAdapter on an #EFEFEF background,
 * with a 1dp top offset before every row. The two "1" entries stay separate rows, since the list
 * keeps duplicates. The adapter's empty-state kind is set to NO_CONSULT before its data is given.
 */
package com.valvivo.itradeent.business_card;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.EmptyType;

import app.util.ScreenUtils2;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐咨询界面
 */
public class RecommendConsultActivity extends ListActivity {

    @Override
    public int getFootLayout() {
        return 0;
    }

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("推荐咨询");

        List<String> list=new ArrayList<String>();
        list.add("是蚂蚁金服全新一代数据可视化解决方案");
        list.add("asdfasdf");
        list.add("Asdfasdfasdf");
        list.add("1");
        list.add("1");

        mSmartRefreshLayout.setBackgroundColor(Color.parseColor("#EFEFEF"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        ConsultBaseAdapter adapter = new ConsultBaseAdapter(activity);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The offset also applies to the first row, so a 1dp strip of background shows
                // above it as well as between rows.
                outRect.top= ScreenUtils2.dpToPx(1f);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setEmptyType(EmptyType.NO_CONSULT);
        adapter.setNewData(list);
    }
}
