/*
 * Builds the "my" tab screen. initView sets up three grids, placeholder rich texts, the toolbar
 * size and an AdvisorViewModel whose LiveData feeds showAdvisorInfo. On each resume or visibility
 * change, refreshStatus redraws the verification and VIP badges from AppUtils flags. When the user
 * is logged in, loadData then asks the view model for advisor info and sends two ApiService
 * requests, whose results replace the score text, the client-count row and both icon grids.
 * Pull-to-refresh reruns loadData through RefreshListener. initView must run before loadData,
 * because loadData uses the view model and the adapters that initView creates.
 */
package com.prinotor.itrade.ui.activity.my;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.fragment.ToolbarFragment;
import com.prinotor.itrade.adapter.MyGridAdapter;
import com.prinotor.itrade.api.bean.jsonbean.Advisor_info;
import com.prinotor.itrade.ui.activity.homepager.MyAuthentication;
import com.prinotor.itrade.utils.MyApplication;
import com.valvivo.itradeent.bean.IconList;
import com.valvivo.itradeent.bean.RankingBean;
import com.valvivo.itradeent.my.MyEarningsActivity;
import com.valvivo.itradeent.my.MySettings;
import com.valvivo.itradeent.my.PosterList;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.api.ApiService;

import app.common.DialogHelper;
import app.common.ActivityNavigator;
import app.common.SafeClickListener;
import app.common.SpanTextBuilder;
import app.common.UrlBuilder;

import app.api2.ApiConfig;

import androidx.annotation.NonNull;

import app.glide.GlideOptions;

import java.util.ArrayList;
import java.util.Calendar;

import prinotor.com.admini.ittade.R;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import com.gyf.immersionbar.ImmersionBar;

import app.links.AppUtils;

import app.util.ScreenUtils2;

import androidx.lifecycle.ViewModelProvider;

import app.advisor.viewmodel.AdvisorViewModel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 首页--- 我的
 */
public class MyFragment extends ToolbarFragment {

    @BindView(R.id.iv_setting)
    public ImageView iv_setting;
    @BindView(R.id.iv_avatar)
    public ImageView iv_avatar;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_legalize_status)
    public TextView tv_legalize_status;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;//我的邀请码

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Fills the four-column grid in mRecyclerView. It is created in initListViews and refilled
     * from icon_list on each icon response.
     */
    public MyGridAdapter iconAdapter;
    /**
     * Fills the my_fragment_bottom grid. It is created in initView and refilled from
     * org_icon_list.
     */
    public MyGridAdapter orgIconAdapter;

    @BindView(R.id.mCollapsingLayout)
    public CollapsingToolbarLayout mCollapsingLayout;
    @BindView(R.id.my_fragment_vip)
    public TextView my_fragment_vip;
    @BindView(R.id.my_fragment_linear)
    public View my_fragment_linear;
    @BindView(R.id.my_fragment_financial)
    public TextView my_fragment_financial;
    @BindView(R.id.my_fragment_tv)
    public TextView my_fragment_tv;
    @BindView(R.id.my_fragment_bottom_title)
    public TextView my_fragment_bottom_title;
    @BindView(R.id.my_fragment_bottom_wx)
    public TextView my_fragment_bottom_wx;
    @BindView(prinotor.com.admini.ittade.R.id.title)
    public TextView title;

    @BindView(R.id.recyclerView_count)
    public RecyclerView recyclerView_count;
    @BindView(R.id.my_fragment_bottom)
    public RecyclerView my_fragment_bottom;
    /**
     * Backs the three-column recyclerView_count grid. It starts with the zero row from
     * buildClientCounts, and each advisor-detail response replaces that with a single CRM row.
     */
    public BaseAdapter<ClientCount> clientAdapter;
    private SharedPreferences preferences;

    public AdvisorViewModel viewModel;
    /**
     * Holds the last value delivered by the view model, which may be null. onClick passes it to
     * MySettings unchanged.
     */
    private Advisor_info advisorInfo;
    public SharedPreferences defaultPreferences = AppUtils.getCollectPrefs();
    /**
     * Stays true until the first refreshStatus call ends, so only the first loadData shows the
     * loading dialog; later pull-to-refresh reloads rely on the refresh header instead.
     */
    private boolean firstLoad = true;

    /**
     * Calendar.MONTH counts from zero, hence the +1: in March it reads 2 and the extra becomes
     * "3". Year and month are passed as strings, and the index as an int under
     * ApiConfig.h5TypeKey.
     */
    private void openEarnings(int index) {
        Calendar cale = Calendar.getInstance();
        int year = cale.get(Calendar.YEAR);
        int month = cale.get(Calendar.MONTH) + 1;
        Bundle bundle = new Bundle();
        bundle.putString("intent_extra1", String.valueOf(year));
        bundle.putString("intent_extra2", String.valueOf(month));
        bundle.putInt(ApiConfig.h5TypeKey, index);
        ActivityNavigator.launchActivity(getActivity(), MyEarningsActivity.class, bundle);
    }

    /**
     * Static wrapper around openEarnings; the "查看详情" link listener in initView calls it with index
     * 0.
     */
    public static void openEarningsFor(MyFragment fragment, int index) {
        fragment.openEarnings(index);
    }

    @Override
    public void onUserVisible() {
        refreshStatus();
    }

    /**
     * 刷新加载
     */
    public class RefreshListener implements OnRefreshListener {
        /**
         * SmartRefreshLayout calls this on a pull. The advisor-detail callback's onAfter later
         * ends the refresh animation.
         */
        @Override
        public void onRefresh(RefreshLayout layout) {
            MyFragment.reloadData(MyFragment.this);
        }
    }

    /**
     * Static wrapper around the private loadData, used by RefreshListener.
     */
    public static void reloadData(final MyFragment fragment) {
        fragment.loadData();
    }

    private void loadData() {
        if (firstLoad) showLoading("");
        // The result does not come back here; it arrives through the LiveData observed in initView
        // and goes on to showAdvisorInfo.
        viewModel.fetchAdvisorInfo();
        // The two requests run independently. Only this one's onAfter stops the refresh header and
        // hides the dialog, so ending the refresh does not wait for the icon request.
        request(RetrofitClient.getService(ApiService.class).getAdvisorDetail(), new ToastCallback<RankingBean>() {
            @Override
            public void onResponse(RankingBean response) {
                super.onResponse(response);
                // A null body leaves the zero placeholders from initView on screen.
                if (response == null) {
                    return;
                }
                // Rebuilds the coloured sentence that initView shows with zeros, now using the
                // kill percentage, overall score and diligence score from the response.
                new SpanTextBuilder()
                        .appendColor("击败本平台理财师", Color.parseColor("#ffffff"))
                        .appendColor(response.getAdvisor_kill_sort() + "%", Color.parseColor("#89E9FF"))
                        .appendColor("，综合分", Color.parseColor("#ffffff"))
                        .appendColor(response.getAdvisor_sort(), Color.parseColor("#FFC667"))
                        .appendColor("\n工作勤奋度", Color.parseColor("#ffffff"))
                        .appendColor(response.getHard_work_sort(), Color.parseColor("#FFC667"))
                        .applyTo(my_fragment_financial);
                // The list holds exactly one CRM row, and "%" is appended to the percent here: a
                // crm_cusotom_sort of 35 shows as "35%".
                ArrayList<ClientCount> arrayList = new ArrayList<>();
                arrayList.add(new ClientCount(response.getCrm_number(), "CRM客户", response.getCrm_cusotom_sort() + "%"));
                clientAdapter.setNewData(arrayList);
            }

            // Runs once the request has finished; it stops the pull-to-refresh animation and hides
            // the dialog opened by showLoading.
            @Override
            public void onAfter() {
                super.onAfter();
                AppUtils.stopRefreshOrLoad(refreshLayout);
                hideLoading();
            }
        });

        request(RetrofitClient.getService(ApiService.class).getMyIconList(), new ToastCallback<IconList>() {
            @Override
            public void onResponse(IconList response) {
                super.onResponse(response);
                if (response == null) {
                    return;
                }
                // One response replaces both icon grids together.
                iconAdapter.setNewData(response.getIcon_list());
                orgIconAdapter.setNewData(response.getOrg_icon_list());
            }
        });
    }

    private void initListViews() {
        // The HORIZONTAL passed to the constructor is overridden on the next line, so the grid
        // scrolls vertically with four columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4, RecyclerView.HORIZONTAL, false);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        /**
         * 自定义分割线
         */
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Adds no spacing, since the base call leaves outRect at zero; instead it sets each
            // cell's background by column. (position + 1) % 4 gives 1 for the first column, 0 for
            // the fourth and 2 or 3 for the middle two. So position 0 gets the radius_right shape,
            // position 3 the radius_left shape, positions 1 and 2 plain white, and position 4
            // repeats position 0.
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int index = (parent.getChildAdapterPosition(view) + 1) % 4;
                if (index == 1) {
                    view.setBackgroundResource(R.drawable.shape_white_radius_right_4);
                } else if (index == 0) {
                    view.setBackgroundResource(R.drawable.shape_white_radius_left_4);
                } else {
                    view.setBackgroundResource(prinotor.com.admini.ittade.R.color.white);
                }
            }
        });

        // Created and attached here, so the icon callback in loadData depends on initView having
        // already run.
        iconAdapter = new MyGridAdapter(activity);
        mRecyclerView.setAdapter(iconAdapter);

        // Only pull-to-refresh is offered; load-more is switched off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new RefreshListener());
    }

    /**
     * Observer target for the view model's LiveData. It stores the value for onClick and fills the
     * invite-code label, the avatar and both name views.
     */
    private void showAdvisorInfo(Advisor_info info) {
        advisorInfo = info;
        if (advisorInfo != null) {
            tv_desc.setText("我的邀请码：" + advisorInfo.getCode());
        } else {
            // When the value is null only the label prefix is shown, and the avatar and names keep
            // whatever they held before.
            tv_desc.setText("我的邀请码：");
            return;
        }
        // Loads the head image cropped to a circle, with the default user icon shown as a
        // placeholder.
        Glide.with(activity).load(info.getHead_img()).apply(GlideOptions.circleOptions().placeholder(R.mipmap.ic_default_user)).into(iv_avatar);
        // The listener is registered before setText so it sees the new name's layout on the next
        // draw.
        tv_name.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removes itself, so it runs once for each showAdvisorInfo call.
                tv_name.getViewTreeObserver().removeOnPreDrawListener(this);
                // If the name wraps onto two lines, the header content moves down 47dp; this is
                // the only place that changes that top padding.
                if (tv_name.getLineCount() == 2) {
                    my_fragment_linear.setPadding(0, ScreenUtils2.dpToPx(47), 0, 0);
                }
                // Returning true lets the current draw go ahead.
                return true;
            }
        });
        tv_name.setText(info.getName());
        title.setText(info.getName());
    }

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    /**
     * Called from onResume and onUserVisible. It reloads data only when the user is logged in, but
     * redraws the verification and VIP badges from AppUtils flags on every call.
     */
    private void refreshStatus() {
        if (AppUtils.isLoggedIn()) {
            loadData();
        }
        if (AppUtils.isLegalized()) {
            tv_legalize_status.setText("已实名认证");
            tv_legalize_status.setBackgroundResource(R.drawable.bg_my_text_classs);
        } else {
            tv_legalize_status.setText("待实名认证");
            tv_legalize_status.setBackgroundResource(R.drawable.bg_my_text_no_classs);
        }
        // Cleared even when the user is not logged in, so the first load after a later login shows
        // no dialog.
        firstLoad = false;
        if (AppUtils.isVip()) {
            my_fragment_vip.setText("投顾通");
            my_fragment_linear.setBackgroundResource(R.mipmap.my_bg_top_bar_no_upgrade);
        } else {
            my_fragment_vip.setText("投顾通未激活");
            my_fragment_linear.setBackgroundResource(R.mipmap.my_bg_top_bar_upgrade);
        }
    }

    /**
     * Confirming stores isNoob3 = false, so initView skips the guide next time. Cancelling stores
     * nothing, so the guide appears again on the next initView.
     */
    private void showNoobGuide() {
        new DialogHelper().showNoobDialog(activity, new DialogHelper.DialogCallback() {
            @Override
            public void onConfirmDismiss() {
                AppUtils.getDomainPrefs().edit().putBoolean("isNoob3", false).apply();
            }

            @Override
            public void onCancelDismiss() {
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        super.initView(savedInstanceState, rootView);
        // Moves the toolbar content below the status bar. The height set further down adds the
        // same status-bar height to 45dp.
        toolbar.setPadding(0, ImmersionBar.getStatusBarHeight(activity), 0, 0);
        preferences = AppUtils.getCollectPrefs();
        // Defaults to true, so the guide keeps appearing until the user confirms it once.
        if (AppUtils.getDomainPrefs().getBoolean("isNoob3", true)) {
            showNoobGuide();
        }

        initListViews();

        trackEvent("my_account:init:visit", null);


        toolbar.setPadding(0, ImmersionBar.getStatusBarHeight(activity), 0, 0);
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        // Example: a 72px status bar plus 45dp (135px at 3x density) gives a 207px toolbar.
        layoutParams.height = ImmersionBar.getStatusBarHeight(activity) + ScreenUtils2.dpToPx(45);
        toolbar.setLayoutParams(layoutParams);


        // These zero placeholders stay until the advisor-detail response in loadData rebuilds the
        // text.
        new SpanTextBuilder()
                .appendColor("击败本平台理财师", Color.parseColor("#ffffff"))
                .appendColor("0%", Color.parseColor("#89E9FF"))
                .appendColor("，综合分", Color.parseColor("#ffffff"))
                .appendColor("0", Color.parseColor("#FFC667"))
                .appendColor("\n工作勤奋度", Color.parseColor("#ffffff"))
                .appendColor("0", Color.parseColor("#FFC667"))
                .applyTo(my_fragment_financial);


        new SpanTextBuilder()
                .appendStyled("机构功能", ScreenUtils2.dpToPx(15), Color.parseColor("#555555"))
                .append("  |  ")
                .appendStyled("用来管理自己的员工", ScreenUtils2.dpToPx(12), Color.parseColor("#969696"))
                .applyTo(my_fragment_bottom_title);

        new SpanTextBuilder()
                .appendStyled("关注\"示例服务号\"公众号", ScreenUtils2.dpToPx(13), Color.parseColor("#646464"))
                .appendStyled("\n开启微信提醒，重要通知不错过", ScreenUtils2.dpToPx(12), Color.parseColor("#969696"))
                .applyTo(my_fragment_bottom_wx);

        // Puts two clickable links in one TextView: the first opens the earnings screen with index
        // 0, the second opens the poster list.
        new SpanTextBuilder()
                .appendLink("查看详情", new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        MyFragment.openEarningsFor(MyFragment.this, 0);
                    }
                })
                .append("  |  ")
                .appendLink("海报分享", new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        ActivityNavigator.launchClass(activity, PosterList.class);
                    }
                })
                .applyTo(my_fragment_tv);

        // Three columns; the HORIZONTAL passed here is replaced by VERTICAL on the next line.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3, RecyclerView.HORIZONTAL, false);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView_count.setLayoutManager(layoutManager);
        // Each row shows number and type as given, and wraps percent in grey text with the value
        // itself in orange.
        clientAdapter = new BaseAdapter<ClientCount>(activity, R.layout.my_fragment_item, new ArrayList<>(), false, false) {
            @Override
            public void convert(BaseViewHolder helper, ClientCount item) {
                helper.setText(R.id.item_number, item.number);
                helper.setText(R.id.item_client_type, item.clientType);
                TextView textView = helper.getView(R.id.item_client_percent);
                new SpanTextBuilder()
                        .appendColor("超过" , Color.parseColor("#969696"))
                        .appendColor(item.percent, Color.parseColor("#FFAD26"))
                        .appendColor("理财师" , Color.parseColor("#969696"))
                        .applyTo(textView);

            }
        };
        recyclerView_count.setAdapter(clientAdapter);
        // Shows the zero row until the first advisor-detail response arrives.
        clientAdapter.setNewData(buildClientCounts());

        // Four-column vertical grid for the org icons.
        GridLayoutManager bottomLayoutManager = new GridLayoutManager(getActivity(), 4, RecyclerView.HORIZONTAL, false);
        bottomLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        my_fragment_bottom.setLayoutManager(bottomLayoutManager);
        orgIconAdapter = new MyGridAdapter(activity);
        my_fragment_bottom.setAdapter(orgIconAdapter);

        // The ViewModel is scoped to this fragment. Because the fragment is the lifecycle owner,
        // values are delivered only while it is at least started, and the observer is dropped when
        // it is destroyed.
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(MyApplication.getInstance());
        viewModel = new ViewModelProvider(this, factory).get(AdvisorViewModel.class);
        viewModel.getAdvisorInfoData().observe(this, info -> showAdvisorInfo(info));

    }

    @Override
    public boolean usesLazyLoad() {
        return true;
    }

    /**
     * Row model for clientAdapter; all three fields are display strings, and percent already
     * carries its "%".
     */
    public class ClientCount {
        public String number;
        public String clientType;
        public String percent;

        public ClientCount(String number, String clientType, String percent) {
            this.number = number;
            this.clientType = clientType;
            this.percent = percent;
        }
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // statusBarDarkFont(false) keeps the status-bar icons light over this screen's header.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    /**
     * Placeholder list: one zero row, in the same shape that loadData builds.
     */
    public ArrayList<ClientCount> buildClientCounts() {
        ArrayList<ClientCount> clientCounts = new ArrayList<>();
        clientCounts.add(new ClientCount("0", "CRM客户", "0%"));
        return clientCounts;
    }

    @OnClick({R.id.img_composite, R.id.my_fragment_open_wx, R.id.iv_btn_go, R.id.iv_setting, R.id.tv_legalize_status, R.id.my_fragment_vip})
    public void onClick(View v) {
        switch (v.getId()) {
            // The VIP badge and iv_btn_go share this branch; if checkLegalize returns false,
            // nothing opens.
            case R.id.my_fragment_vip:
            case R.id.iv_btn_go:
                if (!AppUtils.checkLegalize(activity)) return;
                {
                    ActivityNavigator.openWebNew(activity, "", UrlBuilder.buildVipOpenUrl());
                }
                break;
            case R.id.iv_setting:
                Bundle bundle = new Bundle();
                // advisorInfo stays null until the view model delivers a value, so MySettings may
                // receive null under "id".
                bundle.putSerializable("id", advisorInfo);
                ActivityNavigator.launchActivity(getActivity(), MySettings.class, bundle);
                break;
            case R.id.tv_legalize_status://实名认证
                ActivityNavigator.launchClass(getActivity(), MyAuthentication.class);
                break;
            case R.id.img_composite:
                new DialogHelper().showComprehensiveScoreInfo(activity);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the badges on every resume and, when the user is logged in, reloads the data.
        refreshStatus();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_my;
    }
}
