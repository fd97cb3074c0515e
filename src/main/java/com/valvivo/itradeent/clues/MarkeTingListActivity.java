/*
 * Lists the users attached to one ProductHobby, which MarkeTingFragment passes as a Serializable
 * under "intent_data". onCreate sets up the list and its adapter, then initDate fills it once from
 * the intent, with no network request here. Each row shows an avatar loaded through Glide, a name
 * and a two-color liking_degree line. Any options menu selection opens a confirm dialog with fixed
 * text.
 */
package com.valvivo.itradeent.clues;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.ActionHandler;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.adapter.EmptyType;
import com.valvivo.itradeent.bean.ProductHobby;
import com.valvivo.itradeent.bean.Wx_User_Like;

import app.common.SpanTextBuilder;

import dialog.DialogHelper;

import androidx.annotation.NonNull;

import app.glide.GlideOptions;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

public class MarkeTingListActivity extends ListActivity {
    public BaseAdapter<Wx_User_Like> baseAdapter;

    /**
     * Expects the intent to carry the ProductHobby extra; its getWx_user_like list replaces the
     * empty list the adapter was built with.
     */
    private void initDate() {
        ProductHobby serializableExtra = (ProductHobby) getIntent().getSerializableExtra("intent_data");
        baseAdapter.setNewData(serializableExtra.getWx_user_like());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("可能喜欢");
        mSmartRefreshLayout.setBackgroundResource(R.color.mainGrayF0);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        baseAdapter = new BaseAdapter<Wx_User_Like>(activity, R.layout.item_activity_ting, new ArrayList<Wx_User_Like>()) {
            @Override
            public void convert(BaseViewHolder holder, Wx_User_Like item) {
                ImageView head = holder.getView(R.id.iv_head);
                Glide.with(activity).load(item.getAvatar_url()).apply(GlideOptions.circleOptions()).into(head);
                holder.setText(R.id.tv_name, item.getName());
                TextView tvLike = holder.getView(R.id.tv_like);
                // A fixed prefix in #555555 is followed by liking_degree in #306ff4, both applied
                // to tv_like as one styled text.
                SpanTextBuilder.create().appendColor("喜欢值    ", Color.parseColor("#555555")).
                        appendColor(item.getLiking_degree(), Color.parseColor("#306ff4")).applyTo(tvLike);
            }
        };
        recyclerView.setAdapter(baseAdapter);
        baseAdapter.setEmptyType(EmptyType.NO_SEARCH_MARKE);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first row gets an 8dp top gap and the rest 1dp, so the background set on
                // mSmartRefreshLayout shows through as thin separators.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = ScreenUtils2.dpToPx(8f);
                } else {
                    outRect.top = ScreenUtils2.dpToPx(1f);
                }
            }
        });
        // Runs last, after the adapter is built and attached, because it writes into baseAdapter.
        initDate();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_activity_seek, menu);
        // The inflated title item gets its icon replaced here.
        menu.findItem(R.id.menu_activity_title).setIcon(R.mipmap.ic_problem2);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    /**
     * No item id is checked, so every selection shows the dialog and then passes the item to the
     * superclass. DialogHelper.init is called with this activity before confirm each time. Both
     * ActionHandler callbacks are empty, so closing the dialog does nothing more.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DialogHelper.init(activity);
        DialogHelper.confirm(" \n" +
                "  \n" +
                "喜欢值通过访问数据的分析得来。喜欢值越高代表客户最终成交对应产品的概率越高\n" +
                "  ", new ActionHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {

            }
        }).setButtonText("知道了").show();
        return super.onOptionsItemSelected(item);
    }
}
