/*
 * Shows a fund's archive as one list: key/value rows followed by an optional section of document
 * links. getData fetches FundArchives for the fund code in "intent_id". It appends a title-only
 * map and then doc_list to archives_list, and hands the merged list to the adapter. The adapter
 * tells row kinds apart only by which keys each HashMap holds: a lone "title", a "key"/"value"
 * pair, or a "doc_name". Maps that match none of these are hidden. Tapping a document name opens
 * it through ActivityNavigator.openPdf with the map's "doc_url" and "file_type".
 */
package com.valvivo.itradeent.product;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiService;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.valvivo.itradeent.bean.FundArchives;

import java.util.ArrayList;
import java.util.HashMap;

import prinotor.com.admini.ittade.R;

import app.common.ActivityNavigator;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import app.util.ScreenUtils2;

public class FundArchivesActivity extends ListActivity {

    public BaseAdapter<HashMap<String, String>> baseAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("基金档案");
        String fundCode = getIntent().getStringExtra("intent_id");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ((FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams()).topMargin = ScreenUtils2.dpToPx(8.0F);
        baseAdapter = new BaseAdapter<HashMap<String, String>>(activity, R.layout.layout_item_content, new ArrayList<>()) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, HashMap<String, String> item) {
                TextView tvTitle1 = helper.getView(R.id.tv_title1);
                // Rows are recycled, so the row is made visible again here to undo a GONE left by
                // the last branch. Each branch also sets every view it depends on.
                helper.itemView.setVisibility(View.VISIBLE);
                // A title row must have exactly one entry, "title". A map holding "title" plus
                // other keys is judged by the later checks instead. In this BaseViewHolder,
                // setGone(id, true) shows a view and false hides it.
                if (item.size() == 1 && item.containsKey("title")) {
                    helper.setGone(R.id.linlayout1, false);
                    helper.setGone(R.id.view1, true);
                    helper.setGone(R.id.view2, true);
                    helper.setGone(R.id.tv_title1, true);
                    String title = item.get("title");
                    helper.setGone(R.id.tv_title2, false);
                    // The header text goes in tv_title1, at 14sp, with the value column cleared
                    // and the arrow hidden.
                    helper.setText(R.id.tv_title1, title);
                    tvTitle1.setTextSize(14);
                    helper.setTextColor(R.id.tv_title1, Color.parseColor("#323232"));
                    helper.setText(R.id.tv_value, "");
                    helper.setGone(R.id.iv_right, false);
                } else if (item.containsKey("key") && item.containsKey("value")) {
                    helper.setGone(R.id.iv_right, false);
                    helper.setGone(R.id.linlayout1, true);
                    helper.setGone(R.id.view1, false);
                    helper.setGone(R.id.view2, false);
                    helper.setGone(R.id.tv_title1, false);
                    // tv_title2 is shown only on the first row, position 0.
                    if (helper.getAdapterPosition() == 0) {
                        helper.setGone(R.id.tv_title2, true);
                    } else {
                        helper.setGone(R.id.tv_title2, false);
                    }
                    helper.setText(R.id.tv_title, item.get("key"));
                    helper.setTextColor(R.id.tv_title, Color.parseColor("#555555"));
                    helper.setText(R.id.tv_value, item.get("value"));
                    // Rows are striped by adapter position: positions 0, 2 and 4 get color_fafbfc,
                    // and positions 1, 3 and 5 get white.
                    if (helper.getAdapterPosition() % 2 == 0) {
                        helper.getView(R.id.linlayout1).setBackgroundResource(R.color.color_fafbfc);
                    } else {
                        helper.getView(R.id.linlayout1).setBackgroundResource(R.color.white);
                    }
                } else if (item.containsKey("doc_name")) {
                    helper.setGone(R.id.linlayout1, false);
                    helper.setGone(R.id.view1, false);
                    helper.setGone(R.id.view2, true);
                    helper.setGone(R.id.tv_title1, true);
                    String title = item.get("doc_name");
                    helper.setGone(R.id.tv_title2, false);
                    helper.setText(R.id.tv_title1, title);
                    tvTitle1.setTextSize(13);
                    helper.setText(R.id.tv_value, "");
                    helper.setTextColor(R.id.tv_title1, Color.parseColor("#306FF4"));
                    helper.setGone(R.id.iv_right, true);
                    // Registers tv_title1 for the child-click listener set below, which opens the
                    // document.
                    helper.addOnClickListener(R.id.tv_title1);
                } else {
                    // The map stays in the adapter's data, so it still counts toward positions and
                    // striping, but nothing is shown for it.
                    helper.itemView.setVisibility(View.GONE);
                }
            }
        };
        recyclerView.setAdapter(baseAdapter);
        baseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the merged list passed to setNewData, so it is the same map
                // this row was bound from.
                HashMap<String, String> item = baseAdapter.getData().get(position);
                // Only taps on the document name are handled; doc_name, doc_url and file_type all
                // come from that map.
                if (view.getId() == R.id.tv_title1) {// 打开相关文件
                    String title = item.get("doc_name");
                    String url = item.get("doc_url");
                    String extra = item.get("file_type");
                    ActivityNavigator.openPdf(activity, title, url, extra, true, true);
                }
            }
        });
        getData(fundCode);

    }

    private void getData(String fundCode) {
        // The loading view is shown here and hidden in onAfter.
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).getFundArchives(fundCode),
                new ToastCallback<FundArchives>() {
                    @Override
                    public void onResponse(FundArchives bean) {
                        super.onResponse(bean);
                        // The documents are appended to the archive list itself. For example, 5
                        // archive rows and 2 documents give 8 rows: positions 0–4 are key/value
                        // rows, 5 is the "title" header, and 6–7 are document links.
                        ArrayList<HashMap<String, String>> archives_list = bean.getArchives_list();
                        ArrayList<HashMap<String, String>> doc_list = bean.getDoc_list();
                        // With a null or empty doc_list, no header is added and only the archive
                        // rows are shown.
                        if (doc_list != null && doc_list.size() > 0) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", "相关文件");
                            archives_list.add(map);
                            archives_list.addAll(doc_list);
                        }
                        // setNewData replaces the whole list, so the list is rebuilt on each
                        // response.
                        baseAdapter.setNewData(archives_list);
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        hide();
                    }
                });
    }
}
