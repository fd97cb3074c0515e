/*
 * Lists the members of one chat group. onCreate builds the vertical list and its adapter first,
 * then getData requests the group details using two intent extras. The response sets the title
 * with the member count and replaces the adapter's rows with the member list. A loading indicator
 * is shown before the request and hidden in onAfter.
 */
package com.dalmevan.chat;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.chat.bean.CharGroupMembers;
import com.dalmevan.chat.bean.ChatGroupDetailsBean;

import androidx.annotation.NonNull;

import prinotor.com.admini.ittade.R;

import java.util.ArrayList;

import app.util.ScreenUtils2;

import app.common2.ChatApi;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import app.glide.GlideOptions;

/**
 * 群聊成员
 */
public class ChitMemberActivity extends ListActivity {

    /**
     * Created in onCreate before getData runs, so the response callback always finds it set.
     */
    public BaseAdapter<CharGroupMembers> baseAdapter;

    private void getData() {
        showLoding("");
        String id = getIntent().getStringExtra("intent_data");
        // The "intent_data" and "intent_extra" extras are passed in that order as the two
        // arguments of getChatGroupInfo.
        String token = getIntent().getStringExtra("intent_extra");
        enqueueCall(RetrofitClient.getService(ChatApi.class).getChatGroupInfo(id, token), new ToastCallback<ChatGroupDetailsBean>() {

            @Override
            public void onResponse(ChatGroupDetailsBean groupDetailsBean) {
                super.onResponse(groupDetailsBean);
                setTitle("群聊成员 " + groupDetailsBean.getMembers_count() + "人");
                // setNewData replaces any earlier rows rather than appending to them.
                baseAdapter.setNewData(groupDetailsBean.getChat_group_members_list());
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Pairs with the showLoding call at the start of getData.
                hide();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSmartRefreshLayout.setBackgroundResource(R.color.mainGrayF0);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        baseAdapter = new BaseAdapter<CharGroupMembers>(activity, R.layout.activity_item_chitmember, new ArrayList()) {
            @Override
            public void convert(BaseViewHolder holder, CharGroupMembers members) {
                ImageView head_img = holder.getView(R.id.chit_member_head_img);
                Glide.with(activity).load(members.getHead_image()).apply(GlideOptions.circleOptions()).into(head_img);
                holder.setText(R.id.chit_member_head_name, members.getNick_name());
            }
        };
        recyclerView.setAdapter(baseAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets a 1dp top offset, so the refresh layout's background shows as a
                // thin line between rows.
                outRect.top = ScreenUtils2.dpToPx(1.0F);
            }
        });

        // Called last so the adapter and layout manager exist before data arrives.
        getData();
    }
}
