/*
 * Lists the order files passed in by the caller and opens a preview screen for the tapped file.
 * The list comes in once from the intent extras under "context". It is shown in a vertical
 * RecyclerView with a thin gap above each row and is not reloaded from anywhere. A tap reads the
 * file's URL and name from the adapter's data and hands them to the preview route in a Bundle.
 */
package com.prinotor.itrade.ui.activity.my;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.prinotor.itrade.adapter.MyOrderFileAdapter;
import com.prinotor.itrade.api.bean.jsonbean.OrderFiles;

import app.links.Navigator;
import app.util.ScreenUtils2;

import java.util.List;

import prinotor.com.admini.ittade.R;

public class MyOrderFile extends ListActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    private void initView() {
        setTitle("投资文件");
        Bundle extras = getIntent().getExtras();
        // The caller must supply extras with a serializable List<OrderFiles> under "context"; the
        // cast is unchecked, so a wrong element type only fails when an item is read.
        List<OrderFiles> data = (List<OrderFiles>) extras.getSerializable("context");


        mSmartRefreshLayout.setBackgroundResource(R.color.mainGrayF0);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts a 1dp gap above every row, the first one included.
                outRect.top = ScreenUtils2.dpToPx(1);
            }
        });

        MyOrderFileAdapter adapter = new MyOrderFileAdapter(activity);
        // The click lambda passes the typed adapter along so openPreview can read OrderFiles
        // without casting quickAdapter.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            openPreview(adapter, quickAdapter, view, position);
        });
        recyclerView.setAdapter(adapter);


        // Data is set after the adapter is attached, so the rows appear on the first layout pass.
        adapter.setNewData(data);
    }

    private void openPreview(MyOrderFileAdapter adapter, BaseQuickAdapter quickAdapter, View view, int position) {
        // position is an adapter position, so the item is taken from the adapter's current data.
        OrderFiles item = adapter.getData().get(position);
        Bundle bundle = new Bundle();
        // The preview route reads the URL under "intent_data" and the title under "intent_title".
        bundle.putString("intent_data", item.getUrl());
        bundle.putString("intent_title", item.getFileName());
        Navigator.navigateWithBundle(activity,"/order/OrderPreviewImgActivity",bundle);
    }
}
