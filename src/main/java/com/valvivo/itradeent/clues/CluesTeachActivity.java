/*
 * Shows a list of tutorial videos that is loaded once when the screen is created. Each row shows a
 * title and an image, and tapping a row opens VideoActivity with that video's title and URL.
 * onCreate sets up the list and its adapter before getData fills the adapter with the response.
 */
package com.valvivo.itradeent.clues;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.glide.GlideOptions;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.TeachVideoBean;
import com.valvivo.itradeent.activity.VideoActivity;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

/**
 * There is no paging or pull-to-refresh handling here; the single getData call in onCreate
 * supplies the whole list.
 */
public class CluesTeachActivity  extends ListActivity {
    public BaseAdapter<TeachVideoBean> baseAdapter;
    /**
     * setNewData replaces whatever the adapter held, and onAfter hides the loading indicator that
     * was shown before the call.
     */
    private void getData(){
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).getCourseVideo(), new ToastCallback<ArrayList<TeachVideoBean>>() {
            @Override
            public void onResponse(ArrayList<TeachVideoBean> teachVideoBeans) {
                super.onResponse(teachVideoBeans);
                baseAdapter.setNewData(teachVideoBeans);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("获客教程");
        onStatistics("how_to_get_customer_page:init:visit","");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mSmartRefreshLayout.setBackgroundResource(R.color.color_f4f4f4);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, the last one included, gets 10dp of spacing below it.
                outRect.bottom = ScreenUtils2.dpToPx(10.0F);
            }
        });
        // Starts with an empty list, so no rows appear until getData's response arrives.
        baseAdapter = new BaseAdapter<TeachVideoBean>(activity,R.layout.layout_item_teach,new ArrayList()) {
            @Override
            public void convert(BaseViewHolder helper, TeachVideoBean item) {
                helper.setText(R.id.tv_item_title,item.getTitle());
                ImageView target = helper.getView(R.id.iv_item_image);
                // The image is loaded from pic_url into the row's ImageView with the shared
                // placeholder options, using the activity as the Glide context.
                Glide.with(CluesTeachActivity.this.activity).load(item.getPic_url()).apply(GlideOptions.placeholderOptions()).into(target);
            }
        };
        recyclerView.setAdapter(baseAdapter);
        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The video URL travels under the key "context", and the title under "title".
                TeachVideoBean item = baseAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("title",item.getTitle());
                bundle.putString("context",item.getVideo_url());
                ActivityNavigator.launchActivity(activity,VideoActivity.class,bundle);
            }
        });
        // Runs last because its response writes into baseAdapter, which must already be created
        // and attached.
        getData();
    }
}
