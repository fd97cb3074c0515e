/*
 * Shows a paged list of channels in one of two modes, set by the int stored under "intent_data" in
 * the fragment arguments. Mode 0 has a header with four dropdown filters (commission type, role,
 * order status and sort). Any other mode lists only unclaimed channels and has no header.
 * loadChannels builds each request from page and the filter indices, and the shared listCallback
 * either replaces or appends rows, advances page and switches load-more on or off. Claiming a
 * channel goes through confirmChannel, which reloads from page 1 and notifies both the host
 * ChannelsActivity and EventBus.
 */
package com.valvivo.itradeent.channel;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.base.fragment.ListFragment;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.api.bean.ListObject;
import com.prinotor.itrade.utils.filter.BrandDialog;
import com.valvivo.itradeent.bean.BeanKeyDesc;
import com.valvivo.itradeent.bean.Channel;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.common.ActivityNavigator;

import dialog.DialogHelper;

import prinotor.com.admini.ittade.R;

import app.util.ValueHolder;
import app.util.ScreenUtils2;

import app.net.ToastCallback;
import app.net.RetrofitClient;

import app.links.AppUtils;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.api.ApiService;

import app.ui.callback.ActionHandler;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;

public class ChannelFragment extends ListFragment {
    /**
     * Assigned only in getHeadLayout, so code that reads it depends on that call having run; until
     * then it keeps the default 0.
     */
    public int type;
    public ChannelAdapter adapter;
    /**
     * The next page to request. Fresh loads reset it to 1, and it only grows after a response that
     * is not the last page.
     */
    public int page = 1;
    /**
     * Set by each loadChannels call and read by listCallback: true means a blocking loading
     * dialog, false means a pull-to-refresh or load-more animation.
     */
    private boolean loading;
    /**
     * One callback is shared by every list request, so the page number and mode are read at
     * response time, not at request time.
     */
    public ToastCallback listCallback = new ToastCallback<HomeHotLIst<List<Channel>>>() {
        @Override
        public void onResponse(HomeHotLIst<List<Channel>> response) {
            super.onResponse(response);
            // Page 1 replaces the rows, so a refresh or a filter change drops the old results;
            // later pages append.
            if (page == 1) {
                adapter.setNewData(response.getList());
            } else {
                adapter.addData(response.getList());
            }

            // page only advances after a successful non-last page, so a failed load-more asks for
            // the same page again.
            if (!response.isIs_last_page()) {
                page++;
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
            // Only mode 0 reports the unclaimed count, and the cast requires the host activity to
            // be a ChannelsActivity.
            if(type == 0){
                ((ChannelsActivity)activity).onRefreshTab(response.getUn_claimed_channel_count());
            }
        }

        @Override
        public void onAfter() {
            super.onAfter();
            if (loading) hideLoading();
            else finishRefreshOrLoad();
            // Each loadChannels call sets the flag again, so resetting it here only affects
            // callbacks that run without a new call.
            loading = false;
        }

        @Override
        public void onBefore() {
            super.onBefore();
            if (loading) showLoading("");
        }
    };

    /**
     * Null until getChannelCommissionTypes answers; while it is null, loadChannels sends "all" for
     * the commission filter.
     */
    private ArrayList<BeanKeyDesc> commissionTypes;


    /*渠道类型*/
    private String[] roleTypeNames = {"全部", "个人", "机构"};
    /**
     * Each value array runs parallel to its names array, and one shared index picks from both. For
     * example, choosing "首单" at position 1 sends "first_build", so the two arrays must keep the
     * same order and length.
     */
    private String[] roleTypeValues = {"all", "personal", "institution"};

    /*出单情况*/
    private String[] buildOrderNames = {"全部", "首单", "多单", "未出单"};
    private String[] buildOrderValues = {"all", "first_build", "multi_build", "null_build"};

    /*筛选*/
    private String[] sortNames = {"全部", "最近出单", "最近拜访", "销售额最高", "拜访数最多"};
    private String[] sortValues = {"all", "latest_build_order", "latest_track", "max_build_order_amount", "max_track_count"};

    /**
     * Positions into the arrays above; 0 selects the "all" entry of each.
     */
    private int buildOrderIndex = 0;
    private int roleTypeIndex = 0;

    /*筛选*/
    private int sortIndex = 0;

    /**
     * Built once on first use and then reused, so its selection carries over between openings; the
     * other three dropdowns are rebuilt on every click.
     */
    private BrandDialog<BeanKeyDesc> brandDialog;
    private int stateIndex = 0;
    private int commissionIndex = 0;

    /**
     * The type is stored under "intent_data" and read back in getHeadLayout.
     */
    public static ChannelFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("intent_data", type);
        ChannelFragment fragment = new ChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without commission types it only starts a load with loading set to true; that response calls
     * this method again, which then builds and shows the dialog. The dialog preselects the first
     * type when it is created.
     */
    private void showBrandDialog() {
        TextView tvState1 = (TextView) findView(R.id.tv_state1);
        if (commissionTypes == null) {
            loadCommissionTypes(true);
        } else {
            if (brandDialog == null) {
                brandDialog = new BrandDialog<>(activity);
                brandDialog.setData(commissionTypes);
                brandDialog.selectItem(commissionTypes.get(0));
                brandDialog.setOnItemSelectListener((item, pos) -> {
                    onBrandSelected(tvState1, item, pos);
                });
            }
            brandDialog.showAsDropDownCentered(tvState1);
        }
    }

    /**
     * pos becomes commissionIndex, which loadChannels uses to pick the key to send; the list then
     * restarts from page 1.
     */
    private void onBrandSelected(TextView viewText, BeanKeyDesc item, int pos) {
        viewText.setText(item.toString());
        commissionIndex = pos;
        page = 1;
        loadChannels(false);
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        super.initView(savedInstanceState, view);
        SharedPreferences prefs = AppUtils.getCollectPrefs();

        // When this screen is opened with intent_type 1, mode 0 asks at once to claim the channel
        // whose id is passed in intent_data.
        int intentType = activity.getIntent().getIntExtra("intent_type", 0);
        String id = activity.getIntent().getStringExtra("intent_data");
        prefs.getBoolean("is_basic_rule", false);

        // A silent prefetch, so that the commission dropdown can usually open without a spinner.
        loadCommissionTypes(false);

        // In mode 0 the list is pushed down 44dp so that it sits below the filter header.
        if (type == 0) {
            ((FrameLayout.LayoutParams) refreshLayout.getLayoutParams()).topMargin = ScreenUtils2.dpToPx(44.0F);

            TextView tvState1 = (TextView) findView(R.id.tv_state1);
            final TextView tvState2 = (TextView) findView(R.id.tv_state2);
            final TextView tvState3 = (TextView) findView(R.id.tv_state3);
            final TextView tvState4 = (TextView) findView(R.id.tv_state4);

            findView(R.id.fl_state1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tracking.ClickTracker.trackClick(v);
                    if (commissionTypes == null) {
                        loadCommissionTypes(true);
                    } else {
                        showBrandDialog();
                    }
                }
            });


            roleTypeIndex = 0;
            stateIndex = -1;
            findView(R.id.fl_state2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tracking.ClickTracker.trackClick(v);
                    // A new dialog is made on each click, so the current choice is preselected
                    // from roleTypeIndex.
                    BrandDialog<String> brandDialog = new BrandDialog<>(activity);
                    brandDialog.setData(Arrays.asList(roleTypeNames));
                    brandDialog.selectItem(roleTypeNames[roleTypeIndex]);
                    brandDialog.setOnItemSelectListener(new BrandDialog.BrandItemSelectListener<String>() {
                        @Override
                        public void onItemSelected(String item, int position) {
                            // Choosing the "all" entry puts the header's placeholder label back
                            // instead of showing the word itself.
                            if (item.equals("全部")) {
                                tvState2.setText("渠道类型");
                            } else {
                                tvState2.setText(item);
                            }
                            roleTypeIndex = position;
                            page = 1;
                            loadChannels(false);
                        }
                    });
                    brandDialog.showAsDropDownCentered(v);
                }
            });

            findView(R.id.fl_state3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tracking.ClickTracker.trackClick(v);
                    BrandDialog<String> brandDialog = new BrandDialog<>(activity);
                    brandDialog.setData(Arrays.asList(buildOrderNames));
                    brandDialog.selectItem(buildOrderNames[buildOrderIndex]);
                    brandDialog.setOnItemSelectListener(new BrandDialog.BrandItemSelectListener<String>() {
                        @Override
                        public void onItemSelected(String item, int position) {
                            if (item.equals("全部")) {
                                tvState3.setText("出单情况");
                            } else {
                                tvState3.setText(item);
                            }
                            buildOrderIndex = position;
                            page = 1;
                            loadChannels(false);
                        }
                    });
                    brandDialog.showAsDropDownCentered(v);
                }
            });


            findView(R.id.fl_state4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tracking.ClickTracker.trackClick(v);
                    BrandDialog<String> brandDialog = new BrandDialog<>(activity);
                    brandDialog.selectItem(sortNames[sortIndex]);
                    brandDialog.setData(Arrays.asList(sortNames));
                    brandDialog.setOnItemSelectListener(new BrandDialog.BrandItemSelectListener<String>() {
                        @Override
                        public void onItemSelected(String item, int position) {
                            if (item.equals("全部")) {
                                tvState4.setText("筛选");
                            } else {
                                tvState4.setText(item);
                            }
                            sortIndex = position;
                            page = 1;
                            loadChannels(false);
                        }
                    });
                    brandDialog.showAsDropDownCentered(v);
                }
            });
        } else {
            ((FrameLayout.LayoutParams) refreshLayout.getLayoutParams()).topMargin = ScreenUtils2.dpToPx(0.0F);
        }

        refreshLayout.setBackgroundResource(R.color.mainGrayF0);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // In mode 0 the first row gets a 10dp top gap under the header. Every row gets a 10dp
        // bottom gap.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                if (type == 0 && parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = ScreenUtils2.dpToPx(10.0F);
                } else {
                    outRect.top = 0;
                }
                outRect.bottom = ScreenUtils2.dpToPx(10.0F);
            }
        });

        adapter = new ChannelAdapter(activity);
        adapter.setEmptyType(EmptyType.CHANNEL);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter hides the field, so the row is read through
                // ChannelFragment.this.adapter.
                Channel data = ChannelFragment.this.adapter.getData().get(position);
                // In mode 0, a claimed channel opens ChannelActivity with intent_extra2 set to 1,
                // and an unclaimed one first asks for a claim. Other account types open
                // AddSneakActivity for a result with request code 11000, and RESULT_OK reloads the
                // list in onActivityResult. In the unclaimed mode, a channel row is claimed at
                // once without asking.
                if (type == 0) {
                    if (data.getAccount_type().equals("channel")) {
                        if (data.getIs_claimed()) {
                            Bundle args = new Bundle();
                            args.putString("intent_data", data.getChannel_id());
                            args.putInt("intent_extra2", 1);
                            ActivityNavigator.startFragmentActivityWithBundle(ChannelFragment.this, ChannelActivity.class, args);
                        } else {
                            showClaimDialog(data.getChannel_id());
                        }
                    } else {
                        Bundle args = new Bundle();
                        args.putString("intent_data", data.getChannel_id());
                        ActivityNavigator.startFragmentActivityForResult(ChannelFragment.this, AddSneakActivity.class, args, 11000);
                    }
                } else {
                    if (data.getAccount_type().equals("channel")) {
                        confirmChannel(data.getChannel_id());
                    } else {
                        Bundle args = new Bundle();
                        args.putString("intent_data", data.getChannel_id());
                        ActivityNavigator.startFragmentActivityForResult(ChannelFragment.this, AddSneakActivity.class, args, 11000);
                    }
                }
            }
        });

        // Load-more asks for the page already advanced by the last response; refresh starts again
        // from page 1.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadChannels(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadChannels(false);
            }
        });

        refreshLayout.setEnableRefresh(true);

        page = 1;
        // Mode 0's first load shows a blocking dialog; the unclaimed mode uses the refresh
        // animation instead.
        if (type == 0) {
            loadChannels(true);

            if (intentType == 1) {
                showClaimDialog(id);
            }

        } else
            loadChannels(false);

    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();

        page = 1;
        loadChannels(true);
    }

    /**
     * Pages hold 10 rows. Mode 0 sends the chosen order status, role, commission key and sort,
     * with the remaining filter fixed at "all". Every other mode sends "all" for everything except
     * the "un_claimed" filter.
     */
    public void loadChannels(boolean loading) {
        this.loading = loading;
        if (type == 0) {
            request(RetrofitClient.getService(ApiService.class).getMyChannelList("",
                    page,
                    10,
                    buildOrderValues[buildOrderIndex],
                    roleTypeValues[roleTypeIndex],
                    "all",
                    commissionTypes == null ? "all" : commissionTypes.get(commissionIndex).getKey(),
                    sortValues[sortIndex]), listCallback);
        } else {
            request(RetrofitClient.getService(ApiService.class).getMyChannelList("",
                    page,
                    10,
                    "all",
                    "all",
                    "un_claimed",
                    "all",
                    "all"), listCallback);
        }

    }

    /**
     * Used after a claim succeeds and after a child screen returns RESULT_OK.
     */
    public void resetAndLoad() {
        page = 1;
        loadChannels(true);
    }

    @Override
    public int getHeadLayout() {
        // Needs the arguments set by newInstance. Returning 0 means no header layout for modes
        // other than 0.
        type = getArguments().getInt("intent_data");
        if (type == 0) {
            return R.layout.jg_include_head_channel_search;
        }
        return 0;
    }

    /**
     * With loading set to true it shows a spinner and opens the commission dialog once the data
     * arrives; with false it only stores the list.
     */
    private void loadCommissionTypes(boolean loading) {
        if (loading) showLoading("");

        request(RetrofitClient.getService(ApiService.class).getChannelCommissionTypes(),
                new ToastCallback<ListObject<BeanKeyDesc>>() {

                    @Override
                    public void onResponse(ListObject<BeanKeyDesc> response) {
                        super.onResponse(response);
                        commissionTypes = response.getCommission_type_list();
                        if (loading) showBrandDialog();
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        if (loading) hideLoading();
                    }
                });
    }

    /**
     * A confirm dialog with a single claim button; pressing it runs confirmChannel for this id.
     */
    public void showClaimDialog(String channel_id) {
        DialogHelper.init(activity);
        DialogHelper.confirm("渠道未认领，请先认领", new ActionHandler() {
            @Override
            public void onStart() {
                confirmChannel(channel_id);
            }

            @Override
            public void onStop() {

            }
        }).setButtons("认领", "", "").show();
    }

    /**
     * Sends channel_id behind a loading dialog. On success it reloads from page 1, passes -1 to
     * the host's onRefreshTab and posts ValueHolder(20) on the default EventBus.
     */
    private void confirmChannel(String channel_id) {
        HashMap params = new HashMap<>();
        params.put("channel_id", channel_id);
        showLoading("");
        request(RetrofitClient.getService(ApiService.class).getAdvisorUpdateClaim(params), new ToastCallback<Object>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onResponse(Object response) {
                super.onResponse(response);
                resetAndLoad();
                adapter.notifyDataSetChanged();
                ((ChannelsActivity)activity).onRefreshTab(-1);
                EventBus.getDefault().post(new ValueHolder(20));
            }
        });

    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child that returns RESULT_OK triggers a reload
        // from page 1.
        if (resultCode == Activity.RESULT_OK) {
            resetAndLoad();
        }
    }

}
