/*
 * Shows a two-column grid of posters for an id passed in the launching intent, fetched from the
 * server. When the user taps a poster, the screen returns that item's position to the caller as
 * its result. onCreate reads the id, sets up the grid, spacing and click handling, and then calls
 * getDate, which fills the adapter when the response arrives.
 */
package com.valvivo.itradeent.product2;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.valvivo.itradeent.bean.ProPoster;
import com.valvivo.itradeent.bean.ProPosterBean;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class ProPosterCustomer extends ListActivity {

    /**
     * Read from the intent extra intent_extra1 in onCreate and sent unchanged to getPostList. It
     * is null if the caller did not supply that extra.
     */
    private String base_id;
    public PosterBaseAdapter posterBaseAdapter;

    /**
     * Replaces the adapter contents with one TYPE_POSTER2 item per poster, in server order. A null
     * or empty poster list produces an empty list, which clears any items shown before.
     */
    public void getDate() {
        enqueueCall(RetrofitClient.getService(ApiService.class).getPostList(base_id), new ToastCallback<ProPosterBean>() {
            @Override
            public void onResponse(ProPosterBean response) {
                super.onResponse(response);
                ArrayList<PosterBaseAdapter.PosterItem> dataBeans = new ArrayList<>();
                ArrayList<ProPoster> finance_poster_list = response.getFinance_poster_list();
                if (finance_poster_list != null && finance_poster_list.size() > 0) {
                    for (ProPoster poster : finance_poster_list
                    ) {
                        dataBeans.add(new PosterBaseAdapter.PosterItem(poster.getTitle(), poster.getPoster_image(), poster.getShare_count(), PosterBaseAdapter.TYPE_POSTER2));
                    }
                }
                posterBaseAdapter.setNewData(dataBeans);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("海报获客");
        base_id = getIntent().getStringExtra("intent_extra1");
        mSmartRefreshLayout.setBackgroundResource(R.color.color_fefffe);
        // Created horizontal and then switched to vertical, so the grid ends up as two columns
        // that scroll vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, RecyclerView.HORIZONTAL, false);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        posterBaseAdapter = new PosterBaseAdapter(activity);
        recyclerView.setAdapter(posterBaseAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 设置每个Item间距
                int position = parent.getChildAdapterPosition(view);
                outRect.top = ScreenUtils2.dpToPx(16.0f);
                // Even adapter positions get a 15dp left inset and odd ones 7.5dp, so positions 0
                // and 1 get 15 and 7.5. A view with no adapter position (-1) takes the odd branch,
                // since -1 % 2 is -1 in Java.
                if (position % 2 == 0) {
                    outRect.left = ScreenUtils2.dpToPx(15.0f);
                } else {
                    outRect.left = ScreenUtils2.dpToPx(7.5f);
                }
            }
        });
        posterBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The result is the adapter position, which is the index in the server's poster
                // order, returned under the key intent_type.
                setResult(RESULT_OK,new Intent().putExtra("intent_type",position));
                finish();
            }
        });
        getDate();

    }

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }
}
