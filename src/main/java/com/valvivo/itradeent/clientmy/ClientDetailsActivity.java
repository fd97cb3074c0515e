/*
 * Shows one client's detail screen. onCreate reads userId, wx_id and wx_info_id from the launch
 * intent, logs a visit event, starts the detail request and builds a three-tab pager. When the
 * response arrives, getData stores it in clientBase, and setData fills the header with avatar,
 * name, gender icon, tags, completion, visit stats, heat score and order count. setData then picks
 * which bottom controls to show based on user_type. The click handler routes to edit, CRM, order
 * or dialog screens using clientBase, which is null until that response, so the paths that read it
 * check it first.
 */
package com.valvivo.itradeent.clientmy;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.fragment.BaseFragment;
import com.prinotor.itrade.api.bean.jsonbean.ClientBase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import app.common.SpanTextBuilder;
import app.common.ActivityNavigator;
import app.common.DialogHelper;

import app.media.HomeDialogHelper;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import app.api.ApiService;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import app.glide.GlideOptions;

import com.gyf.immersionbar.ImmersionBar;

import androidx.fragment.app.FragmentPagerAdapter;

import app.links.Navigator;

public class ClientDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.mCollapsingLayout)
    public CollapsingToolbarLayout mCollapsingLayout;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.mViewPager)
    public ViewPager viewPager;
    @BindView(R.id.iv_head)
    public ImageView iv_head;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.ll_tag)
    public LinearLayout ll_tag;
    @BindView(R.id.tv_plan)
    public TextView tv_plan;
    @BindView(R.id.tv_visit_info)
    public TextView tv_visit_info;
    @BindView(R.id.tv_intimacy_heat)
    public TextView tv_intimacy_heat;
    @BindView(R.id.tv_order_num)
    public TextView tv_order_num;
    @BindView(R.id.view_item1)
    public View view_item1;


    @BindView(R.id.rl_order)
    public RelativeLayout rl_order;
    @BindView(prinotor.com.admini.ittade.R.id.ll_bottom)
    public LinearLayout ll_bottom;
    @BindView(R.id.tv_but_addcrm)
    public TextView tv_but_addcrm;

    /**
     * These three ids default to "0" but are overwritten in onCreate by the launch intent's
     * extras, which gives null for any extra that is absent. getData sends them unchanged, and the
     * click handlers forward them to the next screens.
     */
    private String wx_id = "0";
    private String userId = "0";
    private String wx_info_id = "0";
    /**
     * Null until the detail response arrives. Every click path that reads it checks for null
     * first, and isIs_track reports false in the meantime.
     */
    public ClientBase clientBase = null;
    public FragmentPagerAdapter fragmentPagerAdapter;


    /**
     * Runs once from onCreate. The request is asynchronous, so setData fills the header later,
     * after initPage has already set up the pager.
     */
    private void getData() {
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).getClientDetail(userId, wx_id, wx_info_id), new ToastCallback<ClientBase>() {
            @Override
            public void onResponse(ClientBase bean) {
                super.onResponse(bean);
                clientBase = bean;
                // A null body leaves the header untouched. clientBase stays null, and the click
                // handlers that read it check for that.
                if (clientBase == null) return;
                setData();
            }
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });
    }

    /**
     * titles and fragments are parallel lists: getCount uses titles.length while getItem indexes
     * fragments. Both must keep the same length and the same order.
     */
    private void initPage() {
        //titles数组保存Fragment的title内容
        final String[] titles = new String[]{"画像", "互动记录", "备忘录"};
        final ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(PortrayalFragment.newInstance(AccessFragment.defaultType));
        fragments.add(AccessFragment.newInstance(AccessFragment.defaultType));
        fragments.add(FollowFragment.newInstance());
        fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public BaseFragment instantiateItem(@NonNull ViewGroup container, int position) {
                // The cast requires every page to be a BaseFragment; a page of any other Fragment
                // type would throw ClassCastException here.
                return (BaseFragment) super.instantiateItem(container, position);
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
        // With three pages, a limit of 3 covers every page other than the current one, so no tab's
        // fragment is torn down while switching tabs.
        viewPager.setOffscreenPageLimit(3);
    }

    private void setData() {
        Glide.with(activity).load(clientBase.getAvatar_url()).apply(GlideOptions.circleOptions()).into(iv_head);
        // When both names are present the result is "name_cn(nick)", e.g. 张三 and Tom give 张三(Tom).
        // With only the Chinese name, that name alone is shown. Otherwise the nickname getter's
        // result is set as it is.
        if (!TextUtils.isEmpty(clientBase.getUser_name_cn()) && !TextUtils.isEmpty(clientBase.getWx_nick_name())) {
            tv_name.setText(clientBase.getUser_name_cn() + "(" + clientBase.getWx_nick_name() + ")");
        } else if (!TextUtils.isEmpty(clientBase.getUser_name_cn())) {
            tv_name.setText(clientBase.getUser_name_cn());
        } else {
            tv_name.setText(clientBase.getWx_nick_name());
        }
        // Gender "1" puts the ic_man icon at the right of the name and "2" puts ic_wuman there.
        // Any other non-empty value leaves res at 0, which clears the right drawable just as the
        // empty case does.
        if (!TextUtils.isEmpty(clientBase.getGender())) {
            int res = 0;
            if (clientBase.getGender().equals("1")) {
                res = R.mipmap.ic_man;
            } else if (clientBase.getGender().equals("2")) {
                res = R.mipmap.ic_wuman;
            }
            tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0);
        } else {
            tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        ArrayList<String> user_type_tags = clientBase.getUser_type_tags();
        if (user_type_tags != null && user_type_tags.size() != 0) {
            // Each tag is a new TextView appended to ll_tag. Its padding of 10 and 5 is in pixels,
            // while its max width is 70dp.
            for (int i = 0; i < user_type_tags.size(); i++) {
                TextView tag = new TextView(activity);
                tag.setPadding(10, 5, 10, 5);
                tag.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_radius));
                tag.setText(user_type_tags.get(i));
                tag.setMaxWidth(ScreenUtils2.dpToPx(70));
                tag.setTextColor(Color.parseColor("#808998"));
                ll_tag.addView(tag);
                // addView has already given the tag LinearLayout.LayoutParams, so this cast holds.
                // The 10dp right margin is set only when there are two or more tags, and then on
                // every tag, including the last.
                if (user_type_tags.size() != 1) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tag.getLayoutParams();
                    lp.rightMargin = ScreenUtils2.dpToPx(10);
                }
            }
        }
        // Falls back to "0" so the blue value part of the completion text is never empty.
        String plan = "0";
        if (!TextUtils.isEmpty(clientBase.getComplete_percent())) {
            plan = clientBase.getComplete_percent();
        }
        SpanTextBuilder.create().appendColor("资料完成度  ", Color.parseColor("#646464"))
                .appendColor(plan, Color.parseColor("#306FF4"))
                .applyTo(tv_plan);
        // Builds three lines joined by \n, each with its own fallback when its field is empty. For
        // example, browse_counts "12" gives 累计访问次数：12次.
        SpanTextBuilder tv_visit_info_span = SpanTextBuilder.create();
        if (!TextUtils.isEmpty(clientBase.getBrowse_counts())) {
            tv_visit_info_span.append("累计访问次数：" + clientBase.getBrowse_counts() + "次");
        } else {
            tv_visit_info_span.append("累计访问次数：0次");
        }
        if (!TextUtils.isEmpty(clientBase.getBrowse_time_length())) {
            tv_visit_info_span.append("\n累计访问时长：" + clientBase.getBrowse_time_length());
        } else {
            tv_visit_info_span.append("\n累计访问时长：：0秒");
        }
        if (!TextUtils.isEmpty(clientBase.getRecent_browse_time())) {
            tv_visit_info_span.append("\n最近访问时间：" + clientBase.getRecent_browse_time());
        } else {
            tv_visit_info_span.append("\n最近访问时间：00:00");
        }
        tv_visit_info_span.applyTo(tv_visit_info);
        // The score is drawn at 20dp above a 13dp 热度 label. An empty score shows 0 with the same
        // styling.
        if (!TextUtils.isEmpty(clientBase.getHot_scores())) {
            SpanTextBuilder.create().appendStyled(clientBase.getHot_scores(), ScreenUtils2.dpToPx(20), Color.parseColor("#FFB02C"))
                    .appendStyled("\n热度", ScreenUtils2.dpToPx(13), Color.parseColor("#555555")).
                    applyTo(tv_intimacy_heat);
        } else {
            SpanTextBuilder.create().appendStyled("0", ScreenUtils2.dpToPx(20), Color.parseColor("#FFB02C"))
                    .appendStyled("\n热度", ScreenUtils2.dpToPx(13), Color.parseColor("#555555")).
                    applyTo(tv_intimacy_heat);
        }
        SpanTextBuilder tv_order_num_span = new SpanTextBuilder();
        // A count of "0" and a missing count both show the follow-up hint instead of a number. The
        // rl_order click uses the same test to decide whether to open the order list.
        if (!TextUtils.isEmpty(clientBase.getOrder_count())) {
            if (!clientBase.getOrder_count().equals("0")) {
                tv_order_num_span.appendColor(clientBase.getOrder_count(), Color.parseColor("#306FF4"));
            } else {
                tv_order_num_span.appendColor("暂无投资订单，请继续跟进", Color.parseColor("#787878"));
            }
        } else {
            tv_order_num_span.appendColor("暂无投资订单，请继续跟进", Color.parseColor("#787878"));
        }
        tv_order_num_span.applyTo(tv_order_num);


        // Read before the branch so that the last case can zero the pager's bottom margin and
        // apply it again.
        CoordinatorLayout.LayoutParams lP2 = (CoordinatorLayout.LayoutParams) viewPager.getLayoutParams();



        // user_type picks the footer. "4" shows the bottom bar and hides the order row and
        // view_item1. "3" shows the bar without the add-to-CRM button. Any other type hides the
        // bar and drops the pager's bottom margin.
        if(clientBase.getUser_type().equals("4")){
            ll_bottom.setVisibility(View.VISIBLE);
            rl_order.setVisibility(View.GONE);
            view_item1.setVisibility(View.GONE);

        }else if(clientBase.getUser_type().equals("3")){
            ll_bottom.setVisibility(View.VISIBLE);
            tv_but_addcrm.setVisibility(View.GONE);
            tv_plan.setVisibility(View.VISIBLE);
        }else{
            ll_bottom.setVisibility(View.GONE);
            tv_plan.setVisibility(View.VISIBLE);
            lP2.bottomMargin = 0;
            viewPager.setLayoutParams(lP2);
        }
    }

    /**
     * Reports false until a client has loaded; after that it returns the client's own tracking
     * flag.
     */
    public boolean isIs_track() {
        if (clientBase != null) {
            return clientBase.isIs_track();
        } else {
            return false;
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_plan, R.id.rl_order, R.id.tv_but_addcrm, R.id.tv_but_open_account, R.id.iv_ask})
    public void OnClick(View v) {
        switch (v.getId()) {
            // Forwards the ids plus the name as currently displayed in tv_name. When both names
            // exist, the "(nickname)" suffix goes along with it.
            case R.id.tv_but_addcrm:
                if (clientBase == null) return;
                Bundle bundle7 = new Bundle();
                bundle7.putString("intent_data", userId);
                bundle7.putString("intent_extra", wx_id);
                bundle7.putString("intent_extra1", tv_name.getText().toString());
                bundle7.putString("intent_extra2", clientBase.getAvatar_url());
                bundle7.putString("intent_extra3", wx_info_id);
                bundle7.putInt("intent_type", 0);

                ActivityNavigator.launchActivity(activity, CrmEditActivity.class, bundle7);
                break;
            case R.id.rl_order:
                if (clientBase != null && !TextUtils.isEmpty(clientBase.getOrder_count()) && !clientBase.getOrder_count().equals("0")) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("intent_data", clientBase.getId());
                    Navigator.navigateWithBundle(activity, "/order/OrderSimpleActivity2", bundle1);
                }
                break;
            case R.id.tv_but_open_account:
                if (clientBase == null) return;
                // Passes the client's own id and wx_id from the response rather than the intent
                // ids, together with the intent's wx_info_id.
                HomeDialogHelper.showAddClientDialog(activity, clientBase.getUser_type(), clientBase.getId(), clientBase.getWx_id(), wx_info_id);
                break;
            case R.id.iv_ask:
                new DialogHelper().showClientDetailsHint(activity);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_plan:
                if (clientBase == null) return;
                // Types "1" and "2" open CrmActivity with intent_type 2, and "3" opens
                // CrmRedactAcitivty1 with intent_type 3. Any other type does nothing. Both bundles
                // carry the nickname alone, not the combined name shown in tv_name.
                if (clientBase.getUser_type().equals("1") || clientBase.getUser_type().equals("2")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_data", userId);
                    bundle.putString("intent_extra", wx_id);
                    bundle.putString("intent_extra1", clientBase.getWx_nick_name());
                    bundle.putString("intent_extra2", clientBase.getAvatar_url());
                    bundle.putString("intent_extra3", wx_info_id);
                    bundle.putInt("intent_type", 2);
                    ActivityNavigator.launchActivity(activity, CrmActivity.class, bundle);
                } else if (clientBase.getUser_type().equals("3")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_data", userId);
                    bundle.putString("intent_extra", wx_id);
                    bundle.putString("intent_extra1", clientBase.getWx_nick_name());
                    bundle.putString("intent_extra2", clientBase.getAvatar_url());
                    bundle.putString("intent_extra3", wx_info_id);
                    bundle.putInt("intent_type", 3);
                    ActivityNavigator.launchActivity(activity, CrmRedactAcitivty1.class, bundle);
                }
                break;
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_client_details;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.color_fa).init();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // userId must be read before onStatistics and getData, because both use it. tabLayout is
        // linked to the pager before initPage sets the adapter. TabLayout picks up an adapter set
        // later, so the tabs still get the three titles.
        super.onCreate(savedInstanceState);
        tv_title.setText("客户详情");
        userId = getIntent().getStringExtra("intent_data");
        wx_id = getIntent().getStringExtra("intent_extra");
        wx_info_id = getIntent().getStringExtra("intent_extra3");
        tabLayout.setupWithViewPager(viewPager);
        onStatistics("customer_detail:init:visit",userId);
        getData();
        initPage();

    }
}
