/*
 * Shows one of two lists under a summary header, chosen by the type argument. The reward tab lists
 * entries with status and fee under a total. The invite tab lists invited customers under three
 * counts. initView reads the type, builds the summary view and a column-label row, sets up the
 * adapter's rows and empty view for that type, and then calls loadData for the list. The invite
 * tab also sends a separate request for its counts. All responses write into views that initView
 * creates, so initView must run before any response arrives.
 */
package com.valvivo.itradeent.home.security;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.base.fragment.ListFragment;
import com.valvivo.itradeent.bean.AwardBean;
import com.valvivo.itradeent.bean.ZyBankBean;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class SecurityRewardFragment extends ListFragment {
    /**
     * These values double as tab positions in SecurityRewardActivity.
     */
    public static final int TYPE_REWARD = 0;
    public static final int TYPE_INVITE = 1;
    /**
     * Column-label row; loadData shows or hides it depending on whether the list has entries.
     */
    public View headView;
    public BaseAdapter<ZyBankBean> adapter;
    public int type = TYPE_REWARD;
    /**
     * Only the views for the current type get assigned; the rest stay null and are read only in
     * that type's callbacks.
     */
    private TextView rewardCountView, inviteCountView, openAccountCountView, receiveCountView;

    @Override
    public int getFootLayout() {
        return 0;
    }

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        super.initView(savedInstanceState, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // Reads the bundle set by newInstance; a missing key falls back to TYPE_REWARD.
        type = getArguments().getInt("intent_type", TYPE_REWARD);
        headView = View.inflate(activity, R.layout.layout_head_security_tab, null);
        TextView tv1 = headView.findViewById(R.id.tv_tab1);
        TextView tv2 = headView.findViewById(R.id.tv_tab2);
        TextView tv3 = headView.findViewById(R.id.tv_tab3);
        // Every row fills the same three cells, with content matching the column labels set below:
        // time, status and fee for rewards; name, invite time and status for invitations.
        adapter = new BaseAdapter<ZyBankBean>(activity, R.layout.item_security_reward_item, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, ZyBankBean item) {
                if (type == TYPE_REWARD) {
                    helper.setText(R.id.reward_item_tv1, item.getTime());
                    helper.setText(R.id.reward_item_tv2, item.getStatus_desc());
                    helper.setText(R.id.reward_item_tv3, item.getAward());
                } else {
                    helper.setText(R.id.reward_item_tv1, item.getName());
                    helper.setText(R.id.reward_item_tv2, item.getInvite_time());
                    helper.setText(R.id.reward_item_tv3, item.getStatus_desc());
                }
            }
        };
        View head;
        if (type == TYPE_REWARD) {
            tv1.setText("月份");
            tv2.setText("状态");
            tv3.setText("推广费");
            // The summary view differs by type: a single total for rewards, three counts for
            // invitations.
            head = View.inflate(activity, R.layout.layout_head_security_reward, null);
            rewardCountView = head.findViewById(R.id.reward_tv_count);
            adapter.setEmptyType(EmptyType.SECURITY_REWARD);
        } else {
            tv1.setText("客户");
            tv2.setText("邀请时间");
            tv3.setText("状态");
            head = View.inflate(activity, R.layout.layout_head_security_invest, null);
            inviteCountView = head.findViewById(R.id.head_tv1);
            openAccountCountView = head.findViewById(R.id.head_tv2);
            receiveCountView = head.findViewById(R.id.head_tv3);
            adapter.setEmptyType(EmptyType.SECURITY_INVEST);
            // The counts come from their own request, apart from the list; each count replaces its
            // text only when the value is non-empty.
            request(RetrofitClient.getService(ApiService.class).getInviteBasic(), new ToastCallback<ZyBankBean>() {
                @Override
                public void onResponse(ZyBankBean bean) {
                    super.onResponse(bean);
                    if (!TextUtils.isEmpty(bean.getInvite_count())) {
                        inviteCountView.setText(bean.getInvite_count());
                    }
                    if (!TextUtils.isEmpty(bean.getOpen_account_count())) {
                        openAccountCountView.setText(bean.getOpen_account_count());
                    }
                    if (!TextUtils.isEmpty(bean.getReceive_count())) {
                        receiveCountView.setText(bean.getReceive_count());
                    }
                }
            });
        }
        // Adds 20 dp, converted to pixels, below every child of the list, including the header
        // views.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = ScreenUtils2.dpToPx(20.0F);
            }
        });
        // Added in this order, the summary view sits above the column-label row.
        adapter.addHeaderView(head);
        adapter.addHeaderView(headView);
        // Keeps the headers visible while the empty view is showing.
        adapter.setHeaderAndEmpty(true);
        recyclerView.setAdapter(adapter);
        // The list is requested only after the adapter is attached to the list.
        loadData();
    }

    /**
     * Builds the fragment with the arguments bundle that initView reads the type from.
     */
    public static SecurityRewardFragment newInstance(int type) {
        SecurityRewardFragment fragment = new SecurityRewardFragment();
        Bundle args = new Bundle();
        args.putInt("intent_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    // The column header row is only shown while the list has entries.
    private void loadData() {
        if (type != TYPE_REWARD) {
            // A null or empty invite list hides the column row; the result goes to the adapter as
            // received.
            request(RetrofitClient.getService(ApiService.class).getInviteList(), new ToastCallback<ArrayList<ZyBankBean>>() {
                @Override
                public void onResponse(ArrayList<ZyBankBean> bean) {
                    super.onResponse(bean);
                    if (bean != null && bean.size() > 0) {
                        headView.setVisibility(View.VISIBLE);
                    } else {
                        headView.setVisibility(View.GONE);
                    }
                    adapter.setNewData(bean);
                }
            });
        } else {
            // One reply carries both the total and the list; the total text is replaced only when
            // non-empty.
            request(RetrofitClient.getService(ApiService.class).getAward(), new ToastCallback<AwardBean>() {
                @Override
                public void onResponse(AwardBean bean) {
                    super.onResponse(bean);
                    if (bean.getZy_award_vos() != null && bean.getZy_award_vos().size() > 0) {
                        headView.setVisibility(View.VISIBLE);
                    } else {
                        headView.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(bean.getTotal_award())) {
                        rewardCountView.setText(bean.getTotal_award());
                    }
                    adapter.setNewData(bean.getZy_award_vos());
                }
            });
        }
    }
}
