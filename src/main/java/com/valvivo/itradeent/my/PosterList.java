/*
 * Shows the poster list in a three-column grid of images. onCreate styles the inherited refresh
 * layout and recycler view, gives the adapter a Glide load of each PosterBean image URL, and
 * fetches the list once from getPosterList. Tapping an item opens PosterShare with the tapped
 * position.
 */
package com.valvivo.itradeent.my;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.Post;
import com.valvivo.itradeent.bean.PosterBean;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

/*
 * 查看海报列表
 */
@Route(path = "/app/PosterList")
public class PosterList extends ListActivity {

    /**
     * Passes only the tapped index under "intent_data", not the item itself.
     */
    private void openPosterShare(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(activity, PosterShare.class);
        intent.putExtra("intent_data", position);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("海报列表");
        mSmartRefreshLayout.setBackgroundResource(R.color.mainGrayF0);
        // Padding is given in dp and converted to pixels: 25 dp on the left and right, 20 dp on
        // the top and bottom.
        mSmartRefreshLayout.setPadding(ScreenUtils2.dpToPx(25.0F), ScreenUtils2.dpToPx(20.0F),
                ScreenUtils2.dpToPx(25.0F), ScreenUtils2.dpToPx(20.0F));
        // The manager is built as horizontal and then switched to vertical, so it ends up with
        // three columns across the width, scrolling down.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3,
                RecyclerView.HORIZONTAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        BaseAdapter<PosterBean> posterAdapter = new BaseAdapter<PosterBean>(activity,
                R.layout.activity_item_poster, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, PosterBean item) {
                ImageView imageView = helper.getView(R.id.iv_img);
                Glide.with(activity).load(item.getImg_url()).into(imageView);
            }
        };
        recyclerView.setAdapter(posterAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, including those in the first row, gets a 10 dp gap above it, added
                // on top of the container's 20 dp top padding.
                outRect.top = ScreenUtils2.dpToPx(10.0F);

            }
        });
        enqueueCall(RetrofitClient.getService(ApiService.class).getPosterList(),
                new ToastCallback<Post>() {
                    @Override
                    public void onResponse(Post response) {
                        super.onResponse(response);
                        // A null response leaves the adapter with its empty starting list.
                        if (response != null) {
                            posterAdapter.setNewData(response.getImg_list());
                        }
                    }
                });
        // Only the position is forwarded to openPosterShare.
        posterAdapter.setOnItemClickListener((adapter, view, position) -> openPosterShare(adapter, view, position));
    }
}
