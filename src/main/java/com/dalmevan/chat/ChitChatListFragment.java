package com.dalmevan.chat;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.base.fragment.ListFragment;
import com.dalmevan.chat.bean.ChatGroupBean;
import com.dalmevan.chat.bean.ChatGroupListBean;
import com.dalmevan.msgbody.MsgUser;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import chat.ChatGroupNavigator;
import prinotor.com.admini.ittade.R;

import java.util.ArrayList;

import app.util.ScreenUtils2;

import app.common2.ChatApi;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import app.links.AppUtils;

import app.glide.GlideOptions;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * A paged list of chat groups for one group type, filtered by an optional keyword.
 */
public class ChitChatListFragment extends ListFragment {

    public BaseAdapter<ChatGroupListBean> chatAdapter;
    public int groupType;
    public String keyword = "";

    /**
     * This is the next page to request, starting at 1. Page 1 replaces the list and any later page
     * appends to it.
     */
    public int pageNum = 1;

    public static ChitChatListFragment newInstance(int type) {
        Bundle args = new Bundle();
        ChitChatListFragment fragment = new ChitChatListFragment();
        args.putInt("intent_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getHeadLayout() {
        return R.layout.layout_head_tablayout_search;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        super.initView(savedInstanceState, view);
        // The type is set by newInstance, and the activity passes 1 to 3.
        groupType = getArguments().getInt("intent_type");

        refreshLayout.setBackgroundResource(R.color.mainGrayF0);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // The first handler requests pageNum as it stands. The second resets to page 1 so the list
        // is replaced.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout j_) {
                loadGroups(false);
            }

            @Override
            public void onRefresh(RefreshLayout j_) {
                pageNum = 1;
                loadGroups(false);
            }
        });
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
        // This leaves 96dp above the list for the head layout.
        layoutParams.topMargin = ScreenUtils2.dpToPx(96.0F);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        chatAdapter = new BaseAdapter<ChatGroupListBean>(activity, R.layout.item_chit_list, new ArrayList()) {
            @Override
            public void convert(BaseViewHolder holder, ChatGroupListBean bean) {
                holder.setText(R.id.item_tv_title, bean.getChat_group_name() + "(" + bean.getMember_num() + ")");
                holder.setText(R.id.item_tv_title_desc, bean.getLast_msg());
                holder.setText(R.id.item_tv_time, bean.getCreate_time());
                ImageView imageView = holder.getView(R.id.item_head_img);
                // The badge shows unless the count is exactly "0". Above 99 it reads "99+", so 150
                // becomes "99+". A value that will not parse hides the badge in the catch.
                holder.setVisible(R.id.tv_item_clues_red, !bean.getUnread_num().equals("0"));
                try {
                    if (Integer.valueOf(bean.getUnread_num()) > 99) {
                        holder.setText(R.id.tv_item_clues_red, "99+");
                    } else {
                        holder.setText(R.id.tv_item_clues_red, bean.getUnread_num());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.setVisible(R.id.tv_item_clues_red, false);
                }
                Glide.with(activity).load(bean.getChat_group_icon()).apply(GlideOptions.roundedCornersWithPlaceholder(ScreenUtils2.dpToPx(6.0F), R.mipmap.ico_chit_placeholder)).into(imageView);
            }
        };
        recyclerView.setAdapter(chatAdapter);
        chatAdapter.setEmptyType(EmptyType.NO_GROUP);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // A 1dp gap above each row shows the gray background as a divider.
                outRect.top = ScreenUtils2.dpToPx(1.0F);
            }
        });
        chatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openGroupChat(position);
            }
        });
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        loadGroups(true);
    }

    public String getKeyword() {
        return keyword;
    }

    public void search(String key) {
        // Null and "" count as the same here. Clearing an empty filter skips the reload.
        if (TextUtils.isEmpty(this.keyword) && TextUtils.isEmpty(key)) return;
        keyword = key;
        // A new keyword restarts from page 1 so the old results are replaced, not appended to.
        pageNum = 1;
        loadGroups(true);
    }

    private void loadGroups(boolean isLoading) {
        if (isLoading) showLoading("");
        // Pages are 20 rows each.
        request(RetrofitClient.getService(ChatApi.class).chatGroupList(groupType, pageNum, 20, keyword), new ToastCallback<ChatGroupBean>() {
            @Override
            public void onResponse(ChatGroupBean bean) {
                super.onResponse(bean);
                // A null body leaves both the list and pageNum unchanged.
                if (bean != null) {
                    if (pageNum == 1) {
                        chatAdapter.setNewData(bean.chat_group_vo_list);
                    } else {
                        chatAdapter.addData(bean.chat_group_vo_list);
                    }
                    // pageNum moves on only while the server reports more pages. After the last
                    // page it stays where it is.
                    if (!bean.is_last_page) {
                        pageNum++;
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // The indicator is hidden only if this call showed it. The refresh or load state
                // is finished on success and on failure alike.
                if (isLoading) hideLoading();
                finishRefreshOrLoad();
            }
        });
    }

    private void openGroupChat(final int position) {
        showLoading("");
        ChatGroupListBean bean = chatAdapter.getData().get(position);
        // The unread count is cleared locally first. The row is redrawn only after the chat opens.
        bean.setUnread_num("0");

        // The user id comes from stored prefs and is "" when none is saved.
        request(RetrofitClient.getService(ChatApi.class).myChatInfo(AppUtils.getCollectPrefs().getString("id", ""), bean.getId()), new ToastCallback<MsgUser>() {
            @Override
            public void onResponse(MsgUser msgUser) {
                super.onResponse(msgUser);

                ChatGroupNavigator.startChat(activity, msgUser, bean);

                chatAdapter.notifyDataSetChanged();

            }

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadGroups(true);
    }
}
